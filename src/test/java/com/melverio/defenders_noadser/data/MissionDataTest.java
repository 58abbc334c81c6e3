package com.melverio.defenders_noadser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melverio.defenders_noadser.Param;

import org.junit.After;
import org.junit.Test;

public class MissionDataTest {

    @After
    public void tearDown() {
        Param.stage = 0;
        Param.isHardMode = false;
    }

    private static MissionData.SigMission mission(int stage, boolean hard) {
        Param.stage = stage;
        Param.isHardMode = hard;
        MissionData.init();
        return MissionData.getMission();
    }

    /**
     * Mission queues the boss after the last section with an 8000 ms wait; MainGame shows the
     * warning from 57000 + stage * 1000 / 15 ms for two seconds.
     */
    @Test
    public void theBossOfATenthStageComesRightAfterTheWarning() {
        for (int stage : new int[] {10, 150}) {
            MissionData.SigMission m = mission(stage, false);
            long bossAt = m.time[m.totalSection - 1] * 1000L + 8000;
            long warningEnd = 62000 - 3000 + stage * 1000 / 15;
            assertTrue(bossAt >= warningEnd && bossAt <= warningEnd + 3000);
            assertEquals(bossAt, m.totalTime * 1000L);
        }
        // a common stage has no boss: its sections end well before any warning
        MissionData.SigMission m = mission(11, false);
        assertTrue(m.time[m.totalSection - 1] * 1000L + 8000 < 57000);
    }

    @Test
    public void laterAndHardStagesSendMoreMonstersFaster() {
        MissionData.SigMission first = mission(1, false);
        int firstNum = first.monsterNum[1];
        int firstFrequency = first.frequency[0];
        int firstSections = first.totalSection;
        MissionData.SigMission later = mission(31, false);
        assertTrue(later.monsterNum[1] > firstNum && later.frequency[0] < firstFrequency
                && later.totalSection > firstSections);
        int laterNum = later.monsterNum[1];
        int laterFrequency = later.frequency[0];
        MissionData.SigMission hard = mission(31, true);
        assertTrue(hard.monsterNum[1] > laterNum && hard.frequency[0] < laterFrequency);
        // section 0 feeds the single stream with a random type by stage
        assertEquals(-10, hard.monsterType[0]);
    }
}
