/*
 * A button with an up image and a down image. Callers hit-test a touch with contains, then call
 * press or release, and draw shows the down image while pressed.
 */
package com.melverio.defenders_noadser.sprite;

import android.graphics.RectF;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * A button whose lower-left corner sits at design position (x, y). contains takes game units,
 * the same units as the touch coordinates the scenes receive.
 */
public class GlButton {

	protected Bitmap _upImg;
	protected Bitmap _downImg;
	protected RectF _rect;
	private boolean _isPressed;

	public GlButton(AbstractGLTextures textures, int upId, int downId, ScaleType scaleType, float x, float y) {
		_upImg = new Bitmap(textures, upId, scaleType);
		_downImg = new Bitmap(textures, downId, scaleType);
		float left = Scene.getX(x);
		float bottom = Scene.getY(y);
		// RectF's top gets the lower edge because y runs up. This keeps top below bottom, which
		// RectF.contains needs; contains then takes the left and lower edges but not the right and
		// upper ones.
		_rect = new RectF(left, bottom, left + _upImg.getWidth(), bottom + _upImg.getHeight());
	}

	public GlButton(AbstractGLTextures textures, int id, ScaleType scaleType, float x, float y) {
		// The one image serves both states, so pressing shows no change.
		this(textures, id, id, scaleType, x, y);
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	public void press() {
		_isPressed = true;
	}

	public void release() {
		_isPressed = false;
	}

	public boolean isPressed() {
		return _isPressed;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// _rect.top holds the lower edge, so this moves to the lower-left corner where the image
		// draws from.
		gl.glTranslatef(_rect.left, _rect.top, 0);
		if (_isPressed) _downImg.draw(gl);
		else _upImg.draw(gl);
		gl.glPopMatrix();
	}
}
