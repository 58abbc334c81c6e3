/*
 * Aims and fires the bow. shotArrow turns a target point into an angle and flags a pending shot.
 * update eases the angle toward that target and fires once the angle is within 5 degrees, if the
 * cooldown is over. init must run before draw or update because it loads the images, power and CD.
 * power is static and is passed to every new arrow.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class Bow {

	private float _angle;
	private static Bitmap _arrowImg, _bowImg;
	private static float _arrowWidthMid, _bowWidthMid, _arrowHeightMid, _bowHeightMid;
	private Arrow _arrow;
	private Game _game;
	private float _coolDownTime;
	private float _x, _y;
	private float _targetAngle;
	private boolean _toShot = false;
	private static int CD;
	public static int currentBow;
	public static int power;

	public Bow(GLTextures textures, Arrow arrow) {
		_arrow = arrow;
		CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
		_x = coordMapper.genGameLengthX(Param.BOW_X);
		_y = coordMapper.genGameLengthY(Param.BOW_Y);
	}

	public void init() {
		int fireRate;
		power = BowArrowData.getValue(0, 0) + Param.levelList[0]
				* BowArrowData.getValue(0, 1); // initial power
		fireRate = BowArrowData.getValue(1, 0) + Param.levelList[1]
				* BowArrowData.getValue(1, 1);
		// CD uses the same units as Game.getLastSpanTime, so a fireRate of 20 gives a cooldown of
		// 500.
		CD = 10000 / fireRate;

		_bowImg = BowArrowData.getBowImg(Param.selectBow);
		_arrowImg = BowArrowData.getArrowImg(Param.selectBow);
		_angle = 0;
		_coolDownTime = 0;
		_arrowWidthMid = _arrowImg.getWidth() * Param.ARROW_WIDTH_MID_FIX;
		_arrowHeightMid = _arrowImg.getHeight() * 0.5f;
		_bowWidthMid = _bowImg.getWidth() * 0.5f;
		_bowHeightMid = _bowImg.getHeight() * 0.5f;
	}

	public void shotArrow(float X, float Y) {
		// The degree value comes from the slope, so a point 100 right of and 100 above the bow
		// gives 45.
		float radians = (float) Math.atan((Y - _y) / (X - _x));
		_targetAngle = (float) (180 * radians / Math.PI);
		_toShot = true;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		gl.glRotatef(_angle, 0, 0, 1);
		if (_coolDownTime <= 0) {
			gl.glPushMatrix();
			gl.glTranslatef(-_arrowWidthMid, -_arrowHeightMid, 0);
			_arrowImg.draw(gl);
			gl.glPopMatrix();
		}
		gl.glTranslatef(-_bowWidthMid, -_bowHeightMid, 0);
		_bowImg.draw(gl);
		gl.glPopMatrix();
	}

	public void update() {
		if (_coolDownTime > 0) {
			_coolDownTime -= Game.getLastSpanTime();
		}
		// With a span of 10, the angle covers a fifth of the remaining gap. Spans of 50 or more
		// snap it straight to the target.
		if (_toShot) {
			if (Game.getLastSpanTime() < 50)
				_angle += (_targetAngle - _angle) * Game.getLastSpanTime()
						/ 50.0f;
			else
				_angle = _targetAngle;

			if (Math.abs(_angle - _targetAngle) < 5) {
				_angle = _targetAngle;

				// The pending shot is cleared even during cooldown, so a tap then only rotates the
				// bow.
				if (_coolDownTime <= 0) {
					_coolDownTime = CD;
					Game.sound.playSound(Sounds.ARROW_SHOT);
					// Even counts are offset by ±1.5 and then ±4.5, and odd counts are centred,
					// which keeps neighbouring arrows 3 degrees apart. Any other count fires
					// nothing.
					switch (Param.multi_number) {
					case 1:
						_arrow.shoot(_angle);
						break;
					case 2:
						_arrow.shoot(_angle + 1.5f);
						_arrow.shoot(_angle - 1.5f);
						break;
					case 3:
						_arrow.shoot(_angle + 3);
						_arrow.shoot(_angle);
						_arrow.shoot(_angle - 3);
						break;
					case 4:
						_arrow.shoot(_angle + 1.5f);
						_arrow.shoot(_angle - 1.5f);
						_arrow.shoot(_angle + 4.5f);
						_arrow.shoot(_angle - 4.5f);
						break;
					case 5:
						_arrow.shoot(_angle + 3);
						_arrow.shoot(_angle - 3);
						_arrow.shoot(_angle);
						_arrow.shoot(_angle + 6);
						_arrow.shoot(_angle - 6);
						break;
					default:
						break;
					}
				}
				_toShot = false;
			}
		}
	}
}
