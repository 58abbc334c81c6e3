/*
 * Declares every sound the game uses as a shared SoundType constant, each built from a raw
 * resource id, a boolean flag and a float, and gathers them all in ALL_SOUNDS so callers can walk
 * the full set at once. The flag is false only for the first four entries (the stage, boss and
 * cover music and the gold count) and true for every other entry.
 */
package com.melverio.defenders_noadser;

import com.melverio.game.sound.SoundType;

public class Sounds {

	/**
	 * Every constant is built the same way, and only the resource, the flag and the float differ
	 * from one entry to the next.
	 */
	public final static SoundType STAGE_BGM = new SoundType(R.raw.game_bgm, false, 1.0f);

	public final static SoundType BOSS_BGM = new SoundType(R.raw.boss, false, 1.0f);

	public final static SoundType COVER_BGM = new SoundType(R.raw.cover_bgm, false, 1.0f);

	public final static SoundType GOLD_COUNT = new SoundType(R.raw.gold_count, false, 1.0f);
	
	public final static SoundType BUTTON_CLICK = new SoundType(R.raw.button_click, true, 1.0f);
	
	public final static SoundType GAME_OVER = new SoundType(R.raw.gameover_bgm, true, 1.0f);
	
	public final static SoundType GAME_COMP = new SoundType(R.raw.stagecomplete_bgm, true, 1.0f);
	
	public final static SoundType BUTTON_UPGRADE = new SoundType(R.raw.button_upgrade, true, 1.0f);
	
	/**
	 * 0.5f and BEHIT's 0.8f are the only float arguments below 1.0f in this class.
	 */
	public final static SoundType ARROW_SHOT  = new SoundType(R.raw.arrow_shot, true, 0.5f);
	
	public final static SoundType BEHIT  = new SoundType(R.raw.behit, true, 0.8f);
	
	/**
	 * DEAD and MONSTER_DEAD use the same raw resource, monster_dead, but are separate SoundType
	 * objects.
	 */
	public final static SoundType DEAD  = new SoundType(R.raw.monster_dead, true, 1.0f);
	
	public final static SoundType DEVIL_SHOT  = new SoundType(R.raw.devil_fireball_shot, true, 1.0f);
	
	public final static SoundType DEVIL_FIREBALL_BLAST  = new SoundType(R.raw.devil_fireball_blast, true, 1.0f);
	
	public final static SoundType MONSTER_DEAD  = new SoundType(R.raw.monster_dead, true, 1.0f);

	public final static SoundType MAGIC_FIRE_1= new SoundType(R.raw.fire_1, true, 1.0f);
	public final static SoundType MAGIC_FIRE_2= new SoundType(R.raw.fire_2, true, 1.0f);
	public final static SoundType MAGIC_ICE_1= new SoundType(R.raw.ice_1, true, 1.0f);
	public final static SoundType MAGIC_ICE_2= new SoundType(R.raw.ice_2, true, 1.0f);
	public final static SoundType LIGHTNING_1= new SoundType(R.raw.lightning_1, true, 1.0f);
	public final static SoundType MAGIC_READY= new SoundType(R.raw.magic_ready, true, 1.0f);
	public final static SoundType WALL_BEHIT = new SoundType(R.raw.wall_behit, true, 1.0f);
	public final static SoundType WALL_BROKEN= new SoundType(R.raw.wall_broken, true, 1.0f);
	public final static SoundType WARNING= new SoundType(R.raw.warning, true, 1.0f);
	public final static SoundType GOLD_OVER= new SoundType(R.raw.gold_over, true, 1.0f);
	/**
	 * Holds all 24 constants above, each once, so a constant added to the class is left out of
	 * this array unless it is also listed here.
	 */
	public static final SoundType[] ALL_SOUNDS = { STAGE_BGM, BOSS_BGM, COVER_BGM, GOLD_COUNT, BUTTON_CLICK,
			GAME_OVER, GAME_COMP, BUTTON_UPGRADE, ARROW_SHOT, BEHIT, DEAD, DEVIL_SHOT, DEVIL_FIREBALL_BLAST, 
			MONSTER_DEAD, MAGIC_FIRE_1, MAGIC_FIRE_2, MAGIC_ICE_1, MAGIC_ICE_2, LIGHTNING_1,
			MAGIC_READY, WALL_BEHIT, WALL_BROKEN, WARNING, GOLD_OVER};

}
