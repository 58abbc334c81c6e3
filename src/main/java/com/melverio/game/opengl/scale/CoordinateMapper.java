package com.melverio.game.opengl.scale;

/**
 * Maps lengths on the design screen to game units, the GL surface's pixels. An x length scales by
 * surface width / design width, a y length by the heights, and an axis-less length by the smaller
 * of the two, so a circle stays round and on screen.
 */
public class CoordinateMapper {
	private final float _scaleX;
	private final float _scaleY;

	public CoordinateMapper(int screenW, int screenH, int designW, int designH) {
		_scaleX = (float) screenW / designW;
		_scaleY = (float) screenH / designH;
	}

	public float genGameLengthX(float designLen) {
		return designLen * _scaleX;
	}

	public float genGameLengthY(float designLen) {
		return designLen * _scaleY;
	}

	public float genGameLength(float designLen) {
		return designLen * Math.min(_scaleX, _scaleY);
	}
}
