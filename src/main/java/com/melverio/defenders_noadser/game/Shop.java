/*
 * Shows six buy buttons over a background, sends the chosen product id to the activity's buyItem
 * on release, and applies the rewards for a completed purchase. The button array and itemIDs share
 * indices: the left column holds the three gold tiers and the right column the three magic-stone
 * tiers. purchaseItem is static, so it can be called without a Shop reference; it updates the
 * in-memory Param totals and the save data for the given file together.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.api.tracker.EventTrackerGenerator;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.GameActivity;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.sprite.GlButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Shop extends Scene {

	private static Bitmap _bg;
	private static Bitmap _adfree;
	private static GlButton[] _btlist;
	/**
	 * Index of the button pressed on ACTION_DOWN; -1 means none, so a release does nothing.
	 */
	private static int _pressID;
	private GameActivity _activity;

	public static final String[] itemIDs = new String[] { "defender1",
			"defender2", "defender3", "defender4", "defender5", "defender6" };

	private static final int MONEY_LV1 = 0;
	private static final int MONEY_LV2 = 1;
	private static final int MONEY_LV3 = 2;
	private static final int STONE_LV1 = 3;
	private static final int STONE_LV2 = 4;
	private static final int STONE_LV3 = 5;

	public Shop(GameActivity activity, GLTextures textures) {
		_bg = new Bitmap(textures, GLTextures.SHOP_BG, ScaleType.FitScreen);
		_adfree = new Bitmap(textures, GLTextures.ADFREE, ScaleType.KeepRatio);
		_activity = activity;
		
		_btlist = new GlButton[] {
				new GlButton(textures, GLTextures.SHOP_BT1_UP, GLTextures.SHOP_BT1_DOWN,
						ScaleType.FitScreen, 30, 300),
				new GlButton(textures, GLTextures.SHOP_BT2_UP, GLTextures.SHOP_BT2_DOWN,
						ScaleType.FitScreen, 30, 180),
				new GlButton(textures, GLTextures.SHOP_BT3_UP, GLTextures.SHOP_BT3_DOWN,
						ScaleType.FitScreen, 30, 60),
				new GlButton(textures, GLTextures.SHOP_BT4_UP, GLTextures.SHOP_BT4_DOWN,
						ScaleType.FitScreen, 410, 300),
				new GlButton(textures, GLTextures.SHOP_BT5_UP, GLTextures.SHOP_BT5_DOWN,
						ScaleType.FitScreen, 410, 180),
				new GlButton(textures, GLTextures.SHOP_BT6_UP, GLTextures.SHOP_BT6_DOWN,
						ScaleType.FitScreen, 410, 60),
				};		
	}


	public void init() {
		_pressID = -1;
	}

	@Override
	public void draw(GL10 gl) {
		_bg.draw(gl);
		
			// Each _adfree label sits beside a button: columns 380 units apart (30 and 410) and
			// rows 120 apart (300, 180, 60), so the translations below walk a 2x3 grid starting at
			// (345, 360).
			for (int i = 0; i < _btlist.length; i++) {
				_btlist[i].draw(gl);
			}
				gl.glPushMatrix();
				gl.glTranslatef(Scene.getX(345), Scene.getY(360), 0);
				_adfree.draw(gl);
				gl.glTranslatef(Scene.getX(380), 0, 0);
				_adfree.draw(gl);
				gl.glTranslatef(-Scene.getX(380), -Scene.getY(120), 0);
				_adfree.draw(gl);
				gl.glTranslatef(Scene.getX(380), 0, 0);
				_adfree.draw(gl);
				gl.glTranslatef(-Scene.getX(380), -Scene.getY(120), 0);
				_adfree.draw(gl);
				gl.glTranslatef(Scene.getX(380), 0, 0);
				_adfree.draw(gl);
				gl.glPopMatrix();
	}

	@Override
	public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				for (int i = 0; i < _btlist.length; i++) {
					// If buttons overlap, the last one that contains the point wins.
					if (_btlist[i].contains(X1, Y1)) {
						_pressID = i;
						_btlist[i].press();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (_pressID > -1) {
					// A purchase starts only if the finger is released over the same button it
					// pressed.
					if (_btlist[_pressID].contains(X1, Y1)) {
						 _activity.buyItem(itemIDs[_pressID]);
					}
					_btlist[_pressID].release();
				}
				break;
			}

		return true;
	}

	@Override
	public void update() {
	}

	public static void purchaseItem(int fileId, String itemId) {
		int gold = 0;
		int magicStone = 0;

		EventTrackerGenerator.get().logEvent("Charge", itemId, 0);

		// Unknown ids leave both amounts at 0, so only the ad removal and the refresh below take
		// effect.
		if (itemId.equals(itemIDs[MONEY_LV1])) {
			gold = 8000;
		} else if (itemId.equals(itemIDs[MONEY_LV2])) {
			gold = 25000;
		} else if (itemId.equals(itemIDs[MONEY_LV3])) {
			gold = 60000;
		} else if (itemId.equals(itemIDs[STONE_LV1])) {
			magicStone = 25;
		} else if (itemId.equals(itemIDs[STONE_LV2])) {
			magicStone = 75;
		} else if (itemId.equals(itemIDs[STONE_LV3])) {
			magicStone = 270;
		}
		//永久去广告
		if(Param.isShowAd){
			Save.saveData(Save.HIDE_AD, 1, Save.GLOBAL_DATA);
			Param.isShowAd = false;
		}
		if (gold > 0) {
				Param.gold += gold;
				// The saved total is reloaded and increased separately from Param.gold, e.g. a
				// saved 1000 plus the 8000 tier writes 9000.
				Save.saveData("gold", Save.loadData("gold", fileId)+gold, fileId);
		}
		if (magicStone > 0){
				Param.stone += magicStone;
				Save.saveData("magicStone", Save.loadData("magicStone", fileId)+magicStone, fileId);
		}
		File.refresh();
	}
}
