package com.melverio.game.opengl;

import com.melverio.defenders_noadser.Param;

/**
 * A whole image file assets/<Param.textureFolder[folder]>/<file>, w x h pixels, in a texW x texH
 * texture. The first argument is always 1 and is not used.
 */
public class SimpleTexture extends Texture {
	public SimpleTexture(int a, int folder, String file, int w, int h, int texW, int texH) {
		name = file;
		image = new TextureImage(file, Param.textureFolder[folder] + "/" + file, 0, texW, texH);
		this.w = w;
		this.h = h;
	}

	/**
	 * The same for a strip of tiles equal tiles side by side, which BitmapTiles cuts apart.
	 */
	public SimpleTexture(int a, int folder, String file, int w, int h, int texW, int texH, int tiles) {
		this(a, folder, file, w, h, texW, texH);
	}
}
