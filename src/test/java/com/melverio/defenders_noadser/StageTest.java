package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.game.maingame.Wall;
import com.melverio.defenders_noadser.sprite.BasalMonster;
import com.melverio.game.opengl.scale.ScaleFactory;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.RecordingGL;

/** The stage, played through GameActivity like the runner does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class StageTest {

    private GameHost host;

    /** Launches the game to the cover with a fixed dice. */
    private GameHost launch() {
        host = new GameHost();
        Game.Random = new Random(7);
        return host.waitScene(Game.COVER, 8000);
    }

    /** Saves slot 0 as a player's game (key, value pairs), opens it and starts its stage from research. */
    private GameHost play(int stage, Object... saved) {
        launch();
        Save.saveData(Save.STAGE, stage, 0);
        for (int i = 0; i < saved.length; i += 2) Save.saveData((String) saved[i], (Integer) saved[i + 1], 0);
        host.tap(650, 350).waitScene(Game.FILE, 3000).tap(160, 220).waitScene(Game.RESEARCH, 3000);
        return host.tap(700, 40).waitScene(Game.MAIN_GAME, 3000);
    }

    private static int mana() {
        return GameHost.staticInt(Wall.class, "_manaPoint");
    }

    /** Centre of the leftmost live monster drawn in the last frame, or null. */
    private float[] monster() {
        float[] best = null;
        for (RecordingGL.Quad q : host.gl.quads) {
            String name = host.textureName(q);
            if ((name.contains("_run_") || name.contains("_attack_")) && (best == null || q.left < best[0] - 45)) {
                best = new float[] {(q.left + q.right) / 2, (q.bottom + q.top) / 2};
            }
        }
        return best;
    }

    /** Holds a touch on the leftmost monster for ms, following it every 100 ms. */
    private void shoot(long ms) {
        float[] at = {600, 240};
        host.down(at[0], at[1]);
        for (long t = 0; t < ms && Game.CurrentScene == Game.MAIN_GAME; t += 100) {
            float[] m = monster();
            if (m != null) host.move((at = m)[0], at[1]);
            host.waitMs(100);
        }
        host.up(at[0], at[1]);
    }

    /** True when the last frame drew a texture whose name starts so. */
    private boolean drawn(String prefix) {
        for (String s : host.show()) if (s.startsWith(prefix)) return true;
        return false;
    }

    /** Arrows in flight, away from the bow. */
    private int arrows() {
        int n = 0;
        for (RecordingGL.Quad q : host.gl.quads) {
            if (q.left > 40 && host.textureName(q).equals("bow_a_2")) n++;
        }
        return n;
    }

    @Test
    public void stageOneTipsShootingMagicManaAndClear() {
        launch().tap(650, 350).waitScene(Game.FILE, 3000).tap(160, 220).waitScene(Game.MAIN_GAME, 3000).waitMs(3500);
        assertTrue(host.shows("help_frame_1.png")); // the shooting tip, closed by a tap
        host.tap(400, 240).waitMs(300);
        assertFalse(host.shows("help_frame_1.png"));

        shoot(4000);
        assertTrue(Param.kills > 0 && Param.gold >= 100 + 4 * Param.kills && Param.gold <= 100 + 7 * Param.kills);
        host.waitMs(5000); // the magic tip stops the game at 10.1 s
        assertTrue(host.shows("help_frame_2.png"));
        int kills = Param.kills;
        float[] m = monster();
        host.down(540, 40).waitMs(100).move(m[0], m[1]).waitMs(100);
        assertTrue(host.shows("magic_ring.png"));
        host.up(m[0], m[1]);
        assertEquals(150 - 45, mana()); // fire level 1
        host.waitMs(1500);
        assertTrue(Param.kills > kills && host.shows("magic_cd.png")); // burnt down; cooling down again
        host.down(540, 40).waitMs(100);
        assertFalse(host.shows("magic_ring.png"));
        host.up(540, 40).waitMs(4000);

        assertTrue(host.shows("help_frame_3.png")); // the mana tips: a tap, then the + button
        host.waitMs(1000).tap(400, 240).waitMs(1500);
        assertTrue(host.shows("help_frame_4.png") && mana() < 150);
        host.tap(40, 40).waitMs(300);
        assertEquals(4, Param.stone);
        assertEquals(150, mana());

        for (int i = 0; i < 12 && Game.CurrentScene == Game.MAIN_GAME; i++) {
            shoot(5000);
            for (String s : host.show()) assertFalse(s.contains("_run_") && !s.startsWith("duyanguai"));
        }
        host.waitScene(Game.STATS, 3000);
        assertEquals(Game.STATS, Game.CurrentScene);
    }

    @Test
    public void multipleArrowsIceNoStonesPauseResumeRetryAndHome() {
        play(2, Save.SKILL_MULTI_ARROW_LEVEL, 5, Save.STONE, 0, Save.MAGIC_ICE_1_LEVEL, 1, Save.EQUIPED_MAGIC_2, 0);
        host.down(600, 460).waitMs(300);
        assertEquals(3, arrows()); // multiple arrows level 5: three a shot
        host.up(600, 460).waitMs(10000); // the magic buttons charge

        float[] m = monster();
        host.down(640, 40).waitMs(100).move(m[0], m[1]).waitMs(100).up(m[0], m[1]).waitMs(300);
        assertTrue(drawn("duyanguai_dong_") && mana() == 150 - 45); // ice level 1 freezes
        host.tap(40, 40); // + without stones buys nothing
        assertTrue(mana() < 150 - 40 && Param.stone == 0);

        host.tap(45, 445);
        long time = Game.getGameTime();
        assertTrue(Game.isPaused() && host.waitMs(1000).shows("pause_bg.png") && Game.getGameTime() == time);
        host.tap(520, 240).waitMs(500);
        assertTrue(!Game.isPaused() && Game.getGameTime() > time);

        host.tap(45, 445).tap(400, 240).waitScene(Game.RESEARCH, 3000);
        assertEquals(1, Param.singleRetry);
        host.tap(700, 40).waitScene(Game.MAIN_GAME, 3000).tap(45, 445).tap(280, 240).waitScene(Game.COVER, 3000);
        assertEquals(Game.COVER, Game.CurrentScene);
        assertEquals(2, Save.loadData(Save.SINGLE_RETRY, 0));
    }

    @Test
    public void theWallAtZeroEndsTheGameAndATapRetries() {
        play(29, Save.WALL_LEVEL, 0);
        for (int i = 0; i < 60 && !MainGame._isGameOver; i++) host.waitMs(1000);
        assertTrue(MainGame._isGameOver && host.shows("gameover_word.png"));
        assertEquals(0, GameHost.staticInt(Wall.class, "_lifePoint"));
        host.tap(400, 240).waitMs(500);
        assertEquals(Game.MAIN_GAME, Game.TargetScene); // not before the tip shows
        host.waitMs(3500).tap(400, 240).waitScene(Game.RESEARCH, 3000);
        assertEquals(Game.RESEARCH, Game.CurrentScene);
        assertEquals(1, Param.singleRetry);
    }

    @Test
    public void everyTenthStageWarnsThenBringsItsBoss() {
        play(10, Save.STRENGTH_LEVEL, 10, Save.AGILITY_LEVEL, 10, Save.WALL_LEVEL, 10);
        boolean warned = false;
        while (Game.getGameTime() < 75000 && !drawn("yemanshouren_")) {
            shoot(1000);
            warned |= host.shows("warning.png");
            assertFalse(drawn("yemanshouren_") && !warned);
        }
        assertTrue(warned && drawn("yemanshouren_") && Param.CURRENT_MUSIC == Sounds.BOSS_BGM);
        assertFalse(MainGame._isGameOver);
    }

    @Test
    public void hitsFollowTheResistanceCriticalAndGoldRules() {
        launch();
        Param.stage = 0;
        Param.kills = 0;
        Param.gold = 0;
        Param.multi_power = 100;
        Param.multi_number = 1;
        Param.fatalBlow_rate = 0;
        BasalMonster m = new BasalMonster(0, 0, 260); // 60 hp, no resistance
        assertFalse(m.beHit(100, 2)); // still waiting to come on
        m.update();
        assertTrue(m.beHit(59, 2));
        assertEquals(0, Param.kills);
        assertTrue(m.beHit(1, 2));
        assertTrue(Param.kills == 1 && Param.gold >= 4 && Param.gold <= 7);
        assertFalse(m.beHit(1, 2)); // a dying monster takes no more arrows

        BasalMonster boss = new BasalMonster(4, 0, 260); // 1500 hp, 0.8 against arrows and magic
        boss.update();
        boss.beHit(1800, 2);
        boss.beHit(70, 1);
        assertEquals(1, Param.kills);
        assertFalse(boss.beHit(1000, 2)); // magic made it jump: arrows miss in the air

        Param.fatalBlow_rate = 100; // every arrow critical: double damage
        m = new BasalMonster(0, 0, 260);
        m.update();
        m.beHit(30, 2);
        assertEquals(2, Param.kills);
        Param.fatalBlow_rate = 0;
    }

    @Test
    public void aFireballsBlastEndsAfterFramesLongerThanItsFrames() {
        launch();
        BasalMonster devil = new BasalMonster(3, 0, 260);
        Point missile = (Point) GameHost.field(BasalMonster.class, "_missile", devil);
        missile.x = (int) ScaleFactory.COORD_MAPPER.genGameLengthX(150); // it has just hit the wall
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180));
            host.waitMs(GameHost.FRAME_MS); // a frame of 200 ms
            devil.update();
        }
        assertEquals(0, missile.x);
    }
}
