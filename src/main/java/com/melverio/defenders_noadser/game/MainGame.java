/*
 * Runs the main battle scene: it builds the wall, bow, arrow, monster, magic, mission and panel
 * objects, then each frame updates and draws them through Scene's update, draw and touch
 * callbacks. Touch input only records whether and where the player is aiming, and update turns
 * that into bow.shotArrow calls. Static flags for defeat and victory drive the fade-in game-over
 * overlay, the short delay before the stats scene, and the boss warning and music switch on stages
 * divisible by 10. reset must run before each new round, because it clears the per-round counters,
 * the shared Param values and the music state.
 */
package com.melverio.defenders_noadser.game;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.defenders_noadser.game.maingame.Arrow;
import com.melverio.defenders_noadser.game.maingame.Bow;
import com.melverio.defenders_noadser.game.maingame.Magic;
import com.melverio.defenders_noadser.game.maingame.Mission;
import com.melverio.defenders_noadser.game.maingame.Monster;
import com.melverio.defenders_noadser.game.maingame.Panel;
import com.melverio.defenders_noadser.game.maingame.Wall;
import com.melverio.defenders_noadser.sprite.CriticalEffect;
import com.melverio.defenders_noadser.sprite.GLCamera;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class MainGame extends Scene {
	/**
	 * Static, so the one camera built by the latest constructor is reachable without a MainGame
	 * reference.
	 */
	public static GLCamera camera;
	public static boolean _isGameOver = false; // 是否失败
	public static boolean _isGameFinish = false; // 是否成功
	private boolean _isShooting = false;
	private boolean _isPlaysound = false;
	private Arrow _arrow;
	private Wall _wall;
	private Bow _bow;
	private Monster _monster;
	private Magic _magic;
	private Mission _mission;
	private Panel _panel;
	private CriticalEffect _criEffect;
	private BowArrowData _arrowData;

	/**
	 * Milliseconds counted while lost or after a win; both the fade animations and the one-second
	 * delay before stats read it, so reset zeroes it.
	 */
	private int _gameoverTime = 0; // 游戏结束时累加
	private float _gameoverBgAlpha = 0;
	private float _gameoverWordAlpha = 0;
	private float _tipAlpha = 0;
	private float _shotX, _shotY; // 箭发射的位置

	private Bitmap gameoverBG;
	private Bitmap gameoverWord;
	private Bitmap gameoverTip;
	private Bitmap needManaTip;
	private Bitmap warning;

	private Context _context;
	private GLTextures _textures;
	private Handler _handler;

	public MainGame(Game game, Context context, GLTextures textures,
			Handler handler) {
		// Static effect state is bound to the textures before any object that may use it is built.
		CriticalEffect.init(textures);

		_context = context;
		_textures = textures;
		_handler = handler;

		camera = new GLCamera();
		_arrow = new Arrow(game, _textures);
		_wall = new Wall(_textures);
		_bow = new Bow(_textures, _arrow);
		_monster = new Monster(game, _textures, _arrow);
		_magic = new Magic(_textures, _monster);
		_mission = new Mission(_monster);
		_panel = new Panel(_textures, _magic, this);
		gameoverBG = new Bitmap(_textures, GLTextures.GAMEOVER_BG, ScaleType.FitScreen);
		gameoverWord = new Bitmap(_textures, GLTextures.GAMEOVER_WORD, ScaleType.KeepRatio);
		gameoverTip = new Bitmap(_textures, GLTextures.GAMEOVER_TIPS, ScaleType.KeepRatio);
		needManaTip = new Bitmap(_textures, GLTextures.ZZ_HELP_FRAME_10, ScaleType.FitScreen);
		warning = new Bitmap(_textures, GLTextures.WARNING, ScaleType.KeepRatio);
	}
	public void reset() {

		// The game clock is zeroed first because update's music start and boss timings are
		// measured from it.
		Game.resetGameTime();

		CriticalEffect.reset();
		camera.reset();
		 _arrow.reset();
		 _bow.init();
		 _panel.buttonInit();
		 _wall.reset();
		 _magic.reset();
		_monster.reset();
		_mission.reset();
		_isShooting = false;
		_isGameOver = false;
		_isGameFinish = false;

		_gameoverBgAlpha = 0;
		_gameoverWordAlpha = 0;
		_gameoverTime = 0;
		_tipAlpha = 0;
		Param.kills = 0;
		Param.addManaData = 0;
		for (int i=0;i<Param.spellData.length;i++){
			Param.spellData[i]=0;
		}

		// Leaving a boss stage leaves BOSS_BGM or null in CURRENT_MUSIC; this switches the
		// background back to the stage track.
		if (Param.CURRENT_MUSIC != Sounds.STAGE_BGM) {
			Game.sound.stopAll();
			Param.CURRENT_MUSIC = Sounds.STAGE_BGM;
			Game.sound.resetBackground(Param.CURRENT_MUSIC);
		}

		_isPlaysound = false;
	}

	@Override
	public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {
		// Input reaches the scene only when Help lets it through.
		if (Help.onTouch(ev, X1, Y1, X2, Y2)) {
			if (_isGameOver) {
				// Retry is ignored for the first 4000 ms, which is when the blinking tip appears
				// in draw.
				if (_gameoverTime > 4000) {
					if(ev.getAction() == MotionEvent.ACTION_DOWN){
						Game.sound.stopAll();
						Game.retryAct();
					}
				}
			} else {
				// Only touches the panel passes on become aiming; later moves update the target
				// that update fires at every frame.
				if (_panel.touch(ev, X1, Y1, X2, Y2)) {

					switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						_isShooting = true;
						_shotX = X1;
						_shotY = Y1;
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						_isShooting = false;
						break;
					case MotionEvent.ACTION_MOVE:
						_shotX = X1;
						_shotY = Y1;
						break;
					}
				}
			}

		}
		// Always reports the event as consumed.
		return true;
	}

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// The world layers are drawn inside this push/pop so camera shake does not move the panel
		// or the overlays drawn after it.
		camera.drawShake(gl);
		_wall.draw(gl);
		 _monster.draw(gl);
		 _arrow.draw(gl);
		 _bow.draw(gl);
		 _magic.draw(gl);

		 CriticalEffect.draw(gl);
		gl.glPopMatrix();
		// Boss warning window on stage 10: 62000 - 5000 + 10*1000/15 = 57666 ms, ending at 59666
		// ms (integer division drops the fraction).
		if (Param.stage % 10 == 0 && !_isGameOver
				&& Game.getGameTime() > 62000 - 5000 + Param.stage * 1000 / 15
				&& Game.getGameTime() < 62000 - 3000 + Param.stage * 1000 / 15) {
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(400) - warning.getWidth() / 2, Scene.getY(240) - warning.getHeight() / 2, 0);
			// Fraction runs 1 → 0 → 1 each second, so the green and blue channels pulse and the
			// warning flashes between white and red.
			float pulse = Math.abs(Game.getGameTime() % 1000 - 500) / 500f;
			gl.glColor4f(1, pulse, pulse, 1);
			warning.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}

		_panel.draw(gl);

		Help.draw(gl);

		if (_isGameOver) {

			// All four channels get the same alpha, so the overlay fades in from black and
			// transparent.
			gl.glColor4f(_gameoverBgAlpha, _gameoverBgAlpha, _gameoverBgAlpha,
					_gameoverBgAlpha);
			gameoverBG.draw(gl);
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(400) - gameoverWord.getWidth() / 2,
					Scene.getY(200 + _gameoverWordAlpha * 40)
							- gameoverWord.getHeight() / 2, 0);
			gl.glColor4f(_gameoverWordAlpha, _gameoverWordAlpha,
					_gameoverWordAlpha, _gameoverWordAlpha);
			gameoverWord.draw(gl);
			gl.glPopMatrix();

			if (_gameoverTime > 4000) {
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(400) - gameoverTip.getWidth() / 2,
						Scene.getY(200) - gameoverTip.getHeight() / 2, 0);
				gl.glColor4f(_tipAlpha, _tipAlpha, _tipAlpha, _tipAlpha);
				gameoverTip.draw(gl);
				gl.glColor4f(1,1,1,1);
				gl.glPopMatrix();
			}
			// Extra hint shown once the player has retried more than once, faded with the title
			// text.
			if(Param.retryTimes>1){
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(5), Scene.getY(80), 0);
				gl.glColor4f(_gameoverWordAlpha, _gameoverWordAlpha, _gameoverWordAlpha, _gameoverWordAlpha);
				needManaTip.draw(gl);
				gl.glPopMatrix();
			}
		}
	}

	@Override
	public void update() {
		// Background music starts once, after 500 ms of game time; reset clears _isPlaysound.
		if (Game.getGameTime() > 500 && !_isPlaysound) {
			Game.sound.playSound(Param.CURRENT_MUSIC);
			_isPlaysound = true;
		}
		// BOSSBGM
		if (Param.stage % 10 == 0) {
			// At the warning time (57666 ms on stage 10) the stage music stops and CURRENT_MUSIC
			// becomes null, which marks the gap before boss music and stops this branch from
			// firing again.
			if (Game.getGameTime() > (62000 - 5000 + Param.stage * 1000 / 15)
					&& Param.CURRENT_MUSIC == Sounds.STAGE_BGM) {
				Game.sound.stopAll();
				Param.CURRENT_MUSIC = null;
				Game.sound.playSound(Sounds.WARNING);
			}
			// At 60666 ms on stage 10 the boss track replaces the warning; the null check makes
			// the switch happen only once.
			if (Game.getGameTime() > (60000 + Param.stage * 1000 / 15) && Param.CURRENT_MUSIC==null&& !_isGameOver) {
				Game.sound.stopAll();
				Param.CURRENT_MUSIC = Sounds.BOSS_BGM;
				Game.sound.resetBackground(Sounds.BOSS_BGM);
				Game.sound.playSound(Sounds.BOSS_BGM);
			}
		}

		if (_isGameOver) {
			_gameoverTime += Game.getLastSpanTime();

			// Grows by elapsed/5000 and is held at 0.2 once it gets there, about 1000 ms in, so
			// the world stays dimly visible.
			if (_gameoverBgAlpha >= 0.2f)
				_gameoverBgAlpha = 0.2f;
			else
				_gameoverBgAlpha = _gameoverTime / 5000f;

			if (_gameoverWordAlpha >= 1)
				_gameoverWordAlpha = 1;
			else
				_gameoverWordAlpha = (_gameoverTime - 1000) / 1000f;

			if (_gameoverTime > 4000) {
				// Blinks with a one-second period: 0 when t % 1000 is 0, full at 500.
				_tipAlpha = (500 - Math.abs(_gameoverTime % 1000 - 500)) / 500f;
			}
		}

		// A win waits for every monster to be gone, then for 1000 ms more before going to the
		// stats scene; the flag is cleared so the switch happens only once.
		if (_isGameFinish && _monster.getMonList().isEmpty()) {
			_gameoverTime += Game.getLastSpanTime();

			if (_gameoverTime > 1000) {
				Game.sound.stopAll();
				Game.tranScene(Game.STATS, 0);
				_isGameFinish = false;
			}
		}

		// Nothing moves while paused or while another scene is the target; help mode freezes
		// everything except the camera.
		if (!Game.isPaused() && Game.TargetScene == Game.MAIN_GAME) {
			camera.update();
			if (!Help.isInHelp()) {

				if (!_isGameOver) {
					 _mission.update();
					 _arrow.update();
					 _bow.update();
					 _monster.update();
					 _magic.update();

					 CriticalEffect.update();
					 _panel.update();

				}

				 // The wall keeps updating after defeat, while the other objects stop.
				 _wall.update();
			}

			if (_isShooting) {
				 _bow.shotArrow(_shotX, _shotY);
			}
		}
	}
	
	
}
