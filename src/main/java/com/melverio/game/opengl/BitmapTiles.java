package com.melverio.game.opengl;

import javax.microedition.khronos.opengles.GL10;

public class BitmapTiles {
	public BitmapTiles(AbstractGLTextures t, int id, int n) {
	}

	public void setTiles(int[] digits, int count) {
	}

	public void setNumber(int n) {
	}

	public void draw(GL10 gl) {
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}
}
