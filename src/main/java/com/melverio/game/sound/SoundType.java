package com.melverio.game.sound;

public class SoundType {
	public SoundType(int rawResId, boolean effect, float volume) {
	}
}
