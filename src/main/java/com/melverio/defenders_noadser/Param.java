/*
 * Holds the game's global state as static fields shared across classes: layout, timing and speed
 * constants, texture group and scene ids, handler message codes, and mutable player progress.
 * Save.pauseSaveData writes gold, stone and the retry counts from here into the selected save
 * file, and GameActivity sets and reads the session and lifecycle flags.
 */
package com.melverio.defenders_noadser;

import com.melverio.game.sound.SoundType;

public class Param {	
	public static float Density = 0f;
	
	public static final boolean IS_FAKE_LANDSCAPE = false;
	public static final boolean GAME_LANDSCAPE = true;
	public static final int GAME_FRAME_LIMIT = 50;
	public static final int DESIGNED_SCREEN_HEIGHT = 480;
	public static final int DESIGNED_SCREEN_WIDTH = 800;
	public static boolean CLIP_EXTRA_AREA = false;
	
	public static final int ALWAYS = 0;
	
	/**
	 * ALWAYS through NEEDED run from 0 to 8 and line up with the textureFolder indices; for
	 * example, RESEARCH = 3 picks "research".
	 */
	public static final int COVER = 1;
	public static final int COVER_BUTTON_CLICK = 10;

	/**
	 * Message codes for GameActivity's handler; they share one switch with AdController codes and
	 * a resource id, so their values must not collide.
	 */
	public static final int MORE_BUTTON = 0;
	public static final int SHARE_BUTTON = 1;
	public static final int SHOW_RATE = 4;
	public static boolean isShowAd = false;
	
	public static final int SAVE = 2;
	public static int retryTimes = 0;
	public static int totalRetry = 0;
	public static int singleRetry = 0;
	/**
	 * Set in GameActivity.onStart and read in onStop.
	 */
	public static long sessionStartTime = 0;
	public static int gold = 0;
	public static int stone = 0;
	public static int stage = 0;
	public static int addManaData = 0;
	public static int furthestStage = 0;
	public static int noRetryStage = 0;
	public static int furthestStageHard = 0;
	public static int noRetryStageHard = 0;
	public static int killMons = 0;
	public static int castIce = 0;
	public static int castFire = 0;
	public static int castLight = 0;
	public static int costCoin = 0;
	public static int kills = 0;
	public static int[] spellData = new int[9];
	public static int fatalBlow_rate = 0;
	public static int powerShot_dis = 0;
	public static int multi_number = 0;
	public static int multi_power = 0;
	public static int lifePercent = 0;

	public static int selectFile = 0;
	
	public static final int RESEARCH = 3;
	public static final int ACHIEVE = 4;
	public static final int SHOP = 5;
	/**
	 * The scene the shop was entered from, which back in the shop returns to; it starts at the
	 * cover.
	 */
	public static int shopEnterScene = Game.COVER;
	public static final int GAME = 6;
	public static final int STATS = 7;
	public static final int NEEDED = 8;
	
	public static final String[] textureFolder = new String[] {"always", "cover","save","research","achieve","shop","game","stats", "needed"};
	
	public static final float ARROW_WIDTH_MID_FIX = 0.1f;

	/**
	 * Reset to true in every GameActivity.onCreate.
	 */
	public static boolean IS_TOWARDS_LEFT = true;
	
	public static int selectBow = 0;
	
	/**
	 * True from a successful onCreate until the next onPause.
	 */
	public static boolean isCreate = false;
	
	public static final int BOW_X = 10;
	public static final int BOW_Y = 240;
	
	public static final int WALL_X = 150;
	
	public static final int GOLD_ORIGINAL = 100;
	public static final int STONE_ORIGINAL = 2;
	public static final int MANA_PER_STONE = 50;
	
	public static boolean isHardMode = false;

	public static final int UPGRADE_LEVEL = 5;
	
	public static final int BE_HIT_TIME = 200;
	public static final int DIE_SHOW_TIME = 2000;
	public static final int MAGIC_FRAME_TIME = 80;	
	public static final int MISSILE_SPEED = 500;
	public static final int METEOR_SPEED = 1000;
	public static boolean isMoreHighLight = false;
	
	public static boolean MUSIC_FLAG = true;

	public static SoundType CURRENT_MUSIC = null;
	
	/**
	 * Holds 17 entries, the same count as Save.SKILL_TREE_LIST.
	 */
	public static int[] levelList = new int[17];
	
	public static int equipedMagic_fire = 0;
	public static int equipedMagic_ice = 0;
	public static int equipedMagic_light = 0;
	
	/**
	 * Copies the three equipedMagic_* values, all 0, when the class loads; later assignments to
	 * those fields do not change this array.
	 */
	public static int[] equipedList = new int[] {equipedMagic_fire, equipedMagic_ice, equipedMagic_light};
}
