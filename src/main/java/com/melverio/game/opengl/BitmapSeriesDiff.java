package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animation frames of different sizes. getWidth/getHeight are the box holding the largest;
 * draw puts the current frame in that box by the horizontal and vertical alignment.
 */
public class BitmapSeriesDiff {
	private final Quad[] _frames;
	private final float[] _w;
	private final float[] _h;
	private float _boxW;
	private float _boxH;
	private final AlignType _alignH;
	private final AlignType _alignV;
	private int _current;

	public BitmapSeriesDiff(AbstractGLTextures t, int[] ids, ScaleType s, AlignType h, AlignType v) {
		_frames = new Quad[ids.length];
		_w = new float[ids.length];
		_h = new float[ids.length];
		for (int i = 0; i < ids.length; i++) {
			Texture tex = t.get(ids[i]);
			_w[i] = Quad.gameWidth(tex.w, s);
			_h[i] = Quad.gameHeight(tex.h, s);
			_frames[i] = new Quad(_w[i], _h[i], tex, 0, 1);
			_boxW = Math.max(_boxW, _w[i]);
			_boxH = Math.max(_boxH, _h[i]);
		}
		_alignH = h;
		_alignV = v;
	}

	/**
	 * Indexes past the last frame wrap around (callers share one counter between series).
	 */
	public void setFrame(int i) {
		_current = i % _frames.length;
	}

	public void draw(GL10 gl) {
		float free = _boxW - _w[_current];
		float dx = _alignH == AlignType.CENTER ? free / 2 : _alignH == AlignType.RIGHT ? free : 0;
		free = _boxH - _h[_current];
		float dy = _alignV == AlignType.CENTER ? free / 2 : _alignV == AlignType.TOP ? free : 0;
		gl.glPushMatrix();
		gl.glTranslatef(dx, dy, 0);
		_frames[_current].draw(gl);
		gl.glPopMatrix();
	}

	public float getWidth() {
		return _boxW;
	}

	public float getHeight() {
		return _boxH;
	}

	public float getCurrentWidth() {
		return _w[_current];
	}

	public float getCurrentHeight() {
		return _h[_current];
	}
}
