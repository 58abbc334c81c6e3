package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A w x h rectangle from (0,0) textured with tile i of n equal columns of a texture, drawn as a
 * triangle strip from vertex and texture-coordinate arrays in the current matrix.
 */
class Quad {
	private final TextureImage _image;
	private final FloatBuffer _vertices;
	private final FloatBuffer _texCoords;

	Quad(float w, float h, Texture t, int i, int n) {
		_image = t.image;
		float u0 = (t.x + (float) t.w * i / n) / _image.potW;
		float u1 = (t.x + (float) t.w * (i + 1) / n) / _image.potW;
		// Image rows run top down from v 0, and y runs up, so the top edge takes v0.
		float v0 = (float) t.y / _image.potH;
		float v1 = (float) (t.y + t.h) / _image.potH;
		_vertices = buffer(new float[] {0, 0, w, 0, 0, h, w, h});
		_texCoords = buffer(new float[] {u0, v1, u1, v1, u0, v0, u1, v0});
	}

	private static FloatBuffer buffer(float[] values) {
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values).position(0);
		return b;
	}

	/**
	 * A design width in game units: FitScreen by the x factor, KeepRatio by the uniform one.
	 */
	static float gameWidth(float len, ScaleType s) {
		return s == ScaleType.FitScreen ? ScaleFactory.COORD_MAPPER.genGameLengthX(len) : ScaleFactory.COORD_MAPPER.genGameLength(len);
	}

	static float gameHeight(float len, ScaleType s) {
		return s == ScaleType.FitScreen ? ScaleFactory.COORD_MAPPER.genGameLengthY(len) : ScaleFactory.COORD_MAPPER.genGameLength(len);
	}

	/**
	 * Draws the quad, first uploading its image if it is not on the GPU yet.
	 */
	void draw(GL10 gl) {
		if (_image.glName == 0) _image.upload(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _image.glName);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
