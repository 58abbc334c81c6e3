package com.melverio.game.opengl;

import android.content.Context;
import android.os.Handler;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGame {
	protected static Handler _handler;

	public AbstractGame(Context c, Handler h) {
		_handler = h;
	}

	public static Handler getHandler() {
		return _handler;
	}

	public static long getGameTime() {
		return 0;
	}

	public static void resetGameTime() {
	}

	public static void resetGameTime(long t) {
	}

	public static long getLastSpanTime() {
		return 0;
	}

	public static void pause() {
	}

	public static void resume() {
	}

	public static boolean isPaused() {
		return false;
	}

	public void updateFrame() {
	}

	public abstract void drawFrame(GL10 gl);
}
