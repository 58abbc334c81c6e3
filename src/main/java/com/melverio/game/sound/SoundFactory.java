package com.melverio.game.sound;

import android.content.Context;

public class SoundFactory {
	/**
	 * Loads every sound of all and returns the manager that plays them.
	 */
	public static SoundManager getInstance(Context c, SoundType[] all) {
		return new SoundManager(c, all);
	}
}
