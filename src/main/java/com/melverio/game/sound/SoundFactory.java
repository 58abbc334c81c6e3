package com.melverio.game.sound;

import android.content.Context;

public class SoundFactory {
	public static SoundManager getInstance(Context c, SoundType[] all) {
		return new SoundManager();
	}
}
