package com.melverio.game.opengl.scale;

/**
 * How an image's design size becomes game units: FitScreen scales x and y by their own factors,
 * KeepRatio by one factor for both.
 */
public enum ScaleType {
	FitScreen, KeepRatio
}
