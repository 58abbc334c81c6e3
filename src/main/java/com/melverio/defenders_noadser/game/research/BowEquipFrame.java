/*
 * Runs the equipment bar of the research screen: four slot buttons along the bottom (bow, fire,
 * ice, light) and a popup panel for whichever slot is open, where the player picks one bow or one
 * magic level per element. All state is static and shared, so the constructor builds textures and
 * layout once, and init() must then reset locks and highlights from Param, Save and the Research
 * levels before touches or drawing. onTouch opens and closes panels and highlights choices on
 * ACTION_DOWN, and confirms equip, close or the final-bow purchase on ACTION_UP. Choices go into
 * Param and are persisted through Save, and draw renders the bar, a blinking new-bow tip, a
 * dimming cover and the open panel.
 */
package com.melverio.defenders_noadser.game.research;

import android.view.MotionEvent;

import com.melverio.api.tracker.EventTrackerGenerator;
import com.melverio.defenders_noadser.AdController;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.game.Research;
import com.melverio.defenders_noadser.sprite.EquipButton;
import com.melverio.defenders_noadser.sprite.GlButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class BowEquipFrame {

	/**
	 * Values of _showNumber: NONE means no panel, and BOW..LIGHT (0..3) double as indices into
	 * _ofBtList.
	 */
	private static final int NONE = -1;
	private static final int BOW = 0;
	private static final int FIRE = 1;
	private static final int ICE = 2;
	private static final int LIGHT = 3;
	/**
	 * Indices shared by _bowBtList, _desList and _needList.
	 */
	private static final int NORMAL_BOW = 0;
	private static final int FINAL_FANTASY = 10;

	/**
	 * Bow IDs 1..9, also used as the suffix of the "bowLock" save keys and as _newTipID.
	 */
	private static final int VOLCANO_1 = 1;
	private static final int VOLCANO_2 = 2;
	private static final int VOLCANO_3 = 3;
	private static final int HURRICAN_1 = 4;
	private static final int HURRICAN_2 = 5;
	private static final int HURRICAN_3 = 6;
	private static final int PHANTOM_1 = 7;
	private static final int PHANTOM_2 = 8;
	private static final int PHANTOM_3 = 9;

	private static GlButton _closeButton;
	private static Bitmap _coverBg;

	private static Bitmap _bg;

	private static EquipButton _fireOFButton;
	private static EquipButton _iceOFButton;
	private static EquipButton _lightOFButton;
	private static EquipButton _bowOFButton;
	/**
	 * Ordered bow, fire, ice, light so that _showNumber indexes it directly.
	 */
	private static EquipButton[] _ofBtList;

	private static EquipButton[] _bowBtList;
	private static EquipButton[] _magicBtFireList;
	private static EquipButton[] _magicBtIceList;
	private static EquipButton[] _magicBtLightList;
	private static GlButton _equipButton;
	private static GlButton _ffBuy;
	
	private static Bitmap[] _desList;
	private static Bitmap[] _needList;

	private static int _showNumber;

	private static float _frameX, _frameY;

	/**
	 * Grid origin and spacing for the bow buttons, in the unscaled coordinates passed to
	 * EquipButton.
	 */
	private static float EBX1, EBY1, EBdeltaX, EBdeltaY;

	private static float _magicFrameX, _magicFrameY, _magicFrameDeltaX;
	private static Bitmap _magicFrame;

	/**
	 * Bow highlighted in the bow panel; it selects the description and requirement images and
	 * becomes the equipped bow only when the equip or buy button is released.
	 */
	private static int _pressID;
	
	private static Bitmap _newTipImg;
	/**
	 * Set when the current stage just unlocked a bow; cleared when the bow slot is tapped.
	 */
	private static boolean _newTipFlag;
	private static int _newTipID;
	/**
	 * True once the final bow has been bought, loaded from the "ffState" save key.
	 */
	private static boolean _ffState;
	

	/**
	 * Every field is static, so building a second instance replaces the buttons every instance
	 * shares.
	 */
	public BowEquipFrame(GLTextures textures) {
		
		EquipButton.init(textures);

		// With these values bow 0 sits at (35,215), bows 1-3 on the row above at y=125
		// (x=135,235,335), bows 4-6 below at y=305, bows 7-9 on the middle row, and bow 10 apart
		// at x=35+450=485.
		EBX1 = 35;
		EBY1 = 215;
		EBdeltaX = 100;
		EBdeltaY = 90;

		_equipButton = new GlButton(textures, GLTextures.BUTTON_BOW_EQUIP_UP, GLTextures.BUTTON_BOW_EQUIP_DOWN, ScaleType.FitScreen,
				460, 18);
		_newTipImg = new Bitmap(textures, GLTextures.BOW_EQUIP_TIP_FLAG, ScaleType.FitScreen);
		_ffBuy = new GlButton(textures, GLTextures.ZZ_BUTTON_FF_BUY_UP, GLTextures.ZZ_BUTTON_FF_BUY_DOWN, ScaleType.FitScreen,
				460, 18);

		_bg = new Bitmap(textures, GLTextures.BOW_EQUIP_BG, ScaleType.FitScreen);
		
		_coverBg = new Bitmap(textures, GLTextures.EQUIP_COVER_BG, ScaleType.FitScreen);

		_closeButton = new GlButton(textures, GLTextures.BUTTON_CLOSE_UP, GLTextures.BUTTON_CLOSE_DOWN, ScaleType.FitScreen,
				573, 360);

		_needList = new Bitmap[] { new Bitmap(textures, GLTextures.NEED_HU_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_VO_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_VO_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_VO_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_HU_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_HU_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_HU_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_PH_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_PH_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_PH_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.NEED_FAN, ScaleType.FitScreen)};
		
		// One description per bow ID 0..10, drawn for the highlighted bow.
		_desList = new Bitmap[] { new Bitmap(textures, GLTextures.DES_NORMAL_BOW, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_VOLCANO_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_VOLCANO_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_VOLCANO_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_HURRICAN_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_HURRICAN_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_HURRICAN_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_PHANTOM_1, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_PHANTOM_2, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_PHANTOM_3, ScaleType.FitScreen),
				new Bitmap(textures, GLTextures.DES_FINAL_FANTASY, ScaleType.FitScreen)};
		
		
		_magicFrameX = Scene.getX(146);
		_magicFrameY = Scene.getY(118);
		// Panel shift per element; 60 matches the 60-unit column spacing of the fire, ice and
		// light buttons below.
		_magicFrameDeltaX = Scene.getX(60);

		_magicFrame = new Bitmap(textures, GLTextures.EQUIP_MAGIC_BG, ScaleType.FitScreen);

		// Index i in each list is the magic level stored in Param.equipedList; columns are 60
		// apart and rows climb from y=308 toward y=136.
		_magicBtFireList = new EquipButton[] {
				new EquipButton(textures, 11, 157, 308),
				new EquipButton(textures, 12, 157, 222),
				new EquipButton(textures, 13, 157, 136) };

		_magicBtIceList = new EquipButton[] {
				new EquipButton(textures, 14, 217, 308),
				new EquipButton(textures, 15, 217, 222),
				new EquipButton(textures, 16, 217, 136) };

		_magicBtLightList = new EquipButton[] {
				new EquipButton(textures, 17, 277, 308),
				new EquipButton(textures, 18, 277, 222),
				new EquipButton(textures, 19, 277, 136) };

		_bowBtList = new EquipButton[] { new EquipButton(textures, 0, EBX1, EBY1),
				new EquipButton(textures, 1, EBX1 + EBdeltaX, EBY1 - EBdeltaY),
				new EquipButton(textures, 2, EBX1 + 2 * EBdeltaX, EBY1 - EBdeltaY),
				new EquipButton(textures, 3, EBX1 + 3 * EBdeltaX, EBY1 - EBdeltaY),
				new EquipButton(textures, 4, EBX1 + EBdeltaX, EBY1 + EBdeltaY),
				new EquipButton(textures, 5, EBX1 + 2 * EBdeltaX, EBY1 + EBdeltaY),
				new EquipButton(textures, 6, EBX1 + 3 * EBdeltaX, EBY1 + EBdeltaY),
				new EquipButton(textures, 7, EBX1 + EBdeltaX, EBY1),
				new EquipButton(textures, 8, EBX1 + 2 * EBdeltaX, EBY1),
				new EquipButton(textures, 9, EBX1 + 3 * EBdeltaX, EBY1),
				new EquipButton(textures, 10, EBX1 + 4.5f * EBdeltaX, EBY1) };
		// The bar buttons: the magic slots are built with ID 20 and get their actual icon from
		// equipMagic in init.
		_bowOFButton = new EquipButton(textures, 0, 100, 417);
		_fireOFButton = new EquipButton(textures, 20, 170, 417);
		_iceOFButton = new EquipButton(textures, 20, 230, 417);
		_lightOFButton = new EquipButton(textures, 20, 290, 417);
		_ofBtList = new EquipButton[] { _bowOFButton, _fireOFButton,
				_iceOFButton, _lightOFButton };

		for (int i = 0; i < _ofBtList.length; i++) {
			_ofBtList[i].setScale(0.75f);
		}
		
		_frameX = Scene.getX(0);
		_frameY = Scene.getY(86);
	}

	/**
	 * Everything is locked first and then selectively unlocked by unlockBowInit and
	 * unlockMagicCheck, so the order matters; Param.selectBow must be 0..10 because it indexes
	 * _bowBtList.
	 */
	public void init() {
		_showNumber = NONE;
		_ffState = Save.loadData("ffState") == 1;
		for (int i = 0; i < _bowBtList.length; i++) {
			_bowBtList[i].release();
			_bowBtList[i].setLock(true);
		}

		for (int i = 0; i < _magicBtFireList.length; i++) {
			_magicBtFireList[i].setLock(true);
		}

		for (int i = 0; i < _magicBtIceList.length; i++) {
			_magicBtIceList[i].setLock(true);
		}

		for (int i = 0; i < _magicBtLightList.length; i++) {
			_magicBtLightList[i].setLock(true);
		}

		_pressID = Param.selectBow;

		// Slot numbers 0, 1 and 2 are fire, ice and light, matching the "equipMagic1..3" save
		// keys.
		_bowOFButton.equipBow(Param.selectBow);
		_fireOFButton.equipMagic(0, Param.equipedList[0]);
		_iceOFButton.equipMagic(1, Param.equipedList[1]);
		_lightOFButton.equipMagic(2, Param.equipedList[2]);

		_bowBtList[_pressID].press();

		unlockBowInit();

		unlockMagicCheck();
	}

	/**
	 * Only ever unlocks, so it relies on init having locked everything first; the Research button
	 * indices map fire to 5, 9, 13, ice to 6, 10, 14 and light to 7, 11, 15, one per level.
	 */
	public static void unlockMagicCheck() {
		if (Research._btList[5].getLevel() > 0) {
			_magicBtFireList[0].setLock(false);
		}
		if (Research._btList[9].getLevel() > 0) {
			_magicBtFireList[1].setLock(false);
		}
		if (Research._btList[13].getLevel() > 0) {
			_magicBtFireList[2].setLock(false);
		}

		if (Research._btList[6].getLevel() > 0) {
			_magicBtIceList[0].setLock(false);
			// When the first ice level is researched and the slot still holds -1, level 0 is
			// equipped and saved; fire has no such step here.
			if (Param.equipedList[1] == -1) {
				Param.equipedList[1] = 0;
				Save.saveData("equipMagic2", 0);
				_iceOFButton.equipMagic(1, Param.equipedList[1]);
			}
		}
		if (Research._btList[10].getLevel() > 0) {
			_magicBtIceList[1].setLock(false);
		}
		if (Research._btList[14].getLevel() > 0) {
			_magicBtIceList[2].setLock(false);
		}

		if (Research._btList[7].getLevel() > 0) {
			_magicBtLightList[0].setLock(false);

			if (Param.equipedList[2] == -1) {
				Param.equipedList[2] = 0;
				Save.saveData("equipMagic3", 0);
				_lightOFButton.equipMagic(2, Param.equipedList[2]);
			}
		}
		if (Research._btList[11].getLevel() > 0) {
			_magicBtLightList[1].setLock(false);
		}
		if (Research._btList[15].getLevel() > 0) {
			_magicBtLightList[2].setLock(false);
		}
	}

	/**
	 * Bow 0 is always usable; other bows depend on saved "bowLock<i>" flags, where 0 means locked.
	 */
	private void unlockBowInit() {

		_bowBtList[NORMAL_BOW].setLock(false);
		
		// reaching certain stages unlocks a new bow and marks it as new
		_newTipFlag = true;
		// Only exact stage numbers match, so a bow is written to the save and flagged new on the
		// visit where Param.stage equals its milestone; for example stage 36 stores "bowLock2"=1
		// and marks bow 2 new.
		switch (Param.stage) {
		
		case 11:
			_newTipID = VOLCANO_1;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 21:
			_newTipID = HURRICAN_1;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 36:
			_newTipID = VOLCANO_2;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 51:
			_newTipID = HURRICAN_2;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 71:
			_newTipID = VOLCANO_3;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 91:
			_newTipID = HURRICAN_3;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 111:
			_newTipID = PHANTOM_1;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 151:
			_newTipID = PHANTOM_2;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
		case 191:
			_newTipID = PHANTOM_3;
			Save.saveData("bowLock" + _newTipID, 1);
			break;
			
		default:
			_newTipFlag = false;
			break;
		}
		
		// Every new mark is cleared first so that only the bow earned at this stage blinks.
		for (int i = 1; i < _bowBtList.length; i++) {
			_bowBtList[i].setLock(Save.loadData("bowLock" + i) == 0);
			_bowBtList[i].setNew(false);
		}
		// The final bow is never locked; whether it can be equipped is governed by _ffState and
		// the buy button instead.
		_bowBtList[FINAL_FANTASY].setLock(false);
		
		if (_newTipFlag) {
			_bowBtList[_newTipID].setNew(true);
		}
	}

	public boolean isShow() {
		return _showNumber != NONE;
	}

	private int getShowNum() {
		return _showNumber;
	}

	/**
	 * Saves only when the choice changes, but always plays the click and refreshes the bar icon.
	 */
	private void equipBow(int bowID) {
		if (Param.selectBow != bowID) {
			Param.selectBow = bowID;
			Save.saveData("equipBow", bowID);
		}
		Game.sound.playSound(Sounds.BUTTON_CLICK);

		_bowOFButton.equipBow(bowID);
	}

	/**
	 * showNum must be NONE or 0..3; all bar buttons are released first so only the open slot
	 * appears pressed, and closing also hides the ad.
	 */
	public void setShow(int showNum) {
		_showNumber = showNum;

		for (int i = 0; i < _ofBtList.length; i++) {
			_ofBtList[i].release();
		}

		if (_showNumber != NONE) {			
			_ofBtList[_showNumber].press();
		}else {
			AdController.hideAd();
		}
	}

	public static EquipButton[] getOfBtList() {
		return _ofBtList;
	}

	public static EquipButton[] getBowEquipList() {
		return _bowBtList;
	}

	public static GlButton getEquipButton() {
		return _equipButton;
	}

	/**
	 * Returns null for BOW or any other type.
	 */
	public static EquipButton[] getMagicList(int type) {
		EquipButton[] list = null;
		switch (type) {
		case FIRE:
			list = _magicBtFireList;
			break;
		case ICE:
			list = _magicBtIceList;
			break;
		case LIGHT:
			list = _magicBtLightList;
			break;
		}
		return list;
	}

	/**
	 * Only X1/Y1 are read; returns false when this frame handled the event and true otherwise, for
	 * example when no panel is open and the bar was missed.
	 */
	public boolean onTouch(MotionEvent ev, float X1, float Y1, float X2,
			float Y2) {

		int i;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for (i = 0; i < _ofBtList.length; i++) {
				if (_ofBtList[i].contains(X1, Y1)) {
					// The bow slot clears the new-bow blink and hides the ad, a magic slot shows
					// the research ad, and tapping the already open slot closes it.
					if (i == 0) {
						_newTipFlag = false;
						AdController.hideAd();
					}else {
						AdController.showAd(AdController.RESEARCH);
					}
					if (getShowNum() == i) {
						setShow(NONE);
					} else {
						setShow(i);
					}
					return false;
				}
			}

			// On the bow panel a down only highlights; even a locked bow can be highlighted so its
			// requirement image shows.
			if (getShowNum() == BOW) {
				for (i = 0; i < _bowBtList.length; i++) {
					if (_bowBtList[i].contains(X1, Y1)) {
						_bowBtList[_pressID].release();
						_pressID = i;
						_bowBtList[_pressID].press();
					}
				}

				if (_closeButton.contains(X1, Y1)) {
					_closeButton.press();
				}
				
				// Both buttons are built at (460,18); while an unbought final bow is highlighted
				// the buy button takes the press instead of the equip button.
				if (_pressID == FINAL_FANTASY && !_ffState && _ffBuy.contains(X1, Y1)) {
					_ffBuy.press();
				}else if (_equipButton.contains(X1, Y1)
						&& !_bowBtList[_pressID].isLocked()) {
					_equipButton.press();
				}
				return false;
			} else if (getShowNum() == FIRE) {
				// A magic panel closes on any down, so a tap outside the buttons dismisses it,
				// while a tap on an unlocked level equips it immediately and saves it.
				for (i = 0; i < _magicBtFireList.length; i++) {
					if (_magicBtFireList[i].contains(X1, Y1)
							&& !_magicBtFireList[i].isLocked()) {
						_fireOFButton.equipMagic(0, i);
						Param.equipedList[0] = i;
						Save.saveData("equipMagic1", i);
						Game.sound.playSound(Sounds.BUTTON_CLICK);
					}
				}
				setShow(NONE);
				return false;
			} else if (getShowNum() == ICE) {
				for (i = 0; i < _magicBtIceList.length; i++) {
					if (_magicBtIceList[i].contains(X1, Y1)
							&& !_magicBtIceList[i].isLocked()) {
						_iceOFButton.equipMagic(1, i);
						Param.equipedList[1] = i;
						Save.saveData("equipMagic2", i);
						Game.sound.playSound(Sounds.BUTTON_CLICK);
					}
				}
				setShow(NONE);
				return false;
			} else if (getShowNum() == LIGHT) {
				for (i = 0; i < _magicBtLightList.length; i++) {
					if (_magicBtLightList[i].contains(X1, Y1)
							&& !_magicBtLightList[i].isLocked()) {
						_lightOFButton.equipMagic(2, i);
						Param.equipedList[2] = i;
						Save.saveData("equipMagic3", i);
						Game.sound.playSound(Sounds.BUTTON_CLICK);
					}
				}

				setShow(NONE);
				return false;
			}

			break;
		// Each button acts only if it was pressed on the down and the finger is still over it on
		// release.
		case MotionEvent.ACTION_UP:
			if (isShow()) {
				if (_closeButton.isPressed() && _closeButton.contains(X1, Y1)) {
					setShow(NONE);
				}
				if (_equipButton.isPressed() && !_bowOFButton.isShowEquip()
						&& _equipButton.contains(X1, Y1)) {
					equipBow(_pressID);
					setShow(NONE);
					Research.refreshFrame();
				}
				
				if(_ffBuy.isPressed() && _ffBuy.contains(X1, Y1)){
					// The final bow costs 250 stones: with 300, 50 are saved under "magicStone",
					// the purchase is saved, an event names the stage (with "_hard" in hard mode),
					// and the bow is equipped; with fewer the game switches to the shop scene.
					if (Param.stone >= 250) {
						Param.stone -= 250;
						Save.saveData("magicStone", Param.stone);
						Save.saveData("ffState", 1);
						_ffState = true;
						String modeSuffix = "";
						if (Param.isHardMode) {
							modeSuffix = "_hard";
						}
						EventTrackerGenerator.get().logEvent("StoneCost_inFinalBow" + modeSuffix, "stage_" + Param.stage, 0);
						equipBow(_pressID);
						setShow(NONE);
						Research.refreshFrame();
					}else {
						Game.tranScene(Game.SHOP, 0);
					}
				}
				// Released on every up so that a press that ended off the button does not stay
				// down.
				_ffBuy.release();
				_closeButton.release();
				_equipButton.release();
				return false;
			}

			break;
		}
		return true;
	}

	public void draw(GL10 gl) {
		_bowOFButton.draw(gl);
		_fireOFButton.draw(gl);
		_iceOFButton.draw(gl);
		_lightOFButton.draw(gl);
		if (_newTipFlag) {
			// Triangle wave of game time: remainder 0 gives alpha 1, 250 gives 0.5, 500 gives 0,
			// and it rises back to 1 before the next multiple of 1000.
			float alpha = (float) (Math.abs(Game.getGameTime() % 1000 - 500)) / 500;
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(130) - _newTipImg.getWidth() / 2f, Scene.getY(447) - _newTipImg.getHeight() / 2f, 0);
			// Equal components in glColor4f fade the image; color is reset afterwards so later
			// draws are not tinted.
			gl.glColor4f(alpha, alpha, alpha, alpha);
			_newTipImg.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
		}

		// Dims everything drawn so far behind any open panel.
		if(_showNumber != NONE){
			gl.glColor4f(0.7f, 0.7f, 0.7f, 0.7f);
			_coverBg.draw(gl);
			gl.glColor4f(1, 1, 1, 1);
		}
		
		if (_showNumber == BOW) {			
			gl.glPushMatrix();
			gl.glTranslatef(_frameX, _frameY, 0);
			_bg.draw(gl);
			gl.glPopMatrix();
			
			_closeButton.draw(gl);
			_desList[_pressID].draw(gl);
			

			for (int i = 0; i < _bowBtList.length; i++) {
				_bowBtList[i].draw(gl);
			}

			// A locked bow shows its requirement image near the equip button's spot and returns
			// early, so neither the equip nor the buy button is drawn.
			if (_bowBtList[_pressID].isLocked()) {
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(450), Scene
						.getY(15), 0);
				_needList[_pressID].draw(gl);
				gl.glPopMatrix();
				return;
			}			
			
			// An unbought final bow shows the buy button in place of the equip button.
			if (_pressID == FINAL_FANTASY && !_ffState) {
				_ffBuy.draw(gl);
				return;
			}
			_equipButton.draw(gl);
		} else if (_showNumber == FIRE) {
			gl.glPushMatrix();
			gl.glTranslatef(_magicFrameX, _magicFrameY, 0);
			_magicFrame.draw(gl);
			gl.glPopMatrix();

			for (int i = 0; i < _magicBtFireList.length; i++) {
				_magicBtFireList[i].draw(gl);
			}
		} else if (_showNumber == ICE) {

			gl.glPushMatrix();
			// Each element's panel is moved one more _magicFrameDeltaX to the right to sit over
			// its own column of buttons.
			gl.glTranslatef(_magicFrameX + _magicFrameDeltaX, _magicFrameY, 0);
			_magicFrame.draw(gl);
			gl.glPopMatrix();

			for (int i = 0; i < _magicBtIceList.length; i++) {
				_magicBtIceList[i].draw(gl);
			}
		} else if (_showNumber == LIGHT) {

			gl.glPushMatrix();
			gl.glTranslatef(_magicFrameX + 2 * _magicFrameDeltaX, _magicFrameY, 0);
			_magicFrame.draw(gl);
			gl.glPopMatrix();

			for (int i = 0; i < _magicBtLightList.length; i++) {
				_magicBtLightList[i].draw(gl);
			}
		}
	}

}
