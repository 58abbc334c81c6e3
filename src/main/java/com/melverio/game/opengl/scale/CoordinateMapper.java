package com.melverio.game.opengl.scale;

/**
 * Maps lengths on the design screen to game units (surface pixels).
 */
public class CoordinateMapper {
	public CoordinateMapper(int screenW, int screenH, int designW, int designH) {
	}

	public float genGameLengthX(float designLen) {
		return designLen;
	}

	public float genGameLengthY(float designLen) {
		return designLen;
	}

	public float genGameLength(float designLen) {
		return designLen;
	}
}
