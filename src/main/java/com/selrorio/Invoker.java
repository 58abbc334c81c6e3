/*
 * Sets up an activity that shows one AdView banner at the top. It inflates a layout and sets the
 * global AdViewManager and AdViewTargeting options (expire timeout -1, test mode, top area) before
 * creating the AdViewLayout, so the view is built with those settings. The banner fills the width
 * of the frame, and this activity receives the view's generic callback, which only logs.
 */
package com.selrorio;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.R;

public class Invoker extends Activity implements AdViewLayout.AdViewInterface {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admob_layout_320_50_test);
        LinearLayout layout = (LinearLayout)findViewById(com.adchina.android.test.R.id.frame);
        AdViewManager.setConfigExpireTimeout(-1);
        AdViewTargeting.setTestMode(true);
        AdViewTargeting.setAdArea(AdViewTargeting.AdArea.TOP);
        AdViewLayout adView = new AdViewLayout(this,"YOUR_ADVIEW_SDK_KEY");
        adView.setAdViewInterface(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(adView, params);
        layout.invalidate();
    }
	@Override
	public void adViewGeneric() {
		Log.e("AdView SDK", "In adViewGeneric()");
	}
}
