package com.melverio.game.opengl;

import android.graphics.BitmapFactory;

import com.melverio.game.global.GlobalSession;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * One image file that becomes one GL texture: an asset (path under assets/) or a drawable
 * (resId). The image sits at the top left of a potW x potH texture.
 */
class TextureImage {
	final String name;
	final String path;
	final int resId;
	int potW;
	int potH;
	/** GL texture name, 0 while not uploaded. */
	int glName;
	/** Atlas frames cut from this image; empty for a plain image. */
	final ArrayList<Texture> frames = new ArrayList<Texture>();

	TextureImage(String name, String path, int resId, int potW, int potH) {
		this.name = name;
		this.path = path;
		this.resId = resId;
		this.potW = potW;
		this.potH = potH;
	}

	/**
	 * Decodes the image unscaled (only its bounds when opts.inJustDecodeBounds, returning null).
	 */
	android.graphics.Bitmap decode(BitmapFactory.Options opts) {
		opts.inScaled = false;
		if (path == null) {
			return BitmapFactory.decodeResource(GlobalSession.context.getResources(), resId, opts);
		}
		try {
			InputStream in = GlobalSession.context.getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in, null, opts);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
	}

	/**
	 * Reads the image size and sets the texture size to the powers of two holding it.
	 */
	int[] readSize() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		decode(opts);
		potW = Integer.highestOneBit(opts.outWidth * 2 - 1);
		potH = Integer.highestOneBit(opts.outHeight * 2 - 1);
		return new int[] {opts.outWidth, opts.outHeight};
	}

	void upload(GL10 gl) {
		android.graphics.Bitmap bmp = decode(new BitmapFactory.Options());
		ByteBuffer pixels = ByteBuffer.allocateDirect(bmp.getByteCount()).order(ByteOrder.nativeOrder());
		bmp.copyPixelsToBuffer(pixels);
		pixels.position(0);

		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		glName = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, glName);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, potW, potH, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
		gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bmp.getWidth(), bmp.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		bmp.recycle();
	}
}
