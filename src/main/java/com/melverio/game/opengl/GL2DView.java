package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.melverio.defenders_noadser.Param;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's surface and its own renderer: an orthographic projection in surface pixels with y
 * up, textures uploading a few per frame, and the bound game drawing each frame, at most
 * Param.GAME_FRAME_LIMIT frames a second. Without a GL thread (Robolectric) a host calls the three
 * renderer methods itself with a GL10 of its own.
 */
public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {
	private AbstractGame _game;
	private AbstractGLTextures _textures;
	private long _lastFrame;

	public GL2DView(Context context) {
		this(context, null);
	}

	public GL2DView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Binds the game and its textures and starts rendering.
	 */
	public void bindGame(AbstractGame game, AbstractGLTextures textures) {
		rebindGame(game, textures);
		setRenderer(this);
	}

	/**
	 * Swaps in a rebuilt game while rendering goes on.
	 */
	public void rebindGame(AbstractGame game, AbstractGLTextures textures) {
		_game = game;
		_textures = textures;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Android bitmaps carry premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0, 0, 0, 1);
		_textures.forgetUploads();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, width, 0, height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long wait = _lastFrame + 1000 / Param.GAME_FRAME_LIMIT - SystemClock.uptimeMillis();
		if (wait > 0) SystemClock.sleep(wait);
		_lastFrame = SystemClock.uptimeMillis();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		gl.glColor4f(1, 1, 1, 1);
		_textures.uploadNext(gl);
		_game.drawFrame(gl);
	}
}
