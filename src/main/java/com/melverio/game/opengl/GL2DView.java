package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {
	public GL2DView(Context context) {
		this(context, null);
	}

	public GL2DView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindGame(AbstractGame game, AbstractGLTextures textures) {
	}

	public void rebindGame(AbstractGame game, AbstractGLTextures textures) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
