package com.melverio.defenders_noadser.data;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

/**
 * Monster table by type: 0 duyanguai, 1 quanjiniao, 2 manzutu, 3 xiaoemo (long range, throws the
 * fire_devil missile), 4 the jumping boss yemanshouren, 5 the summoning, fire-breathing boss
 * jielingqishi. MonsterImg holds run, attack and die frames, then the jump or summon frames, in
 * the order BasalMonster counts them. Hp, RunSpeed and AttackX are design values; BasalMonster
 * scales Hp and speed by stage.
 */
public class MonsterData {

	public static Bitmap BLOOD_FRAME;
	public static Bitmap BLOOD_PIECE;

	private static MonsterData[] _datas;

	public BitmapSeriesDiff MonsterImg;
	public BitmapSeriesDiff MissileImg;
	public BitmapSeriesDiff StoreImg;
	public Bitmap FreezeImg;

	public int RunFrameNum;
	public int AtkFrameNum;
	public int Atk2FrameNum;
	public int DieFrameNum;
	public int JumpFrameNum;
	public int RemoteMissileFrameNum;
	/**
	 * The attack frame, counted from 1, on which the blow lands (the missile leaves).
	 */
	public int AtkJudgeFrame;
	public int AtkJudgeFrame2;
	public int MissileBlastFrameNum;
	public int AtkCoolDown;
	public int Atk;
	public boolean IsLongRangeAtk;

	/**
	 * Frame size in game units, and the share of it on each side of the centre that can be hit.
	 */
	public float ImgWidth;
	public float ImgHeight;
	public float ImgLeftCorrect = 0.3f;
	public float ImgRightCorrect = 0.3f;
	public float ImgTopCorrect = 0.35f;
	public float ImgBottomCorrect = 0.4f;
	public float BeHitDelayRate = 1f;
	/**
	 * Damage factors (1 is full damage): SpeedRes for arrows, MagicRes for magic. BasalMonster
	 * keeps PowerRes and MultiRes too.
	 */
	public float PowerRes = 1f;
	public float SpeedRes = 1f;
	public float MultiRes = 1f;
	public float MagicRes = 1f;
	public int Hp;
	public int RunSpeed;
	public int AttackX;

	private MonsterData(GLTextures textures, int size, int[] run, int[] atk, int[] die, int[] extra) {
		CoordinateMapper cm = ScaleFactory.COORD_MAPPER;
		ImgWidth = cm.genGameLengthX(size);
		ImgHeight = cm.genGameLengthY(size);
		RunFrameNum = run.length;
		AtkFrameNum = atk.length;
		DieFrameNum = die.length;
		JumpFrameNum = extra.length;
		MonsterImg = series(textures, join(join(run, atk), join(die, extra)));
	}

	public static void init(GLTextures textures) {
		final int[] none = {};
		MonsterData d;
		_datas = new MonsterData[6];

		d = new MonsterData(textures, 90, range(GLTextures.DUYANGUAI_RUN_HUANG_0001, 8),
				range(GLTextures.DUYANGUAI_ATTACK_HUANG_0001, 12), range(GLTextures.DUYANGUAI_DEATH_HUANG_0001, 10), none);
		d.FreezeImg = new Bitmap(textures, GLTextures.DUYANGUAI_DONG_HUANG_0001, ScaleType.FitScreen);
		d.stats(60, 45, 10, 1000, 8, 190);
		_datas[0] = d;

		// The fast one: low Hp, quick light blows.
		d = new MonsterData(textures, 90, range(GLTextures.QUANJINIAO_RUN_LAN_0001, 6),
				range(GLTextures.QUANJINIAO_ATTACK_LAN_0001, 10), range(GLTextures.QUANJINIAO_DEAD_LAN_0001, 3), none);
		d.FreezeImg = new Bitmap(textures, GLTextures.QUANJINIAO_DONG_LAN_0001, ScaleType.FitScreen);
		d.stats(45, 70, 8, 800, 6, 190);
		_datas[1] = d;

		// The slow, tough one.
		d = new MonsterData(textures, 90, range(GLTextures.MANZUTU_RUN_HONG_0001, 6),
				range(GLTextures.MANZUTU_ATTACK_HONG_0001, 6), range(GLTextures.MAZUTU_DEATH_HONG_0001, 7), none);
		d.FreezeImg = new Bitmap(textures, GLTextures.MANZUTU_DONG_HONG_0001, ScaleType.FitScreen);
		d.stats(120, 35, 20, 1500, 4, 190);
		_datas[2] = d;

		// Stops at 430 and throws fire at the wall: six flight frames, then six blast frames.
		d = new MonsterData(textures, 90, range(GLTextures.XIAOEMO_RUN_ZI_0001, 6),
				range(GLTextures.XIAOEMO_ATTACK_ZI_0001, 10), range(GLTextures.XIAOEMO_DEAD_ZI_0001, 12), none);
		d.FreezeImg = new Bitmap(textures, GLTextures.XIAOEMO_DONG_ZI_0001, ScaleType.FitScreen);
		d.stats(70, 45, 15, 2000, 7, 430);
		d.IsLongRangeAtk = true;
		d.RemoteMissileFrameNum = 6;
		d.MissileBlastFrameNum = 6;
		d.MissileImg = series(textures, join(range(GLTextures.FIRE_DEVIL_0001, 6), range(GLTextures.FIRE_DEVIL_BLAST_0001, 6)));
		_datas[3] = d;

		// Loops its attack with two blows per loop and no cool-down; jumps away from arrows and
		// magic.
		d = new MonsterData(textures, 160, range(GLTextures.YEMANSHOUREN_RUN_001, 6),
				range(GLTextures.YEMANSHOUREN_ATTACK_001, 12), range(GLTextures.YEMANSHOUREN_DEAD_001, 6),
				range(GLTextures.YEMANSHOUREN_JUMP_001, 5));
		d.stats(1500, 30, 25, 0, 4, 225);
		d.AtkJudgeFrame2 = 10;
		d.SpeedRes = 0.8f;
		d.MagicRes = 0.8f;
		_datas[4] = d;

		// Fires from attack frame 7 and summons on the eighth of its twelve summon frames.
		d = new MonsterData(textures, 160, range(GLTextures.JIELINGQISHI_RUN_1, 6),
				new int[] {GLTextures.JIELINGQISHI_ATTACK1_1, GLTextures.JIELINGQISHI_ATTACK1_2,
						GLTextures.JIELINGQISHI_ATTACK1_3, GLTextures.JIELINGQISHI_ATTACK1_4,
						GLTextures.JIELINGQISHI_ATTACK1_5, GLTextures.JIELINGQISHI_ATTACK1_6,
						GLTextures.JIELINGQISHI_ATTACK1_7, GLTextures.JIELINGQISHI_ATTACK1_8,
						GLTextures.JIELINGQISHI_ATTACK1_9, GLTextures.JIELINGQISHI_ATTACK1_10},
				range(GLTextures.JIELINGQISHI_DEAD_1, 9),
				new int[] {GLTextures.JIELINGQISHI_ATTACK2_1, GLTextures.JIELINGQISHI_ATTACK2_2,
						GLTextures.JIELINGQISHI_ATTACK2_3, GLTextures.JIELINGQISHI_ATTACK2_4,
						GLTextures.JIELINGQISHI_ATTACK2_5, GLTextures.JIELINGQISHI_ATTACK2_6,
						GLTextures.JIELINGQISHI_ATTACK2_7, GLTextures.JIELINGQISHI_ATTACK2_8,
						GLTextures.JIELINGQISHI_ATTACK2_9, GLTextures.JIELINGQISHI_ATTACK2_10,
						GLTextures.JIELINGQISHI_ATTACK2_11, GLTextures.JIELINGQISHI_ATTACK2_12});
		d.stats(3000, 60, 40, 0, 7, 225);
		d.SpeedRes = 0.8f;
		d.MagicRes = 0.8f;
		d.MissileImg = series(textures, range(GLTextures.BOSS_FIRE_0001, 4));
		d.StoreImg = series(textures, range(GLTextures.BOSS_STORE_001, 5));
		_datas[5] = d;

		BLOOD_FRAME = new Bitmap(textures, GLTextures.MONSTER_BLOOD_FRAME, ScaleType.FitScreen);
		BLOOD_PIECE = new Bitmap(textures, GLTextures.Z_MONSTER_BLOOD_PIECE, ScaleType.FitScreen);
	}

	public static MonsterData getData(int type) {
		return _datas[type];
	}

	private void stats(int hp, int runSpeed, int atk, int atkCoolDown, int atkJudgeFrame, int attackX) {
		Hp = hp;
		RunSpeed = runSpeed;
		Atk = atk;
		AtkCoolDown = atkCoolDown;
		AtkJudgeFrame = atkJudgeFrame;
		AttackX = attackX;
	}

	static BitmapSeriesDiff series(GLTextures textures, int[] ids) {
		return new BitmapSeriesDiff(textures, ids, ScaleType.FitScreen, AlignType.CENTER, AlignType.CENTER);
	}

	/**
	 * n consecutive texture indexes from first.
	 */
	static int[] range(int first, int n) {
		int[] ids = new int[n];
		for (int i = 0; i < n; i++) ids[i] = first + i;
		return ids;
	}

	private static int[] join(int[] a, int[] b) {
		int[] ids = new int[a.length + b.length];
		System.arraycopy(a, 0, ids, 0, a.length);
		System.arraycopy(b, 0, ids, a.length, b.length);
		return ids;
	}
}
