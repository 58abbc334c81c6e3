/*
 * Holds static lookup tables for bows and arrows: their images, the ability bonuses each bow
 * grants, and shop costs and values per ability. Bow ids 0-10 index the image lists and the
 * per-bow ability tables. Ability types 0-4 (strength, agility, power shot, fatal blow, multiple
 * arrow) pick the row in each grouped table. The numeric tables are filled by static initializers
 * when the class loads, but init must run with a texture store before the image getters are used.
 * The king bow is the one case whose abilities depend on progress, read from Param.stage at each
 * call.
 */
package com.melverio.defenders_noadser.data;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.R;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

/**
 * 箭、弓class
 */
public class BowArrowData {
	//弓箭 种类名(id)
	public final static int NORMAL = 0;

	/**
	 * POWER is a bow id, the first of the three power levels (ids 1-3). POWER_SHOT, FATAL_BLOW and
	 * MULTIPLE_ARROW are ability type ids that select rows 2-4 of the grouped tables below.
	 */
	public final static int POWER = 1;
	public final static int POWER_SHOT = 2;
	public final static int FATAL_BLOW = 3;
	public final static int MULTIPLE_ARROW = 4;

	/**
	 * AGILITY and STRENGTH are ability type ids (rows 1 and 0), while SPEED is the bow id of the
	 * first speed level, so ids 4-6 are the speed bows; AGILITY and POWER share the value 1 but
	 * index different dimensions.
	 */
	public final static int AGILITY = 1;
	public final static int SPEED = 4;

	public final static int STRENGTH = 0;

	/**
	 * MULTI starts the three multi-arrow bow ids 7-9, and KING is the last id, 10, the one bow
	 * whose abilities scale with stage in getAbility.
	 */
	public final static int KING = 10;
	public final static int MULTI = 7;

	// 弓矢图形
	private static Bitmap _normalBow;
	private static Bitmap _normalArrow;
	private static Bitmap _kingBow;
	private static Bitmap _kingArrow;
	private static Bitmap _powerBowLv1;
	private static Bitmap _powerBowLv2;
	private static Bitmap _powerBowLv3;
	private static Bitmap _powerArrowLv1;
	private static Bitmap _powerArrowLv2;
	private static Bitmap _powerArrowLv3;
	private static Bitmap _speedBowLv1;
	private static Bitmap _speedBowLv2;
	private static Bitmap _speedBowLv3;
	private static Bitmap _speedArrowLv1;
	private static Bitmap _speedArrowLv2;
	private static Bitmap _speedArrowLv3;
	private static Bitmap _multiBowLv1;
	private static Bitmap _multiBowLv2;
	private static Bitmap _multiBowLv3;
	private static Bitmap _multiArrowLv1;
	private static Bitmap _multiArrowLv2;
	private static Bitmap _multiArrowLv3;

	// 弓矢图形list
	private static Bitmap[] _bowImgList;
	private static Bitmap[] _arrowImgList;

	/**
	 * Loads every bow and arrow image and builds the two lists; it must run before getBowImg or
	 * getArrowImg. A second call replaces all bitmaps with new ones.
	 */
	public static void init(GLTextures textures) {
		_normalBow = new Bitmap(textures, R.drawable.bow_a,ScaleType.KeepRatio);
		_normalArrow = new Bitmap(textures, R.drawable.bow_a_2,ScaleType.KeepRatio);
		_kingBow = new Bitmap(textures, R.drawable.bow_k,ScaleType.KeepRatio);
		_kingArrow = new Bitmap(textures, R.drawable.bow_k_2,ScaleType.KeepRatio);

		_powerBowLv1 = new Bitmap(textures, R.drawable.bow_b_1,ScaleType.KeepRatio);
		_powerBowLv2 = new Bitmap(textures, R.drawable.bow_b_2,ScaleType.KeepRatio);
		_powerBowLv3 = new Bitmap(textures, R.drawable.bow_b_3,ScaleType.KeepRatio);
		_powerArrowLv1 = new Bitmap(textures, R.drawable.bow_b_1_2,ScaleType.KeepRatio);
		_powerArrowLv2 = new Bitmap(textures, R.drawable.bow_b_2_2,ScaleType.KeepRatio);
		_powerArrowLv3 = new Bitmap(textures, R.drawable.bow_b_3_2,ScaleType.KeepRatio);

		_speedBowLv1 = new Bitmap(textures, R.drawable.bow_c_1,ScaleType.KeepRatio);
		_speedBowLv2 = new Bitmap(textures, R.drawable.bow_c_2,ScaleType.KeepRatio);
		_speedBowLv3 = new Bitmap(textures, R.drawable.bow_c_3,ScaleType.KeepRatio);
		_speedArrowLv1 = new Bitmap(textures, R.drawable.bow_c_1_2,ScaleType.KeepRatio);
		_speedArrowLv2 = new Bitmap(textures, R.drawable.bow_c_2_2,ScaleType.KeepRatio);
		_speedArrowLv3 = new Bitmap(textures, R.drawable.bow_c_3_2,ScaleType.KeepRatio);

		_multiBowLv1 = new Bitmap(textures, R.drawable.bow_d_1,ScaleType.KeepRatio);
		_multiBowLv2 = new Bitmap(textures, R.drawable.bow_d_2,ScaleType.KeepRatio);
		_multiBowLv3 = new Bitmap(textures, R.drawable.bow_d_3,ScaleType.KeepRatio);
		_multiArrowLv1 = new Bitmap(textures, R.drawable.bow_d_1_2,ScaleType.KeepRatio);
		_multiArrowLv2 = new Bitmap(textures, R.drawable.bow_d_2_2,ScaleType.KeepRatio);
		_multiArrowLv3 = new Bitmap(textures, R.drawable.bow_d_3_2,ScaleType.KeepRatio);

		// List position is the bow id: 0 normal, 1-3 power Lv1-3, 4-6 speed Lv1-3, 7-9 multi
		// Lv1-3, 10 king, matching the constants above.
		_bowImgList = new Bitmap[] { _normalBow, _powerBowLv1, _powerBowLv2, _powerBowLv3,
				_speedBowLv1, _speedBowLv2, _speedBowLv3,
				_multiBowLv1, _multiBowLv2, _multiBowLv3, _kingBow };
		// Arrows use the same order, so a bow and its arrow share an index.
		_arrowImgList = new Bitmap[] { _normalArrow, _powerArrowLv1,_powerArrowLv2,_powerArrowLv3,
				_speedArrowLv1, _speedArrowLv2, _speedArrowLv3,
				_multiArrowLv1, _multiArrowLv2, _multiArrowLv3, _kingArrow };
	}

	// 弓矢能力
	private static int[] ability_str = new int[11];
	/**
	 * Each of these tables has 11 slots, one per bow id, and getAbility reads them through
	 * abilityList.
	 */
	private static int[] ability_agi = new int[11];
	private static int[] ability_power_shot = new int[11];
	private static int[] ability_fatal_blow = new int[11];
	private static int[] ability_multi_arrow = new int[11];
	static {
		// One slot per bow id 0-10. Slots left unset stay 0, so the normal bow adds nothing.
		ability_str[POWER] = 1;
		// POWER + 1 and POWER + 2 are the Lv2 and Lv3 power bows (ids 2 and 3), and the same
		// offset pattern is used for SPEED and MULTI. For example, the Lv2 multi bow, id 8, gets
		// strength 3 and agility 4.
		ability_str[POWER + 1] = 5;
		ability_str[POWER + 2] = 7;
		ability_str[MULTI] = 2;
		ability_str[MULTI + 1] = 3;
		ability_str[MULTI + 2] = 4;
		ability_str[KING] = 10;

		ability_agi[SPEED] = 2;
		ability_agi[SPEED + 1] = 4;
		ability_agi[SPEED + 2] = 6;
		ability_agi[MULTI] = 3;
		ability_agi[MULTI + 1] = 4;
		ability_agi[MULTI + 2] = 5;
		ability_agi[KING] = 10;

		// Only power Lv2 and Lv3 get a power-shot bonus; Lv1 stays 0.
		ability_power_shot[POWER + 1] = 1;
		ability_power_shot[POWER + 2] = 2;

		ability_fatal_blow[SPEED] = 1;
		ability_fatal_blow[SPEED + 1] = 2;
		ability_fatal_blow[SPEED + 2] = 3;
		ability_fatal_blow[MULTI] = 1;
		ability_fatal_blow[MULTI + 1] = 1;
		ability_fatal_blow[MULTI + 2] = 2;
		ability_fatal_blow[KING] = 5;

		ability_multi_arrow[MULTI] = 1;
		ability_multi_arrow[MULTI + 1] = 2;
		ability_multi_arrow[MULTI + 2] = 3;
		ability_multi_arrow[KING] = 4;
	}
	/**
	 * King-bow tables are indexed by stage tier, Param.stage / 10, from 0 to 30. They hold 31
	 * slots so that the capped tier 30 is in range. FF_str is the only one with a nonzero tier 0.
	 */
	private static int[] FF_str = { 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, // 1-10
			2, 2, 3, 3, 3, 3, 4, 4, 4, 4, // 10-20
			5, 5, 6, 6, 6, 7, 7, 7, 7, 7, 8};   // 20-30
	/**
	 * Slot 0 is left 0, so the king bow adds no agility while the stage is below 10.
	 */
	private static int[] FF_agi =  new int[31];
	static {
		FF_agi[1] = 1;
		FF_agi[2] = 2; FF_agi[3] = 2; FF_agi[4] = 2; 
		FF_agi[5] = 3; FF_agi[6] = 3; FF_agi[7] = 3; 
		FF_agi[8] = 4; FF_agi[9] = 4; FF_agi[10] = 2; 
		FF_agi[11] = 3; FF_agi[12] = 3; FF_agi[13] = 3; 
		FF_agi[14] = 4; FF_agi[15] = 4; FF_agi[16] = 4; 
		FF_agi[17] = 5; FF_agi[18] = 5; FF_agi[19] = 5; FF_agi[20] = 5; 
		FF_agi[21] = 6; FF_agi[22] = 6; FF_agi[23] = 6; 
		FF_agi[24] = 7; FF_agi[25] = 7; FF_agi[26] = 7; FF_agi[27] = 7; 
		FF_agi[28] = 7; FF_agi[29] = 7;FF_agi[30] = 8; 
	};
	/**
	 * Tiers 0 and 1 stay 0, so there is no power-shot bonus before stage 20.
	 */
	private static int[] FF_power_shot = new int[31];
	static {
		FF_power_shot[2] = 1; FF_power_shot[3] = 1;    // 1-10
		FF_power_shot[4] = 2; FF_power_shot[5] = 2; FF_power_shot[6] = 2; 
		FF_power_shot[7] = 3; FF_power_shot[8] = 3; FF_power_shot[9] = 3; 
		FF_power_shot[10] = 1; FF_power_shot[11] = 1; FF_power_shot[12] = 1; 
		FF_power_shot[13] = 2; FF_power_shot[14] = 2; FF_power_shot[15] = 2;   // 10-20
		FF_power_shot[16] = 2; FF_power_shot[17] = 2; FF_power_shot[18] = 2; 
		FF_power_shot[19] = 2; FF_power_shot[20] = 2; FF_power_shot[21] = 2; 
		FF_power_shot[22] = 2; 
		FF_power_shot[23] = 3; FF_power_shot[24] = 3; FF_power_shot[25] = 3; 
		FF_power_shot[26] = 3; FF_power_shot[27] = 3; 
		FF_power_shot[28] = 4; FF_power_shot[29] = 4; FF_power_shot[30] = 4; 
	};
	/**
	 * Fatal blow starts at tier 3, that is stage 30.
	 */
	private static int[] FF_fatal_blow = new int[31];
	static {
		FF_fatal_blow[3] = 1; FF_fatal_blow[4] = 1; FF_fatal_blow[5] = 1; FF_fatal_blow[6] = 1;    // 1-10
		FF_fatal_blow[7] = 2; FF_fatal_blow[8] = 2; FF_fatal_blow[9] = 2; 
		FF_fatal_blow[10] = 1; 
		FF_fatal_blow[11] = 2; FF_fatal_blow[12] = 2; FF_fatal_blow[13] = 2; FF_fatal_blow[14] = 2;   // 10-20
		FF_fatal_blow[15] = 2; FF_fatal_blow[16] = 2; FF_fatal_blow[17] = 2; 
		FF_fatal_blow[18] = 3; FF_fatal_blow[19] = 3; FF_fatal_blow[20] = 3; FF_fatal_blow[21] = 3;   // 20-30
		FF_fatal_blow[22] = 3; FF_fatal_blow[23] = 3; FF_fatal_blow[24] = 3; FF_fatal_blow[25] = 3;
		FF_fatal_blow[26] = 4; FF_fatal_blow[27] = 4; FF_fatal_blow[28] = 4;
		FF_fatal_blow[29] = 5; FF_fatal_blow[30] = 5;
	};
	/**
	 * Multiple arrows start at tier 10, so the king bow fires no extra arrows before stage 100;
	 * stage 150 gives tier 15 and a value of 2.
	 */
	private static int[] FF_multi_arrow = new int[31];
	static {
		FF_multi_arrow[10] = 1; FF_multi_arrow[11] = 1; FF_multi_arrow[12] = 1; 
		FF_multi_arrow[13] = 1; FF_multi_arrow[14] = 1;   // 10-20
		FF_multi_arrow[15] = 2; FF_multi_arrow[16] = 2; FF_multi_arrow[17] = 2; 
		FF_multi_arrow[18] = 2; 
		FF_multi_arrow[19] = 3; FF_multi_arrow[20] = 3; FF_multi_arrow[21] = 3; FF_multi_arrow[22] = 3;   // 20-30
		FF_multi_arrow[23] = 3; FF_multi_arrow[24] = 3; FF_multi_arrow[25] = 3; FF_multi_arrow[26] = 3;
		FF_multi_arrow[27] = 4; FF_multi_arrow[28] = 4; FF_multi_arrow[29] = 4; FF_multi_arrow[30] = 4;
	};

	//FF武器用能力
	private final static int[][] FFList = new int[][] { FF_str, FF_agi,
			FF_power_shot, FF_fatal_blow, FF_multi_arrow };

	//FF武器用能力获取
	public static int getAbility(int type, int bowID) {
		// type selects the row (STRENGTH to MULTIPLE_ARROW) and bowID selects the bow. Neither is
		// range-checked, so a value outside 0-4 or 0-10 throws ArrayIndexOutOfBoundsException.
		int stageTier;
		if (bowID == KING) {
			// Integer division groups stages in tens: stage 125 gives tier 12, so the king bow's
			// agility is FF_agi[12] = 3.
			stageTier = Param.stage / 10;
			// The cap keeps late stages on the last slot: stage 400 gives 40, which is clamped to
			// 30 and read as FF_str[30] = 8.
			if (stageTier > 30) {
				stageTier = 30;
			}
			return FFList[type][stageTier];
		}
		// Every other bow uses its fixed per-bow table; for example, getAbility(AGILITY, SPEED +
		// 2) returns 6.
		return abilityList[type][bowID];
	}

	// 弓矢金额
	private static int[] strength_cost = new int[4];
	/**
	 * Costs have four slots per ability type, but only slots 0 and 1 are set, so slots 2 and 3
	 * read as 0.
	 */
	private static int[] agility_cost = new int[4];
	private static int[] powerShot_cost = new int[4];
	private static int[] fatalBlow_cost = new int[4];
	private static int[] multiArrow_cost = new int[4];
	static {
		strength_cost[0] = 300;
		strength_cost[1] = 200;

		agility_cost[0] = 300;
		agility_cost[1] = 200;

		powerShot_cost[0] = 1000;
		powerShot_cost[1] = 800;

		fatalBlow_cost[0] = 1500;
		fatalBlow_cost[1] = 1500;

		multiArrow_cost[0] = 5000;
		multiArrow_cost[1] = 10000;
	}

	// 弓矢数值
	private static int[] strength_value = new int[4];
	/**
	 * Values have four slots; index 2 is set in none of these, and index 3 only for strength and
	 * agility.
	 */
	private static int[] agility_value = new int[4];
	private static int[] powerShot_value = new int[4];
	private static int[] fatalBlow_value = new int[4];
	/**
	 * The multiple-arrow row has twelve entries instead of four, so getValue accepts a dataType up
	 * to 11 only for that type.
	 */
	private static int[] multiArrow_value_100 = { 55, 60, 65, 70, 50, 55, 60,
			65, 50, 60, 65, 70 };
	static {
		strength_value[0] = 20;
		strength_value[1] = 4;
		strength_value[3] = 90;

		agility_value[0] = 15;
		agility_value[1] = 2;
		agility_value[3] = 30;

		powerShot_value[0] = 3;
		powerShot_value[1] = 5;

		fatalBlow_value[0] = 5;
		fatalBlow_value[1] = 5;
	}

	/**
	 * Rows follow the ability type ids: 0 strength, 1 agility, 2 power shot, 3 fatal blow, 4
	 * multiple arrow. Each row array must be declared above its list, or the list would capture
	 * null.
	 */
	private final static int[][] costList = new int[][] { strength_cost,
			agility_cost, powerShot_cost, fatalBlow_cost, multiArrow_cost };
	private final static int[][] valueList = new int[][] { strength_value,
			agility_value, powerShot_value, fatalBlow_value, multiArrow_value_100 };
	/**
	 * This list is declared after the five per-bow tables for the same reason. The static blocks
	 * that fill those tables finish at class load, before any getAbility call.
	 */
	private final static int[][] abilityList = new int[][] { ability_str, ability_agi,
			ability_power_shot, ability_fatal_blow, ability_multi_arrow};
	//弓矢商品单价获取
	public static int getCost(int type, int dataType) {
		// Example: getCost(FATAL_BLOW, 1) returns fatalBlow_cost[1] = 1500. An index past the
		// row's length throws.
		return costList[type][dataType];
	}

	//弓矢类型毎值段获取
	public static int getValue(int type, int dataType) {
		// Example: getValue(MULTIPLE_ARROW, 11) returns 70, the last multiArrow_value_100 entry.
		return valueList[type][dataType];
	}

	//弓图形获取
	public static Bitmap getBowImg(int bowID) {
		// bowID is 0-10. Returns through a null list before init.
		return _bowImgList[bowID];
	}

	//箭图形获取
	public static Bitmap getArrowImg(int bowID) {
		// Uses the same id layout as getBowImg, so the returned arrow matches that bow. It throws
		// NullPointerException if init has not run.
		return _arrowImgList[bowID];
	}
	
}
