package com.melverio.game.util;

/**
 * Where frames of different sizes line up with each other in a frame series.
 */
public enum AlignType {
	LEFT, CENTER, RIGHT, TOP, BOTTOM
}
