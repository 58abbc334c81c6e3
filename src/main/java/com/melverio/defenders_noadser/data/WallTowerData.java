package com.melverio.defenders_noadser.data;

/**
 * Wall life and tower mana, and their prices: index 0 is the base and index 1 is added per
 * level. The wall is paid in gold, the tower in magic stones.
 */
public class WallTowerData {

	private static final int[] WALL_DATA = {400, 100};
	private static final int[] WALL_COST = {200, 150};
	private static final int[] TOWER_DATA = {100, 50};
	private static final int[] TOWER_COST = {2, 1};

	public static int getWallData(int i) {
		return WALL_DATA[i];
	}

	public static int getTowerData(int i) {
		return TOWER_DATA[i];
	}

	public static int getWallCost(int i) {
		return WALL_COST[i];
	}

	public static int getTowerCost(int i) {
		return TOWER_COST[i];
	}
}
