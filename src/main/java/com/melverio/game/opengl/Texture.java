package com.melverio.game.opengl;

/**
 * An image in the texture table: a rectangle (x, y, w, h in image pixels, which are design
 * pixels) of an image file that becomes one GL texture.
 */
public abstract class Texture {
	/** The file or atlas frame name. */
	String name;
	TextureImage image;
	int x;
	int y;
	int w;
	int h;
}
