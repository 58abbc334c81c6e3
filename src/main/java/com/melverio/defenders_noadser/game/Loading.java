/*
 * Shows a loading scene in which a randomly chosen monster walks across the screen as texture
 * loading progresses, then plays its death animation and moves to the cover scene. update reads
 * the real progress from GLTextures, eases a displayed percentage toward it and places the monster
 * by that value. draw renders the background, the mirrored monster and an animated caption. The
 * constructor picks the monster and resumes the game clock, whose time drives both animations.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.data.MonsterData;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Loading extends Scene {
	
	private Bitmap bg;
	private GLTextures _textures;
	
	private int _monsterID;
	private int _runFrameNum;
	private int _dieFrameNum;
	/**
	 * Death frames follow the run and attack frames in the monster's image sequence.
	 */
	private int _dieFrameStart;
	private BitmapSeriesDiff _body;
	private BitmapSeriesDiff _word;
	/**
	 * _percent is the real load fraction; _showPercent is the value the animation displays, which
	 * eases toward it.
	 */
	private float _percent;
	private float _showPercent;
	private float _x;
	
	private boolean _isLoading;
	/**
	 * Milliseconds since the shown progress reached 1; this drives the death frames and the 1500
	 * ms exit delay.
	 */
	private int _lagTime;
	
	private float _startX;
	private float _startY;
	
	private static final int[] WORD_ID = {GLTextures.LOADING_0, GLTextures.LOADING_1, GLTextures.LOADING_2, GLTextures.LOADING_3};
	
	public Loading(GLTextures textures){
		bg = new Bitmap(textures, GLTextures.LOADING_BG, ScaleType.FitScreen);
		_textures = textures;
		
		// Only ids 0 to 3 can be chosen.
		_monsterID = Game.Random.nextInt(4);
		_runFrameNum = MonsterData.getData(_monsterID).RunFrameNum;
		_dieFrameNum = MonsterData.getData(_monsterID).DieFrameNum;
		_dieFrameStart = _runFrameNum + MonsterData.getData(_monsterID).AtkFrameNum;
		_body = MonsterData.getData(_monsterID).MonsterImg;
		_word = new BitmapSeriesDiff(textures, WORD_ID, ScaleType.FitScreen, AlignType.CENTER, AlignType.CENTER);
		
		_isLoading = true;
		_lagTime = 0;
		
		_startX = getX(255);
		_startY = getY(78);
		
		Game.resume();
	}
	
	public void draw(GL10 gl) {
		bg.draw(gl);
		gl.glPushMatrix();
		gl.glTranslatef(_startX + _x, _startY, 0);
		// The negative x scale mirrors the monster horizontally at 80% size, and the half-size
		// offset keeps it centred on its position.
		gl.glScalef(-0.8f, 0.8f, 1);
		gl.glTranslatef(-_body.getWidth()/2, -_body.getHeight()/2, 0);
		_body.draw(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		gl.glTranslatef(getX(345), getY(20), 0);
		_word.draw(gl);
		gl.glPopMatrix();
	}

	public boolean touch(MotionEvent ev, float X, float Y, float x2, float y2) {
		return false;
	}

	public void update() {
		// The run frame changes every 150 ms. Once the shown progress is full, the death frame set
		// below overrides it on each tick, so this order matters.
		_body.setFrame((int)(Game.getGameTime()/150%_runFrameNum));
		_word.setFrame((int)(Game.getGameTime()/500%4));
		
		if(_textures.isLoadedEverything()){
			_percent = 1;
		}else{
			_percent = _textures.getLoadProgress();
		}
			
		if(_isLoading){
			// Death frames advance every 150 ms and hold on the last one; e.g. at 460 ms of lag,
			// death frame 3 is shown.
			if(_showPercent >= 1){
				_lagTime += Game.getLastSpanTime();
				int frame = _lagTime/150;
				if(frame >= _dieFrameNum){
					frame = _dieFrameNum - 1;
				}
				frame = _dieFrameStart + frame;
				
				_body.setFrame(frame);
			}else if(_showPercent <= _percent){
				// While the shown value is at or behind the real one, it moves at full speed of
				// 1/2000 per ms, so a full bar takes 2 s.
				_showPercent += Game.getLastSpanTime()/2000f;
			}else{
				// slow down as the shown progress approaches the end
				// The factor equals sqrt(1 - shown), so at 0.75 shown the bar moves at half speed.
				_showPercent += Game.getLastSpanTime()/2000f * Math.sqrt((1-_showPercent)*100)/10;
			}
			
			if(_lagTime > 1500){
				// Clearing _isLoading means the scene change is requested only once.
				_isLoading = false;
				Game.tranScene(Game.COVER, 0);
			}
		}
		
		// The monster walks 340 units right of its start as the shown value goes from 0 to 1.
		_x = getX(340)*_showPercent;
	}

}
