/*
 * Maps shop badge ids to their images. init loads a bitmap into the slot for each badge that has
 * one, and getLogo reads a slot back by id. Both methods share one static 30-slot array, so
 * getLogo returns only null until init has run.
 */
package com.melverio.defenders_noadser.data;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.R;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

/**
 * 商店徽章加成用class
 */
public class LogoData {
	/**
	 * Ids 1-9 follow the same power, speed and multi level layout as the bow ids in BowArrowData.
	 * Ids run from 0 to 26, while the image array holds 30 slots.
	 */
	public static final int NORMAL = 0;
	public static final int POWER_1 = 1;
	public static final int POWER_2 = 2;
	public static final int POWER_3 = 3;
	public static final int SPEED_1 = 4;
	public static final int SPEED_2 = 5;
	public static final int SPEED_3 = 6;
	public static final int MULTI_1 = 7;
	public static final int MULTI_2 = 8;
	public static final int MULTI_3 = 9;
	public static final int FIRE_1 = 10;
	public static final int FIRE_2 = 11;
	public static final int FIRE_3 = 12;
	public static final int ICE_1 = 13;
	public static final int ICE_2 = 14;
	public static final int ICE_3 = 15;
	public static final int LIGHT_1 = 16;
	public static final int LIGHT_2 = 17;
	public static final int LIGHT_3 = 18;
	public static final int TOWER = 19;
	public static final int WALL = 20;
	public static final int STRENGTH = 21;
	public static final int AGILITY = 22;
	public static final int POWER_SHOT = 23;
	public static final int FATAL_BLOW = 24;
	public static final int MULTI_ARROWS = 25;
	public static final int FINAL_WEAPON = 26;

	//徽章图形
	private static Bitmap[] _logoList = new Bitmap[30];

	/**
	 * Fills only ids FIRE_1 (10) through MULTI_ARROWS (25). NORMAL, the bow-style ids 1-9 and
	 * FINAL_WEAPON keep a null image.
	 */
	public static void init(GLTextures textures) {
		_logoList[FIRE_1] = new Bitmap(textures, R.drawable.shop_logo_d,ScaleType.KeepRatio);
		_logoList[FIRE_2] = new Bitmap(textures, R.drawable.shop_logo_f,ScaleType.KeepRatio);
		_logoList[FIRE_3] = new Bitmap(textures, R.drawable.shop_logo_h,ScaleType.KeepRatio);
		_logoList[ICE_1] = new Bitmap(textures, R.drawable.shop_logo_i,ScaleType.KeepRatio);
		_logoList[ICE_2] = new Bitmap(textures, R.drawable.shop_logo_j,ScaleType.KeepRatio);
		_logoList[ICE_3] = new Bitmap(textures, R.drawable.shop_logo_k,ScaleType.KeepRatio);
		_logoList[LIGHT_1] = new Bitmap(textures, R.drawable.shop_logo_l,ScaleType.KeepRatio);
		_logoList[LIGHT_2] = new Bitmap(textures, R.drawable.shop_logo_m,ScaleType.KeepRatio);
		_logoList[LIGHT_3] = new Bitmap(textures, R.drawable.shop_logo_n,ScaleType.KeepRatio);
		_logoList[TOWER] = new Bitmap(textures, R.drawable.shop_logo_p,ScaleType.KeepRatio);
		_logoList[WALL] = new Bitmap(textures, R.drawable.shop_logo_a,ScaleType.KeepRatio);
		_logoList[STRENGTH] = new Bitmap(textures, R.drawable.shop_logo_u,ScaleType.KeepRatio);
		_logoList[AGILITY] = new Bitmap(textures, R.drawable.shop_logo_e,ScaleType.KeepRatio);
		_logoList[POWER_SHOT] = new Bitmap(textures, R.drawable.shop_logo_s,ScaleType.KeepRatio);
		_logoList[FATAL_BLOW] = new Bitmap(textures, R.drawable.shop_logo_b,ScaleType.KeepRatio);
		_logoList[MULTI_ARROWS] = new Bitmap(textures, R.drawable.shop_logo_r,ScaleType.KeepRatio);
	}

	//徽章图形获取
	public static Bitmap getLogo(int logoID) {
		// Returns null for any id that init did not fill, for example getLogo(POWER_2); ids of 30
		// and above throw ArrayIndexOutOfBoundsException.
		return _logoList[logoID];
	}
}
