/*
 * Runs one-time tutorial tips. update starts a tip when the scene, stage and game clock match, and
 * actHelp saves to global data that the tip was shown. While a tip is active, update advances
 * _helpTime, grows the tip frame and animates a hint image that draw renders behind the frame.
 * onTouch decides which press ends or advances the active tip, and closeHelp subtracts the time
 * spent in the tip from the game clock. All state is static and shared: init must load the bitmaps
 * before draw runs, and reset must load the shown flags before any tip can start.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.game.maingame.Panel;
import com.melverio.defenders_noadser.game.research.BowEquipFrame;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Help {
	
	/**
	 * Tip ids index _frameList, _bgList and _showFlag, so they must stay within 0..8, the size of
	 * the bitmap arrays.
	 */
	public static final int SHOOT = 0;//发射弓箭击退敌人
	public static final int CAST_MAGIC = 1;//蓄力施法击退敌人
	public static final int RECOVER_MANA_1 = 2;//恢复魔力
	public static final int RECOVER_MANA_2 = 3;//恢复魔力
	
	public static final int EQUIP_BOW_1 = 4;//升级弓
	public static final int EQUIP_BOW_2 = 5;//升级弓
	public static final int EQUIP_BOW_3 = 6;//升级弓
	public static final int EQUIP_MAGIC_1 = 7;//升级魔法
	public static final int EQUIP_MAGIC_2 = 8;//升级魔法
	
	private static Bitmap[] _frameList;
	private static Bitmap[] _bgList;
	
	/**
	 * Alpha for the hint image; only the SHOOT and CAST_MAGIC branches of update set it and use it
	 * in draw.
	 */
	private static float _bgAlpha;
	/**
	 * Scale of the tip frame from 0 to 1; it grows to 1 within about 200 ms of a tip opening and
	 * shrinks back after the tip closes.
	 */
	private static float _frameScale;
	private static int _helpID;
	/**
	 * Number of 60-unit steps the magic list is scrolled; the two-argument actHelp sets it, and it
	 * picks the button to press and shifts the hint.
	 */
	private static int _moveSteps;
	private static boolean _isInHelp;
	/**
	 * Milliseconds the current tip has been open, summed from frame spans in update; closeHelp
	 * subtracts it from the game clock.
	 */
	private static long _helpTime;
	/**
	 * Set while a CAST_MAGIC press began on Panel button 1, so later MOVE events are reported as
	 * true.
	 */
	private static boolean _touchFlag;
	
	/**
	 * Hint position for the CAST_MAGIC and RECOVER_MANA tips, already converted through Scene.getX
	 * and Scene.getY.
	 */
	private static float _flagX;
	private static float _flagY;
	
	/**
	 * True for a tip not yet shown; reset loads it and actHelp clears it, so each id can start
	 * only once per save data.
	 */
	private static boolean[] _showFlag = new boolean[10];
	
	
	public static void init(GLTextures textures){
		_frameList = new Bitmap[]{
			new Bitmap(textures, GLTextures.HELP_FRAME_1, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_2, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_3, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_4, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_5, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_6, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_7, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_8, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_FRAME_9, ScaleType.FitScreen)
		};
		
		_bgList = new Bitmap[]{
			new Bitmap(textures, GLTextures.HELP_BG_1, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_HAND, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_ARROW_LEFT, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_ARROW_DOWN, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_BG_5, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_BG_6, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_BG_7, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_BG_8, ScaleType.FitScreen),
			new Bitmap(textures, GLTextures.HELP_BG_9, ScaleType.FitScreen)
		};
		
		_frameScale = 0;
		_helpTime = 0;
		_isInHelp = false;
	}
	
	public static void reset(){
		for(int i=0;i<_showFlag.length;i++){
			// A tip is pending when its saved "helpN" value is 0; actHelp writes 1.
			_showFlag[i] = (Save.loadData("help"+i, Save.GLOBAL_DATA)==0);
		}
	}
	
	public static void resetTime(){
		_helpTime = 0;
		_isInHelp = false;
		_touchFlag = false;
	}
	
	public static boolean isInHelp(){
		return _isInHelp;
	}
	
	public static boolean isInHelp(int id){
		return _isInHelp && _helpID == id;
	}
	
	/**
	 * Does nothing if the tip was already shown. Otherwise it becomes the active tip with a fresh
	 * clock, and the shown mark is saved at once rather than on close.
	 */
	public static void actHelp(int id){
		if(_showFlag[id]){
			_helpID = id;
			_isInHelp = true;
			_helpTime = 0;
			_showFlag[id] = false;
			Save.saveData("help"+id, 1, Save.GLOBAL_DATA);
		}
	}
	
	/**
	 * The step count is stored even when the tip was already shown and nothing starts.
	 */
	public static void actHelp(int id, int moveDis){
		actHelp(id);
		_moveSteps = moveDis;
	}
	
	public static void closeHelp(){
		_isInHelp = false;
		// Winding the game clock back by _helpTime lets game-time checks, such as those in update,
		// continue as though the tip took no time; e.g. closing at 5000 after 1200 ms in help sets
		// the clock to 3800.
		Game.resetGameTime(Game.getGameTime()-_helpTime);
	}
	
	/**
	 * Returns true whenever no tip is active; during a tip it returns true only for the touches
	 * matched below for the active id, and false for every other event.
	 */
	public static boolean onTouch(MotionEvent ev, float X1, float Y1, float X2, float Y2){
		if(_isInHelp){
			switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				switch(_helpID){
				case SHOOT:
				case RECOVER_MANA_1:
					// These two tips close on any press, but only after they have been open more
					// than 1000 ms; earlier presses return false.
					if(_helpTime > 1000){
						closeHelp();
						return true;
					}
					break;
				case CAST_MAGIC:
					// Pressing the panel's first button does not close this tip; it only marks the
					// drag so the MOVE and UP events that follow are claimed.
					if(Panel.getButton1().contains(X1, Y1)){						
						_touchFlag = true;
						return true;
					}
					break;
				case RECOVER_MANA_2:
					if(Panel.getRecoverButton().contains(X1, Y1)){
						closeHelp();
						return true;
					}
					break;
				case EQUIP_BOW_1:
					if(BowEquipFrame.getOfBtList()[0].contains(X1, Y1)){
						// closeHelp must come before actHelp. actHelp zeroes _helpTime, so closing
						// afterwards would rewind nothing for this tip.
						closeHelp();
						actHelp(EQUIP_BOW_2);
						return true;
					}
					break;
				case EQUIP_BOW_2:
					if(BowEquipFrame.getBowEquipList()[1].contains(X1, Y1)){
						closeHelp();
						actHelp(EQUIP_BOW_3);
						return true;
					}
					break;
				case EQUIP_BOW_3:
					// Presses on the equip button are claimed, but the tip closes only when the
					// finger lifts over it, in the UP case below.
					return BowEquipFrame.getEquipButton().contains(X1, Y1);
				case EQUIP_MAGIC_1:
					// The button index shifts with _moveSteps, matching the hint that draw shifts
					// left by _moveSteps steps of 60.
					if(BowEquipFrame.getOfBtList()[3 - _moveSteps].contains(X1, Y1)){
						closeHelp();
						actHelp(EQUIP_MAGIC_2);
						return true;
					}
					break;
				case EQUIP_MAGIC_2:
					if(BowEquipFrame.getMagicList(3 - _moveSteps)[1].contains(X1, Y1)){
						closeHelp();
						return true;
					}
					break;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				switch(_helpID){
				case CAST_MAGIC:
					return _touchFlag;
				}
				return false;
			// For CAST_MAGIC every UP is claimed and the drag mark is cleared; the tip itself
			// stays open.
			case MotionEvent.ACTION_UP:
				switch(_helpID){
				case CAST_MAGIC:
					if(_touchFlag){
						_touchFlag = false;
					}
					return true;
				case EQUIP_BOW_3:
					if(BowEquipFrame.getEquipButton().contains(X1, Y1)){
						closeHelp();
					}
					return true;
				default:
					break;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public static void draw(GL10 gl){
		// Drawing depends on _frameScale rather than _isInHelp, so the frame keeps shrinking on
		// screen after closeHelp, while the hint image, guarded by _isInHelp, vanishes at once.
		if(_frameScale > 0){
			switch(_helpID){
			case SHOOT:
				if(_isInHelp){
					// The SHOOT hint appears only after the frame has fully grown.
					if(_frameScale >=1){
						gl.glPushMatrix();
						gl.glTranslatef(Scene.getX(135), 0, 0);
						// Scaling all four components by _bgAlpha fades the hint; colour is reset
						// to white afterwards so later draws are not tinted.
						gl.glColor4f(_bgAlpha, _bgAlpha, _bgAlpha, _bgAlpha);
						_bgList[_helpID].draw(gl);
						gl.glColor4f(1f, 1f, 1f, 1f);
						gl.glPopMatrix();
					}
				}
					gl.glPushMatrix();
					// Translating to the centre, scaling, then offsetting by half the bitmap size
					// makes the frame grow out from that centre point.
					gl.glTranslatef(Scene.getX(450), Scene.getY(240), 0);
					gl.glScalef(_frameScale, _frameScale, 1);
					gl.glTranslatef(-_frameList[_helpID].getWidth()/2, -_frameList[_helpID].getHeight()/2, 0);
					_frameList[_helpID].draw(gl);
					gl.glPopMatrix();
				break;
			case CAST_MAGIC:
				if(_isInHelp){
					gl.glPushMatrix();
					gl.glTranslatef(_flagX, _flagY, 0);
					gl.glColor4f(_bgAlpha, _bgAlpha, _bgAlpha, _bgAlpha);
					_bgList[_helpID].draw(gl);
					gl.glColor4f(1f, 1f, 1f, 1f);
					gl.glPopMatrix();
				}
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(400), Scene.getY(240), 0);
					gl.glScalef(_frameScale, _frameScale, 1);
					gl.glTranslatef(-_frameList[_helpID].getWidth()/2, -_frameList[_helpID].getHeight()/2, 0);
					_frameList[_helpID].draw(gl);
					gl.glPopMatrix();
					break;
			case RECOVER_MANA_1:
			case RECOVER_MANA_2:
				if(_isInHelp){
					gl.glPushMatrix();
					gl.glTranslatef(_flagX, _flagY, 0);
					_bgList[_helpID].draw(gl);
					gl.glPopMatrix();
				}
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(400), Scene.getY(240), 0);
					gl.glScalef(_frameScale, _frameScale, 1);
					gl.glTranslatef(-_frameList[_helpID].getWidth()/2, -_frameList[_helpID].getHeight()/2, 0);
					_frameList[_helpID].draw(gl);
					gl.glPopMatrix();
				break;
			case EQUIP_BOW_1:
			case EQUIP_BOW_2:
			case EQUIP_BOW_3:
				if(_isInHelp){
					_bgList[_helpID].draw(gl);
				}
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(500), Scene.getY(240), 0);
				gl.glScalef(_frameScale, _frameScale, 1);
				gl.glTranslatef(-_frameList[_helpID].getWidth()/2, -_frameList[_helpID].getHeight()/2, 0);
				_frameList[_helpID].draw(gl);
				gl.glPopMatrix();
				break;
			case EQUIP_MAGIC_1:
			case EQUIP_MAGIC_2:
				if(_isInHelp){
					gl.glPushMatrix();
					gl.glTranslatef(-_moveSteps*Scene.getX(60), 0, 0);
					_bgList[_helpID].draw(gl);
					gl.glPopMatrix();
				}
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(610), Scene.getY(240), 0);
				gl.glScalef(_frameScale, _frameScale, 1);
				gl.glTranslatef(-_frameList[_helpID].getWidth()/2, -_frameList[_helpID].getHeight()/2, 0);
				_frameList[_helpID].draw(gl);
				gl.glPopMatrix();
				break;
			}
		}
	}
	
	public static void update(){
		if(Game.CurrentScene == Game.TargetScene && Game.CurrentScene == Game.MAIN_GAME){
			// Checked in order each frame. Once one tip is active, !isInHelp blocks the rest, and
			// actHelp skips tips already shown. On stage 1 the tips therefore appear one after
			// another at 2000, 10100, 15000 and 16000 ms, with the clock rewound by closeHelp
			// after each.
			if(Param.stage == 1 && Game.getGameTime() > 2000 && !isInHelp()){
				actHelp(SHOOT);
			}
			if(Param.stage == 1 && Game.getGameTime() > 10100 && !isInHelp()){
				actHelp(CAST_MAGIC);
			}
			if(Param.stage == 1 && Game.getGameTime() > 15000 && !isInHelp()){
				actHelp(RECOVER_MANA_1);
			}
			if(Param.stage == 1 && Game.getGameTime() > 16000 && !isInHelp()){
				actHelp(RECOVER_MANA_2);
			}
		}
		if(Game.CurrentScene == Game.TargetScene && Game.CurrentScene == Game.RESEARCH){
			if(Param.stage == 11 && !isInHelp()){
				actHelp(EQUIP_BOW_1);
			}
		}
		if(_isInHelp){
			_helpTime += Game.getLastSpanTime();
			if(_frameScale < 1){
				// The frame grows by 1/200 per millisecond, so it reaches full size in about 200
				// ms; the clamp below stops it overshooting 1.
				_frameScale += Game.getLastSpanTime()/200f;
			}
			if(_frameScale > 1){
				_frameScale = 1;
			}
			switch(_helpID){
			case SHOOT:
				// A triangle wave with an 800 ms period, running between 0.4 and 0: it is 0.4 at
				// t=0, 0 at t=400 and 0.4 again at t=800.
				_bgAlpha = Math.abs(_helpTime%800-400)/1000f;
				break;
			case CAST_MAGIC:
				// A 1500 ms cycle: the hint fades in over 300 ms at (520,-85), slides for 900 ms
				// to (620,165), then fades out there over 300 ms. At 750 ms into the cycle
				// tempScale is 0.5, giving (570,40).
				if(_helpTime%1500<300){
					_bgAlpha = (_helpTime%1500)/300f;
					_flagX = Scene.getX(520);
					_flagY = Scene.getY(-85);
				}else if(_helpTime%1500<1200){
					_bgAlpha = 1;
					float tempScale = (_helpTime%1500-300)/900f;
					_flagX = Scene.getX(520 + 100*tempScale);
					_flagY = Scene.getY(-85 + 250*tempScale);
				}else{
					_bgAlpha = (1500-_helpTime%1500)/300f;
					_flagX = Scene.getX(620);
					_flagY = Scene.getY(165);
				}
				break;
			case RECOVER_MANA_1:
				// Integer arithmetic on the long _helpTime gives an offset from 0 to 13 that ramps
				// over each 400 ms, e.g. 7 at 200 ms, so the hand nudges right and snaps back.
				_flagX = Scene.getX(255 + 7*(_helpTime%400)/200);
				_flagY = Scene.getY(0);
				break;
			case RECOVER_MANA_2:
				_flagX = Scene.getX(20);
				// The same 0 to 13 ramp, applied vertically.
				_flagY = Scene.getY(90 + 7*(_helpTime%400)/200);
				break;
			}
		}else{
			if(_frameScale > 0){
				// Shrinks at the same rate it grew; draw stops once the scale is 0 or less.
				_frameScale -= Game.getLastSpanTime()/200f;
			}
		}
	}
}
