/*
 * Shows the player's achievements as a scrolling list and keeps the counters behind them.
 * setParamData loads nine saved counters into Param and records which tiers they already reach.
 * The constructor loads the textures and builds 36 rows, in nine groups of four tiers. init then
 * feeds each group its counter, hides tiers whose previous tier is not yet earned, adds up the
 * earned score and stacks the visible rows. touch and update move the list by dragging and by a
 * decelerating fling, and draw renders it with a fading scrollbar and the score. All state is
 * static, so an Achieve must be constructed before init or getHonorPoint runs.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.game.achieve.SingleAchieve;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * A Scene whose fields are all static, so the static init, getHonorPoint and setParamData work on
 * the same rows and scroll state as the instance's draw, touch and update.
 */
public class Achieve extends Scene{

	/**
	 * Tier indices 0 to 35. Each group takes four consecutive indices, and the same index is used
	 * in amountList, _isGetList, logo, des and _achList.
	 */
	private static final int KILL_1 = 0;
	private static final int KILL_2 = 1;
	private static final int KILL_3 = 2;
	private static final int KILL_4 = 3;
	private static final int STAGE_1 = 4;
	private static final int STAGE_2 = 5;
	private static final int STAGE_3 = 6;
	private static final int STAGE_4 = 7;
	private static final int STAGE_H_1 = 8;
	private static final int STAGE_H_2 = 9;
	private static final int STAGE_H_3 = 10;
	private static final int STAGE_H_4 = 11;
	private static final int RICH_1 = 12;
	private static final int RICH_2 = 13;
	private static final int RICH_3 = 14;
	private static final int RICH_4 = 15;
	private static final int RING_1 = 16;
	private static final int RING_2 = 17;
	private static final int RING_3 = 18;
	private static final int RING_4 = 19;
	private static final int RING_H_1 = 20;
	private static final int RING_H_2 = 21;
	private static final int RING_H_3 = 22;
	private static final int RING_H_4= 23;
	private static final int FIRE_1 = 24;
	private static final int FIRE_2 = 25;
	private static final int FIRE_3 = 26;
	private static final int FIRE_4 = 27;
	private static final int ICE_1 = 28;
	private static final int ICE_2 = 29;
	private static final int ICE_3 = 30;
	private static final int ICE_4 = 31;
	private static final int LIGHT_1 = 32;
	private static final int LIGHT_2 = 33;
	private static final int LIGHT_3 = 34;
	private static final int LIGHT_4 = 35;

	/**
	 * Thresholds for tiers 1 to 4 of each kind of counter. Several groups reuse the same set
	 * through amountList.
	 */
	private static final int KILL_AMOUNT_1 = 3000;
	private static final int KILL_AMOUNT_2 = 20000;
	private static final int KILL_AMOUNT_3 = 100000;
	private static final int KILL_AMOUNT_4 = 500000;
	private static final int STAGE_AMOUNT_1 = 50;
	private static final int STAGE_AMOUNT_2 = 100;
	private static final int STAGE_AMOUNT_3 = 200;
	private static final int STAGE_AMOUNT_4 = 300;
	private static final int GOLD_AMOUNT_1 = 30000;
	private static final int GOLD_AMOUNT_2 = 150000;
	private static final int GOLD_AMOUNT_3 = 800000;
	private static final int GOLD_AMOUNT_4 = 3000000;
	private static final int RETRY_AMOUNT_1 = 30;
	private static final int RETRY_AMOUNT_2 = 80;
	private static final int RETRY_AMOUNT_3 = 160;
	private static final int RETRY_AMOUNT_4 = 280;
	private static final int MAGIC_AMOUNT_1 = 100;
	private static final int MAGIC_AMOUNT_2 = 400;
	private static final int MAGIC_AMOUNT_3 = 1500;
	private static final int MAGIC_AMOUNT_4 = 5000;

	/**
	 * First tier index of each group, passed as the type argument of achieveJudge, which reads
	 * that index and the three after it.
	 */
	public static final int MonHunter = 0;
	public static final int Defender = 4;
	public static final int DefenderMaster = 8;
	public static final int BigSpe = 12;
	public static final int Tactician = 16;
	public static final int TactMaster = 20;
	public static final int FIRE = 24;
	public static final int ICE = 28;
	public static final int LIGHT = 32;
	/**
	 * Threshold per tier index. The normal and hard stage groups share the STAGE amounts, both
	 * no-retry groups share the RETRY amounts, and the fire, ice and light groups share the MAGIC
	 * amounts.
	 */
	private static final int[] amountList = {KILL_AMOUNT_1, KILL_AMOUNT_2,
		KILL_AMOUNT_3, KILL_AMOUNT_4, STAGE_AMOUNT_1, STAGE_AMOUNT_2,
		STAGE_AMOUNT_3, STAGE_AMOUNT_4, STAGE_AMOUNT_1, STAGE_AMOUNT_2,
		STAGE_AMOUNT_3, STAGE_AMOUNT_4, GOLD_AMOUNT_1, GOLD_AMOUNT_2,
		GOLD_AMOUNT_3, GOLD_AMOUNT_4, RETRY_AMOUNT_1, RETRY_AMOUNT_2,
		RETRY_AMOUNT_3, RETRY_AMOUNT_4, RETRY_AMOUNT_1, RETRY_AMOUNT_2,
		RETRY_AMOUNT_3, RETRY_AMOUNT_4, MAGIC_AMOUNT_1, MAGIC_AMOUNT_2,
		MAGIC_AMOUNT_3, MAGIC_AMOUNT_4, MAGIC_AMOUNT_1, MAGIC_AMOUNT_2,
		MAGIC_AMOUNT_3, MAGIC_AMOUNT_4, MAGIC_AMOUNT_1, MAGIC_AMOUNT_2,
		MAGIC_AMOUNT_3, MAGIC_AMOUNT_4 };

	/**
	 * Created only in the constructor, so init, initShow and getHonorPoint throw a
	 * NullPointerException if no Achieve has been built yet.
	 */
	private static SingleAchieve[] _achList;

	/**
	 * Marks tiers already counted by achieveJudge, so each tier is reported only once until
	 * setParamData clears it.
	 */
	private static final boolean[] _isGetList = new boolean[36];

	/**
	 * Public static bitmaps, replaced each time a new Achieve is constructed.
	 */
	public static Bitmap _bg;
	public static Bitmap _roll;
	public static Bitmap _rollFrame;
	public static Bitmap line;
	public static Bitmap[] logo;
	public static Bitmap[] score;
	public static Bitmap star;
	public static Bitmap _fg;

	public static Bitmap logoGet;
	public static Bitmap logoFrame;

	public static Bitmap piece;
	public static Bitmap pieceBg;
	public static Bitmap pieceFrame;
	public static BitmapTiles nums;
	public static Bitmap[] des;

	/**
	 * Layout values in screen units from getX/getY. Rows start at startY and each next row sits
	 * deltaY lower.
	 */
	private static float startX;
	private static float startY;
	private static float deltaY;

	/**
	 * Loads the counters from global save data, clears every tier flag, then rejudges each group
	 * against its loaded counter. The flags then match the stored progress, and later achieveJudge
	 * calls report only tiers crossed after this point. The tiers returned here are discarded.
	 */
	public static void setParamData() {
		Param.costCoin = Save.loadData("costCoin", Save.GLOBAL_DATA);
		Param.noRetryStage = Save.loadData("noRetryStage", Save.GLOBAL_DATA);
		Param.noRetryStageHard = Save.loadData("noRetryStageHard", Save.GLOBAL_DATA);
		Param.killMons = Save.loadData("killMons", Save.GLOBAL_DATA);
		Param.castFire = Save.loadData("fireCast", Save.GLOBAL_DATA);
		Param.castIce = Save.loadData("iceCast", Save.GLOBAL_DATA);
		Param.castLight = Save.loadData("lightCast", Save.GLOBAL_DATA);
		Param.furthestStage = Save.loadData("farStage", Save.GLOBAL_DATA);
		Param.furthestStageHard = Save.loadData("farStageHard", Save.GLOBAL_DATA);
		// Clearing the flags first is required: achieveJudge never marks a tier that is already
		// flagged, so stale flags would hide tiers the loaded counters reach.
		for (int i = 0; i < _isGetList.length; i++) {
			_isGetList[i] = false;
		}
		achieveJudge(MonHunter, Param.killMons);
		achieveJudge(Defender, Param.furthestStage);
		achieveJudge(DefenderMaster, Param.furthestStageHard);
		achieveJudge(BigSpe, Param.costCoin);
		achieveJudge(Tactician, Param.noRetryStage);
		achieveJudge(TactMaster, Param.noRetryStageHard);
		achieveJudge(FIRE, Param.castFire);
		achieveJudge(ICE, Param.castIce);
		achieveJudge(LIGHT, Param.castLight);
	}

	/**
	 * Scans the four tiers starting at type. Each unflagged tier whose threshold count meets gets
	 * flagged, and the highest newly reached tier number (1 to 4) is returned, or 0 when none is
	 * new. Example: type MonHunter, count 25000, no flags set. Index 0 (3000) passes and tier
	 * becomes 1, index 1 (20000) passes and tier becomes 2, indices 2 and 3 fail, so it returns 2.
	 * A second call with 25000 returns 0. type must be a group start of at most 32, or the loop
	 * runs past the arrays.
	 */
	public static int achieveJudge(int type, int count) {
		int tier = 0;
		for (int i = type; i <= type + 3; i++) {
			if (!_isGetList[i] && count >= amountList[i]) {
				tier = i - type + 1;
				_isGetList[i] = true;
			}
		}
		return tier;
	}

	/**
	 * Returns the shared array itself, so callers see the bitmaps loaded by the latest
	 * constructor.
	 */
	public static Bitmap[] getLogoList() {
		return logo;
	}

	/**
	 * Computes layout from design coordinates before building the rows, since each SingleAchieve
	 * receives startX and a y derived from startY and deltaY.
	 */
	public Achieve(GLTextures textures) {
		startX = getX(70);
		startY = getY(280);
		deltaY = getY(140);
		// Lower scroll bound. The upper bound LISTY_MAX is set by init once the number of visible
		// rows is known.
		LISTY_MIN = getY(0);

		_bg = new Bitmap(textures, GLTextures.ACHIEVE_BG, ScaleType.FitScreen);

		_fg = new Bitmap(textures, GLTextures.ACHIEVE_FG,
				ScaleType.FitScreen);

		logoGet = new Bitmap(textures, GLTextures.ACHIEVE_LOGO_GET,
				ScaleType.FitScreen);

		star = new Bitmap(textures, GLTextures.ACHIEVE_STAR,
				ScaleType.FitScreen);

		logoFrame = new Bitmap(textures,
				GLTextures.ACHIEVE_LOGO_BG, ScaleType.FitScreen);

		line = new Bitmap(textures, GLTextures.ACHIEVE_LINE,
				ScaleType.FitScreen);
		piece = new Bitmap(textures, GLTextures.Z_ACHIEVE_PIECE,
				ScaleType.FitScreen);
		pieceBg = new Bitmap(textures, GLTextures.ACHIEVE_PIECE_BG,
				ScaleType.FitScreen);
		pieceFrame = new Bitmap(textures,
				GLTextures.ACHIEVE_PIECE_FRAME, ScaleType.FitScreen);
		_roll = new Bitmap(textures, GLTextures.ACHIEVE_ROLL,
				ScaleType.FitScreen);
		_rollFrame = new Bitmap(textures, GLTextures.ACHIEVE_ROLL_BG,
				ScaleType.FitScreen);
		nums = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST, 10);

		score = new Bitmap[] {
				new Bitmap(textures, GLTextures.ACHIEVE_SCORE_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_SCORE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_SCORE_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_SCORE_4,
						ScaleType.FitScreen) };

		// Indexed by tier index, in the same order as the tier constants.
		logo = new Bitmap[] {
				// 0-3
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_KILL_4,
						ScaleType.FitScreen),
				// 4-7
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_4,
						ScaleType.FitScreen),
				// 8-11
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_STAGE_4,
						ScaleType.FitScreen),
				// 12-15
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RICH_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RICH_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RICH_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RICH_4,
						ScaleType.FitScreen),
				// 16-19
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_4,
						ScaleType.FitScreen),
				// 20-23
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_RING_4,
						ScaleType.FitScreen),
				// 24-27
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_FIRE_3,
						ScaleType.FitScreen),
				// 28-31
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_ICE_3,
						ScaleType.FitScreen),
				// 32-35
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LOGO_LIGHTNING_3,
						ScaleType.FitScreen) };

		// Per-tier description bitmaps, also indexed by tier index.
		des = new Bitmap[] {

				new Bitmap(textures,
						GLTextures.ACHIEVE_MONSHUN_1,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_MONSHUN_2,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_MONSHUN_3,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_MONSHUN_4,
						ScaleType.FitScreen),

				new Bitmap(textures, GLTextures.ACHIEVE_DEFENDER_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_DEFENDER_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_DEFENDER_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_DEFENDER_4,
						ScaleType.FitScreen),
				// 8-11
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_DEFENDER_MASTER_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_DEFENDER_MASTER_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_DEFENDER_MASTER_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_DEFENDER_MASTER_4,
						ScaleType.FitScreen),
				// 12-15
				new Bitmap(textures,
						GLTextures.ACHIEVE_BIGSPD_1,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_BIGSPD_2,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_BIGSPD_3,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_BIGSPD_4,
						ScaleType.FitScreen),
				// 16-19
				new Bitmap(textures,
						GLTextures.ACHIEVE_GREMAG_1,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_GREMAG_2,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_GREMAG_3,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ACHIEVE_GREMAG_4,
						ScaleType.FitScreen),
				// 20-23
				new Bitmap(textures,
						GLTextures.ZZ_ACHIEVE_GREMAG_MASTER_1,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ZZ_ACHIEVE_GREMAG_MASTER_2,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ZZ_ACHIEVE_GREMAG_MASTER_3,
						ScaleType.FitScreen),
				new Bitmap(textures,
						GLTextures.ZZ_ACHIEVE_GREMAG_MASTER_4,
						ScaleType.FitScreen),
				// 24-27
				new Bitmap(textures, GLTextures.ACHIEVE_FIRMAS_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_FIRMAS_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_FIRMAS_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_FIRMAS_4,
						ScaleType.FitScreen),
				// 28-31
				new Bitmap(textures, GLTextures.ACHIEVE_ICEMAS_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_ICEMAS_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_ICEMAS_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_ICEMAS_4,
						ScaleType.FitScreen),
				// 32-35
				new Bitmap(textures, GLTextures.ACHIEVE_LITMAS_1,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LITMAS_2,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ACHIEVE_LITMAS_3,
						ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.ZZ_ACHIEVE_LITMAS_4,
						ScaleType.FitScreen) };

		// Each row receives its tier index, its offset within its group (0 to 3), its threshold
		// and an initial position one deltaY below the previous row. init later repositions the
		// visible rows.
		_achList = new SingleAchieve[] {
				// 0、蒙古勇士:杀死3000/2万/10万/50万个怪，共四种
				new SingleAchieve(KILL_1, 0, KILL_AMOUNT_1, startX,
						startY),
				new SingleAchieve(KILL_2, KILL_2 - KILL_1, KILL_AMOUNT_2,
						startX, startY - deltaY),
				new SingleAchieve(KILL_3, KILL_3 - KILL_1, KILL_AMOUNT_3,
						startX, startY - 2 * deltaY),
				new SingleAchieve(KILL_4, KILL_4 - KILL_1, KILL_AMOUNT_4,
						startX, startY - 3 * deltaY),
				// 1、普通防卫者:游戏至第50/100/200/300关
				new SingleAchieve(STAGE_1, 0, STAGE_AMOUNT_1, startX,
						startY - 4 * deltaY),
				new SingleAchieve(STAGE_2, STAGE_2 - STAGE_1, STAGE_AMOUNT_2,
						startX, startY - 5 * deltaY),
				new SingleAchieve(STAGE_3, STAGE_3 - STAGE_1, STAGE_AMOUNT_3,
						startX, startY - 6 * deltaY),
				new SingleAchieve(STAGE_4, STAGE_4 - STAGE_1, STAGE_AMOUNT_4,
						startX, startY - 7 * deltaY),
				// 2、困难防卫者:困难至第50/100/200/300关
				new SingleAchieve(STAGE_H_1, 0, STAGE_AMOUNT_1,
						startX, startY - 8 * deltaY),
				new SingleAchieve(STAGE_H_2, STAGE_H_2 - STAGE_H_1,
						STAGE_AMOUNT_2, startX, startY - 9 * deltaY),
				new SingleAchieve(STAGE_H_3, STAGE_H_3 - STAGE_H_1,
						STAGE_AMOUNT_3, startX, startY - 10 * deltaY),
				new SingleAchieve(STAGE_H_4, STAGE_H_4 - STAGE_H_1,
						STAGE_AMOUNT_4, startX, startY - 11 * deltaY),
				// 3、土豪:3/15/80/300万金钱
				new SingleAchieve(RICH_1, 0, GOLD_AMOUNT_1, startX, startY
						- 12 * deltaY),
				new SingleAchieve(RICH_2, RICH_2 - RICH_1, GOLD_AMOUNT_2,
						startX, startY - 13 * deltaY),
				new SingleAchieve(RICH_3, RICH_3 - RICH_1, GOLD_AMOUNT_3,
						startX, startY - 14 * deltaY),
				new SingleAchieve(RICH_4, RICH_4 - RICH_1, GOLD_AMOUNT_4,
						startX, startY - 15 * deltaY),
				// 4、战略家:无重试过关数达到30/80/160/280
				new SingleAchieve(RING_1, 0, RETRY_AMOUNT_1, startX,
						startY - 16 * deltaY),
				new SingleAchieve(RING_2, RING_2 - RING_1, RETRY_AMOUNT_2,
						startX, startY - 17 * deltaY),
				new SingleAchieve(RING_3, RING_3 - RING_1, RETRY_AMOUNT_3,
						startX, startY - 18 * deltaY),
				new SingleAchieve(RING_4, RING_4 - RING_1, RETRY_AMOUNT_4,
						startX, startY - 19 * deltaY),
				// 5、战术大师:困难战略家
				new SingleAchieve(RING_H_1, 0, RETRY_AMOUNT_1, startX,
						startY - 20 * deltaY),
				new SingleAchieve(RING_H_2, RING_H_2 - RING_H_1,
						RETRY_AMOUNT_2, startX, startY - 21 * deltaY),
				new SingleAchieve(RING_H_3, RING_H_3 - RING_H_1,
						RETRY_AMOUNT_3, startX, startY - 22 * deltaY),
				new SingleAchieve(RING_H_4, RING_H_4 - RING_H_1,
						RETRY_AMOUNT_4, startX, startY - 23 * deltaY),
				// 6、纵火狂:使用100/400/1500/5000次火系卡牌
				new SingleAchieve(FIRE_1, 0, MAGIC_AMOUNT_1, startX, startY
						- 24 * deltaY),
				new SingleAchieve(FIRE_2, FIRE_2 - FIRE_1, MAGIC_AMOUNT_2,
						startX, startY - 25 * deltaY),
				new SingleAchieve(FIRE_3, FIRE_3 - FIRE_1, MAGIC_AMOUNT_3,
						startX, startY - 26 * deltaY),
				new SingleAchieve(FIRE_4, FIRE_4 - FIRE_1, MAGIC_AMOUNT_4,
						startX, startY - 27 * deltaY),
				// 7、冰冻末世:冰系卡牌
				new SingleAchieve(ICE_1, 0, MAGIC_AMOUNT_1, startX, startY
						- 28 * deltaY),
				new SingleAchieve(ICE_2, ICE_2 - ICE_1, MAGIC_AMOUNT_2, startX,
						startY - 29 * deltaY),
				new SingleAchieve(ICE_3, ICE_3 - ICE_1, MAGIC_AMOUNT_3, startX,
						startY - 30 * deltaY),
				new SingleAchieve(ICE_4, ICE_4 - ICE_1, MAGIC_AMOUNT_4, startX,
						startY - 31 * deltaY),
				// 8、光明大圣:光系卡牌
				new SingleAchieve(LIGHT_1, 0, MAGIC_AMOUNT_1, startX,
						startY - 32 * deltaY),
				new SingleAchieve(LIGHT_2, LIGHT_2 - LIGHT_1, MAGIC_AMOUNT_2,
						startX, startY - 33 * deltaY),
				new SingleAchieve(LIGHT_3, LIGHT_3 - LIGHT_1, MAGIC_AMOUNT_3,
						startX, startY - 34 * deltaY),
				new SingleAchieve(LIGHT_4, LIGHT_4 - LIGHT_1, MAGIC_AMOUNT_4,
						startX, startY - 35 * deltaY), };
	}

	/**
	 * Vertical scroll offset applied to the whole list in draw. listAddY keeps it within LISTY_MIN
	 * and LISTY_MAX.
	 */
	private static float _listY;
	private static float LISTY_MAX;// 最大地图Y范围
	private static float LISTY_MIN;// 最小地图Y范围

	/**
	 * Last and current finger Y and event times, used to turn drag steps into a fling speed.
	 */
	private static float _pasY;
	private static float _curY;
	private static boolean _touchFlag;
	private static long _pasTime;
	private static long _curTime;

	/**
	 * _score is the summed score of earned rows. _moveSpeed is the fling speed in units per
	 * second, where 0 means no fling. _rollAlpha is the scrollbar opacity.
	 */
	private static int _score;
	private static float _moveSpeed;
	private static float _rollAlpha;

	/**
	 * The first tier of a group is always shown. Any later tier is shown only if the tier just
	 * before it reports isGet. For example, if row 0 is earned and row 1 is not, row 1 is still
	 * shown while rows 2 and 3 are hidden, so only the next goal is visible.
	 */
	private static void initShow(int type, int id) {
		_achList[id].setShow(true);
		if (id > type)
			if (!_achList[id - 1].isGet())
				_achList[id].setShow(false);
	}
	
	/**
	 * Sets the selected file, then reruns init on whatever counters Param currently holds. As a
	 * side effect it resets the scroll, fade state, visibility and layout before returning the
	 * recomputed score.
	 */
	public static int getHonorPoint(int fileID){
		Param.selectFile = fileID;
		init();
		return _score;
	}

	/**
	 * Each group's counter is fed to its four tiers in ascending order. initShow depends on this
	 * order.
	 */
	public static void init() {// 需判断是否全部显示
		// Resets touch, fade and score so repeated calls do not add up the score twice.
		_touchFlag = false;
		_rollAlpha = 0;
		_score = 0;
		for (int i = KILL_1; i <= KILL_4; i++) {
			_achList[i].initNum(Param.killMons);
			initShow(KILL_1, i);
		}
		for (int i = STAGE_1; i <= STAGE_4; i++) {
			_achList[i].initNum(Param.furthestStage);
			initShow(STAGE_1, i);
		}
		for (int i = STAGE_H_1; i <= STAGE_H_4; i++) {
			_achList[i].initNum(Param.furthestStageHard);
			initShow(STAGE_H_1, i);
		}
		for (int i = RICH_1; i <= RICH_4; i++) {
			_achList[i].initNum(Param.costCoin);
			initShow(RICH_1, i);
		}
		for (int i = RING_1; i <= RING_4; i++) {
			_achList[i].initNum(Param.noRetryStage);
			initShow(RING_1, i);
		}
		for (int i = RING_H_1; i <= RING_H_4; i++) {
			_achList[i].initNum(Param.noRetryStageHard);
			initShow(RING_H_1, i);
		}
		for (int i = FIRE_1; i <= FIRE_4; i++) {
			_achList[i].initNum(Param.castFire);
			initShow(FIRE_1, i);
		}
		for (int i = ICE_1; i <= ICE_4; i++) {
			_achList[i].initNum(Param.castIce);
			initShow(ICE_1, i);
		}
		for (int i = LIGHT_1; i <= LIGHT_4; i++) {
			_achList[i].initNum(Param.castLight);
			initShow(LIGHT_1, i);
		}

		// Adds the score of every earned row, visible or not.
		for (int i = 0; i < _achList.length; i++) {
			if (_achList[i].isGet()) {
				_score += _achList[i].getScore();
			}

		}
		// Packs the visible rows from startY downward with no gaps. LISTY_MAX ends as (shown - 1)
		// * deltaY - startY. With startY 280, deltaY 140 and ten rows shown, that is 9 * 140 - 280
		// = 980. If no row were shown, LISTY_MAX would keep its earlier value.
		int shownCount = 0;// 计算显示的list
		for (int i = 0; i < _achList.length; i++) {
			if (_achList[i].isShow()) {
				_achList[i].setY(startY - shownCount * deltaY);
				LISTY_MAX = shownCount * deltaY - startY;
				shownCount++;
			}
		}

	}

	/**
	 * Each saver writes one Param counter to global save data under the key named in the call.
	 */
	private static void saveKill() {
		Save.saveData("killMons", Param.killMons, Save.GLOBAL_DATA);
	}

	public static void saveCostGold() {
		Save.saveData("costCoin", Param.costCoin, Save.GLOBAL_DATA);
	}

	private static void saveTotalRetry() {
		Save.saveData("totalRetry", Param.totalRetry, Save.GLOBAL_DATA);
	}

	private static void saveCastFire() {
		Save.saveData("fireCast", Param.castFire, Save.GLOBAL_DATA);
	}

	private static void saveCastIce() {
		Save.saveData("iceCast", Param.castIce, Save.GLOBAL_DATA);
	}

	private static void saveCastLight() {
		Save.saveData("lightCast", Param.castLight, Save.GLOBAL_DATA);
	}

	/**
	 * Persists the three spell counters, the retry total and the kill count. The spent-gold
	 * counter has its own public saver, saveCostGold.
	 */
	public static void saveData() {
		saveCastFire();
		saveCastIce();
		saveCastLight();
		saveTotalRetry();
		saveKill();
	}

	@Override
	public void draw(GL10 gl) {

		_bg.draw(gl);
		// The push/pop pair limits the scroll translation to the rows, so the scrollbar,
		// foreground and score stay fixed on screen.
		gl.glPushMatrix();
		gl.glTranslatef(0, _listY, 0);// 操作列表滚动

		for (int i = 0; i < _achList.length; i++) {
			_achList[i].draw(gl);
		}

		gl.glPopMatrix();
		// Tints the scrollbar with _rollAlpha in every channel so it fades in and out. The colour
		// is reset to opaque white further down so later drawing is unaffected.
		gl.glColor4f(_rollAlpha, _rollAlpha, _rollAlpha, _rollAlpha);
		gl.glPushMatrix();
		gl.glTranslatef(getX(730f), getY(10f), 0);
		_rollFrame.draw(gl);

		// Places the thumb by the fraction of scroll left. At _listY equal to LISTY_MAX the offset
		// is 0, and at _listY 0 it is the full free height. Example: frame 400, thumb 40,
		// LISTY_MAX 980, _listY 490 gives 360 * 490 / 980 = 180.
		float thumbOffset = (_rollFrame.getHeight() - _roll.getHeight())
				* (LISTY_MAX - _listY) / LISTY_MAX;
		gl.glTranslatef(-getX(1.5f), thumbOffset, 0);
		_roll.draw(gl);
		gl.glPopMatrix();

		gl.glColor4f(1, 1, 1, 1);
		gl.glPushMatrix();
		// Anchors the foreground so its top edge meets the top of the design screen height,
		// because GL y grows upward.
		gl.glTranslatef(0, getY(Param.DESIGNED_SCREEN_HEIGHT) - _fg.getHeight(), 0);
		_fg.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		// Draws the summed score with the digit tiles at 65% size near the top left.
		gl.glTranslatef(getX(100), getY(447), 0);
		nums.setNumber(_score);
		gl.glScalef(0.65f, 0.65f, 1f);
		nums.draw(gl);
		gl.glPopMatrix();

	}

	/**
	 * Adds y to the scroll offset and clamps it. It returns false when a bound was hit, which
	 * update uses to end a fling at the list's edge.
	 */
	private boolean listAddY(float y) {
		boolean inBounds = true;
		_listY += y;
		if (_listY < LISTY_MIN) {
			_listY = LISTY_MIN;
			inBounds = false;
		} else if (_listY > LISTY_MAX) {
			_listY = LISTY_MAX;
			inBounds = false;
		}
		return inBounds;
	}

	@Override
	public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			_touchFlag = true;
			_moveSpeed = 0;
			_curY = Y1;
			_pasY = Y1;
			_pasTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			_curTime = System.currentTimeMillis();
			// _pasTime is refreshed on every move, so this checks the time since the last move. A
			// pause longer than 300 ms before lifting the finger cancels the fling.
			if (_curTime - _pasTime > 300)
				_moveSpeed = 0;
			_touchFlag = false;
			break;
		case MotionEvent.ACTION_MOVE:

			if (_touchFlag) {
				_curY = Y1;
				_curTime = System.currentTimeMillis();

				// Scrolls by the raw finger step, so the list follows the finger exactly while
				// dragging.
				listAddY(_curY - _pasY);
				// Skipped when two events share the same millisecond, to avoid dividing by zero.
				// The previous speed is kept then. Example: a 20-unit step over 16 ms gives 20 *
				// 1000 / 16 = 1250.
				if (_curTime - _pasTime > 0)
					_moveSpeed = (_curY - _pasY) * 1000 / (_curTime - _pasTime);
				_pasTime = _curTime;
				_pasY = _curY;
			}
			break;
		}
		return false;
	}

	@Override
	public void update() {
		// Fades the scrollbar in while dragging or flinging and out otherwise. It steps by frame
		// time over ROLL_ALPHA_TIME, so one unit of fade takes 400 of the same time units. Going
		// up to 1.5 keeps the bar fully opaque for a while after movement stops.
		if (_touchFlag || _moveSpeed != 0) {
			if (_rollAlpha < 1.5f)
				_rollAlpha += Game.getLastSpanTime() / ROLL_ALPHA_TIME;
		} else {
			if (_rollAlpha > 0)
				_rollAlpha -= Game.getLastSpanTime() / ROLL_ALPHA_TIME;
		}

		// Eases the fling toward zero by ACCEL per second, since abs(v) / v is the sign of the
		// speed. Example: speed 1250 with a 16 ms frame becomes 1250 - 1000 * 16 / 1000 = 1234.
		// The frame time is treated as milliseconds, as the division by 1000 shows.
		if (!_touchFlag && _moveSpeed != 0) {
			_moveSpeed = _moveSpeed - Math.abs(_moveSpeed) / (_moveSpeed)
					* ACCEL * Game.getLastSpanTime() / 1000;
			if (listAddY(_moveSpeed * Game.getLastSpanTime() / 1000)) {
				// Stops below 100 units per second so the list does not creep forever. Hitting a
				// bound stops it at once.
				if (Math.abs(_moveSpeed) < 100f)
					_moveSpeed = 0;
			} else {
				_moveSpeed = 0;

			}
		}
	}

	/**
	 * ACCEL is the fling deceleration in units per second squared. ROLL_ALPHA_TIME is the time for
	 * the scrollbar alpha to change by 1.
	 */
	private static final float ACCEL = 1000;
	private static final float ROLL_ALPHA_TIME = 400f;

}
