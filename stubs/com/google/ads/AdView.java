/*
 * Stand-in for the old AdMob SDK's banner view (com.google.ads), which no package registry serves.
 * It is a plain banner-sized placeholder with the word AD; loadAd logs the request under the tag
 * "AdMob" and serves no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private final AdSize adSize;
    private final String adUnitId;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 214, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "request " + adUnitId + " keywords " + request.getKeywords() + " testing " + request.isTesting());
    }
}
