/*
 * Checks the shipped art and sounds in two ways. One test uploads every GLTextures entry through a
 * GL proxy that records, per bound texture name, the allocated size and the image size. It then
 * draws each index and checks that the quad's texture coordinates stay inside the image. The other
 * scans the main sources for R.drawable and R.raw names and checks that each resource exists and
 * loads.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.microedition.khronos.opengles.GL10;

import standin.RecordingGL;

@RunWith(RobolectricTestRunner.class)
public class ArtTest {

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * Builds GLTextures after the game's launch (each table frame must be found in its atlas),
     * uploads every image, then draws every index: each has a size and draws a part of its
     * uploaded image, which fits its GL texture.
     */
    @Test
    public void everyTextureOfGLTexturesLoadsThroughTheEngine() {
        Robolectric.buildActivity(GameActivity.class).create();
        GLTextures textures = new GLTextures();
        RecordingGL rec = new RecordingGL();
        Map<Integer, int[]> uploads = new HashMap<>(); // GL name -> texture w, h, image w, h
        int[] bound = {0};
        // The proxy watches three calls and forwards every call to the recording GL, so quads are
        // still captured. glBindTexture's arg 1 is the name, glTexImage2D's args 3 and 4 are the
        // allocated size, and glTexSubImage2D's args 4 and 5 are the image size, as
        // TextureImage.upload passes them.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> {
            if (m.getName().equals("glBindTexture")) bound[0] = (Integer) a[1];
            if (m.getName().equals("glTexImage2D")) uploads.put(bound[0], new int[] {(Integer) a[3], (Integer) a[4], 0, 0});
            if (m.getName().equals("glTexSubImage2D")) {
                uploads.get(bound[0])[2] = (Integer) a[4];
                uploads.get(bound[0])[3] = (Integer) a[5];
            }
            return m.invoke(rec.gl(), a);
        });
        textures.resetTexturesLoad(gl);
        // Every image must be uploaded before any index is drawn.
        assertTrue(textures.isLoadedEverything());
        for (int id = 0; id <= GLTextures.ZZ_SHOW_WORD_GREAT_MAGE_MASTER; id++) {
            Bitmap b = new Bitmap(textures, id, ScaleType.FitScreen);
            b.draw(gl);
            // The last recorded quad is the one this bitmap just drew.
            RecordingGL.Quad q = rec.quads.get(rec.quads.size() - 1);
            int[] u = uploads.get(q.texture);
            // u1 times the texture width is the right edge in pixels, and it must not pass the
            // image width, allowing 0.01 for rounding. For example, a 300-pixel-wide image in a
            // 512 texture allows u1 up to about 0.586.
            assertTrue("texture " + id, b.getWidth() > 0 && b.getHeight() > 0 && u[2] <= u[0] && u[3] <= u[1]
                    && q.u1 * u[0] <= u[2] + 0.01f && q.v1 * u[1] <= u[3] + 0.01f);
        }
    }

    @Test
    public void everyDrawableAndSoundTheCodeNamesAndTheShareImageAreShipped() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Resources res = c.getResources();
        StringBuilder code = new StringBuilder();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                code.append(read(p));
            }
        }
        // The lookbehind skips references qualified by a package, such as android.R, and names
        // that merely end in R.
        Matcher r = Pattern.compile("(?<![\\w.])R\\.(drawable|raw)\\.(\\w+)").matcher(code);
        int named = 0;
        while (r.find()) {
            int id = res.getIdentifier(r.group(2), r.group(1), c.getPackageName());
            // getIdentifier returns 0 for a name with no resource.
            assertNotEquals(r.group(), 0, id);
            if (r.group(1).equals("raw")) {
                byte[] head = new byte[4];
                try (InputStream in = res.openRawResource(id)) {
                    assertEquals(4, in.read(head));
                }
                // Each raw sound must start with a RIFF header.
                assertEquals(r.group(), "RIFF", new String(head, StandardCharsets.US_ASCII));
            } else {
                assertTrue(r.group(), res.getDrawable(id, null).getIntrinsicWidth() > 0);
            }
            named++;
        }
        // The count check keeps the loop from passing when the pattern matches nothing.
        assertTrue(named >= 63 + 24);
        // Every declared drawable must load, whether the code names it or not.
        for (java.lang.reflect.Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), res.getDrawable(f.getInt(null), null));
        }

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = c.getAssets().open("180_120.jpg")) {
            BitmapFactory.decodeStream(in, null, o);
        }
        // A bounds-only decode reads the share image's size without loading its pixels.
        assertEquals("180x120", o.outWidth + "x" + o.outHeight);
    }
}
