package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.DigitUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture cut into n equal tiles side by side (the digits 0-9), drawn as a row of tiles.
 */
public class BitmapTiles {
	private final Quad[] _tiles;
	private final float _tileW;
	private final float _h;
	private final int[] _own = new int[10];
	private int[] _digits = _own;
	private int _count;

	public BitmapTiles(AbstractGLTextures t, int id, int n) {
		Texture tex = t.get(id);
		_tileW = Quad.gameWidth((float) tex.w / n, ScaleType.FitScreen);
		_h = Quad.gameHeight(tex.h, ScaleType.FitScreen);
		_tiles = new Quad[n];
		for (int i = 0; i < n; i++) {
			_tiles[i] = new Quad(_tileW, _h, tex, i, n);
		}
	}

	/**
	 * Shows tiles digits[0..count-1]. The array is kept, not copied: set it again after changing it.
	 */
	public void setTiles(int[] digits, int count) {
		_digits = digits;
		_count = count;
	}

	public void setNumber(int n) {
		int i = DigitUtil.intToDigits(n, _own);
		System.arraycopy(_own, i, _own, 0, _own.length - i);
		setTiles(_own, _own.length - i);
	}

	/**
	 * Draws the tiles left to right from (0,0).
	 */
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		for (int i = 0; i < _count; i++) {
			_tiles[_digits[i]].draw(gl);
			gl.glTranslatef(_tileW, 0, 0);
		}
		gl.glPopMatrix();
	}

	public float getWidth() {
		return _count * _tileW;
	}

	public float getHeight() {
		return _h;
	}
}
