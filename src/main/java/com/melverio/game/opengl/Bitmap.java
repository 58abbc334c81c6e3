package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Bitmap {
	public Bitmap(AbstractGLTextures t, int id, ScaleType s) {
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
