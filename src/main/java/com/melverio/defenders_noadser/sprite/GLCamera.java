package com.melverio.defenders_noadser.sprite;

import com.melverio.game.opengl.AbstractGame;

import javax.microedition.khronos.opengles.GL10;

/**
 * Offsets what is drawn between draw and drawCancel (or after drawShake inside the caller's
 * push/pop). cameraShake starts a shake of the given strength in design pixels that dies away
 * over SHAKE_TIME ms.
 */
public class GLCamera {

	private static final int SHAKE_TIME = 400;

	private int _strength;
	private int _shakeTime;
	private float _x;
	private float _y;

	public void reset() {
		_shakeTime = 0;
		_x = 0;
		_y = 0;
	}

	public void cameraShake(int strength) {
		_strength = strength;
		_shakeTime = SHAKE_TIME;
	}

	public void update() {
		if (_shakeTime > 0) {
			_shakeTime -= AbstractGame.getLastSpanTime();
			if (_shakeTime < 0) _shakeTime = 0;
			// The swing shrinks linearly to 0 as the shake time runs out.
			float swing = _strength * _shakeTime / (float) SHAKE_TIME;
			long t = AbstractGame.getGameTime();
			_x = Scene.getX(swing) * (float) Math.sin(t / 15.0);
			_y = Scene.getY(swing) * (float) Math.cos(t / 20.0);
		} else {
			_x = 0;
			_y = 0;
		}
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		drawShake(gl);
	}

	public void drawCancel(GL10 gl) {
		gl.glPopMatrix();
	}

	public void drawShake(GL10 gl) {
		gl.glTranslatef(_x, _y, 0);
	}
}
