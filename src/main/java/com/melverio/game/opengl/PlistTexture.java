package com.melverio.game.opengl;

/**
 * The frame of that name in one of the atlases registered with it; registerTextures finds it.
 */
public class PlistTexture extends Texture {
	public PlistTexture(String frame) {
		name = frame;
	}
}
