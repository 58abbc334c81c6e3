/*
 * Loads the spells' animations and level tables, and the wall's magic-ball images, into static
 * fields once init is given the texture set. The getters only index those fields, so they return
 * null or fail until init has run. Each spell shares its school's animation arrays with the other
 * two spells of that school. Per-level values come from two-element arrays.
 */
package com.melverio.defenders_noadser.data;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;

/**
 * Magic table by id: 1-3 fire, 4-6 ice, 7-9 light (one strike, five strikes, forty strikes).
 * power, speTime (ms of burn, freeze or shock) and manaCost are read as [0] + [1] * level. img[0]
 * plays in section 1 and img[1] in section 2 of BasalMagic.
 */
public class MagicData {

	public static BitmapSeriesDiff shock;
	public static BitmapSeriesDiff burn;

	/**
	 * Index 0 holds null, so spell ids run from 1 to 9.
	 */
	private static MagicData[] _datas;
	private static Bitmap[] _ball;
	private static Bitmap _ballRing;
	private static BitmapSeriesDiff _ballBg;
	private static BitmapSeriesDiff _ballStar;

	public BitmapSeriesDiff[] img;
	public int[] imgFrameNum;
	/**
	 * Radius of the hit area in design pixels.
	 */
	public int range;
	/**
	 * power, speTime and manaCost each hold a base and a per-level step. For id 1 at level 2,
	 * power is 60 + 20 * 2 = 100, speTime is 2000 + 200 * 2 = 2400 ms and mana is 40 + 5 * 2 = 50.
	 */
	public int[] power;
	public int[] speTime;
	public int[] manaCost;

	private MagicData(BitmapSeriesDiff[] img, int[] imgFrameNum, int range, int[] power, int[] speTime, int[] manaCost) {
		this.img = img;
		this.imgFrameNum = imgFrameNum;
		this.range = range;
		this.power = power;
		this.speTime = speTime;
		this.manaCost = manaCost;
	}

	public static void init(GLTextures textures) {
		// fire_ball in flight, then fire_blast
		BitmapSeriesDiff[] fire = {MonsterData.series(textures, MonsterData.range(GLTextures.FIRE_BALL_0001, 4)),
				MonsterData.series(textures, MonsterData.range(GLTextures.FIRE_BLAST_01, 10))};
		int[] fireNum = {4, 10};
		// ice_piton grows, then melts back in reverse order
		int[] melt = new int[8];
		// Counts down from the eighth ice frame, so melt[0] is ICE_PITON_001 + 7 and melt[7] is
		// ICE_PITON_001, replaying the growth backwards.
		for (int i = 0; i < 8; i++) melt[i] = GLTextures.ICE_PITON_001 + 7 - i;
		BitmapSeriesDiff[] ice = {MonsterData.series(textures, MonsterData.range(GLTextures.ICE_PITON_001, 8)),
				MonsterData.series(textures, melt)};
		int[] iceNum = {8, 8};
		// Light has a single section, so its img and imgFrameNum hold one element each.
		BitmapSeriesDiff[] light = {MonsterData.series(textures, MonsterData.range(GLTextures.LIGHT_STRIKE_1, 6))};
		int[] lightNum = {6};

		_datas = new MagicData[] {null,
				new MagicData(fire, fireNum, 80, new int[] {60, 20}, new int[] {2000, 200}, new int[] {40, 5}),
				new MagicData(fire, fireNum, 70, new int[] {50, 15}, new int[] {2000, 200}, new int[] {70, 6}),
				new MagicData(fire, fireNum, 60, new int[] {40, 10}, new int[] {2000, 200}, new int[] {120, 8}),
				new MagicData(ice, iceNum, 100, new int[] {30, 10}, new int[] {2000, 300}, new int[] {40, 5}),
				new MagicData(ice, iceNum, 80, new int[] {30, 10}, new int[] {2000, 300}, new int[] {70, 6}),
				new MagicData(ice, iceNum, 60, new int[] {25, 8}, new int[] {2000, 300}, new int[] {120, 8}),
				new MagicData(light, lightNum, 70, new int[] {80, 25}, new int[] {1000, 200}, new int[] {40, 5}),
				new MagicData(light, lightNum, 60, new int[] {60, 20}, new int[] {1000, 200}, new int[] {70, 6}),
				new MagicData(light, lightNum, 50, new int[] {50, 15}, new int[] {1000, 200}, new int[] {120, 8})};

		shock = MonsterData.series(textures, MonsterData.range(GLTextures.SHOCKED_001, 4));
		burn = MonsterData.series(textures, MonsterData.range(GLTextures.BURN_0001, 6));

		_ball = new Bitmap[3];
		// The three ball levels are consecutive textures from NORMAL_LV1, which is why
		// getMagicBall indexes by level alone.
		for (int i = 0; i < 3; i++) _ball[i] = new Bitmap(textures, GLTextures.NORMAL_LV1 + i, ScaleType.FitScreen);
		_ballRing = new Bitmap(textures, GLTextures.RING_NORMAL_LV3, ScaleType.FitScreen);
		_ballBg = MonsterData.series(textures, MonsterData.range(GLTextures.NORMAL_001, 10));
		_ballStar = MonsterData.series(textures, MonsterData.range(GLTextures.BALL_LV3_001, 10));
	}

	public static MagicData getMagicData(int id) {
		return _datas[id];
	}

	/**
	 * The wall's magic ball. Only the normal ball (type 0) is drawn, at level 0-2.
	 */
	public static Bitmap getMagicBall(int type, int level) {
		return _ball[level];
	}

	public static Bitmap getMagicBallRing(int type) {
		return _ballRing;
	}

	public static BitmapSeriesDiff getMagicBallBg(int type) {
		return _ballBg;
	}

	public static BitmapSeriesDiff getMagicBallStar() {
		return _ballStar;
	}
}
