package com.melverio.game.opengl.scale;

/**
 * Holds the mapper from design lengths to game units. GlobalSession.init sets it.
 */
public class ScaleFactory {
	public static CoordinateMapper COORD_MAPPER;
}
