package com.melverio.defenders_noadser.sprite;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.Param;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the eight scenes. Positions are given on the 800x480 design screen and turned into game
 * units by getX/getY; sceneX shifts the whole scene while Game slides it in or out.
 */
public abstract class Scene {

	public float sceneX;

	/**
	 * One screen width in game units, set by sceneInit.
	 */
	public static float screenWidth;

	public static void sceneInit() {
		screenWidth = getX(Param.DESIGNED_SCREEN_WIDTH);
	}

	public static float getX(float x) {
		return ScaleFactory.COORD_MAPPER.genGameLengthX(x);
	}

	public static float getY(float y) {
		return ScaleFactory.COORD_MAPPER.genGameLengthY(y);
	}

	public void SceneDraw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(sceneX, 0, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	public abstract void draw(GL10 gl);

	public abstract void update();

	public abstract boolean touch(MotionEvent e, float x1, float y1, float x2, float y2);
}
