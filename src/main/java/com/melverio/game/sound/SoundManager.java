package com.melverio.game.sound;

public class SoundManager {
	public void playSound(SoundType type) {
	}

	public void stopAll() {
	}

	public void resetBackground(SoundType type) {
	}

	public void stopBackground(SoundType type) {
	}
}
