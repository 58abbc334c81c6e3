package com.melverio.game.global;

import android.app.Activity;

public class GlobalSession {
	public static boolean init(Activity a) {
		return true;
	}
}
