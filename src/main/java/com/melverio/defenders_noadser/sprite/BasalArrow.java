/*
 * Moves one arrow from the bow's position in a straight line along its angle at a fixed speed, and
 * draws it rotated to match. A caller reuses an instance through init, calls update each frame to
 * move it and mark it gone once it is off-screen, then calls draw.
 */
package com.melverio.defenders_noadser.sprite;

import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class BasalArrow {

	private int ARROW_SPEED = (int) ScaleFactory.COORD_MAPPER
			.genGameLengthX(1000F);
	private float ARROW_INITIAL_X = ScaleFactory.COORD_MAPPER
			.genGameLengthX(Param.BOW_X);
	private float ARROW_INITIAL_Y = ScaleFactory.COORD_MAPPER
			.genGameLengthY(Param.BOW_Y);
	private float ARROW_LENGTH;

	private float SCREEN_RIGHT = ScaleFactory.COORD_MAPPER
			.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH);
	private float SCREEN_TOP = ScaleFactory.COORD_MAPPER.genGameLengthY(Param.DESIGNED_SCREEN_HEIGHT);

	private Bitmap _arrowImg;

	private float _x;

	private float _y;

	private float _angle;

	private float _rad;

	private int _status;

	private float _arrowWidthMid;

	private float _arrowHeightMid;
	
	private int _power;
	private int _type;
	

	public BasalArrow(float angle, int power, int bowID) {
		init(angle, power, bowID);
	}

	/*
	 * initialize the arrow in every shooting
	 */
	public BasalArrow init(float angle,int power,int bowID) {
		_arrowImg = BowArrowData.getArrowImg(bowID);
		_x = ARROW_INITIAL_X;
		_y = ARROW_INITIAL_Y;
		_angle = angle;
		// Status starts at 10; setStatusGone changes it to 11, which update does once the arrow
		// leaves the screen.
		_status = 10;
		_power = power;	
		_type = 2;
		ARROW_LENGTH = _arrowImg.getWidth();
		// The pivot is a tenth of the way along the image and halfway up it, so draw rotates about
		// that point and the image spans -0.1 to 0.9 of its length forward.
		_arrowWidthMid = ARROW_LENGTH * 0.1f;
		_arrowHeightMid = _arrowImg.getHeight() * 0.5f;
		return this;
	}
	
	public int getPower() {
		return _power;
	}
	
	public int getType(){
		return _type;
	}

	/*
	 * return the position of the arrow point
	 */
	public float getRecPointX() {
		// The far end of the drawn image is 0.9 of the length ahead of the pivot; _rad is only set
		// in update, so before the first update the point lies along +x.
		return (float) (_x + ARROW_LENGTH * Math.cos(_rad) * 0.9f);
	}

	/*
	 * return the position of the arrow point
	 */
	public float getRecPointY() {
		return (float) (_y + ARROW_LENGTH * Math.sin(_rad) * 0.9f);
	}

	public int getStatus() {
		return _status;
	}

	public void setStatusGone() {
		_status = 11;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		gl.glRotatef(_angle, 0f, 0f, 1f);
		gl.glTranslatef(-_arrowWidthMid, -_arrowHeightMid, 0);
		_arrowImg.draw(gl);
		gl.glPopMatrix();
	}

	public void update() {

		_rad = (float) (_angle * Math.PI / 180.f);

		// Frame time is in ms: at angle 0 with a 16 ms frame, x grows by ARROW_SPEED * 0.016.
		_x += ARROW_SPEED * Math.cos(_rad) * Game.getLastSpanTime() / 1000.0f;
		_y += ARROW_SPEED * Math.sin(_rad) * Game.getLastSpanTime() / 1000.0f;

		if (_y > SCREEN_TOP || _y < 0 || _x > SCREEN_RIGHT) {
			setStatusGone();
		}

	}

}
