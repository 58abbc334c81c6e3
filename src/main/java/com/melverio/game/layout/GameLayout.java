package com.melverio.game.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.melverio.defenders_noadser.R;
import com.melverio.game.opengl.GL2DView;

/**
 * Builds the activity's content view in code: the game view filling a RelativeLayout, and over
 * it the pause banner, GONE until AdController places and shows it.
 */
public class GameLayout {
	private final Activity _activity;

	public GameLayout(Activity a) {
		_activity = a;
	}

	public View gen() {
		RelativeLayout root = new RelativeLayout(_activity);

		GL2DView view = new GL2DView(_activity);
		view.setId(R.id.game_view);
		root.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The same placeholder unit id as AdController.AD_UNIT_ID.
		AdView ad = new AdView(_activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		ad.setId(R.id.ad_pause);
		ad.setVisibility(View.GONE);
		root.addView(ad, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return root;
	}
}
