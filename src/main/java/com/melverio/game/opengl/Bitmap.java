package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * One texture of the table (an index) or a drawable (an R.drawable id), sized in game units.
 */
public class Bitmap {
	private final float _w;
	private final float _h;
	private final Quad _quad;

	public Bitmap(AbstractGLTextures t, int id, ScaleType s) {
		Texture tex = t.get(id);
		_w = Quad.gameWidth(tex.w, s);
		_h = Quad.gameHeight(tex.h, s);
		_quad = new Quad(_w, _h, tex, 0, 1);
	}

	/**
	 * Draws the image from (0,0) to (getWidth(), getHeight()) in the current matrix and colour.
	 */
	public void draw(GL10 gl) {
		_quad.draw(gl);
	}

	public float getWidth() {
		return _w;
	}

	public float getHeight() {
		return _h;
	}
}
