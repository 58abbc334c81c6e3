/*
 * Runs the spell layer: a targeting ring that marks monsters in range, and pooled BasalMagic
 * effects spawned in fixed or random patterns when a spell is cast. showMagicRange turns targeting
 * on, and updateMagicRange and update keep monster selection in step with the target point.
 * castMagic spawns effects only while targeting is on, then clears selection and counts the cast
 * toward achievements. Live effects are kept in descending Y order, and each one goes back to a
 * recycle pool once it stops showing. The monster list is shared with Monster, so selection marks
 * act on the same objects Monster updates.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.TaskBoard;
import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.sprite.BasalMagic;
import com.melverio.defenders_noadser.sprite.BasalMonster;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Magic {
	
	/**
	 * Kept in descending Y order by addSequenceMagic and drawn in that order.
	 */
	private ArrayList<BasalMagic> _usingList = new ArrayList<BasalMagic>();
	/**
	 * Pool of idle effects; the constructor fills it, and update refills it as effects finish.
	 */
	private ArrayList<BasalMagic> _recycleList = new ArrayList<BasalMagic>();
	
	private Monster _monster;
	private GLTextures _textures;
	private Bitmap _magicRingImg;
	private float screenHeight;
	private float screenWidth;
	
	private boolean _isShowMagic;
	private boolean _isShowMagicRange;
	private int _range;
	private float _targetX, _targetY;
	
	private float _tt, _rr;
	
	
	public Magic(GLTextures textures, Monster monster){
		_monster = monster;
		_magicRingImg = new Bitmap(textures, GLTextures.MAGIC_RING, ScaleType.KeepRatio);
		
		screenHeight = ScaleFactory.COORD_MAPPER.genGameLengthY(Param.DESIGNED_SCREEN_HEIGHT);
		screenWidth = ScaleFactory.COORD_MAPPER.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH);
		
		// Sixty preallocated effects cover one 40-effect rain cast without allocating; addMagic
		// creates new objects only when the pool is empty.
		for(int i = 0; i < 60; i++){
			_recycleList.add(new BasalMagic(1, 0, 0, 0, 0, 0, _monster, false));
		}
	}
	
	public void reset(){
		_usingList.clear();
		cancelMagic();
	}
	
	/**
	 * Inserts before the first element with a smaller Y, and after any equal ones. Example: Ys
	 * [300, 200] plus 250 goes in at index 1, giving [300, 250, 200].
	 */
	private void addSequenceMagic(BasalMagic magic){
		if(_usingList.size()!=0){
			for(int i=0; i<_usingList.size(); i++){
				if(magic.getY() > _usingList.get(i).getY()){
					_usingList.add(i, magic);
					return;
				}
			}
			_usingList.add(_usingList.size(), magic);			
		}
		else {
			_usingList.add(magic);	
		}				
	}
	
	/**
	 * Reuses the front pool entry through magicInit and adds what it returns; the entry is then
	 * dropped from the pool.
	 */
	private void addMagic(int magicType, int power, int speTime, float X, float Y, int lagTime, boolean soundflag){
		if(_recycleList.isEmpty()){
			addSequenceMagic(new BasalMagic(magicType, power, speTime, X, Y, lagTime, _monster, soundflag));
		}else {
			addSequenceMagic(_recycleList.get(0).magicInit(magicType, power, speTime, X, Y, lagTime, soundflag));
			_recycleList.remove(0);
		}
	}
	
	/**
	 * Does nothing while _isShowMagic is set; the range is converted to game length before it is
	 * stored.
	 */
	public void showMagicRange(float X, float Y, int range){
		if(!_isShowMagic){
			_isShowMagicRange = true;
			_range = (int) ScaleFactory.COORD_MAPPER.genGameLength(range);
			updateMagicRange(X, Y);
		}
	}
	
	/**
	 * Selects each monster strictly closer than _range to (X, Y) and unselects the rest; the point
	 * is stored as the target used by the short castMagic and by draw.
	 */
	public void updateMagicRange(float X, float Y){
		if(_isShowMagicRange){
			_targetX = X;
			_targetY = Y;
			for(int i=0; i<_monster.getMonList().size(); i++){
				if(Game.distance(_monster.getMonList().get(i).getX(), 
						_monster.getMonList().get(i).getY(), X, Y) < _range){
					_monster.getMonList().get(i).select();
				}
				else {
					_monster.getMonList().get(i).unselect();
				}
			}
		}
	}
	
	public boolean isShowMagicRange(){
		return _isShowMagicRange;
	}
	
	public void cancelMagic(){
		if(_isShowMagicRange){
			for(int i=0; i<_monster.getMonList().size(); i++){
				_monster.getMonList().get(i).unselect();
			}
		}
		_isShowMagicRange = false;
	}
	
	/**
	 * Casts at the point last given to updateMagicRange.
	 */
	public void castMagic(int magicType, int power, int speTime){
		castMagic(magicType, power, speTime, _targetX, _targetY);
	}
	
	public void castMagic(int magicType, int power, int speTime, float X, float Y){

		if(_isShowMagicRange){
			switch(magicType){
			case 1:
			case 4:
			case 7:
				addMagic(magicType, power, speTime, X, Y, 0, true);
				break;

			case 2:
				addMagic(magicType, power, speTime, X, Y, 0, true);
				// Offsets are 70 - nextInt(140), so from -69 to 70 design units on each axis; the
				// four extra strikes come with lags of 600, 1200, 1800 and 2400.
				addMagic(magicType, power, speTime, 
						X + Scene.getX(70 - Game.Random.nextInt(140)), Y + Scene.getY(70 - Game.Random.nextInt(140)),
						600, true);
				addMagic(magicType, power, speTime, 
						X + Scene.getX(70 - Game.Random.nextInt(140)), Y + Scene.getY(70 - Game.Random.nextInt(140)),
						1200, true);
				addMagic(magicType, power, speTime, 
						X + Scene.getX(70 - Game.Random.nextInt(140)), Y + Scene.getY(70 - Game.Random.nextInt(140)),
						1800, true);
				addMagic(magicType, power, speTime, 
						X + Scene.getX(70 - Game.Random.nextInt(140)), Y + Scene.getY(70 - Game.Random.nextInt(140)),
						2400, true);

				break;

				case 3:
				case 9:
					// X is screenWidth*(20..99)/105, about 19% to 94% of the width; Y is
					// screenHeight*(10..59)/60, about 17% to 98%. Lags run 0..1950, and only i =
					// 0, 3, …, 39 play sound, which is 14 of the 40.
					for (int i = 0; i < 40; i++) {
						addMagic(magicType, power, speTime, screenWidth * (20 + Game.Random.nextInt(80))/105f,
								screenHeight * (10 + Game.Random.nextInt(50))/60f,
								i * 50, (i % 3 ) == 0);
					}
					break;

				case 6:
					// Lags step by 30, giving 0..1170, and every fifth effect plays sound, which
					// is 8 of the 40.
					for(int i = 0; i < 40; i++){
						addMagic(magicType, power, speTime, screenWidth * (20 + Game.Random.nextInt(80))/105f,
								screenHeight * (10 + Game.Random.nextInt(50))/60f,
								i * 30, (i % 5 ) == 0);
					}
					break;

				// A cross: the centre and points 130 units left, right, up and down, with lags 0,
				// 150, 450, 600 and 300.
				case 5:
					addMagic(magicType, power, speTime, X, Y, 0, true);
					addMagic(magicType, power, speTime, X - Scene.getX(130), Y, 150, true);
					addMagic(magicType, power, speTime, X + Scene.getX(130), Y, 450, true);
					addMagic(magicType, power, speTime, X, Y - Scene.getY(130), 600, true);
					addMagic(magicType, power, speTime, X, Y + Scene.getY(130), 300, true);

					break;

				// A column at the target X with fixed Y from 400 down to 120 units; lag grows by
				// 150 per step.
				case 8:
					addMagic(magicType, power, speTime, X, Scene.getY(400), 0, true);
					addMagic(magicType, power, speTime, X, Scene.getY(330), 150, true);
					addMagic(magicType, power, speTime, X, Scene.getY(260), 300, true);
					addMagic(magicType, power, speTime, X, Scene.getY(190), 450, true);
					addMagic(magicType, power, speTime, X, Scene.getY(120), 600, true);
					break;

			}
			for(int i=0; i< _monster.getMonList().size(); i++){
				_monster.getMonList().get(i).unselect();
			}
		}
		// Targeting ends whether or not anything was spawned, yet the counters below still
		// advance.
		_isShowMagicRange = false;

		// A magicType of 0 gives index -1 and throws.
		Param.spellData[magicType-1]++;
		int tier = 0;
		// Types 1–3 count as fire, 4–6 as ice and 7–9 as light. A positive tier enqueues honor id
		// base + tier - 1, so FIRE tier 2 enqueues FIRE + 1.
		switch(magicType){
		case 1:	case 2: case 3:
			Param.castFire ++;
			tier = Achieve.achieveJudge(Achieve.FIRE, Param.castFire);
			if ( tier > 0) {
				TaskBoard.enqueue(tier + Achieve.FIRE - 1, TaskBoard.HONOR);
			}
			break;
		case 4: case 5: case 6:
			Param.castIce ++;
			tier = Achieve.achieveJudge(Achieve.ICE, Param.castIce);
			if ( tier > 0) {
				TaskBoard.enqueue(tier + Achieve.ICE - 1, TaskBoard.HONOR);
			}
			break;
		case 7: case 8: case 9:
			Param.castLight ++;
			tier = Achieve.achieveJudge(Achieve.LIGHT, Param.castLight);
			if ( tier > 0) {
				TaskBoard.enqueue(tier + Achieve.LIGHT - 1, TaskBoard.HONOR);
			}
			break;
		}
	}
	
	public void draw(GL10 gl){
		if(_isShowMagicRange){	
			gl.glPushMatrix();
			gl.glTranslatef(_targetX, _targetY, 0);
			//scale
			gl.glScalef(2.5f * _range / _magicRingImg.getWidth(),
					_range * 2f / _magicRingImg.getWidth(), 1);
			// Applied in scaled space, so it centres the image on the target.
			gl.glTranslatef(-_magicRingImg.getWidth() / 2f, -_magicRingImg.getHeight() / 2f, 0);
			gl.glColor4f(0.66f, 0.66f, 0.66f, 0.66f);
			_magicRingImg.draw(gl);
			// Resets the tint so later draws are not greyed.
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}
		for(int i=0; i<_usingList.size(); i++){
			_usingList.get(i).draw(gl);
		}	
	}
	
	/**
	 * Re-runs selection every frame so monsters moving into or out of the ring update.
	 */
	public synchronized void update(){
		if(_isShowMagicRange){
			updateMagicRange(_targetX, _targetY);
		}
		int count = _usingList.size();
		// i counts the original size while j is the live index, pulled back after each removal, so
		// every effect updates exactly once.
		for(int i=0, j=0; i<count; i++, j++){
			_usingList.get(j).update();
			if(_usingList.get(j).isShowMagic() == false){
				_recycleList.add(_usingList.get(j));
				_usingList.remove(j); j--;
			}
		}
	}

}
