package com.melverio.game.opengl;

public class SimpleTexture extends Texture {
	public SimpleTexture(int a, int folder, String file, int w, int h, int texW, int texH) {
		this(a, folder, file, w, h, texW, texH, 1);
	}

	public SimpleTexture(int a, int folder, String file, int w, int h, int texW, int texH, int tiles) {
	}
}
