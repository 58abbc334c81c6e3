package com.melverio.defenders_noadser.sprite;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * A magic slot of the game panel. Type 0 is an empty slot (the lock image), 1-3 fire, 4-6 ice and
 * 7-9 light by level, the same ids as MagicData.getMagicData.
 */
public class MagicButton extends GlButton {

	private static final int FLASH_TIME = 500;

	private Bitmap[] _typeImg;
	private Bitmap _lowManaBg;
	private Bitmap _lowManaWord;
	private Bitmap _cdImg;
	private Bitmap _flashImg;

	private int _type;
	private boolean _isLowMana;
	private int _cdPercent;
	private int _flashTime;

	public MagicButton(GLTextures textures, int type, ScaleType scaleType, float x, float y) {
		super(textures, GLTextures.MAGIC_BUTTON_LOCK, scaleType, x, y);
		_typeImg = new Bitmap[10];
		_typeImg[0] = _upImg;
		for (int i = 0; i < 3; i++) {
			_typeImg[1 + i] = new Bitmap(textures, GLTextures.MAGIC_BUTTON_FIRE + i, scaleType);
			_typeImg[4 + i] = new Bitmap(textures, GLTextures.MAGIC_BUTTON_ICE + i, scaleType);
			_typeImg[7 + i] = new Bitmap(textures, GLTextures.MAGIC_BUTTON_ELECT + i, scaleType);
		}
		_lowManaBg = new Bitmap(textures, GLTextures.MAGIC_BUTTON_LOWMANA_BG, scaleType);
		_lowManaWord = new Bitmap(textures, GLTextures.MAGIC_BUTTON_LOWMANA_WORD, scaleType);
		_cdImg = new Bitmap(textures, GLTextures.MAGIC_CD, scaleType);
		_flashImg = new Bitmap(textures, GLTextures.MAGIC_BUTTON_FLASH, scaleType);
		resetMagicType(type);
	}

	/**
	 * The new magic starts with an empty cooldown, as Panel restarts it from 0.
	 */
	public void resetMagicType(int type) {
		_type = type;
		_upImg = _typeImg[type];
		_downImg = _upImg;
		_isLowMana = false;
		_cdPercent = 0;
		_flashTime = 0;
	}

	public int getType() {
		return _type;
	}

	public void setLowMana(boolean isLowMana) {
		_isLowMana = isLowMana;
	}

	public boolean getLowMana() {
		return _isLowMana;
	}

	/**
	 * Per-mille of the cooldown done. Reaching 1000 flashes the button and plays the ready sound.
	 */
	public void setCDPercent(int percent) {
		if (percent >= 1000 && _cdPercent < 1000) {
			_flashTime = FLASH_TIME;
			Game.sound.playSound(Sounds.MAGIC_READY);
		}
		_cdPercent = percent;
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		if (_type == 0) return;
		gl.glPushMatrix();
		gl.glTranslatef(_rect.left, _rect.top, 0);
		if (_cdPercent < 1000) {
			// The cooldown cover shrinks toward the bottom as the magic charges.
			gl.glPushMatrix();
			gl.glScalef(1f, (1000 - _cdPercent) / 1000f, 1f);
			_cdImg.draw(gl);
			gl.glPopMatrix();
		}
		if (_isLowMana) {
			_lowManaBg.draw(gl);
			_lowManaWord.draw(gl);
		}
		gl.glColor4f(1f, 1f, 1f, 1f);
		if (_flashTime > 0) {
			float alpha = _flashTime / (float) FLASH_TIME;
			gl.glColor4f(alpha, alpha, alpha, alpha);
			gl.glTranslatef((_upImg.getWidth() - _flashImg.getWidth()) / 2, (_upImg.getHeight() - _flashImg.getHeight()) / 2, 0);
			_flashImg.draw(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
			_flashTime -= Game.getLastSpanTime();
		}
		gl.glPopMatrix();
	}
}
