/*
 * Draws a research-tree entry: the logo or the locked image, the select overlay while pressed,
 * "Lv" and the level digits with an optional "+n" bonus, and a star burst after an upgrade.
 * upgrade raises the level and starts the burst, draw advances it by each frame's span, and
 * isShowUpgrade is true while it plays.
 */
package com.melverio.defenders_noadser.sprite;

import android.graphics.RectF;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.AbstractGame;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

/**
 * One entry of the research tree, lower-left corner at design position (x, y). Level -1 is
 * locked; maxLevel 0 (the defender entry) shows no level.
 */
public class ResearchButton {

	/**
	 * The six levelup_star frames at 80 ms each.
	 */
	private static final int UPGRADE_SHOW_TIME = 480;
	/**
	 * Frames play in this order, one per 80 ms of the burst.
	 */
	private static final int[] STAR_ID = {GLTextures.LEVELUP_STAR_1, GLTextures.LEVELUP_STAR_2,
			GLTextures.LEVELUP_STAR_3, GLTextures.LEVELUP_STAR_4, GLTextures.LEVELUP_STAR_5, GLTextures.LEVELUP_STAR_6};

	private Bitmap _logo;
	private Bitmap _lockedImg;
	private Bitmap _selectImg;
	private Bitmap _wordLv;
	private Bitmap _wordAdd;
	private BitmapTiles _nums;
	private BitmapSeriesDiff _star;
	private RectF _rect;

	private int _level;
	private int _addLevel;
	private int _maxLevel;
	private boolean _isPressed;
	/**
	 * Milliseconds of star burst left. It counts down only in draw, so the burst advances only
	 * while the button is drawn.
	 */
	private int _upgradeTime;

	public ResearchButton(AbstractGLTextures textures, int logoId, int x, int y, int maxLevel) {
		_logo = new Bitmap(textures, logoId, ScaleType.FitScreen);
		_lockedImg = new Bitmap(textures, GLTextures.LOGO_LOCKED, ScaleType.FitScreen);
		_selectImg = new Bitmap(textures, GLTextures.LOGO_SELECT, ScaleType.FitScreen);
		_wordLv = new Bitmap(textures, GLTextures.WORD_LV, ScaleType.FitScreen);
		_wordAdd = new Bitmap(textures, GLTextures.WORD_ADD, ScaleType.FitScreen);
		_nums = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST_LEVEL, 10);
		_star = new BitmapSeriesDiff(textures, STAR_ID, ScaleType.FitScreen, AlignType.CENTER, AlignType.CENTER);
		_maxLevel = maxLevel;
		float left = Scene.getX(x);
		float bottom = Scene.getY(y);
		_rect = new RectF(left, bottom, left + _logo.getWidth(), bottom + _logo.getHeight());
	}

	public int getLevel() {
		return _level;
	}

	public void setLevel(int level) {
		_level = level;
	}

	/**
	 * The selected bow's bonus, shown as "+n" after the level.
	 */
	public void setAddLevel(int addLevel) {
		_addLevel = addLevel;
	}

	public void upgrade() {
		// No bound is checked here; callers test isMaxLevel before upgrading.
		_level++;
		_upgradeTime = UPGRADE_SHOW_TIME;
	}

	public boolean isShowUpgrade() {
		return _upgradeTime > 0;
	}

	public boolean isMaxLevel() {
		// With maxLevel 0 every unlocked level counts as max, while locked -1 never does.
		return _level >= _maxLevel;
	}

	public void press() {
		_isPressed = true;
	}

	public void release() {
		_isPressed = false;
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_rect.left, _rect.top, 0);
		if (_level < 0) {
			_lockedImg.draw(gl);
		} else {
			_logo.draw(gl);
		}
		if (_isPressed) _selectImg.draw(gl);

		// Locked entries and maxLevel 0 entries show no level text.
		if (_level >= 0 && _maxLevel > 0) {
			gl.glPushMatrix();
			gl.glTranslatef(Scene.getX(140), Scene.getY(6), 0);
			_wordLv.draw(gl);
			gl.glTranslatef(_wordLv.getWidth(), 0, 0);
			// One BitmapTiles draws both numbers. The shift after this uses the width of the level
			// digits, so setNumber for the bonus must come after it.
			_nums.setNumber(_level);
			_nums.draw(gl);
			if (_addLevel > 0) {
				gl.glTranslatef(_nums.getWidth(), 0, 0);
				_wordAdd.draw(gl);
				gl.glTranslatef(_wordAdd.getWidth(), 0, 0);
				_nums.setNumber(_addLevel);
				_nums.draw(gl);
			}
			gl.glPopMatrix();
		}

		if (_upgradeTime > 0) {
			// The star burst plays once over the button, centred on it.
			_star.setFrame((UPGRADE_SHOW_TIME - _upgradeTime) / 80);
			gl.glTranslatef((_rect.width() - _star.getWidth()) / 2, (_rect.height() - _star.getHeight()) / 2, 0);
			_star.draw(gl);
			// The time may go below 0; only its sign is tested.
			_upgradeTime -= AbstractGame.getLastSpanTime();
		}
		gl.glPopMatrix();
	}
}
