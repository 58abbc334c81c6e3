package com.melverio.game.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the game the GL2DView draws. One game runs at a time, so its clock and handler are
 * static. The clock reads SystemClock.uptimeMillis(); the game time stands still while paused.
 */
public abstract class AbstractGame {
	protected static Handler _handler;

	/** Uptime at which the game time was 0, moved on by the time spent paused. */
	private static long _start;
	private static long _pausedAt;
	private static boolean _paused;
	private static long _gameTime;
	private static long _lastFrame;
	private static long _lastSpan;

	public AbstractGame(Context c, Handler h) {
		_handler = h;
		_lastFrame = SystemClock.uptimeMillis();
	}

	public static Handler getHandler() {
		return _handler;
	}

	/**
	 * Milliseconds of unpaused play since resetGameTime(), as of the last updateFrame.
	 */
	public static long getGameTime() {
		return _gameTime;
	}

	public static void resetGameTime() {
		resetGameTime(0);
	}

	/**
	 * Sets the game time to t from now on.
	 */
	public static void resetGameTime(long t) {
		_start = (_paused ? _pausedAt : SystemClock.uptimeMillis()) - t;
		_gameTime = t;
	}

	/**
	 * Milliseconds between the last two frames.
	 */
	public static long getLastSpanTime() {
		return _lastSpan;
	}

	public static void pause() {
		if (!_paused) {
			_paused = true;
			_pausedAt = SystemClock.uptimeMillis();
		}
	}

	public static void resume() {
		if (_paused) {
			_paused = false;
			_start += SystemClock.uptimeMillis() - _pausedAt;
		}
	}

	public static boolean isPaused() {
		return _paused;
	}

	/**
	 * Steps the clock to this frame: the span since the last frame and the game time.
	 */
	public void updateFrame() {
		long now = SystemClock.uptimeMillis();
		_lastSpan = now - _lastFrame;
		_lastFrame = now;
		_gameTime = (_paused ? _pausedAt : now) - _start;
	}

	public abstract void drawFrame(GL10 gl);
}
