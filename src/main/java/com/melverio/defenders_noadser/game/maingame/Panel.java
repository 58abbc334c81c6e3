/*
 * Draws the in-battle HUD and handles its touch input. The HUD has three magic slot buttons, gold,
 * stone and stage counters, a progress bar, HP and mana bars, a recover-mana button and a pause
 * overlay. The constructor loads bitmaps and fixes layout, and buttonInit must run next because it
 * fills the per-slot power, time and cost tables that touch and update index. Each frame, update
 * refreshes low-mana flags, progress and cooldowns before draw renders them. A touch on a magic
 * button starts a drag that previews the range through Magic, and releasing it spends Wall mana
 * and casts. The buttons live in static fields, so each new Panel replaces those used by the
 * static accessors and pauseGame.
 */
package com.melverio.defenders_noadser.game.maingame;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.AdController;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.data.MagicData;
import com.melverio.defenders_noadser.game.Help;
import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.sprite.GlButton;
import com.melverio.defenders_noadser.sprite.MagicButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.DigitUtil;

import javax.microedition.khronos.opengles.GL10;

public class Panel {

	/**
	 * HOME, RESUME and Retry are indexes into _sysBtnList and must match the order it is built in.
	 * NO_KEY is a sentinel outside every button index.
	 */
	private final static int HOME = 0;
	private final static int RESUME = 1;
	private final static int Retry = 2;
	private final static int NO_KEY = 20;

	/**
	 * A slot is ready once its elapsed _cd reaches its TotalCD. _cd advances by
	 * Game.getLastSpanTime in update and drops to 0 when the slot casts.
	 */
	private int[] TotalCD = new int[3];
	private int[] _cd = new int[3];
	/**
	 * These tables are indexed [slot][variant], and the variant used is the slot's
	 * Param.equipedList entry.
	 */
	private int[][] _power = new int[3][3];
	private int[][] _speTime = new int[3][3];
	private int[][] _manaCost = new int[3][3];

	private boolean _isSpelling;

	/**
	 * _pressedKey holds the magic slot being dragged, and _pressedSys holds the pause-menu button
	 * held down. Each is NO_KEY when nothing is held.
	 */
	private int _pressedKey;
	private int _pressedSys;
	/**
	 * These fields are static and shared by every Panel, and each constructor call overwrites
	 * them.
	 */
	private static MagicButton[] magicButtonList;
	private static GlButton pauseButton;

	private static GlButton addButton;

	private static GlButton homeButton;
	private static GlButton resumeButton;
	private static GlButton retryButton;
	private static GlButton[] _sysBtnList;

	private static MagicButton magic1Button;
	private static MagicButton magic2Button;
	private static MagicButton magic3Button;

	/**
	 * This returns the first magic slot button, which is null until a Panel has been constructed.
	 */
	public static GlButton getButton1() {
		return magic1Button;
	}

	public static GlButton getRecoverButton() {
		return addButton;
	}

	private Magic _magic;

	private Bitmap stageTitle;
	private BitmapTiles nums;
	private BitmapTiles nums2;

	private MainGame _game;

	private Bitmap swordLogo;
	private Bitmap monsterLogo;
	private static float swordLogoX;
	private static float swordLogoY;
	private static float monsterLogoX;
	private static float monsterLogoY;

	private static float progressRateFitWidth;
	private int progressLeft;

	private Bitmap bloodPanel;
	private Bitmap bloodPanelBg;
	private Bitmap bloodPiece;
	private Bitmap magicPiece;
	private static float bloodPanelX;
	private static float bloodPanelY;
	private static float bloodPieceX;
	private static float bloodPieceY;
	private static float magicPieceX;
	private static float magicPieceY;
	private static float bloodRateFitScale;
	private static float magicRateFitScale;

	/**
	 * This scratch buffer is shared by every setNumber call. Ten entries hold every digit of the
	 * largest int, 2147483647.
	 */
	private int[] _digits;

	private Bitmap stone;
	private Bitmap coin;
	private Bitmap stage;

	private int fullHP;
	private int fullMana;

	private Bitmap pauseBG;

	public Panel(GLTextures textures, Magic magic, MainGame game) {
		_digits = new int[10];
		_game = game;
		_magic = magic;

		stageTitle = new Bitmap(textures, GLTextures.STAGE_TITLE,
				ScaleType.FitScreen);
		nums = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST, 10);
		nums2 = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST2, 10);

		pauseButton = new GlButton(textures, GLTextures.PAUSE_BUTTON,
				ScaleType.KeepRatio, 20f, 420f);

		swordLogo = new Bitmap(textures, GLTextures.SWORD_LOGO,
				ScaleType.KeepRatio);
		monsterLogo = new Bitmap(textures, GLTextures.MONSTER_LOGO,
				ScaleType.KeepRatio);

		bloodPanel = new Bitmap(textures, GLTextures.BLOOD_PANEL,
				ScaleType.KeepRatio);
		bloodPanelBg = new Bitmap(textures, GLTextures.Z_BLOOD_PANEL_BG,
				ScaleType.KeepRatio);
		bloodPiece = new Bitmap(textures, GLTextures.Z_BLOOD_PIECE,
				ScaleType.KeepRatio);
		magicPiece = new Bitmap(textures, GLTextures.Z_MAGIC_PIECE,
				ScaleType.KeepRatio);

		// Each button starts with type 0, the empty-slot value that touch and update skip, and
		// buttonInit assigns the real magic type.
		magic1Button = new MagicButton(textures, 0, ScaleType.KeepRatio,
				500f, 0f);
		magic2Button = new MagicButton(textures, 0, ScaleType.KeepRatio,
				600f, 0f);
		magic3Button = new MagicButton(textures, 0, ScaleType.KeepRatio,
				700f, 0f);
		magicButtonList = new MagicButton[] { magic1Button, magic2Button,
				magic3Button };
		
		stone = new Bitmap(textures, GLTextures.MANA_STONE, ScaleType.KeepRatio);
		coin = new Bitmap(textures, GLTextures.COIN, ScaleType.KeepRatio);
		stage = new Bitmap(textures, GLTextures.SMALL_STAGE, ScaleType.KeepRatio);

		bloodPanelX = ScaleFactory.COORD_MAPPER.genGameLengthX(3f);
		bloodPanelY = 0f;

		// The bar offsets are fractions of the panel bitmap's size, so the bars stay inside its
		// frame whatever the scale.
		bloodPieceX = bloodPanel.getWidth() * 0.26f;
		bloodPieceY = bloodPanel.getHeight() * 0.4f;

		magicPieceX = bloodPanel.getWidth() * 0.24f;
		magicPieceY = bloodPanel.getHeight() * 0.22f;

		bloodRateFitScale = 0.171f;
		magicRateFitScale = 0.16f;

		// The sword logo sits at the far corner of the designed screen, inset by 1.05 of its width
		// and 1.2 of its height. The monster logo's offsets below are measured from this point.
		swordLogoX = ScaleFactory.COORD_MAPPER.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH) - swordLogo.getWidth() * 1.05f;
		swordLogoY = ScaleFactory.COORD_MAPPER.genGameLengthY(Param.DESIGNED_SCREEN_HEIGHT) - swordLogo.getHeight() * 1.2f;

		monsterLogoX = -swordLogo.getWidth() * 0.03f;
		monsterLogoY = -swordLogo.getHeight() * 0.1f;

		progressRateFitWidth = 0.0008f * swordLogo.getWidth();

		pauseBG = new Bitmap(textures, GLTextures.PAUSE_BG,
				ScaleType.FitScreen);
		homeButton = new GlButton(textures, GLTextures.BUTTON_HOME_UP,
				GLTextures.BUTTON_HOME_DOWN, ScaleType.KeepRatio,
				238f, 200f);
		resumeButton = new GlButton(textures, GLTextures.BUTTON_RESUME_UP,
				GLTextures.BUTTON_RESUME_DOWN, ScaleType.KeepRatio,
				480f, 200f);
		retryButton = new GlButton(textures, GLTextures.BUTTON_RETRY_UP,
				GLTextures.BUTTON_RETRY_DOWN, ScaleType.KeepRatio,
				359f, 200f);

		// The up and down textures are the same, so pressing this button shows no visual change.
		addButton = new GlButton(textures, GLTextures.BUTTON_ADDMANA, GLTextures.BUTTON_ADDMANA,
				ScaleType.KeepRatio, 3f, -2f);

		_sysBtnList = new GlButton[] { homeButton, resumeButton, retryButton };
	}

	/**
	 * All three slots are reset to empty first, so a slot whose equipped variant has no level
	 * stays empty. Costs are still computed for every variant.
	 */
	public void buttonInit() {
		magic1Button.resetMagicType(0);
		magic2Button.resetMagicType(0);
		magic3Button.resetMagicType(0);

		for (int i = 0; i < 3; i++) {
			for (int variant = 0; variant < 3; variant++) {
				// Slot i reads each variant's level from levelList[i + 5 + variant * 4] and its
				// data from magic id i * 3 + 1 + variant; for example, slot 1 with variant 2 uses
				// level index 14 and magic 6.
				int tempLevel = Param.levelList[i + 5 + variant * 4];

				_power[i][variant] = MagicData
						.getMagicData(i * 3 + 1 + variant).power[0]
						+ (MagicData.getMagicData(i * 3 + 1 + variant).power[1] * tempLevel);
				// The division by 1000 is integer division and truncates, so 2500 gives 2.
				_speTime[i][variant] = (MagicData
						.getMagicData(i * 3 + 1 + variant).speTime[0] + (MagicData
						.getMagicData(i * 3 + 1 + variant).speTime[1] * tempLevel)) / 1000;
				_manaCost[i][variant] = MagicData
						.getMagicData(i * 3 + 1 + variant).manaCost[0] + (MagicData
						.getMagicData(i * 3 + 1 + variant).manaCost[1] * tempLevel);
			}
			// The -1 test comes first so a missing equipment never reaches the index. The index
			// equipedList[i] * 4 + 5 + i is the same level entry the table loop read. For example,
			// slot 2 with variant 0 checks levelList[7] and becomes magic type 7. Setting _cd to 0
			// makes a newly equipped slot start on a full 10000 cooldown.
			if ((Param.equipedList[i] != -1)
					&& (Param.levelList[Param.equipedList[i] * 4 + 5 + i] > 0)) {
				magicButtonList[i].resetMagicType((i * 3) + 1
						+ Param.equipedList[i]);
				TotalCD[i] = 10000;
				_cd[i] = 0;
			}
		}

		// The press state is cleared so a hold left over from a previous round cannot cast.
		_pressedKey = NO_KEY;
		_pressedSys = NO_KEY;
		_isSpelling = false;

		fullHP = Wall.getFullLife();
		fullMana = Wall.getFullMana();
	}

	/**
	 * The method returns true only when the panel did not take the touch, which lets the caller
	 * pass it on. X2 and Y2 are read only for a second pointer on the pause and recover buttons.
	 */
	public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {

		// While paused, every event is consumed. A system button acts only if the finger goes down
		// and comes up on the same button, so sliding off it cancels the action.
		if (Game.isPaused()) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {

				for (int i = 0; i < _sysBtnList.length; ++i) {
					if (_sysBtnList[i].contains(X1, Y1)) {
						_pressedSys = i;
						_sysBtnList[i].press();
						return false;
					}
				}
			}

			if ((ev.getAction() == MotionEvent.ACTION_UP)
					&& (_pressedSys != NO_KEY)) {
				_sysBtnList[_pressedSys].release();

				if (_sysBtnList[_pressedSys].contains(X1, Y1)) {
					
					AdController.hideAd();

					switch (_pressedSys) {
					case Retry: {
						Game.retryAct();
						break;
					}

					// The retry counters and saved data are updated, and the game resumes before
					// the scene switches to COVER.
					case HOME: {
						Param.totalRetry++;
						Param.singleRetry++;
						Save.pauseSaveData();
						Game.resume();
						Game.tranScene(Game.COVER, 1);
						
						break;
					}

					case RESUME: {
						Game.resume();
						Game.sound.playSound(Param.CURRENT_MUSIC);
						break;
					}

					default:
						break;
					}
				}

				// The held button is cleared even when the release lands outside it.
				_pressedSys = NO_KEY;
			}

			return false;
		}

		if (ev.getAction() == MotionEvent.ACTION_DOWN
				|| ev.getAction() == MotionEvent.ACTION_POINTER_DOWN) {

			// The pause and recover buttons are tested before the magic slots, so they win where
			// the areas overlap. When Wall.addMana succeeds the touch is consumed; when it fails
			// the touch passes through.
			if (pauseButton.contains(X1, Y1)) {
				pauseGame();
				return false;
			} else if (addButton.contains(X1, Y1)) {
				return !Wall.addMana();
			} else {
				for (int i = 0; i < magicButtonList.length; ++i) {
					// A slot can be picked only if it is equipped, its cooldown has finished and
					// it is not flagged low on mana.
					if (magicButtonList[i].contains(X1, Y1)
							&& magicButtonList[i].getType() != 0
							&& _cd[i] >= TotalCD[i]
							&& !magicButtonList[i].getLowMana()) {
						_pressedKey = i;
						magicButtonList[i].press();
						_magic.showMagicRange(X1, Y1, MagicData
								.getMagicData(magicButtonList[i].getType()).range);
						return false;
					}
				}
			}
		} else if (ev.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) {
			if (pauseButton.contains(X2, Y2)) {
				pauseGame();
				return false;
			} else if (addButton.contains(X2, Y2)) {
				return !Wall.addMana();
			}
		}

		// With no slot held, moves and releases go to the caller.
		if (_pressedKey == NO_KEY) {
			return true;
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// The aim point is clamped to the wall's x. A drag left of Param.WALL_X keeps the
			// preview at the wall while it still follows Y.
			if (X1 >= ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X)) {
				_magic.updateMagicRange(X1, Y1);				
			} else {
				_magic.updateMagicRange(ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X), Y1);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Releasing over the same button cancels the cast. Releasing elsewhere casts only if
			// Wall.costMana succeeds, and only then restarts the cooldown.
			if (magicButtonList[_pressedKey].contains(X1, Y1)) {
				_magic.cancelMagic();
			} else {
				if (Help.isInHelp(Help.CAST_MAGIC)) {
					Help.closeHelp();
				}
				if (Wall.costMana(_manaCost[_pressedKey][Param.equipedList[_pressedKey]])) {

					_magic.castMagic(
							magicButtonList[_pressedKey].getType(),
							_power[_pressedKey][Param.equipedList[_pressedKey]],
							_speTime[_pressedKey][Param.equipedList[_pressedKey]]);
					_cd[_pressedKey] = 0;
				} else {
					_magic.cancelMagic();
				}
			}
			// Every release frees the slot, whether the magic was cast or cancelled.
			magicButtonList[_pressedKey].release();
			_pressedKey = NO_KEY;
		}

		return false;
	}

	/**
	 * Sounds are stopped here, and the RESUME branch of touch restarts the music.
	 */
	public static void pauseGame() {
		AdController.showAd(AdController.PAUSE);
		Game.pause();
		Game.sound.stopAll();
	}

	protected void setNumber(int number, BitmapTiles tiles) {
		int firstDigit = DigitUtil.intToDigits(number, _digits);
		int digitCount = _digits.length - firstDigit;

		// intToDigits leaves the digits in _digits[firstDigit..9]. Shifting them to the front lets
		// setTiles read a count from index 0; for example, 345 gives firstDigit = 7 and a count
		// of 3.
		System.arraycopy(_digits, firstDigit, _digits, 0, digitCount);

		tiles.setTiles(_digits, digitCount);
	}

	/**
	 * The draw order sets the layering: the intro title first, then buttons, counters, progress
	 * and bars, and the pause overlay last so it covers the HUD.
	 */
	public void draw(GL10 gl) {

		// The title is scaled vertically by min(1000 - |1000 - t|, 300) / 300. At t = 150 or t =
		// 1850 that gives 0.5, and from 300 to 1700 it gives full size, so the title opens and
		// then closes.
		if (Game.getGameTime() < 2000) { 
			// draw stage title
			gl.glPushMatrix();
			gl.glTranslatef(0, Scene.getY(240), 0);

			long periodTime = 1000
					- Math.abs(1000 - Game.getGameTime());

			if (periodTime > 300) {
				periodTime = 300;
			}
			gl.glScalef(1f, periodTime / 300f, 1f);

			// stage title
			gl.glPushMatrix();
			gl.glTranslatef(0, -stageTitle.getHeight() / 2, 0);
			stageTitle.draw(gl);
			gl.glPopMatrix();

			// stage value
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(430), Scene.getY(3), 0);
			setNumber(Param.stage, nums2);
			gl.glScalef(1, 1, 1);
			gl.glTranslatef(0, -nums2.getHeight() / 2, 0);
			nums2.draw(gl);
			gl.glPopMatrix();

			gl.glPopMatrix();
		}

		magic1Button.draw(gl);
		magic2Button.draw(gl);
		magic3Button.draw(gl);

		// Each counter draws its icon at a design position and then its digits, offset to the
		// right by a multiple of the icon width and scaled down.
		gl.glPushMatrix();
		gl.glTranslatef(Scene.getX(140), Scene.getY(440), 0);		
		coin.draw(gl);
		gl.glTranslatef(coin.getWidth() * 1.5f,
				Scene.getY(3), 0);
		setNumber(Param.gold, nums);
		gl.glScalef(0.6f, 0.6f, 1);
		nums.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scene.getX(285), Scene.getY(440), 0);
		gl.glScalef(0.9f, 0.9f, 1);
		stone.draw(gl);
		gl.glTranslatef(stone.getWidth() * 1.4f,
				Scene.getY(3), 0);
		setNumber(Param.stone, nums);
		gl.glScalef(0.68f, 0.68f, 1);
		nums.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scene.getX(385), Scene.getY(437), 0);
		stage.draw(gl);
		gl.glTranslatef(stage.getWidth() * 1.05f,
				Scene.getY(6), 0);
		setNumber(Param.stage, nums);
		gl.glScalef(0.6f, 0.6f, 1);
		nums.draw(gl);
		gl.glPopMatrix();

		// The monster logo is drawn relative to the sword logo, shifted right by
		// progressRateFitWidth * progressLeft.
		gl.glPushMatrix();
		gl.glTranslatef(swordLogoX, swordLogoY, 0);
		swordLogo.draw(gl);
		gl.glTranslatef(monsterLogoX + progressRateFitWidth * progressLeft,
				monsterLogoY, 0);
		monsterLogo.draw(gl);
		
		gl.glPopMatrix();

		gl.glPushMatrix();

		gl.glTranslatef(bloodPanelX, bloodPanelY, 0);
		gl.glScalef(1.15f, 1.15f, 1);
		// ********for magic*******

		gl.glPushMatrix();

		gl.glTranslatef(magicPieceX, magicPieceY, 0);
		gl.glPushMatrix();

		// The background strip is stretched 160 times wide. The fill then grows linearly from a
		// base width of 1.55 with the mana draw percent.
		gl.glScalef(160f, 1f, 1f);
		bloodPanelBg.draw(gl);
		gl.glPopMatrix();

		gl.glScalef(1.55f + magicRateFitScale * Wall.getManaDrawPercent(),
				1f, 1f);
		magicPiece.draw(gl);
		
		gl.glPopMatrix();
		// **for blood
		gl.glPushMatrix();

		gl.glTranslatef(bloodPieceX, bloodPieceY, 0);
		gl.glPushMatrix();

		gl.glScalef(175f, 1f, 1f);
		// Below 300, the HP background pulses with a period of 700. Alpha runs from 0.3 when t %
		// 700 is 350 up to 1.0 when it is 0. The GL color also tints bloodPiece until it is reset
		// after that draw.
		if (Wall.getHpDrawPercent() < 300) {
			float alpha = 0.3f + Math.abs(350 - Game.getGameTime() % 700) / 500f;

			gl.glColor4f(alpha, alpha, alpha, 1f);
		}
		bloodPanelBg.draw(gl);
		gl.glPopMatrix();

		gl.glScalef(1.7f + bloodRateFitScale * Wall.getHpDrawPercent(),
				1f, 1f);
		bloodPiece.draw(gl);
		
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glPopMatrix();
		bloodPanel.draw(gl);

		gl.glPopMatrix();

		// The HP and mana numbers are shifted left by their own width after scaling, so they end
		// at the anchor point, right-aligned.
		gl.glPushMatrix();
		gl.glTranslatef(Scene.getX(160), Scene.getY(25), 0);
		setNumber(Wall.getHpPoint(), nums);
		gl.glScalef(0.5f, 0.5f, 1f);
		gl.glTranslatef(-nums.getWidth(), 0, 0);
		nums.draw(gl);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(Scene.getX(140), Scene.getY(7), 0);
		setNumber(Wall.getManaPoint(), nums);
		gl.glScalef(0.45f, 0.45f, 1f);
		gl.glTranslatef(-nums.getWidth(), 0, 0);
		nums.draw(gl);
		gl.glPopMatrix();

		// The recover button blinks only when mana is not full and stones remain. The tint runs
		// from 0.5 to 1.0 over each 1000 of game time.
		if (!Wall.isFullMana() && Param.stone > 0) {
			float alpha = Math.abs(500 - Game.getGameTime() % 1000) / 1000f;
			gl.glColor4f(0.5f + alpha, 0.5f + alpha, 0.5f + alpha, 0.5f + alpha);
			addButton.draw(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
		}
		
		if (Game.isPaused()) {
			gl.glPushMatrix();
			pauseBG.draw(gl);
			resumeButton.draw(gl);
			retryButton.draw(gl);
			homeButton.draw(gl);
			gl.glPopMatrix();
		} else {
			pauseButton.draw(gl);
		}

	}

	/**
	 * Empty slots are skipped, which also keeps equipedList value -1 from being used as an index.
	 */
	public void update() {

		for (int i = 0; i < 3; i++) {
			if (magicButtonList[i].getType() != 0) {
				if (Wall.getManaPoint() < _manaCost[i][Param.equipedList[i]]) {
					magicButtonList[i].setLowMana(true);
				} else {
					magicButtonList[i].setLowMana(false);
				}
			}
		}

		// progressLeft falls from 1000 to 0 as the mission runs and is clamped at 0. The monster
		// logo moves by up to 0.8 of the sword logo's width.
		progressLeft = (int) (1f * Game.getGameTime() / Mission.totalTime);
		// For example, if the quotient is 250, progressLeft is 750 and the monster logo is shifted
		// 0.6 of the sword width.
		progressLeft = 1000 - progressLeft;
		if (progressLeft < 0) {
			progressLeft = 0;
		}

		// The cooldown percent is scaled to 0 to 1000, so 2500 of 10000 gives 250. Counting stops
		// once _cd reaches TotalCD.
		for (int i = 0; i < magicButtonList.length; ++i) {
			if (magicButtonList[i].getType() != 0
					&& _cd[i] < TotalCD[i]) {
				_cd[i] += Game.getLastSpanTime();
				magicButtonList[i].setCDPercent(_cd[i] * 1000 / TotalCD[i]);
			}
		}
	}

}
