/*
 * Draws a scalable equipment button that shows one image from a static table, fades in a newly
 * equipped image over 500 ms, and can overlay a pulsing new badge, a lock and a selection frame.
 * init must load the table before any button is built. Touch checks go through a rectangle in
 * screen coordinates, which draw also uses as its origin.
 */
package com.melverio.defenders_noadser.sprite;

import android.graphics.RectF;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.R;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class EquipButton{
	
	/**
	 * The constants below index imgList, except FIRE, ICE and LIGHT, which are element types
	 * passed to equipMagic; NORMAL shares the value 0 with FIRE.
	 */
	public static final int NORMAL = 0;
	
	public static final int FIRE = 0;
	public static final int ICE = 1;
	public static final int LIGHT = 2;
	

	
	public static final int HURRICAN_1 = 4;
	public static final int HURRICAN_2 = 5;
	public static final int HURRICAN_3 = 6;
	public static final int PHANTOM_1  = 7;
	public static final int PHANTOM_2  = 8;
	public static final int PHANTOM_3  = 9;
	public static final int FINAL      = 10;
	public static final int VOLCANO_1  = 1;
	public static final int VOLCANO_2  = 2;
	public static final int VOLCANO_3  = 3;
	
	public static final int FIRE_1 = 11;
	public static final int FIRE_2 = 12;
	public static final int FIRE_3 = 13;
	public static final int ICE_1  = 14;
	public static final int ICE_2  = 15;
	public static final int ICE_3  = 16;
	public static final int LIGHT_1  = 17;
	public static final int LIGHT_2  = 18;
	public static final int LIGHT_3  = 19;
	public static final int LOCKED  = 20;
	
	private static Bitmap[] imgList;
	private static Bitmap _selectImg;
	private static Bitmap _lockedImg;
	private static Bitmap _newImg;
	private static BitmapTiles _nums;
	private GLTextures _textures;

	private Bitmap _bgImg;
	
	private RectF _rect;
	
	private float _x;
	private float _y;
	
	private float _scale;
	
	private int   _showTime;
	
	private boolean _isSelect;
	
	private boolean _isLocked;
	
	private boolean _newFlag;
	
	public EquipButton(GLTextures textures, int imgID, float x, float y) {
		_textures = textures;
		_bgImg = imgList[imgID];
		
		// The position passes through Scene.getX and getY once, at construction.
		_x = Scene.getX(x);
		_y = Scene.getY(y);
		
		_scale = 1.f;
		
		_showTime = 0;
		
		_isSelect = false;
		
		_isLocked = false;
		
		_newFlag = false;
		
		_rect = new RectF();
		updateRect();
	}

	public static void init(GLTextures textures) {
		// Order matters: each entry's position must match the index constants above, with the
		// locked image last at 20.
		imgList = new Bitmap[] {
				new Bitmap(textures, R.drawable.logo, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_vol_1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_vol_2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_vol_3, ScaleType.FitScreen),
				
				new Bitmap(textures, R.drawable.f_hur_1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_hur_2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_hur_3, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_pha_1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_pha_2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.f_pha_3, ScaleType.FitScreen),
				
				new Bitmap(textures, R.drawable.f_fin, ScaleType.FitScreen),
				
				new Bitmap(textures, R.drawable.fire1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.fire2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.fire3, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.ice1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.ice2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.ice3, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.light1, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.light2, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.light3, ScaleType.FitScreen),
				new Bitmap(textures, R.drawable.ma_lo, ScaleType.FitScreen)
		};
		_selectImg = new Bitmap(textures, R.drawable.f_selected, ScaleType.FitScreen);
		_lockedImg = new Bitmap(textures, R.drawable.lock, ScaleType.FitScreen);
		_newImg = new Bitmap(textures, R.drawable.new_equip, ScaleType.FitScreen);
	}
	
	public static Bitmap[] getlogoImgList(){
		return imgList;
	}

	public void setLock(boolean isLocked) {
		_isLocked = isLocked;
	}
	public void setScale(float scale) {
		_scale = scale;
		updateRect();
	}
	
	public boolean isLocked() {
		return _isLocked;
	}
	
	public boolean isShowEquip() {
		return _showTime > 0;
		
	}
	public void equipMagic(int type, int level){
		_showTime = 500;
		if(level != -1){
			// There are three levels per element, starting at 11: ICE (1) at level 2 gives 1 * 3 +
			// 11 + 2 = 16, which is ICE_3. Level -1 shows the locked image.
			_bgImg = imgList[type * 3 + 11 + level];
		}else{
			_bgImg = imgList[LOCKED];
		}
	}
	
	public void equipBow(int bowID){
		_showTime = 500;
		// The bow id is used directly as the table index.
		_bgImg = imgList[bowID];
	}
	
	public void setNew(boolean isNew) {
		_newFlag = isNew;
	}

	public RectF getRect() {
		return _rect;
	}
	
	public void press() {
		_isSelect = true;
	}
	
	public void release() {
		_isSelect = false;
	}

	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}

	/**
	 * Only the constructor and setScale call this, so the rect keeps the size of the image held at
	 * that time.
	 */
	private void updateRect() {
		_rect.left = _x;
		_rect.right = _x + _bgImg.getWidth() * _scale;
		_rect.top = _y;
		_rect.bottom = _y + _bgImg.getHeight() * _scale;
	}
	
	public void draw(GL10 gl) {
		// Alpha rises from 0 to 1 as _showTime runs down from 500, and _showTime only runs down at
		// the end of draw, so the fade advances with drawing, not with update.
		float temp = (500 - _showTime) / 500.0f;
		gl.glColor4f(1.f, 1.f, 1.f, temp);
		gl.glPushMatrix();
		gl.glTranslatef(_rect.left, _rect.top, 0);
		gl.glScalef(_scale, _scale, 1);
       
		_bgImg.draw(gl);
		if(_newFlag){
			// The badge pulses once per second: game time 1250 gives |250 - 500| / 500 = 0.5; red
			// and blue drop toward 0 mid-cycle while green stays full.
			temp = Math.abs(Game.getGameTime()%1000 - 500) / 500.0f;
			gl.glColor4f(temp, 1.f, temp, 1.f);
			_newImg.draw(gl);
			gl.glColor4f(1.f, 1.f, 1.f, 1.f);
		}
		
		// Because the badge resets the colour to white, the lock and selection overlays fade in
		// with the image only when there is no badge.
		if(_isLocked)
			_lockedImg.draw(gl);
		
		if(_isSelect)
			_selectImg.draw(gl);
		gl.glPopMatrix();
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		if(_showTime > 0)
			_showTime -= Game.getLastSpanTime();

	}
}
