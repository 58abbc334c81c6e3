package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;

public class GameLayout {
	public GameLayout(Activity a) {
	}

	public View gen() {
		return null;
	}
}
