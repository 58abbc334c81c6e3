package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class BitmapSeriesDiff {
	public BitmapSeriesDiff(AbstractGLTextures t, int[] ids, ScaleType s, AlignType h, AlignType v) {
	}

	public void setFrame(int i) {
	}

	public void draw(GL10 gl) {
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getCurrentWidth() {
		return 0;
	}

	public float getCurrentHeight() {
		return 0;
	}
}
