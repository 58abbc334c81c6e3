package com.melverio.game.global;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.defenders_noadser.Param;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;

/**
 * Process-wide setup done first in the activity's onCreate, before its content view.
 */
public class GlobalSession {
	/**
	 * The application context; textures read their assets and drawables through it.
	 */
	public static Context context;

	/**
	 * Puts the activity in landscape full screen, reads the display size into the coordinate
	 * mapper (the longer side is the width) and its density into Param.Density. The game can
	 * always start, so this returns true.
	 */
	public static boolean init(Activity a) {
		context = a.getApplicationContext();
		a.requestWindowFeature(Window.FEATURE_NO_TITLE);
		a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		DisplayMetrics dm = new DisplayMetrics();
		a.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Param.Density = dm.density;
		ScaleFactory.COORD_MAPPER = new CoordinateMapper(Math.max(dm.widthPixels, dm.heightPixels),
				Math.min(dm.widthPixels, dm.heightPixels), Param.DESIGNED_SCREEN_WIDTH, Param.DESIGNED_SCREEN_HEIGHT);
		return true;
	}
}
