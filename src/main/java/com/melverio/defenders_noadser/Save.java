/*
 * Stores per-file integer game data in four SharedPreferences stores named save0 to save3. Indices
 * 0 to 2 are save slots and 3 is global data. The one-argument forms use Param.selectFile as the
 * store. Gold and stone are written with an MD5 digest of the value plus a fixed suffix, and
 * loadData checks it; a mismatch wipes that whole store and returns 0. init must run first,
 * because _saves starts with null entries.
 */
package com.melverio.defenders_noadser;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.game.File;

public class Save {
	/**
	 * Only its length, 4, is used: it sizes _saves and the loop in init.
	 */
	private static final int[] SaveFiles = new int[] {0,1,2,3};
	
	public final static int GLOBAL_DATA = 3;
	public final static int SAVE_INDEX_1 = 0;
	public final static int SAVE_INDEX_2 = 1;
	public final static int SAVE_INDEX_3 = 2;
	
	/**
	 * Entries stay null until init fills them.
	 */
	private static SharedPreferences[] _saves = new SharedPreferences[SaveFiles.length];

	public final static String FIRE_CAST = "fireCast";
	public final static String ICE_CAST = "iceCast";
	public final static String LIGHT_CAST = "lightCast";
	public final static String FURTHEST_STAGE = "farStage";
	public final static String FURTHEST_STAGE_HARD = "farStageHard";
	public final static String NO_RETRY_STAGE = "noRetryStage";
	public final static String NO_RETRY_STAGE_HARD = "noRetryStageHard";
	public final static String TOTAL_RETRY = "totalRetry";
	public final static String SINGLE_RETRY = "singleRetry";
	public final static String GOLD = "gold";
	public final static String STONE = "magicStone";
	public final static String KILL_MONSTER = "killMons";
	public final static String COST_COIN = "costCoin";
	public final static String HIDE_AD = "isShowAd";

	public final static String HELP = "help";
	public final static String STAGE = "stage";
	public final static String HARD_MODE = "hardMode";
	public final static String FF_STATE = "ffState";
	public final static String SOUND_FLAG = "soundFlag";

	public final static String EQUIPED_BOW = "equipBow";

	public final static String BOW_LOCK = "bowLock";
	public final static String DEFENDER_LEVEL = "defenderLevel";
	public final static String TOWER_LEVEL = "guardLevel";
	public final static String WALL_LEVEL = "wallLevel";
	public final static String STRENGTH_LEVEL = "strengthLevel";
	public final static String AGILITY_LEVEL = "agilityLevel";
	
	public final static String EQUIPED_MAGIC_1 = "equipMagic1";
	public final static String EQUIPED_MAGIC_2 = "equipMagic2";
	public final static String EQUIPED_MAGIC_3 = "equipMagic3";
	
	public final static String MAGIC_FIRE_1_LEVEL = "fireLevel1";
	public final static String MAGIC_FIRE_2_LEVEL = "fireLevel2";
	public final static String MAGIC_FIRE_3_LEVEL = "fireLevel3";
	public final static String MAGIC_ICE_1_LEVEL = "iceLevel1";
	public final static String MAGIC_ICE_2_LEVEL = "iceLevel2";
	public final static String MAGIC_ICE_3_LEVEL = "iceLevel3";
	public final static String MAGIC_LIGHT_1_LEVEL = "lightLevel1";
	public final static String MAGIC_LIGHT_2_LEVEL = "lightLevel2";
	public final static String MAGIC_LIGHT_3_LEVEL = "lightLevel3";
	public final static String[] MAGIC_LEVEL_LIST = {
		MAGIC_FIRE_1_LEVEL,
		MAGIC_FIRE_2_LEVEL,
		MAGIC_FIRE_3_LEVEL,
		MAGIC_ICE_1_LEVEL,
		MAGIC_ICE_2_LEVEL,
		MAGIC_ICE_3_LEVEL,
		MAGIC_LIGHT_1_LEVEL,
		MAGIC_LIGHT_2_LEVEL,
		MAGIC_LIGHT_3_LEVEL
		};
	
	public final static String SKILL_POWER_SHOT_LEVEL = "powerShotLevel";
	public final static String SKILL_MULTI_ARROW_LEVEL = "multiArrowLevel";
	public final static String SKILL_FATAL_BLOW_LEVEL = "fatalBlowLevel";
	
	/**
	 * Holds 17 upgrade keys, the same count as Param.levelList.
	 */
	public final static String[] SKILL_TREE_LIST = {
		STRENGTH_LEVEL,
		AGILITY_LEVEL,
		TOWER_LEVEL,
		WALL_LEVEL,
		SKILL_POWER_SHOT_LEVEL,
		MAGIC_FIRE_1_LEVEL,
		MAGIC_ICE_1_LEVEL,
		MAGIC_LIGHT_1_LEVEL,
		SKILL_FATAL_BLOW_LEVEL,
		MAGIC_FIRE_2_LEVEL,
		MAGIC_ICE_2_LEVEL,
		MAGIC_LIGHT_2_LEVEL,
		SKILL_MULTI_ARROW_LEVEL,
		MAGIC_FIRE_3_LEVEL,
		MAGIC_ICE_3_LEVEL,
		MAGIC_LIGHT_3_LEVEL,
		DEFENDER_LEVEL
	};
	
	/**
	 * CHECK_KEY is the suffix hashed after the value, and CHECK_VALUE is appended to the key name
	 * to form the digest's key. For example, gold 100 stores md5 of "100checkChar" under
	 * goldcheckValue.
	 */
	public final static String CHECK_KEY = "checkChar";
	public final static String CHECK_VALUE = "checkValue";
	
	public static void init(Context context) {
		for(int i = 0; i< SaveFiles.length; i++){
			// Mode 0 is Context.MODE_PRIVATE.
			_saves[i] = context.getSharedPreferences("save" + i, 0);
		}
	}
	
	public static void saveData(String key, int value){
		saveData(key, value, Param.selectFile);
	}
	
	public static void pauseSaveData(){
		saveData(GOLD, Param.gold);
		saveData(STONE, Param.stone);
		saveData(TOTAL_RETRY, Param.totalRetry);
		saveData(SINGLE_RETRY, Param.singleRetry);
		Achieve.saveData();
	}

	public static void saveData(String key, int value, int file){
		// A GOLD or STONE key also gets its digest in the same edit, so value and checksum are
		// committed together; commit writes synchronously.
		SharedPreferences.Editor editor = _saves[file].edit();
		editor.putInt(key, value);
		if (key == GOLD || key == STONE) {
			String digest = Game.md5(value + CHECK_KEY);
			editor.putString(key + CHECK_VALUE, digest);
			System.err.println("Save: " + key + "=" + value + "  MD5=" + digest);
		}
		editor.commit();
	}

	/**
	 * Removes every key in the store, digests included, so later loads fall back to
	 * File.getDefaultValue.
	 */
	public static void clearData(int file) {
		SharedPreferences.Editor editor = _saves[file].edit();
		editor.clear();
		editor.commit();
	}

	public static void clearData() {
		clearData(Param.selectFile);
	}

	public static int loadData(String key) {
		return loadData(key, Param.selectFile);
	}

	public static int loadData(String key, int file) {
		// A missing key falls back to File.getDefaultValue for that key.
		int defaultValue = File.getDefaultValue(key);
		int returnValue = _saves[file].getInt(key, defaultValue);
		if (key == GOLD || key == STONE) {
			String md5 = _saves[file].getString(key + CHECK_VALUE, "");
			// When no digest is stored yet, a fixed digest for that key is compared instead.
			if (md5.equals("")) {
				if (key == STONE) {
					md5 = "4e29b81cc5d7d3b5396952312579e241";
				} else if (key == GOLD) {
					md5 = "76de858b1664d23221ab412ed4abbb51";
				}
			}
			System.err.println("Load: " + key + "=" + returnValue + "  MD5=" + md5);
			// On a mismatch the whole file is cleared, not just this key, and 0 is returned; for
			// example, gold changed without its digest empties the slot.
			if (!checkSum(returnValue, md5)) {
				clearData(file);
				returnValue = 0;
			}
		}
		return returnValue;
	}
	
	/**
	 * Recomputes the digest as saveData builds it: md5 of the value's decimal text followed by
	 * CHECK_KEY.
	 */
	private static boolean checkSum(int value, String checkMd5) {
		return Game.md5(value + CHECK_KEY).equals(checkMd5);
	}
}
