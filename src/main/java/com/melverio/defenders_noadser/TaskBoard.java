/*
 * Runs a queue of pop-ups for honor and bow unlocks, shown one at a time. enqueue adds an entry
 * and, if nothing is on screen, calls next to load the head. draw is called once per frame and
 * steps a three-state machine: fade in, wait, then fade out. After the fade-out it removes the
 * head and starts the next entry. All of this state is static and shared, and taskInit must fill
 * it first.
 */
package com.melverio.defenders_noadser;

import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.sprite.EquipButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows queued achievement and bow pop-ups one at a time. All state is static, so there is a
 * single board. taskInit must run before enqueue or draw.
 */
public class TaskBoard {
	private static TaskBoard INSTANCE;
	//current draw data
	private static int _bmpId;
	/**
	 * Either HONOR or BOW; draw uses it to pick the layout and how _bmpId indexes the image
	 * arrays.
	 */
	private static int _bmpType;
	private static float _alpha;
	//normal draw datas.
	private static boolean _inShow;
	private static float _y;
	private static float _yStart, _yEnd;
	private static float _speed;
	private static float _waitTime;
	/**
	 * Time spent in state_wait so far, summed from Game.getLastSpanTime; it also drives the
	 * star-flash frame.
	 */
	private static float _showCount;
	private static float _lastSpanTime;
	private static BitmapSeriesDiff _flash;
	private static final int state_move = 0;
	private static final int state_wait = 1;
	private static final int state_disappear = 2;
	private static int _state;
	private static float _deltaAlpha;
	
	/**
	 * Values for the type argument of enqueue.
	 */
	public final static int HONOR = 0;
	public final static int BOW = 1;
	
	/**
	 * Honor ids index _bmpHonorLogo directly; id / 4 picks the title in _honorWord and id % 4
	 * picks the level word, so values 0 to 35 map to the nine titles.
	 */
	public final static int KILL_1 = 0;
	public final static int KILL_2 = 1;
	public final static int KILL_3 = 2;
	public final static int KILL_4 = 3;
	/**
	 * Bow ids index _bmpBowLogo; the level word is (id - 1) % 3, so VOLCANO_1 to VOLCANO_3 (1, 2,
	 * 3) give words 0, 1, 2. These values overlap the honor ids, so the type passed with an id
	 * decides how it is read.
	 */
	public final static int VOLCANO_1 = 1;
	public final static int VOLCANO_2 = 2;
	public final static int VOLCANO_3 = 3;
	public final static int HURRICAN_1 = 4;
	public final static int HURRICAN_2 = 5;
	public final static int HURRICAN_3 = 6;
	public final static int PHANTOM_1 = 7;
	public final static int PHANTOM_2 = 8;
	public final static int PHANTOM_3 = 9;
	public final static int FINAL = 10;
	public final static int RICH_1 = 12;
	public final static int RICH_2 = 13;
	public final static int RICH_3 = 14;
	public final static int RICH_4 = 15;
	
	public final static int RING_1 = 16;
	public final static int RING_2 = 17;
	public final static int RING_3 = 18;
	public final static int RING_4 = 19;
	public final static int RING_H_1 = 20;
	public final static int RING_H_2 = 21;
	public final static int RING_H_3 = 22;
	public final static int RING_H_4 = 23;
	public final static int FIRE_1 = 24;
	public final static int FIRE_2 = 25;
	public final static int FIRE_3 = 26;
	public final static int FIRE_4 = 27;
	public final static int ICE_1 = 28;
	public final static int ICE_2 = 29;
	public final static int ICE_3 = 30;
	public final static int ICE_4 = 31;
	public final static int LIGHT_1 = 32;
	public final static int LIGHT_2 = 33;
	public final static int LIGHT_3 = 34;
	public final static int LIGHT_4 = 35;
	
	/**
	 * These also share values with the bow ids. As honor ids, STAGE_1 (4) gives title 1 at level
	 * 0, and STAGE_H_1 (8) gives title 2 at level 0.
	 */
	public final static int STAGE_1 = 4;
	public final static int STAGE_2 = 5;
	public final static int STAGE_3 = 6;
	public final static int STAGE_4 = 7;
	public final static int STAGE_H_1 = 8;
	public final static int STAGE_H_2 = 9;
	public final static int STAGE_H_3 = 10;
	public final static int STAGE_H_4 = 11;
	
	
	/**
	 * Six star frames; draw shows one only while flashFrame is below 6.
	 */
	private static final int[] flashID = { GLTextures.LEVELUP_STAR_1, GLTextures.LEVELUP_STAR_2, GLTextures.LEVELUP_STAR_3,
			GLTextures.LEVELUP_STAR_4, GLTextures.LEVELUP_STAR_5, GLTextures.LEVELUP_STAR_6 };
	private static Bitmap _bmpBoard;
	private static Bitmap _honorBg;
	private static Bitmap _bowWord;
	private static Bitmap[] _honorWord;
	private static Bitmap[] _bmpBowLogo;
	private static Bitmap[] _bmpHonorLogo;
	private static Bitmap[] _bmpLvWord;
	private static ArrayList<QueuedEntry> _queue;
	
	/**
	 * Loads every bitmap and sets the motion and timing constants. It also creates an empty queue,
	 * so calling it again drops any pending entries. _yEnd is one board height above _yStart.
	 */
	public static void taskInit(GLTextures textures) {
		// This instance is needed only as the enclosing object for creating QueuedEntry entries.
		INSTANCE = new TaskBoard();
		_queue = new ArrayList<QueuedEntry>();
		_bmpBoard = new Bitmap(textures, GLTextures.SHOW_WORD_BOARD, ScaleType.FitScreen);
		_honorBg = new Bitmap(textures, GLTextures.ACHIEVE_LOGO_BG, ScaleType.FitScreen);
		_bowWord = new Bitmap(textures, GLTextures.SHOW_WORD_BOW, ScaleType.FitScreen);
		_honorWord = new Bitmap[] 
				{ new Bitmap(textures, GLTextures.SHOW_WORD_MONSTER_HUNTER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_DEFENDER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.ZZ_SHOW_WORD_DEFENDER_MASTER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_BIG_SPENDER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_GREAT_MAGE, ScaleType.FitScreen), 
				 	new Bitmap(textures, GLTextures.ZZ_SHOW_WORD_GREAT_MAGE_MASTER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_FIRE_MASTER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_ICE_MASTER, ScaleType.FitScreen),
				 	new Bitmap(textures, GLTextures.SHOW_WORD_LIGHTNING_MASTER, ScaleType.FitScreen)};
		_bmpBowLogo = EquipButton.getlogoImgList();
		_bmpHonorLogo = Achieve.getLogoList();
		_bmpLvWord = new Bitmap[] 
				   { new Bitmap(textures, GLTextures.SHOW_LV_1, ScaleType.FitScreen),
					 new Bitmap(textures, GLTextures.SHOW_LV_2, ScaleType.FitScreen),
					 new Bitmap(textures, GLTextures.SHOW_LV_3, ScaleType.FitScreen),
					 new Bitmap(textures, GLTextures.SHOW_LV_FINAL, ScaleType.FitScreen)};
		
		_flash = new BitmapSeriesDiff(textures, flashID, ScaleType.FitScreen,
				AlignType.CENTER, AlignType.CENTER);
		_inShow = false;		
		_yStart = Scene.getY(Param.DESIGNED_SCREEN_HEIGHT);
		_yEnd = _yStart - _bmpBoard.getHeight();
		_speed = 0.3f;
		_waitTime = 3000.0f;
		// With 0.05 per call, a fade from 0 past 1 (or back below 0) takes about 20 draw calls.
		// The fades depend on frame rate; the wait does not.
		_deltaAlpha = 0.05f;
	}
	
	/**
	 * Duplicate entries are queued and shown again; the entry starts at once only when nothing is
	 * showing.
	 */
	public static void enqueue(int id, int type){
		_queue.add(INSTANCE.new QueuedEntry(id, type));
		if(!_inShow){
			next();
		}
	}
	
	//if current is not running, this will start to the next hint.
	private static void next(){
		_inShow = true;
		_bmpId = _queue.get(0).getID();
		_bmpType = _queue.get(0).getType();
		_showCount = 0;
		_state = state_move;;
		_alpha = 0;
		_y = _yEnd;
	}
	
	public static void draw(GL10 gl) {
		if(_inShow){
			// The default of 7 hides the flash during the fades; only state_wait replaces it.
			int flashFrame = 7;
			_lastSpanTime = Game.getLastSpanTime();
			switch(_state){
			case state_move:
				_alpha += _deltaAlpha;
				if(_alpha > 1){
					_state = state_wait;
					_alpha = 1;
				}
				break;
			case state_wait:				
				_showCount += _lastSpanTime;
				// One frame per 100 time units: _showCount 250 gives frame 2, and from 600 on the
				// frame is 6 or more, so the flash stops.
				flashFrame = (int)(_showCount / 100);
				if(_showCount > _waitTime){
					_state = state_disappear;
				}
				break;
			case state_disappear:
				_alpha -= _deltaAlpha;
				if(_alpha < 0){
					_inShow = false;
					// The head leaves the queue only here. If the queue is now empty, _inShow
					// stays false, so the next enqueue starts at once.
					_queue.remove(0);
					if(!_queue.isEmpty()){
						next();
					}
				}
				break;
			}
			
			
			gl.glPushMatrix();
			// Scales colour and alpha by the same _alpha, so the whole board, its contents and the
			// flash fade together.
			gl.glColor4f(_alpha, _alpha, _alpha, _alpha);
			// Centres the board on design x 400, at height _y.
			gl.glTranslatef(Scene.getX(400.0F) - _bmpBoard.getWidth() / 2.0f, _y,
					0.0F);
			_bmpBoard.draw(gl);
			
			switch(_bmpType){
				case HONOR:
					// Example: RICH_3 (14) draws title 14 / 4 = 3, logo 14 and level word 14 % 4 =
					// 2.
					_honorWord[_bmpId / 4].draw(gl);
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(38), Scene.getY(43), 0);
					// The scale also applies to the next translate and to the logo, so both are
					// placed in the reduced space.
					gl.glScalef(0.71f, 0.71f, 1.0f);
					_honorBg.draw(gl);
					gl.glTranslatef(Scene.getX(42), Scene.getY(40), 0);
					_bmpHonorLogo[_bmpId].draw(gl);
					gl.glPopMatrix();
					
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(298), Scene.getY(80), 0);
					_bmpLvWord[_bmpId % 4].draw(gl);
					gl.glPopMatrix();
					break;
				case BOW:
					_bowWord.draw(gl);
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(45), Scene.getY(50), 0);
					_bmpBowLogo[_bmpId].draw(gl);
					gl.glPopMatrix();
					
					gl.glPushMatrix();
					gl.glTranslatef(Scene.getX(298), Scene.getY(80), 0);
					// Example: HURRICAN_3 (6) gives (6 - 1) % 3 = 2, the third level word.
					_bmpLvWord[(_bmpId - 1 ) % 3].draw(gl);
					gl.glPopMatrix();
					break;
			}
			
			if(flashFrame < 6){
				_flash.setFrame(flashFrame);
				_flash.draw(gl);				
			}
			// Restores opaque white so drawing after this call is not faded.
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();			
		}
	}
	 /**
	  * An inner class, not a static one, so creating it needs an enclosing object; enqueue uses
	  * INSTANCE for that.
	  */
	 public class QueuedEntry
	    {

		private int id;
		private int type;

		public QueuedEntry(int id, int type){
			this.id = id;
			this.type = type;
		}
		
		public int getID(){
			return id;
		}

		public int getType(){
			return type;
		}
	    }

}
