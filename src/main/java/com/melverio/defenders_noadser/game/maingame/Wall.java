/*
 * Tracks the defended wall's life and mana, draws the background, damage overlays and magic balls,
 * and animates a popup after a mana refill. All state is static, so the constructor must run
 * before the static accessors are used, and reset() sets up each new round. Damage passed to beHit
 * is stored and only applied in the next update(). update() regenerates mana, handles damage and
 * game over, and eases the displayed life and mana toward the real values that draw() and the
 * percent getters read.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.AdController;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.data.MagicData;
import com.melverio.defenders_noadser.data.WallTowerData;
import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Wall {

	private static  Bitmap manaCost1;

	private static float _ballX;
	private static float _ballY1;
	private static float _ballY2;

	private static MagicBall _curMagicBall;
	private static MagicBall _transMagicBall;

	private static int _hitPoint;

	
	private static int _recTime;

	
	private static int fullLife;
	private static int fullMana;

	private static int _lifePoint;
	private static int _manaPoint;

	private static int _drawLife;
	private static int _drawMana;

	private static int _lifeDic;
	private static int _manaDic;
	
	private static int recSingleTime;
	
	private static int _manaCostTime;
	
	private static boolean _isHeavyAttack;

	private static Bitmap _broke1;
	private static Bitmap _broke2;
	
	private static Bitmap _bg;
	private static Bitmap _bgF;
	private static GLTextures _textures;
	
	private static boolean _beHit;
	

	private static float _colorScale = 1;

	public Wall(GLTextures textures) {
		_textures = textures;
		_ballX = ScaleFactory.COORD_MAPPER.genGameLengthX(90);
		_ballY1 = ScaleFactory.COORD_MAPPER.genGameLengthY(182);
		_ballY2 = ScaleFactory.COORD_MAPPER.genGameLengthY(262);

		_curMagicBall = new MagicBall();
		_transMagicBall = new MagicBall();
		
		_isHeavyAttack = false;
		_beHit = false;

		_broke1 = new Bitmap(textures, GLTextures.WALL_BROKEN_1, ScaleType.FitScreen);
		_broke2 = new Bitmap(textures, GLTextures.WALL_BROKEN_2, ScaleType.FitScreen);
		_bg = new Bitmap(_textures, GLTextures.BG_LV1, ScaleType.FitScreen);
		manaCost1 = new Bitmap(textures, GLTextures.ZZ_MANA_1, ScaleType.FitScreen);
		reset();
	}

	public void reset() {
		_hitPoint = 0;

		// Base value plus a per-level bonus. The wall uses levelList[3] and mana uses
		// levelList[2].
		fullLife = WallTowerData.getWallData(0) + WallTowerData.getWallData(1) * Param.levelList[3];
		_lifePoint = fullLife;
		_drawLife = _lifePoint;

		fullMana = WallTowerData.getTowerData(0) + WallTowerData.getTowerData(1) * Param.levelList[2];
		_manaPoint = fullMana;
		_drawMana = _manaPoint;
		
		_recTime = 0;
		// Milliseconds per regenerated mana point, so an empty pool refills in about 100000 ms.
		// For example, fullMana 500 gives 200 ms per point.
		recSingleTime = 100000 / fullMana;
		
		// Ball level is the mana level divided by 3, capped at 2. For example, level 7 gives 7/3 =
		// 2.
		int tempLevel = Param.levelList[2] / 3;
		if(tempLevel > 2) tempLevel = 2;
		_curMagicBall.init(0, tempLevel);
		_transMagicBall.init(0,0);
		
		tempLevel = Param.levelList[3] / 4;
		if(tempLevel > 2) tempLevel = 2;
		// Level 0 has no overlay. Levels 1 and 2 pick the texture id that follows BG_LV1.
		if(tempLevel > 0)
			_bgF = new Bitmap(_textures,GLTextures.BG_LV1 + tempLevel,ScaleType.FitScreen);
		else
			_bgF = null;
		Param.lifePercent = 100;
	}

	public static int getFullLife() {
		return fullLife;
	}

	public static int getFullMana() {
		return fullMana;
	}
	
	public static int getHpPoint(){
		return _drawLife;
	}
	
	public static int getManaPoint(){
		return _drawMana;
	}

	/**
	 * Per-mille of the displayed life, 0 to 1000, so bars follow the eased value. For example, 250
	 * of 1000 gives 250.
	 */
	public static int getHpDrawPercent() {
		return (_drawLife * 1000) / fullLife;
	}

	public static int getManaDrawPercent() {
		return (_drawMana * 1000) / fullMana;
	}

	/**
	 * Compares the real pool, not the eased display value.
	 */
	public static boolean isFullMana() {
		return _manaPoint == fullMana;
	}

	/**
	 * Leaves the pool unchanged when it is too small.
	 */
	public static boolean costMana(int costPoint) {
		if (_manaPoint < costPoint) {
			return false;
		}
		_manaPoint -= costPoint;
		return true;
	}

	/**
	 * Uses one stone to add 40% of the pool, truncated to an int and capped at full. Setting
	 * _manaCostTime starts the popup in draw().
	 */
	public static boolean addMana() {
		if (Param.stone > 0 && _manaPoint < fullMana) {
			Param.stone--;
			Param.addManaData++;
			_manaCostTime = 1500;
			_manaPoint += fullMana/2.5f;
			if(_manaPoint > fullMana)_manaPoint = fullMana;
			return true;
		}
		return false;
	}
	
	
	/**
	 * Hits within a frame add up. The heavy flag is taken from the last call.
	 */
	public static void beHit(int hitPoint, boolean isHeavyAttack) {
		_beHit = true;
		_hitPoint += hitPoint;
		_isHeavyAttack = isHeavyAttack;
		_colorScale = 0.85f;
	}
	
	public void draw(GL10 gl){
		gl.glPushMatrix();
		// Scales about the background's vertical midpoint rather than its edge.
		gl.glTranslatef(0, _bg.getHeight()/2,0);
		gl.glScalef(1.03f, 1.03f, 1);
		gl.glTranslatef(0,-_bg.getHeight()/2,0);
		_bg.draw(gl);
		if(_bgF != null)
			_bgF.draw(gl);
		
		// Below 30% life the heavier crack is drawn, and below 60% the lighter one.
		if(getHpDrawPercent() < 300)
			_broke2.draw(gl);
		else if(getHpDrawPercent() < 600)
			_broke1.draw(gl);
		
		gl.glTranslatef(_ballX, _ballY1, 0);
		if(getHpDrawPercent() >= 300)
			_curMagicBall.draw(gl);
		
		// The translation adds to the first one, so the second ball sits at _ballY1 + _ballY2.
		gl.glTranslatef(0, _ballY2, 0);
		_curMagicBall.draw(gl);
		gl.glPopMatrix();
		
		
		if(_manaCostTime > 0){
			_manaCostTime -= Game.getLastSpanTime();
			// The popup moves from Scene.getY(70) at 1500 ms left to Scene.getY(120) at the end.
			float tempY = Scene.getY(120 - _manaCostTime/30);
			// fades in and out, brightest halfway through the 1500 ms
			float alpha = (750 - Math.abs(_manaCostTime - 750))/300.0f;
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(10), tempY, 0);
			gl.glColor4f(alpha,alpha,alpha,alpha);
			manaCost1.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void update() {
		if(!MainGame._isGameOver){
			_curMagicBall.update();
			
			_recTime += Game.getLastSpanTime();
			// At most one point is added per frame. The leftover time carries over.
			if(_recTime > recSingleTime){
				_manaPoint ++;
				if(_manaPoint > fullMana)_manaPoint = fullMana;
				_recTime -= recSingleTime;
			}
			if(_colorScale < 1){
				_colorScale += Game.getLastSpanTime()/500.0f;
			}
			if (_beHit) {
				_lifePoint -= _hitPoint;
				_hitPoint = 0;
				// Integer percent. For example, 333 of 1000 gives 33.
				Param.lifePercent = _lifePoint * 100 / fullLife; 
				_beHit = false;
				if(_isHeavyAttack){
					MainGame.camera.cameraShake(5);
					Game.sound.playSound(Sounds.DEVIL_FIREBALL_BLAST);
				}
				else{
					MainGame.camera.cameraShake(2);
					Game.sound.playSound(Sounds.WALL_BEHIT);
				}
				// Ends the game once: clamps life, sets the flag, asks the handler to show stats
				// and switches to the game-over sound.
				if (_lifePoint <= 0) {
					_lifePoint = 0;
					MainGame._isGameOver = true;					
					Game.getHandler().sendMessage(
							Game.getHandler().obtainMessage(AdController.SHOW,
									AdController.STATS, 0));
					Game.sound.stopAll();
					Game.sound.playSound(Sounds.GAME_OVER);
					Param.CURRENT_MUSIC = null;
				}
			}
		}
		// move the displayed values step by step towards the real ones
		if (_lifePoint != _drawLife) {
			// step is the sign of the gap times (gap/10 + 1). A gap of 35 moves 4, and a gap of 5
			// moves 1. The step never exceeds the gap, so the value never overshoots.
			int step = (Math.abs(_lifePoint - _drawLife))
							/ (_lifePoint - _drawLife);
			step *= (Math.abs(_lifePoint - _drawLife) / 10 + 1);
			_drawLife += step;
		}
		if (_drawMana != _manaPoint) {
			int step = (Math.abs(_manaPoint - _drawMana))
							/ (_manaPoint - _drawMana);
			step *= (Math.abs(_manaPoint - _drawMana) / 10 + 1);
			_drawMana += step;
		}
	}

	/**
	 * Inner class, so it can only be created through a Wall instance.
	 */
	public class MagicBall {
		private int _level;

		private Bitmap _ball;
		private Bitmap _ring;
		private BitmapSeriesDiff _bg;
		private BitmapSeriesDiff _star;
		
		private float _bgFixY;

		private int _bgFrame;

		private float _y;

		/**
		 * type picks the bitmaps and background offset, and level picks the ball image. A type
		 * outside 0 to 3 keeps the previous _bgFixY.
		 */
		public void init(int type, int level){
			_level = level;

			_ball = MagicData.getMagicBall(type, level);
			_ring = MagicData.getMagicBallRing(type);
			_bg = MagicData.getMagicBallBg(type);
			_star = MagicData.getMagicBallStar();

			_y = 0;

			_bgFrame = 0;
			
			switch (type) {
			case 0:
				_bgFixY = 0.25f;
				break;
			case 1:
				_bgFixY = 0.0f;
				break;
			case 2:
				_bgFixY = 0.2f;
				break;
			case 3:
				_bgFixY = 0.05f;
				break;
			}

		}

		public void draw(GL10 gl) {
			// Level 2 adds a ring drawn a third of its height off centre, plus a star overlay.
			if(_level == 2){
				gl.glPushMatrix();
				gl.glTranslatef(0, - _ring.getHeight()/3, 0);
				gl.glTranslatef(-_ring.getWidth()/2, -_ring.getHeight()/2, 0);
				_ring.draw(gl);
				gl.glPopMatrix();
			}
			gl.glPushMatrix();
			// The bob offset is _y times one fifteenth of the ring height, so _ring is needed at
			// every level. For example, a ring 150 high bobs by ±10.
			gl.glTranslatef(0, _y *_ring.getHeight()/15, 0);
			
			gl.glPushMatrix();
			// Offsets the background from centre by _bgFixY of its height. For example, 0.25
			// shifts it a quarter height from the centred position.
			gl.glTranslatef(-_bg.getWidth()/2, -_bg.getHeight()*(0.5f - _bgFixY), 0);
			_bg.setFrame(_bgFrame);
			_bg.draw(gl);
			gl.glPopMatrix();

			gl.glPushMatrix();
			gl.glTranslatef(-_ball.getWidth()/2,-_ball.getHeight()/2, 0);
			_ball.draw(gl);
			gl.glPopMatrix();
			
			if(_level == 2){
				gl.glPushMatrix();
				gl.glTranslatef(-_star.getWidth()/2,-_star.getHeight()/2, 0);
				_star.setFrame(_bgFrame);
				_star.draw(gl);
				gl.glPopMatrix();
			}
			gl.glPopMatrix();
		}

		public void update() {
			// Sine bob with a 1500 ms period, since 6.28 is about 2π.
			_y = (float)Math.sin(6.28f * Game.getGameTime() / 1500.0f);	
			// Cycles frames 0 to 9 at 80 ms each. The background and star share this frame.
			_bgFrame = (int) ((Game.getGameTime()/80)%10);
		}

	}


}
