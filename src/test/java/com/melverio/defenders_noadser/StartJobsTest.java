/*
 * Robolectric tests that drive the whole game through GameHost, which launches the activity, taps
 * design coordinates, presses back, waits for scenes and keeps a log of scene changes such as
 * "scene 4 -> 0". After each step they check static game state (Game.TargetScene, Param fields,
 * Save slots), the sound manager's private players read by reflection, and Android shadows for
 * dialogs, started intents and sensor listeners. Save slots are seeded into the application's
 * SharedPreferences files, named "save" plus the slot number, before launch so the file screen
 * finds them.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.melverio.api.promptclient.more.MoreHelper;
import com.melverio.api.promptclient.prompt.FetchPrompt;
import com.melverio.api.promptclient.prompt.RecommendPrefs;
import com.melverio.defenders_noadser.game.Help;
import com.melverio.game.sound.SoundType;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.FileServer;

/** The start's jobs: loading, cover, save files, the back key, leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class StartJobsTest {

    /**
     * The same application's SharedPreferences are written by saved() and read back by the game
     * and the assertions, so a seeded slot is visible to the launched activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the game as a fresh process would (no track yet, the clock running) and waits for the cover. */
    private static GameHost cover() {
        // The 8000 ms limit leaves room for every texture upload plus the slide from the loading
        // scene to the cover.
        return launch().waitScene(Game.COVER, 8000);
    }

    private static GameHost launch() {
        return new GameHost();
    }

    /** Design coordinates of a save slot's spots: body, delete/hard corner, shop corner, yes, no. */
    private static GameHost slot(GameHost host, int slot, String spot) {
        // Slots are 240 design units apart, starting at x = 50; for slot 2 the left edge is 530,
        // so its corner is tapped at (690, 85), yes at (645, 335) and the body at (640, 220).
        float left = 50 + 240 * slot;
        // Any spot name not listed, "body" included, falls to the default tap at the slot's
        // middle.
        switch (spot) {
            case "corner": return host.tap(left + 160, 85);
            case "shop": return host.tap(left + 55, 85);
            case "yes": return host.tap(left + 115, 335);
            case "no": return host.tap(left + 115, 150);
            default: return host.tap(left + 110, 220);
        }
    }

    private void saved(int slot, int stage) {
        // Mode 0 is a private file, and commit writes synchronously, so the stage is stored before
        // the game reads the slot.
        app.getSharedPreferences("save" + slot, 0).edit().putInt("stage", stage).commit();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass is not found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static boolean playing(SoundType track) throws Exception {
        // Reads the sound manager's private track map; a track missing from the map gives null
        // here and a NullPointerException.
        return ((Map<?, MediaPlayer>) field(Game.sound, "_tracks")).get(track).isPlaying();
    }

    @Test
    public void loadingShowsProgressWhileTexturesUploadThenSlidesToTheCoverWithItsMusic() throws Exception {
        // 200 ms into loading only some textures are uploaded, so progress sits strictly between 0
        // and 1.
        GameHost host = launch().waitMs(200);
        float progress = GameActivity._textures.getLoadProgress();
        // The second quad drawn in the frame is the loading animation; its left edge moving
        // between the two samples shows the animation advancing with the upload.
        float monster = host.gl.quads.get(1).left;
        assertTrue(host.shows("loading_bg.jpg") && progress > 0 && progress < 1);
        host.waitMs(500);
        assertTrue(GameActivity._textures.getLoadProgress() > progress && host.gl.quads.get(1).left > monster);
        host.waitScene(Game.COVER, 8000);
        assertEquals(1, GameActivity._textures.getLoadProgress(), 0);
        // In the change log the loading scene is 4 and the cover is 0.
        assertTrue(host.changes().contains("scene 4 -> 0"));
        assertTrue(host.shows("cover_button_start_up.png") && playing(Sounds.COVER_BGM));
    }

    @Test
    public void coverButtonsAndTheSoundSwitch() throws Exception {
        // Serves the prompt locally and polls every 50 ms, up to 600 times (30 s), until the
        // fetched recommendation is stored, so the cover starts with the "more" highlight on.
        FileServer.start();
        FetchPrompt.fetch(app);
        for (int i = 0; i < 600 && !RecommendPrefs.retrieve(app).isValid(); i++) Thread.sleep(50);
        GameHost host = cover();
        assertTrue(Param.isMoreHighLight);
        // (650, 350) is the cover's start button and (630, 270) the achievements button; back
        // returns each screen to the cover.
        host.tap(650, 350).waitScene(Game.FILE, 3000).back().waitScene(Game.COVER, 3000);
        host.tap(630, 270).waitScene(Game.ACHIEVE, 3000).back().waitScene(Game.COVER, 3000);
        // Sliding off a button cancels it.
        host.down(650, 350).up(300, 350).waitMs(500);
        // Pressing on start and lifting at (300, 350) outside it triggers nothing, so the target
        // scene stays the cover.
        assertEquals(Game.COVER, Game.TargetScene);

        // The "more" button turns off both the in-memory highlight flag and the stored one, then
        // opens a dialog whose content panel starts with an ad view.
        host.tap(610, 185);
        assertFalse(Param.isMoreHighLight || MoreHelper.isMoreHighlighted(app));
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Sky Miner", ((TextView) more.findViewById(R.id.r_dlg_title_2)).getText().toString());
        assertTrue(((LinearLayout) more.findViewById(R.id.content_pannel)).getChildAt(0) instanceof AdView);
        more.dismiss();

        // The share button starts a chooser wrapping ACTION_SEND; the attached file must have the
        // same length as the bundled 180_120.jpg asset.
        host.tap(590, 100);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getAssets().open("180_120.jpg").available(), new File(image.getPath()).length());

        // The switch mutes the music and every effect, and the cover reads it back from slot 3.
        SoundPool pool = (SoundPool) field(Game.sound, "_pool");
        // (120, 270) is the sound switch; off is stored as soundFlag 1 in slot 3 and on as 0.
        host.tap(120, 270);
        assertFalse(playing(Sounds.COVER_BGM));
        assertEquals(1, Save.loadData("soundFlag", 3));
        // Clearing the pool's record means the click check below sees only sounds from the
        // following round trip to the file screen.
        shadowOf(pool).clearPlayed();
        host.tap(650, 350).waitScene(Game.FILE, 3000).back().waitScene(Game.COVER, 3000);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.button_click) || Param.MUSIC_FLAG || playing(Sounds.COVER_BGM));
        host.tap(120, 270);
        assertTrue(playing(Sounds.COVER_BGM));
        assertEquals(0, Save.loadData("soundFlag", 3));
    }

    @Test
    public void saveFiles() throws Exception {
        // Slot 1 is saved at stage 3 and slot 2 at stage 4; slot 0 stays empty.
        saved(1, 3);
        saved(2, 4);
        GameHost host = cover().tap(650, 350).waitScene(Game.FILE, 3000);

        // Delete asks: no keeps the slot, yes clears it.
        slot(slot(host, 1, "corner"), 1, "no");
        // Answering no leaves the slot's stage at 3.
        assertEquals(3, Save.loadData("stage", 1));
        slot(slot(host, 1, "corner"), 1, "yes");
        assertEquals(0, Save.loadData("stage", 1));

        // A saved slot's shop corner opens the shop for that slot.
        slot(host, 2, "shop").waitScene(Game.SHOP, 3000);
        // The shop records which slot it was opened for.
        assertEquals(2, Param.selectFile);
        host.back().waitScene(Game.FILE, 3000);

        slot(host, 2, "body").waitScene(Game.RESEARCH, 3000);
        // The body of a saved slot opens research in normal mode at that slot's stage.
        assertEquals("false 4 2", Param.isHardMode + " " + Param.stage + " " + Param.selectFile);

        host.back().waitScene(Game.COVER, 3000).tap(650, 350).waitScene(Game.FILE, 3000);
        // Slot 1 was cleared, so its body starts a new game at stage 1 and writes stage 1 back to
        // the slot.
        slot(host, 1, "body").waitScene(Game.MAIN_GAME, 3000);
        assertTrue(!Param.isHardMode && Param.stage == 1 && Save.loadData("stage", 1) == 1);

        // Pause, home; then an empty slot's corner asks for hard mode, and while it asks the
        // other slots don't answer.
        host.tap(45, 445).tap(265, 225).waitScene(Game.COVER, 3000).tap(650, 350).waitScene(Game.FILE, 3000);
        // With the hard-mode question open on empty slot 0, a tap on slot 1's body is ignored, so
        // the target scene stays on the file screen.
        slot(slot(host, 0, "corner"), 1, "body");
        assertEquals(Game.FILE, Game.TargetScene);
        // Yes starts slot 0 in hard mode and stores hardMode 1 in it.
        slot(host, 0, "yes").waitScene(Game.MAIN_GAME, 3000);
        assertTrue(Param.isHardMode && Param.stage == 1 && Save.loadData("hardMode", 0) == 1);
    }

    @Test
    public void theBackKeyInEachScene() throws Exception {
        saved(0, 2);
        // Back pressed straight after the tap arrives while the cover slides to the file screen.
        GameHost host = cover().tap(650, 350).back();
        assertTrue("ignored while the scenes slide", Game.TargetScene == Game.FILE && !host.activity.isFinishing());
        host.waitScene(Game.FILE, 3000);
        slot(host, 0, "shop").waitScene(Game.SHOP, 3000).back().waitScene(Game.FILE, 3000);
        slot(host, 0, "body").waitScene(Game.RESEARCH, 3000);
        // (600, 450) in research opens the shop; back returns to research and back again to the
        // cover.
        host.tap(600, 450).waitScene(Game.SHOP, 3000);
        host.back().waitScene(Game.RESEARCH, 3000).back().waitScene(Game.COVER, 3000);
        host.tap(650, 350).waitScene(Game.FILE, 3000).back().waitScene(Game.COVER, 3000);
        host.tap(630, 270).waitScene(Game.ACHIEVE, 3000).back().waitScene(Game.COVER, 3000);
        slot(host.tap(650, 350).waitScene(Game.FILE, 3000), 1, "body").waitScene(Game.MAIN_GAME, 3000);
        // 2600 ms into a stage a help tip is showing, and back leaves the game unpaused.
        host.waitMs(2600).back();
        assertTrue("not while a tip shows", Help.isInHelp() && !Game.isPaused());
        // Tapping the middle of the screen after a further 1000 ms clears the tip, so the next
        // back pauses and shows the pause banner without changing scene.
        host.waitMs(1000).tap(400, 240).back();
        assertTrue(Game.isPaused() && host.activity.findViewById(R.id.ad_pause).getVisibility() == View.VISIBLE);
        assertEquals(Game.MAIN_GAME, Game.TargetScene);
        // Scene numbers traced: cover 0, file 7, shop 6, research 2, achievements 5, main game 1;
        // pausing adds no entry.
        assertEquals("[scene 4 -> 0, scene 0 -> 7, scene 7 -> 6, scene 6 -> 7, scene 7 -> 2, scene 2 -> 6, scene 6 -> 2, scene 2 -> 0, "
                + "scene 0 -> 7, scene 7 -> 0, scene 0 -> 5, scene 5 -> 0, scene 0 -> 7, scene 7 -> 1]",
                host.changes().stream().filter(s -> s.startsWith("scene")).collect(java.util.stream.Collectors.toList()).toString());
        // (250, 225) is the pause menu's home button; back on the cover finishes the activity.
        host.tap(250, 225).waitScene(Game.COVER, 3000).back();
        assertTrue("the cover leaves the game", host.activity.isFinishing());
    }

    @Test
    public void leavingMidStageSavesAndPausesWithTheBannerAndComingBackRestartsTheMusic() throws Exception {
        GameHost host = cover();
        // Pause/stop and start/resume replay leaving and returning, with the window focus regained
        // as a device does on return.
        host.controller.pause().stop();
        assertFalse(playing(Sounds.COVER_BGM));
        host.controller.start().resume();
        host.activity.onWindowFocusChanged(true);
        assertTrue(playing(Sounds.COVER_BGM));

        // The 700 ms wait lets the stage music start.
        slot(host.tap(650, 350).waitScene(Game.FILE, 3000), 0, "body").waitScene(Game.MAIN_GAME, 3000).waitMs(700);
        assertTrue(playing(Sounds.STAGE_BGM));
        host.controller.pause().stop();
        SharedPreferences slot = app.getSharedPreferences("save0", 0);
        // Stopping mid-stage writes the gold and retry count into slot 0.
        assertTrue(slot.contains("gold") && slot.contains("totalRetry"));
        assertTrue(Game.isPaused() && host.activity.findViewById(R.id.ad_pause).getVisibility() == View.VISIBLE);
        assertFalse(playing(Sounds.STAGE_BGM));

        // Back in the window the stage stays paused and silent until Resume.
        host.controller.start().resume();
        host.activity.onWindowFocusChanged(true);
        assertFalse(playing(Sounds.STAGE_BGM));
        // (510, 225) is the pause menu's resume button; it unpauses, restarts the stage music and
        // hides the banner.
        host.tap(510, 225);
        assertFalse(Game.isPaused());
        assertTrue(playing(Sounds.STAGE_BGM));
        assertEquals(View.GONE, host.activity.findViewById(R.id.ad_pause).getVisibility());

        SensorManager sensors = (SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE);
        // A stage registers one accelerometer listener, and destroy must remove it.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        host.controller.pause().stop().destroy();
        assertTrue("a closed game leaves the accelerometer", shadowOf(sensors).getListeners().isEmpty());
    }
}
