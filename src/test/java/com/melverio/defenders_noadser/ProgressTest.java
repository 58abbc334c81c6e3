/*
 * Drives the game through GameHost taps, drags and waits, and checks research prices, unlock
 * thresholds, equipment, stage rewards, the achievement list and save-file checks. Most tests
 * first write a saved game into slot 0 with continueSlot, which waits for the cover, writes the
 * pairs and opens that save into research. Assertions then read Param, Save, Research and
 * BowEquipFrame state, or the quads of the last drawn frame. Game.Random is seeded with 7 so
 * monster spawns and dice rolls repeat from run to run.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.defenders_noadser.game.Research;
import com.melverio.defenders_noadser.game.maingame.Monster;
import com.melverio.defenders_noadser.game.research.BowEquipFrame;
import com.melverio.defenders_noadser.sprite.BasalMonster;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Research, stats, achievements and saves, driven through GameActivity like the start script. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class ProgressTest {

    @Test
    public void researchUpgradesUnlocksEquipsAndStarts() {
        // Slot 0 starts at stage 5 with 1500 gold and 260 stones, and the guard level (the tower)
        // is 3.
        GameHost host = continueSlot("stage", 5, "gold", 1500, "magicStone", 260, "strengthLevel", 4, "bowLock1", 1,
                "guardLevel", 3, "fireLevel1", 3, "fireLevel2", 1, "lightLevel1", 3, "lightLevel2", 1);
        // 300 + 4 * 200 = 1100, so 1500 - 1100 leaves the 400 gold checked here and in the save.
        host.tap(450, 375).tap(530, 35);                         // strength 4 -> 5 for 300 + 4 * 200 gold
        assertEquals(400, Param.gold);
        assertEquals(400, Save.loadData("gold"));
        assertEquals(5, Save.loadData("strengthLevel"));
        // Level 0 means unlocked but not bought, and -1 means still locked, as assertLevels uses
        // them below.
        assertEquals(0, Research._btList[Research.POWER_SHOT].getLevel());   // strength 5 unlocks it

        // Dragging 100 units left moves the logo from its rest place to about 565.
        host.down(600, 300).waitMs(40).move(500, 300).waitMs(20);            // the tree follows the finger
        assertEquals(565, quad(host, "logo_power_shot.png")[0], 1);
        host.up(500, 300).waitMs(1500);                                      // and flings on to its end
        // After release the list keeps sliding and stops at about 265, 300 further left.
        assertEquals(265, quad(host, "logo_power_shot.png")[0], 1);

        // With 400 gold, buying the 1000-gold entry opens the shop instead, and back returns to
        // research.
        host.tap(365, 375).tap(530, 35).waitScene(Game.SHOP, 2000);          // 1000 gold wanted: the shop
        assertEquals(Game.SHOP, Game.CurrentScene);
        host.back().waitScene(Game.RESEARCH, 2000);

        // The locked entry shows no upgrade button, so tapping the button's spot changes neither
        // the scene nor the gold.
        host.tap(700, 315);                                                  // fatal blow is locked
        assertFalse(host.shows("button_upgrade_up.png"));
        host.tap(530, 35).waitMs(200);
        assertEquals(Game.RESEARCH, Game.CurrentScene);
        assertEquals(400, Param.gold);

        // 260 - 5 = 255 stones.
        host.tap(450, 185).tap(530, 35);                                     // ice 1 for 5 stones
        assertEquals(255, Param.stone);
        assertEquals(1, Save.loadData("iceLevel1"));
        assertEquals(0, Save.loadData("equipMagic2"));                       // and its slot is filled

        host.tap(120, 437).tap(160, 150).tap(530, 45).waitMs(600);           // bow tab, bow 1, equip
        assertEquals(1, Save.loadData("equipBow"));
        host.tap(190, 437).tap(175, 240).tap(310, 437).tap(295, 240);        // fire 2 and light 2
        assertEquals(1, Save.loadData("equipMagic1"));
        assertEquals(1, Save.loadData("equipMagic3"));
        // 255 - 250 leaves 5 stones. ffState turns 1 and equipBow becomes 10.
        host.tap(120, 437).tap(505, 235).tap(530, 45);                       // the final bow for 250 stones
        assertEquals(5, Param.stone);
        assertEquals(1, Save.loadData("ffState"));
        assertEquals(10, Save.loadData("equipBow"));

        host.waitMs(600).tap(700, 40).waitScene(Game.MAIN_GAME, 3000);
        assertEquals(Game.MAIN_GAME, Game.CurrentScene);
        // Starting the stage adds the final bow's 1 to strength 5.
        assertEquals(5 + 1, Param.levelList[Research.STRENGTH]);            // the final bow adds 1 at stage 5
        assertEquals(1, Param.levelList[Research.MAGIC_ICE_1]);
        assertTrue(host.state(), host.state().contains("mana 250"));          // tower 3: 100 + 3 * 50
    }

    @Test
    public void upgradeCostsFollowTheirRules() {
        // Costs start above the early thresholds: agility 30, wall 6, tower 4 and ice 2 at 3.
        GameHost host = continueSlot("stage", 30, "gold", 20000, "magicStone", 40, "agilityLevel", 30, "wallLevel", 6,
                "guardLevel", 4, "iceLevel1", 3, "iceLevel2", 3);
        host.tap(450, 315).tap(530, 35);                                     // agility from 30: 2500 more a level
        // 300 + 30 * 200 + 2500 = 8800 gold.
        assertEquals(20000 - (300 + 30 * 200 + 2500), Param.gold);
        host.tap(140, 275).tap(530, 35);                                     // wall past 4: the step counts twice
        // 200 + 6 * 150 + 2 * 150 = 1400, so 20000 - 8800 - 1400 = 9800 remain.
        assertEquals(20000 - 8800 - (200 + 6 * 150 + 2 * 150), Param.gold);
        host.tap(140, 185).tap(530, 35);                                     // tower: 2 + level stones
        // Tower 4 costs 2 + 4 = 6 stones.
        assertEquals(40 - 6, Param.stone);
        host.tap(700, 185).tap(530, 35);                                     // ice 2: 10 + 3 a level
        // Ice 2 at level 3 costs 10 + 3 * 3 = 19, leaving 40 - 6 - 19 = 15 stones.
        assertEquals(40 - 6 - 19, Param.stone);
        assertEquals(4, Save.loadData("iceLevel2"));
        // 15 stones are below the bow's 250, so the shop opens and ffState stays 0.
        host.tap(120, 437).tap(505, 235).tap(530, 45).waitScene(Game.SHOP, 2000);   // 15 stones: no final bow
        assertEquals(Game.SHOP, Game.CurrentScene);
        assertEquals(0, Save.loadData("ffState"));
    }

    @Test
    public void lockedEntriesUnlockAtTheirThresholds() {
        GameHost host = continueSlot("stage", 30, "gold", 2000, "magicStone", 40, "strengthLevel", 5,
                "powerShotLevel", 3, "agilityLevel", 4, "guardLevel", 5, "fireLevel1", 3, "iceLevel1", 2,
                "lightLevel1", 3, "lightLevel2", 2);
        // Fire 2 is already open (level 0) because fire 1 is 3 and the tower is 3.
        assertLevels(0, Research.MAGIC_FIRE_2);             // fire 1 at 3 with tower 3
        assertLevels(-1, Research.FATAL_BLOW, Research.MULTIPLE_ARROW, Research.MAGIC_ICE_2, Research.MAGIC_LIGHT_3);
        // Raises agility 4 -> 5 and the tower 5 -> 6, which opens fatal blow and light 3 but not
        // multiple arrow or fire 3.
        host.tap(450, 315).tap(530, 35).tap(140, 185).tap(530, 35);   // agility 5, tower 6
        assertLevels(0, Research.FATAL_BLOW, Research.MAGIC_LIGHT_3);
        assertLevels(-1, Research.MULTIPLE_ARROW, Research.MAGIC_FIRE_3);   // fatal blow 0, fire 2 at 0
        // Equipping needs the entry bought, not just unlocked: light 2 is owned, while fire 2 is
        // only at 0.
        assertFalse(BowEquipFrame.getMagicList(3)[1].isLocked());   // light 2 owned: its magic can be equipped
        assertTrue(BowEquipFrame.getMagicList(1)[1].isLocked());    // fire 2 unlocked but not bought
    }

    private static void assertLevels(int level, int... entries) {
        // The message names the entry index, so a failure shows which entry held the wrong level.
        for (int i : entries) assertEquals("entry " + i, level, Research._btList[i].getLevel());
    }

    @Test
    public void clearedStageCreditsSavesAndShowsTheTaskBoard() {
        // Strong stats (strength 90, agility 35) let a held touch clear stage 50 within the loop's
        // limit.
        GameHost host = continueSlot("stage", 50, "strengthLevel", 90, "agilityLevel", 35, "multiArrowLevel", 5,
                "wallLevel", 21);
        // The finger stays down the whole stage, and each step moves it onto the leftmost monster.
        host.tap(700, 40).waitScene(Game.MAIN_GAME, 3000).down(600, 240);
        int goldBefore = 0;
        // Stops after 2000 steps of 60 ms, or as soon as the game targets another scene.
        for (int i = 0; i < 2000 && Game.TargetScene == Game.MAIN_GAME; i++) {
            BasalMonster first = null;
            for (BasalMonster m : new ArrayList<BasalMonster>(monsters())) {
                if (first == null || m.getX() < first.getX()) first = m;
            }
            if (first != null) host.move(first.getX(), first.getY());
            // Sampled before each step, so after the loop it holds the gold from before the step
            // that ended the stage.
            goldBefore = Param.gold;
            host.waitMs(60);
        }
        host.up(600, 240).waitScene(Game.STATS, 3000);
        int kills = Param.kills;
        // The test expects stage gold 50 + 50 * 6 = 350, and life gold of 700 at full life or
        // lifePercent * 350 / 70 otherwise (80 gives 400).
        int stageGold = 50 + 50 * 6;
        int lifeGold = Param.lifePercent == 100 ? 2 * stageGold : Param.lifePercent * stageGold / 70;
        // Kills pay 1.5 each, truncated after adding 50 * 3. At 80% life with 100 kills: 150 + 150
        // + 350 + 400 = 1050.
        int credited = (int) (kills * 1.5f + 50 * 3) + stageGold + lifeGold;
        assertEquals(goldBefore + credited, Param.gold);
        // 8 stones, plus 1 when at least 30% of the wall's life is left.
        assertEquals(5 + 3 + (Param.lifePercent >= 30 ? 1 : 0), Param.stone);
        assertEquals(Param.gold, Save.loadData("gold"));
        assertEquals(51, Save.loadData("stage"));
        // Slot 3 holds the best stage and the best stage without a retry, both 50 after this
        // clear.
        assertEquals(50, Save.loadData("farStage", 3));
        assertEquals(50, Save.loadData("noRetryStage", 3));

        // A tap while the results are still counting only skips the slide-in animation, so the
        // scene stays on the results.
        host.tap(400, 240).waitMs(100);                     // still counting: the tap only skips the slide-in
        assertEquals(Game.STATS, Game.CurrentScene);
        List<String> board = new ArrayList<String>();
        // Polls the frame every 500 ms for 13 s and keeps the texture names of the task board's
        // words and frames.
        for (int t = 0; t < 13000; t += 500) {
            for (String q : host.waitMs(500).show()) {
                if (q.startsWith("show_word_") || q.startsWith("f_")) board.add(q.split(" ")[0]);
            }
        }
        assertTrue(board.toString(), board.contains("show_word_defender.png"));    // 50 stages
        assertTrue(board.toString(), board.contains("show_word_great_mage.png"));  // 50 with no retry
        assertTrue(board.toString(), board.contains("show_word_bow.png") && board.contains("f_hur_2"));
        // Reads the static _stats object and its _totalGold by reflection. It must equal the gold
        // credited for this stage alone.
        Object stats = GameHost.field(Game.class, "_stats", null);
        assertEquals(credited, (int) (Integer) GameHost.field(stats.getClass(), "_totalGold", stats));

        host.tap(400, 240).waitScene(Game.RESEARCH, 3000);
        assertEquals(Game.RESEARCH, Game.CurrentScene);
        // Bow entry 5 is unlocked once this stage is cleared.
        assertFalse(BowEquipFrame.getBowEquipList()[5].isLocked());            // the new bow is there
    }

    @Test
    public void achievementListShowsProgressAndScrolls() {
        GameHost host = new GameHost();
        Game.Random = new Random(7);
        // Slot 3 is written before the cover shows, so the achievement screen reads these counts.
        Save.saveData("killMons", 5000, 3);
        Save.saveData("farStage", 120, 3);
        Save.saveData("fireCast", 50, 3);
        host.waitScene(Game.COVER, 8000).tap(620, 260).waitScene(Game.ACHIEVE, 3000);
        // The three saved counts give a score of 5 + 5 + 10 = 20.
        assertEquals(5 + 5 + 10, GameHost.staticInt(com.melverio.defenders_noadser.game.Achieve.class, "_score"));
        List<float[]> lines = quads(host, "achieve_line.png");
        // 9 lines for each group's next tier plus 3 for tiers already reached.
        assertEquals(9 + 3, lines.size());                  // each group's next tier, and the tiers got
        float frame = quads(host, "achieve_piece_frame.png").get(0)[2];
        List<float[]> bars = quads(host, "z_achieve_piece.png");
        // A full bar is the frame width / 1.01, and part bars scale by count / goal, e.g. 5000 /
        // 20000 gives a quarter.
        assertEquals(frame / 1.01f, bars.get(0)[2], 1);                // kill 3000 of 3000
        assertEquals(frame * 5000 / 20000 / 1.01f, bars.get(1)[2], 1); // kill 5000 of 20000
        assertEquals(frame * 50 / 100 / 1.01f, bars.get(9)[2], 1);     // fire 50 of 100

        float top = lines.get(0)[1];
        host.down(400, 200).waitMs(20).move(400, 260).waitMs(20);
        // Dragging 60 units up moves the first line up by the same 60.
        assertEquals(top + 60, quads(host, "achieve_line.png").get(0)[1], 1);
        host.up(400, 260).waitMs(1500);
        // The fling stops at the list's end, 11 * 140 - 280 = 1260 above the start.
        assertEquals(top + 11 * 140 - 280, quads(host, "achieve_line.png").get(0)[1], 1);   // flung to the end
    }

    @Test
    public void changedGoldWipesTheSlot() {
        GameHost host = continueSlot("stage", 3, "gold", 1000);
        host.tap(450, 375).tap(530, 35);                                     // strength 1 -> 2 for 500
        SharedPreferences slot = RuntimeEnvironment.getApplication().getSharedPreferences("save0", Context.MODE_PRIVATE);
        assertEquals(500, slot.getInt("gold", 0));
        // The slot stores an MD5 of the value followed by "checkChar" next to each value.
        assertEquals(Game.md5("500checkChar"), slot.getString("goldcheckValue", ""));
        // Writes gold directly, leaving the stored check for 500 in place.
        slot.edit().putInt("gold", 99999).commit();
        host.back().waitScene(Game.COVER, 3000).tap(650, 350).waitScene(Game.FILE, 3000);
        // Reopening the file list empties the slot whose check no longer matches.
        assertTrue(slot.getAll().toString(), slot.getAll().isEmpty());
        host.back().waitScene(Game.COVER, 3000).tap(650, 350).waitScene(Game.FILE, 3000);
        // All three save entries then offer a new game.
        assertEquals(3, quads(host, "save_new_game.png").size());
    }

    @Test
    public void unsavedValuesPassTheirFixedCheckAndChangedStonesWipe() {
        // Slot 1 is used fresh here, with no game launched.
        Save.init(RuntimeEnvironment.getApplication());
        Save.saveData("stage", 7, 1);
        // Gold and stones never saved in slot 1 read as 100 and 5, and they pass the check.
        assertEquals(100, Save.loadData("gold", 1));
        assertEquals(5, Save.loadData("magicStone", 1));
        assertEquals(7, Save.loadData("stage", 1));
        Save.saveData("magicStone", 40, 1);
        // Changing the stones behind Save's back wipes the slot, so both the stones and the stage
        // read 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("save1", Context.MODE_PRIVATE).edit()
                .putInt("magicStone", 400).commit();
        assertEquals(0, Save.loadData("magicStone", 1));
        assertEquals(0, Save.loadData("stage", 1));
    }

    /** Saves the pairs into slot 0 as a saved game has them, then continues it from the save files. */
    private static GameHost continueSlot(Object... pairs) {
        GameHost host = new GameHost();
        Game.Random = new Random(7);
        host.waitScene(Game.COVER, 8000);
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs alternate a String key and an Integer value, and other types fail the casts.
            // Values go to slot 0.
            Save.saveData((String) pairs[i], (Integer) pairs[i + 1], 0);
        }
        // Opens the first save entry, which leads to research, not straight into a stage.
        host.tap(650, 350).waitScene(Game.FILE, 3000).tap(160, 220).waitScene(Game.RESEARCH, 3000);
        assertEquals(Game.RESEARCH, Game.CurrentScene);
        return host;
    }

    /** x, y, w, h of each quad of the last frame drawn with the named texture. */
    private static List<float[]> quads(GameHost host, String name) {
        // Keeps the first three numbers after each texture name. Index 2 is what the tests compare
        // as a width.
        List<float[]> found = new ArrayList<float[]>();
        for (String line : host.show()) {
            String[] w = line.split(" ");
            if (w[0].equals(name)) {
                found.add(new float[] {Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])});
            }
        }
        return found;
    }

    private static float[] quad(GameHost host, String name) {
        // Throws when the texture was not drawn in the last frame.
        return quads(host, name).get(0);
    }

    @SuppressWarnings("unchecked")
    private static List<BasalMonster> monsters() {
        // Reads the static live-monster list by reflection, with a null instance.
        return (List<BasalMonster>) GameHost.field(Monster.class, "_usingMons", null);
    }
}
