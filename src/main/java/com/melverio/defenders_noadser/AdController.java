/*
 * Manages banner ads in two ways. A shared AdView is taken from the activity layout, loaded hidden
 * by initAd, and later placed and shown by showAd or hidden by hideAd. Separately, showAdInMore
 * adds a fresh banner to a caller's panel and loads it visible. Both paths build their request
 * through the same loadAd helper with the KEYWORDS set. The int constants give showAd its
 * positions, while Game uses HIDE and SHOW as handler message codes.
 */
package com.melverio.defenders_noadser;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melverio.api.promptclient.more.AdInMore;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdController implements AdInMore {

	public static final AdController INSTANCE = new AdController();

	private static final long serialVersionUID = 1L;

	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Null until initAd runs. hideAd and showAd use it without a null check, so they must only be
	 * called after initAd.
	 */
	public static AdView adView;

	public static final Set<String> KEYWORDS = new HashSet();

	static {

		KEYWORDS.add("sport");

		KEYWORDS.add("adventure");

	}

	public static final int PAUSE = 0;

	public static final int RESEARCH = 1;

	public static final int HIDE = 2;

	public static final int SHOW = 3;

	public static final int STATS = 4;

	public static void initAd(Activity context) {

		adView = (AdView) context.findViewById(R.id.ad_pause);

		loadAd();

	}

	@Override
	public void showAdInMore(Activity activity, LinearLayout contentPanel){
		showAdInLayout(activity, contentPanel);
	}
	
	private void showAdInLayout(Activity context, LinearLayout contentPanel) {

		AdView panelAdView = new AdView(context, AdSize.BANNER, AD_UNIT_ID);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		contentPanel.setGravity(Gravity.CENTER_HORIZONTAL);

		contentPanel.addView(panelAdView, params);

		loadAd(panelAdView, android.view.View.VISIBLE);

	}

	/**
	 * The request is loaded before visibility is set, so a hidden ad still sends its request.
	 */
	private static void loadAd(AdView adView, int visibility) {

		AdRequest request = new AdRequest();

		request.setTesting(false);

		request.setKeywords(KEYWORDS);

		adView.loadAd(request);

		adView.setVisibility(visibility);

	}

	private static void loadAd() {
		loadAd(adView, android.view.View.GONE);
	}

	public static void hideAd() {

		if (adView.isShown()) {

			adView.setVisibility(View.GONE);

		}

	}

	public static void showAd(int position) {

		// Does nothing while the ad is already on screen or when ads are switched off through
		// Param.isShowAd.
		if (!adView.isShown() && Param.isShowAd) {

			// These are RelativeLayout params, so the position rules take effect only when the ad
			// view's parent is a RelativeLayout.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// Positions without a case here, such as HIDE or SHOW, add no rules, which leaves the
			// ad at the top-left of its parent.
			switch (position) {

			case STATS:

				params.addRule(RelativeLayout.CENTER_HORIZONTAL);

				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

				break;

			case RESEARCH:

				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;

			case PAUSE:

				params.addRule(RelativeLayout.CENTER_HORIZONTAL);

				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;

			}

			adView.setLayoutParams(params);

			adView.setVisibility(android.view.View.VISIBLE);

		}

	}

}
