package com.melverio.defenders_noadser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melverio.defenders_noadser.game.maingame.Wall;
import com.melverio.game.opengl.GL2DView;
import com.selrorio.Invoker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.FileServer;
import standin.RecordingGL;

/**
 * The host's part for the start script and the job tests: launches GameActivity (run it under
 * {@code @Config(qualifiers = GameHost.SCREEN)}), starts the stand-in servers, drives GL2DView's
 * renderer with the recording GL (one frame per 20 ms of clock), turns design coordinates into
 * screen touches, and reports what changed after each step.
 */
public class GameHost {

    public static final String SCREEN = "w800dp-h480dp-land-mdpi";
    public static final int FRAME_MS = 1000 / Param.GAME_FRAME_LIMIT;

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    public final RecordingGL gl = new RecordingGL();
    private final GL2DView view;
    private final List<String> report = new ArrayList<String>();
    private int scene;
    private int logIndex;
    private Dialog dialog;
    private boolean dialogShowing;

    public GameHost() {
        try {
            FileServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The game's statics outlive a test: the clock and the current track start anew, as in a
        // new process.
        Game.resume();
        Game.resetGameTime();
        Param.CURRENT_MUSIC = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        controller.get().onWindowFocusChanged(true);
        view = (GL2DView) activity.findViewById(R.id.game_view);
        view.onSurfaceCreated(gl.gl(), null);
        view.onSurfaceChanged(gl.gl(), view.getWidth() > 0 ? view.getWidth() : 800, view.getHeight() > 0 ? view.getHeight() : 480);
        scene = Game.CurrentScene;
        changes();
    }

    /** Lets ms of clock pass, one frame each FRAME_MS. */
    public GameHost waitMs(long ms) {
        for (long t = 0; t < ms; t += FRAME_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            view.onDrawFrame(gl.gl());
            sceneChange();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Waits until the current scene is the given one and no transition runs, at most ms. */
    public GameHost waitScene(int target, long ms) {
        for (long t = 0; t < ms && !(Game.CurrentScene == target && Game.TargetScene == target); t += FRAME_MS) {
            waitMs(FRAME_MS);
        }
        return this;
    }

    public GameHost tap(float x, float y) {
        return down(x, y).waitMs(FRAME_MS * 3).up(x, y).waitMs(FRAME_MS);
    }

    public GameHost down(float x, float y) {
        return touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public GameHost move(float x, float y) {
        return touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public GameHost up(float x, float y) {
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    private long downTime;

    private GameHost touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        float sx = x * view.getWidth() / Param.DESIGNED_SCREEN_WIDTH;
        float sy = view.getHeight() - y * view.getHeight() / Param.DESIGNED_SCREEN_HEIGHT;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, sx, sy, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    public GameHost back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Starts the Invoker activity, as its own start does. */
    public Invoker startInvoker() {
        Invoker invoker = Robolectric.buildActivity(Invoker.class).setup().get();
        report.add("activity " + Invoker.class.getName());
        return invoker;
    }

    public String state() {
        return String.format(Locale.US, "scene %d stage %d gold %d stones %d hard %b wall %d mana %d kills %d",
                Game.CurrentScene, Param.stage, Param.gold, Param.stone, Param.isHardMode,
                staticInt(Wall.class, "_lifePoint"), staticInt(Wall.class, "_manaPoint"), Param.kills);
    }

    /** Each quad of the last frame: texture name, x, y, w, h, alpha. */
    public List<String> show() {
        List<String> lines = new ArrayList<String>();
        for (RecordingGL.Quad q : gl.quads) {
            lines.add(String.format(Locale.US, "%s %.0f %.0f %.0f %.0f %.2f", textureName(q),
                    q.left, q.bottom, q.right - q.left, q.top - q.bottom, q.alpha));
        }
        return lines;
    }

    public String textureName(RecordingGL.Quad q) {
        return GameActivity._textures.getName(q.texture, (q.u0 + q.u1) / 2, (q.v0 + q.v1) / 2);
    }

    /** True when the last frame drew the named texture. */
    public boolean shows(String name) {
        for (RecordingGL.Quad q : gl.quads) {
            if (name.equals(textureName(q))) return true;
        }
        return false;
    }

    /** What changed since the last call: scenes, started activities, dialogs, log lines. */
    public List<String> changes() {
        sceneChange();
        Application app = RuntimeEnvironment.getApplication();
        for (Activity source : new Activity[] {activity}) {
            Intent started;
            while ((started = shadowOf(source).getNextStartedActivity()) != null) {
                report.add("activity " + describe(started));
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            report.add("activity " + describe(started));
        }
        // A dialog counts each time it comes up: showDialog shows the same one again.
        Dialog latest = ShadowDialog.getLatestDialog();
        boolean showing = latest != null && latest.isShowing();
        if (showing && (latest != dialog || !dialogShowing)) {
            report.add("dialog " + describe(latest));
        }
        dialog = latest;
        dialogShowing = showing;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logIndex < logs.size(); logIndex++) {
            ShadowLog.LogItem item = logs.get(logIndex);
            // The host's own lifecycle lines are not the game's.
            if (!item.tag.equals("LifecycleMonitor")) report.add("log " + item.tag + ": " + item.msg);
        }
        List<String> lines = new ArrayList<String>(report);
        report.clear();
        return lines;
    }

    private void sceneChange() {
        if (Game.CurrentScene != scene) {
            report.add("scene " + scene + " -> " + Game.CurrentScene);
            scene = Game.CurrentScene;
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(intent.getAction() != null ? intent.getAction() : "")
                .append(intent.getComponent() != null ? " " + intent.getComponent().getClassName() : "");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                s.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return s.toString().trim();
    }

    private static String describe(Dialog d) {
        if (d instanceof AlertDialog) {
            return shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage();
        }
        TextView title = d.findViewById(android.R.id.title);
        return d.getClass().getSimpleName() + (title != null ? " " + title.getText() : "");
    }

    static int staticInt(Class<?> type, String name) {
        return (Integer) field(type, name, null);
    }

    /** A private field of the game's, for a test to read (owner null for a static one). */
    static Object field(Class<?> type, String name, Object owner) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
