package com.melverio.game.opengl;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractGLTextures {
	protected AbstractGLTextures() {
	}

	protected void registerTextures(Object a, Object b, Texture[] texs, PListInitData[] plists, Texture[] plistTexs, Object c) {
	}

	public boolean isLoadedEverything() {
		return false;
	}

	public float getLoadProgress() {
		return 0;
	}

	public void resetTexturesLoad(GL10 gl) {
	}
}
