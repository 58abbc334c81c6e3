package com.melverio.defenders_noadser.data;

import com.melverio.defenders_noadser.Param;

/**
 * Builds the mission of the current stage. Section 0 sets the single-monster stream; sections
 * 1..totalSection-1 are formations at time[i] seconds. Mission queues the boss of every tenth
 * stage after the last section, arriving 8 s later, so a boss stage ends its sections at
 * BOSS_SECTION_END + stage/15 s and the boss comes about 3 s after MainGame's warning
 * (57 s + stage/15 s).
 */
public class MissionData {

	private static final int FIRST_SECTION = 6;
	private static final int SECTION_STEP = 8;
	private static final int BOSS_SECTION_END = 54;
	private static final int BOSS_WAIT = 8;

	private static SigMission _mission;

	public static class SigMission {
		/**
		 * Expected length of the stage in seconds.
		 */
		public int totalTime;
		public int totalSection;
		public int[] time;
		/**
		 * -1 keeps the previous section's type, -10 picks one at random by stage.
		 */
		public int[] monsterType;
		public int[] monsterNum;
		/**
		 * Only [0] is read: ms between monsters of the single stream.
		 */
		public int[] frequency;
	}

	public static void init() {
		_mission = new SigMission();
	}

	public static SigMission getMission() {
		int stage = Param.stage;
		boolean isBoss = stage % 10 == 0;
		int sections = isBoss ? 8 : 5 + Math.min(stage, 48) / 8;
		int lastTime = isBoss ? BOSS_SECTION_END + stage / 15 : FIRST_SECTION + SECTION_STEP * (sections - 2);

		SigMission m = _mission;
		m.totalSection = sections;
		m.time = new int[sections];
		m.monsterType = new int[sections];
		m.monsterNum = new int[sections];
		m.frequency = new int[sections];

		m.monsterType[0] = -10;
		m.frequency[0] = Math.max(700, 4000 - stage * 50);
		if (Param.isHardMode) m.frequency[0] = m.frequency[0] * 3 / 4;
		for (int i = 1; i < sections; i++) {
			// Spread evenly from FIRST_SECTION to lastTime.
			m.time[i] = FIRST_SECTION + (lastTime - FIRST_SECTION) * (i - 1) / (sections - 2);
			m.monsterType[i] = i % 2 == 1 ? -10 : -1;
			m.monsterNum[i] = Math.min(24, 1 + i + stage / 4);
			if (Param.isHardMode) m.monsterNum[i] += 2 + stage / 10;
		}
		m.totalTime = isBoss ? lastTime + BOSS_WAIT : lastTime + SECTION_STEP;
		return m;
	}
}
