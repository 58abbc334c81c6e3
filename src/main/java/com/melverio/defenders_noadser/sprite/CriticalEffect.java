/*
 * Shows short-lived popups of one image from a fixed pool of 15 slots reused round-robin, so a
 * 16th add overwrites the oldest slot. init must run before reset, which fills the slots through
 * the shared instance, and reset must run before add, draw or update.
 */
package com.melverio.defenders_noadser.sprite;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.R;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class CriticalEffect {

	private static CriticalEffect INSTANCE;
	private static Bitmap criImg;
	private static int nextSlot = 0;
	private static final int SHOW_TIME = 600;

	private static singleCri[] _criticalList = new singleCri[15];

	public static void init(GLTextures textures) {

		INSTANCE = new CriticalEffect();
		criImg = new Bitmap(textures, R.drawable.cri, ScaleType.KeepRatio);
	}

	public static void reset() {
		nextSlot = 0;
		for (int i = 0; i < _criticalList.length; i++) {
			_criticalList[i] = INSTANCE.new singleCri();
		}
	}

	public static void add(float x, float y) {

		_criticalList[nextSlot].init(x, y);
		nextSlot++;
		nextSlot = nextSlot % _criticalList.length;
	}

	public static void draw(GL10 gl) {
		for (int i = 0; i < _criticalList.length; i++) {
			if (_criticalList[i].needDraw()) {
				_criticalList[i].draw(gl);
			}
		}
	}

	public static void update() {
		for (int i = 0; i < _criticalList.length; i++) {
			if (_criticalList[i].needDraw()) {
				_criticalList[i].update();
			}
		}
	}

	public class singleCri {

		private float _x;

		private float _y;

		private int _showTime = 0;
		
		public boolean needDraw() {
			return _showTime > 0;
		}

		public void init(float x, float y) {
			_x = x;
			_y = y;
			_showTime = SHOW_TIME;
		}

		public void draw(GL10 gl) {
			if (_showTime > 0) {
				// Scale grows from 0 to 1 over the first 150 ms and then holds; alpha stays at or
				// above 1 until the last 200 ms, then falls to 0.
				float scale  = (SHOW_TIME - _showTime) / 150.f;
				if(scale > 1) scale = 1;
				float alpha = (_showTime ) / (200.f);

				gl.glPushMatrix();
				gl.glTranslatef(_x, _y, 0);
				gl.glScalef(scale, scale, 1);
				gl.glTranslatef(-criImg.getWidth() / 2, -criImg.getHeight() / 2, 0);
				gl.glColor4f(alpha, alpha, alpha, alpha);
				criImg.draw(gl);
				gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				gl.glPopMatrix();
			}
		}

		public void update() {

			_showTime -= Game.getLastSpanTime();
			float spanSeconds = Game.getLastSpanTime() / 1000.f;
			_x += criImg.getWidth() * spanSeconds * 0.5f;
			// The popup drifts right at half the image width per second and moves in y at a speed
			// proportional to the time left, so it slows down: at 600 ms left that is three image
			// widths per second.
			_y += criImg.getWidth() * _showTime * spanSeconds / 200.f;

		}

	}

}
