/*
 * Holds one achievement's progress and draws its row when shown. initNum clamps the count to the
 * maximum and sets both the completion flag and the bar fraction, and draw reads both. Every
 * texture comes from the static Achieve fields. The single Achieve.nums tile object is renumbered
 * before each of its two draws, so setNumber must come right before each draw.
 */
package com.melverio.defenders_noadser.game.achieve;

import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;

import javax.microedition.khronos.opengles.GL10;

public class SingleAchieve {
	
	private float _x,_y;
	private boolean _isAchieve;
	private int _curNum;
	private int _maxNum;
	private float _percent;
	private Bitmap _logo, _des, _score;
	private BitmapTiles _nums;
	private int _scoreNum;
	private boolean _isShow;
	
	public SingleAchieve(int logoID, int scoreID, int maxNum, float x, float y){
		_logo = Achieve.logo[logoID];
		_des = Achieve.des[logoID];
		_score = Achieve.score[scoreID];
		// The same scoreID selects the score bitmap and the point value, so ID 0 is worth 5 and ID
		// 2 is worth 15.
		_scoreNum = scoreID * 5 + 5;
		_maxNum = maxNum;
		_isAchieve = false;
		_isShow = false;
		_x = x;
		_y = y;
		_nums = Achieve.nums;
	}
	
	/**
	 * Example: with max 10 and curNum 12, the count is clamped to 10, the row is marked achieved,
	 * and _percent = 10 / 10.1 ≈ 0.99, so even a full bar stays just under 1.
	 */
	public void initNum(int curNum){
		_curNum = curNum;
		if(_curNum >= _maxNum){
			_isAchieve = true;
			_curNum = _maxNum;
		} else {
			_isAchieve = false;
		}
		_percent = ((float)_curNum ) / ( _maxNum * 1.01f);
	}
	
	public boolean isShow() {
		return _isShow;
	}

	public void setShow(boolean isShow) {
		_isShow = isShow;
	}

	public void setY(float y) {
		_y = y;
	}

	public boolean isGet(){
		return _isAchieve;
	}
	public int getScore(){
		return _scoreNum;
	}
	/**
	 * Each pushed block is popped before the next one, so later blocks start from the row origin
	 * again.
	 */
	public void draw(GL10 gl) {
		if (_isShow){
		    gl.glPushMatrix();
		    gl.glTranslatef(_x, _y, 0);
		    Achieve.line.draw(gl);
		    
		    gl.glPushMatrix();
		    gl.glTranslatef(0, Scene.getY(4), 0);
		    
		    Achieve.logoFrame.draw(gl);
		    if(_isAchieve){
		    	// This builds a one-second triangle wave from 0 to 1. At 0 ms fade is 1 (fully
		    	// transparent), and at 500 ms it is 0 (opaque and full brightness).
		    	float fade = (Game.getGameTime() % 1000 - 500); 
		    	fade = Math.abs(fade);
		    	fade = fade / 500.0f;
		    	gl.glColor4f(1 - fade / 3, 1 - fade / 3, 1 - fade / 3, 1 - fade);
		    	Achieve.logoGet.draw(gl);
		    	gl.glColor4f(1, 1, 1 ,1);
		    }
		    
		    // These translations accumulate, so each offset is relative to the element drawn just
		    // before it, not to the frame.
		    gl.glTranslatef(Scene.getX(40), Scene.getY(42), 0);
		    _logo.draw(gl);
		    gl.glTranslatef(Scene.getX(110), Scene.getY(-6), 0);
		    _des.draw(gl);
		    gl.glTranslatef(Scene.getX(358), Scene.getY(-36), 0);
		    Achieve.star.draw(gl);
		    gl.glTranslatef(Scene.getX(49), Scene.getY(48), 0);
		    _score.draw(gl);
		    gl.glPopMatrix();
		    
		    gl.glPushMatrix();
		    gl.glTranslatef(Scene.getX(150), Scene.getY(15), 0);

		    Achieve.pieceBg.draw(gl);
		    
		    gl.glPushMatrix();
		    gl.glTranslatef(Scene.getX(2), Scene.getY(2), 0);
		    // At _percent 1 this factor stretches the piece image to the width of pieceFrame.
		    float scaleX = _percent * Achieve.pieceFrame.getWidth() / Achieve.piece.getWidth() ;
		    gl.glScalef(scaleX, 1, 1);
		    Achieve.piece.draw(gl);
		    gl.glPopMatrix();
		    
		    // Black tints the number tiles and is reset to white before the frame is drawn.
		    gl.glColor4f(0, 0, 0 ,1);
		    
		    gl.glPushMatrix();
   
		    // The current count is right-aligned: it is shifted left by its own width inside the
		    // half scale, so it ends at x 165, while the maximum starts at 177.
		    _nums.setNumber(_curNum);
		    gl.glTranslatef(Scene.getX(165), Scene.getY(3), 0);
		    gl.glScalef(0.5f, 0.5f, 1);
		    gl.glTranslatef(- _nums.getWidth(), 0, 0);
		    _nums.draw(gl);
		    gl.glPopMatrix();
		    
		    gl.glPushMatrix();
		    _nums.setNumber(_maxNum);
		    gl.glTranslatef(Scene.getX(177), Scene.getY(3), 0);
		    gl.glScalef(0.5f, 0.5f, 1);
		    _nums.draw(gl);
		    gl.glPopMatrix();
		    
		    gl.glColor4f(1, 1, 1 , 1);
		    Achieve.pieceFrame.draw(gl);
		    
		    gl.glPopMatrix();
		    
		    gl.glPopMatrix();
		}
	}
}
