/*
 * Robolectric tests of the GL engine that need no device. Host builds the game layout the way the
 * game does, Textures registers a small texture table, and Drawing is a game whose frame runs a
 * supplied lambda. renderer binds a game and a table to the layout's GL2DView and drives it with
 * RecordingGL, so each drawn quad's corners, texture coordinates and alpha can be checked. The
 * 800x480 screen makes surface and design the same size, except in the 640x360 test.
 */
package com.melverio.game.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.R;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;
import com.melverio.game.util.DigitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import standin.RecordingGL;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-mdpi")
public class EngineTest {

    /** Starts the way GameActivity.onCreate does: session first, then the generated layout. */
    public static class Host extends Activity {
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            // The session is set before the layout is generated.
            GlobalSession.init(this);
            setContentView(new GameLayout(this).gen());
        }
    }

    /** A table like GLTextures': two files (one twice), two atlas frames; the atlas is 40x20. */
    static class Textures extends AbstractGLTextures {
        Textures() {
            registerTextures(null, null, new Texture[] {
                    new SimpleTexture(1, Param.COVER, "enginetest_a.png", 20, 10, 32, 16),
                    new SimpleTexture(1, Param.COVER, "enginetest_b.png", 30, 12, 32, 16, 10),
                    new PlistTexture("right.png"),
                    new PlistTexture("left.png"),
                    new SimpleTexture(1, Param.COVER, "enginetest_a.png", 20, 10, 32, 16),
                    new SimpleTexture(1, Param.COVER, "enginetest_a.png", 20, 10, 32, 16),
                    new SimpleTexture(1, Param.COVER, "enginetest_a.png", 20, 10, 32, 16),
            }, new PListInitData[] {new PListInitData(1, 0, "enginetest_atlas.png", "enginetest_atlas.plist")}, null, null);
        }
    }

    static class Drawing extends AbstractGame {
        Runnable draw;
        GL10 gl;

        Drawing() {
            super(null, null);
        }

        @Override
        public void drawFrame(GL10 gl) {
            // Keeps the frame's GL so the draw lambda can issue calls on it.
            this.gl = gl;
            if (draw != null) draw.run();
        }
    }

    private Activity activity;
    private final RecordingGL rec = new RecordingGL();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    private GL2DView renderer(AbstractGame game, AbstractGLTextures textures) {
        // The view comes from the layout Host generated.
        GL2DView view = (GL2DView) activity.findViewById(R.id.game_view);
        view.bindGame(game, textures);
        // Creating and then sizing the surface to 800x480 prepares the view before any frame is
        // drawn.
        view.onSurfaceCreated(rec.gl(), null);
        view.onSurfaceChanged(rec.gl(), 800, 480);
        return view;
    }

    @Test
    public void digitsGoToTheEndOfTheBuffer() {
        int[] buf = new int[10];
        // Digits fill from the end of the buffer: 345 takes slots 7 to 9 and the start index 7 is
        // returned; 0 still takes one digit, starting at 9.
        assertEquals(7, DigitUtil.intToDigits(345, buf));
        assertEquals(3, buf[7]);
        assertEquals(5, buf[9]);
        assertEquals(9, DigitUtil.intToDigits(0, buf));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-mdpi")
    public void mapperScalesDesignLengthsToA640x360Surface() {
        // 800 design units become 640 (factor 0.8) and 480 become 360 (factor 0.75).
        assertEquals(640f, ScaleFactory.COORD_MAPPER.genGameLengthX(800), 0.01f);
        assertEquals(360f, ScaleFactory.COORD_MAPPER.genGameLengthY(480), 0.01f);
        assertEquals(1f, Param.Density, 0f);
        Textures t = new Textures();
        // enginetest_a is 20x10: FitScreen scales x by 0.8 and y by 0.75, KeepRatio both by 0.75.
        Bitmap fit = new Bitmap(t, 0, ScaleType.FitScreen);
        Bitmap keep = new Bitmap(t, 0, ScaleType.KeepRatio);
        assertEquals(16f, fit.getWidth(), 0.01f);
        assertEquals(7.5f, fit.getHeight(), 0.01f);
        assertEquals(15f, keep.getWidth(), 0.01f);
        assertEquals(7.5f, keep.getHeight(), 0.01f);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_pause).getVisibility());
    }

    @Test
    public void gameClockStopsWhilePausedAndCanBeSet() {
        Drawing game = new Drawing();
        // Resume, then reset, so the clock starts at 0 while running.
        AbstractGame.resume();
        AbstractGame.resetGameTime();
        // idleFor moves Robolectric's clock forward 100 ms; updateFrame reads that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        game.updateFrame();
        assertEquals(100, AbstractGame.getGameTime());
        assertEquals(100, AbstractGame.getLastSpanTime());

        // The 50 ms paused are left out of game time (100 + 30 = 130) but counted in the last span
        // (50 + 30 = 80).
        AbstractGame.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        AbstractGame.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        game.updateFrame();
        assertEquals(130, AbstractGame.getGameTime());
        assertEquals(80, AbstractGame.getLastSpanTime());

        // Help.closeHelp's rewind.
        AbstractGame.resetGameTime(AbstractGame.getGameTime() - 100);
        // The rewind sets the clock to 130 - 100 = 30, and 10 ms more makes 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        game.updateFrame();
        assertEquals(40, AbstractGame.getGameTime());
    }

    @Test
    public void texturesUploadAFewPerFrameUntilEverythingIsLoaded() {
        Textures t = new Textures();
        // The icon bitmap adds the drawable to the table, making 7 images to upload.
        new Bitmap(t, R.drawable.icon, ScaleType.FitScreen);
        GL2DView view = renderer(new Drawing(), t);
        assertEquals(0f, t.getLoadProgress(), 0f);
        // The first frame uploads 4 of the 7 images; the second uploads the remaining 3.
        view.onDrawFrame(rec.gl());
        // 7 images: the atlas, five files and the drawable; 4 upload per frame.
        assertEquals(4 / 7f, t.getLoadProgress(), 0f);
        assertFalse(t.isLoadedEverything());
        view.onDrawFrame(rec.gl());
        assertTrue(t.isLoadedEverything());
    }

    @Test
    public void plistFramesKeepTheirRectangles() {
        Textures t = new Textures();
        // The atlas frame right.png is 24x12, unchanged on an 800x480 surface.
        Bitmap right = new Bitmap(t, 2, ScaleType.FitScreen);
        assertEquals(24f, right.getWidth(), 0f);
        assertEquals(12f, right.getHeight(), 0f);
        BitmapSeriesDiff series = new BitmapSeriesDiff(t, new int[] {3, 2}, ScaleType.FitScreen, AlignType.CENTER, AlignType.CENTER);
        assertEquals(24f, series.getWidth(), 0f);
        assertEquals(20f, series.getHeight(), 0f);
        series.setFrame(5);
        assertEquals(24f, series.getCurrentWidth(), 0f);

        Drawing game = new Drawing();
        game.draw = () -> right.draw(game.gl);
        renderer(game, t).onDrawFrame(rec.gl());
        // u0 = 16/64 = 0.25, v0 = 4/32 = 0.125, u1 = (16 + 24)/64 = 0.625, v1 = (4 + 12)/32 = 0.5.
        RecordingGL.Quad q = rec.quads.get(0);
        // {{16,4},{24,12}} in a 64x32 texture.
        assertEquals(0.25f, q.u0, 0f);
        assertEquals(0.125f, q.v0, 0f);
        assertEquals(0.625f, q.u1, 0f);
        assertEquals(0.5f, q.v1, 0f);
        // The quad's texture id and the middle of its texture rectangle map back to the file it
        // came from.
        assertEquals("right.png", t.getName(q.texture, (q.u0 + q.u1) / 2, (q.v0 + q.v1) / 2));
    }

    @Test
    public void bitmapLandsWhereTheMatrixPutsIt() {
        Textures t = new Textures();
        Bitmap a = new Bitmap(t, 0, ScaleType.FitScreen);
        BitmapTiles digits = new BitmapTiles(t, 1, 10);
        Drawing game = new Drawing();
        game.draw = () -> {
            GL10 gl = game.gl;
            gl.glPushMatrix();
            gl.glTranslatef(100, 50, 0);
            gl.glScalef(2, 0.5f, 1);
            gl.glColor4f(1, 1, 1, 0.5f);
            a.draw(gl);
            gl.glPopMatrix();
            digits.setNumber(42);
            digits.draw(gl);
        };
        renderer(game, t).onDrawFrame(rec.gl());

        RecordingGL.Quad q = rec.quads.get(0);
        // The 20x10 bitmap is moved to (100, 50) and scaled by 2 and 0.5 to 40x5, so its right
        // edge is 140 and its top 55.
        assertEquals(100f, q.left, 0f);
        assertEquals(50f, q.bottom, 0f);
        assertEquals(140f, q.right, 0f);
        assertEquals(55f, q.top, 0f);
        assertEquals(0.5f, q.alpha, 0f);
        assertEquals("enginetest_a.png", t.getName(q.texture, q.u0, q.v0));
        // Two 3-unit tiles of the 30-wide strip, digit 2 right after digit 4.
        assertEquals(6f, digits.getWidth(), 0f);
        // One quad for the bitmap and one per digit of 42.
        assertEquals(3, rec.quads.size());
        // Digit 2 starts after the 3-wide tile for 4; its tile begins 2 x 3 = 6 units into the
        // 32-wide texture, and 6/32 = 0.1875.
        assertEquals(3f, rec.quads.get(2).left, 0f);
        assertEquals(0.1875f, rec.quads.get(2).u0, 1e-6f);
    }
}
