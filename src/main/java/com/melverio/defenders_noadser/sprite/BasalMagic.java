/*
 * Plays one spell of nine types in three groups (1–3, 4–6, 7–9), each with its own path, sounds
 * and damage timing. After an optional delay counted down in update, the spell runs through
 * section 1, in some groups section 2, and ends at section 0, when isShowMagic turns false. Damage
 * is dealt once through magicEffect on the shared monster list, and draw renders the frame of the
 * current section that update chose.
 */
package com.melverio.defenders_noadser.sprite;

import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.data.MagicData;
import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.game.maingame.Monster;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class BasalMagic {

	private BitmapSeriesDiff[] _img;
	private int[] _imgFrameNum;
	private int _imgID;
	private int _lagTime;
	private int _magicTime;
	private int _magicType;
	private boolean _soundFlag;
	private int _magicSection;
	private int _range;
	private int _power;
	private int _speTime;
	private float _x;
	private float _y;
	private float _targetX;
	private float _targetY;
	private Monster _monster;
	private float screenHeight;
	private float screenWidth;
	private boolean _magicInjureFlag;

	public BasalMagic(int magicType, int power, int speTime, float targetX,
			float targetY, int lagTime, Monster monster,boolean soundflag) {
		// Screen size in game units is used by magicInit to place group 1–3 at the top of the
		// screen.
		_monster = monster;
		screenHeight = ScaleFactory.COORD_MAPPER.genGameLengthY(Param.DESIGNED_SCREEN_HEIGHT);
		screenWidth = ScaleFactory.COORD_MAPPER.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH);
		magicInit(magicType, power, speTime, targetX, targetY, lagTime,soundflag);
	}

	public BasalMagic magicInit(int magicType, int power, int speTime,
			float targetX, float targetY, int lagtime,boolean soundflag) {
		_magicType = magicType;
		_soundFlag = soundflag;
		_magicTime = 0;
		_lagTime = lagtime;
		_magicSection = 1;
		_magicInjureFlag = true;
		_targetX = targetX;
		_targetY = targetY;
		_imgID = 0;
		
		_img = MagicData.getMagicData(magicType).img;
		_imgFrameNum = MagicData.getMagicData(magicType).imgFrameNum;
		_range = (int) ScaleFactory.COORD_MAPPER.genGameLength(MagicData
				.getMagicData(magicType).range);
		_power = power;
		_speTime = speTime;

		// Only a positive power sets the start position; otherwise _x and _y keep their earlier
		// values. Group 1–3 starts at the screen top on a diagonal through the target: with height
		// 480 and target (300, 100) it starts at (-80, 480), 380 units left of and above it.
		if (_power > 0) {
			switch (_magicType) {
			case 1:
			case 2:
			case 3:
				_x = _targetX - screenHeight + _targetY;
				_y = screenHeight;
				break;
			case 4:
			case 5:
			case 6:
				_x = _targetX;
				_y = _targetY;
				break;
			case 7:
			case 8:
			case 9:
				_x = _targetX;
				_y = _targetY;
				break;
			}
		}

		return this;
	}
	
	/**
	 * Returns the target y, not the current drawn y.
	 */
	public float getY() {
		return _targetY;
	}

	private void nextSection() {
		_magicSection++;
		_magicTime = 0;
		_imgID = 0;
	}

	/**
	 * Hits each monster within range except status 0 or 4. The flag makes this fire once per
	 * magicInit, so calling it every frame is harmless.
	 */
	private void magicEffect(float x, float y, float range) {

		if (_magicInjureFlag) {
			int monCount = _monster.getMonList().size();
			for (int i = 0; i < monCount; i++) {
				if (Game.distance(_monster.getMonList().get(i).getX(),
						_monster.getMonList().get(i).getY(), x, y) < range) {
					if (_monster.getMonList().get(i).getStatus() != 0
							&& _monster.getMonList().get(i).getStatus() != 4) {
						_monster.getMonList().get(i).beHit(_power,1);
						_monster.getMonList().get(i).specialEffect(_magicType,_power, _speTime);
					}
				}
			}
			// The flag is cleared even when nothing was in range, so the camera also shakes only
			// once, harder for group 1–3.
			_magicInjureFlag = false;
			switch (_magicType) {
			case 1:
			case 2:
			case 3:
				MainGame.camera.cameraShake(10);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				MainGame.camera.cameraShake(7);
				break;
			}
		}

	}
	
	public boolean isShowMagic(){
		return _magicSection != 0 ;
	}

	public void draw(GL10 gl) {
		// Nothing is drawn while the delay lasts, and section 0 draws nothing.
		if (_lagTime <= 0) {
			switch (_magicType) {
			case 1:
			case 2:
			case 3:
				if (_magicSection == 1) {
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glRotatef(45.f, 0.0f, 0.0f, 1.0f);
					gl.glTranslatef(-_img[0].getWidth() / 2,
							_img[0].getHeight() / 4, 0);
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();
				}

				if (_magicSection == 2) {
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glScalef(1.5f, 1.5f, 1f);
					gl.glTranslatef(-_img[1].getWidth() / 2,
							-_img[1].getHeight() / 2, 0);
					// All four channels fade from 1 to 0 over the first 1000 ms of the impact
					// section, and the colour is reset after drawing.
					gl.glColor4f((1000 - _magicTime) / 1000.f,
							(1000 - _magicTime) / 1000.f,
							(1000 - _magicTime) / 1000.f,
							(1000 - _magicTime) / 1000.f);
					_img[1].setFrame(_imgID);
					_img[1].draw(gl);
					gl.glColor4f(1.f, 1.f, 1.f, 1.f);
					gl.glPopMatrix();
				}
				break;
			case 4:
			case 5:
			case 6:
				if (_magicSection == 1) {
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glTranslatef(-_img[0].getWidth() / 2,
							-_img[0].getHeight() / 2, 0);
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();
				}

				if (_magicSection == 2) {
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glTranslatef(-_img[1].getWidth() / 2,
							-_img[1].getHeight() / 2, 0);
					_img[1].setFrame(_imgID);
					_img[1].draw(gl);
					gl.glPopMatrix();
				}
				break;
			case 7:
			case 8:
			case 9:
				if (_magicSection == 1) {
					gl.glPushMatrix();
					gl.glTranslatef(_x, _y, 0);
					gl.glTranslatef(-_img[0].getWidth() / 2,
							-_img[0].getHeight() / 5, 0);
					_img[0].setFrame(_imgID);
					_img[0].draw(gl);
					gl.glPopMatrix();
				}
				break;
			}
		}
	}

	public void update() {

		// A delay of 0 still spends one update here: it goes negative, the start sound plays if
		// enabled, and later updates take the else branch.
		if (_lagTime >= 0) {
			_lagTime -= Game.getLastSpanTime();
			if (_lagTime <= 0&&_soundFlag) {
				switch (_magicType) {
				case 1:
				case 2:
				case 3:
					Game.sound.playSound(Sounds.MAGIC_FIRE_1);
					break;
				case 4:
				case 5:
				case 6:
					Game.sound.playSound(Sounds.MAGIC_ICE_1);
					break;
				case 7:
				case 8:
				case 9:
					Game.sound.playSound(Sounds.LIGHTNING_1);
					break;
				}
			}
		}

		else {
			_magicTime += Game.getLastSpanTime();
			switch (_magicType) {
			case 1:
			case 2:
			case 3:
				if (_magicSection == 1) {

					_x += Scene.getX(1000)
							* Game.getLastSpanTime() / 1000.0f;
					_y -= Scene.getY(1000)
							* Game.getLastSpanTime() / 1000.0f;
					// The flying image loops over its frames: frame = elapsed ms /
					// MAGIC_FRAME_TIME, modulo the frame count.
					_imgID = _magicTime / Param.MAGIC_FRAME_TIME % _imgFrameNum[0];
					// Reaching the target x or falling below the target y ends the flight; the
					// spell snaps onto the target, so the impact always centres there.
					if (_x >= _targetX || _y <= _targetY) {
						if(_soundFlag)
							Game.sound.playSound(Sounds.MAGIC_FIRE_2);
						nextSection();
						_x = _targetX;
						_y = _targetY;
					}

				}

				else if (_magicSection == 2) {

					// Impact damage lands on the first update of section 2; the explosion frames
					// then play once, and the spell ends after the last frame.
					magicEffect(_x, _y, _range);
					_imgID = _magicTime / Param.MAGIC_FRAME_TIME;
					if (_imgID > _imgFrameNum[1] - 1) {
						_magicSection = 0;
						_magicTime = 0;
					}

				}
				break;
			case 4:
			case 5:
			case 6:
				if (_magicSection == 1) {
					// Group 4–6 animates at double rate and holds the last frame, deals damage on
					// its first update, and moves to section 2 after 1000 ms.
					_imgID = _magicTime*2 / Param.MAGIC_FRAME_TIME;
					magicEffect(_x, _y, _range);
					if (_imgID > _imgFrameNum[0] - 1) {
						_imgID = _imgFrameNum[0] - 1;

					}
					if (_magicTime > 1000) {
						if(_soundFlag)
							Game.sound.playSound(Sounds.MAGIC_ICE_2);
						nextSection();
					}
				}

				else if (_magicSection == 2) {
					_imgID = _magicTime / Param.MAGIC_FRAME_TIME;
					if (_imgID > _imgFrameNum[1]-1) {
						_magicSection = 0;
						_magicTime = 0;
					}
				}
				break;
			case 7:
			case 8:
			case 9:
				if (_magicSection == 1) {
					_imgID = _magicTime / Param.MAGIC_FRAME_TIME;
					// Group 7–9 has no section 2: damage waits until the third frame, and the
					// spell ends after the last frame.
					if (_imgID >= 2) {
						magicEffect(_x, _y, _range);
					}
					if (_imgID > _imgFrameNum[0]-1) {
						_magicSection = 0;
					}
				}
			}
		}
	}

}
