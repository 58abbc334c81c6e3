package com.melverio.game.sound;

/**
 * One sound of the game: a raw resource, whether it is a short effect (SoundPool) or a background
 * track (looping MediaPlayer), and its volume from 0 to 1.
 */
public class SoundType {
	final int rawResId;
	final boolean effect;
	final float volume;

	public SoundType(int rawResId, boolean effect, float volume) {
		this.rawResId = rawResId;
		this.effect = effect;
		this.volume = volume;
	}
}
