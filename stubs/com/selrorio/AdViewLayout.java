/*
 * Stand-in for the AdView ad-mediation SDK's banner layout (com.selrorio), which no package registry
 * serves. When it is attached to a window it makes its request (logged under the tag "AdViewSDK"
 * with the key and the targeting) and, with no ad network to ask, calls its interface's
 * adViewGeneric() once. It shows no ad.
 */
package com.selrorio;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

    public interface AdViewInterface {
        void adViewGeneric();
    }

    static final String TAG = "AdViewSDK";

    private final String key;
    private AdViewInterface adViewInterface;
    private boolean requested;

    public AdViewLayout(Activity activity, String key) {
        super(activity);
        this.key = key;
    }

    public void setAdViewInterface(AdViewInterface adViewInterface) {
        this.adViewInterface = adViewInterface;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (requested) {
            return;
        }
        requested = true;
        Log.i(TAG, "request key " + key + " testMode " + AdViewTargeting.testMode + " area " + AdViewTargeting.adArea
                + " configExpireTimeout " + AdViewManager.configExpireTimeout + ": no ad network, generic callback");
        if (adViewInterface != null) {
            adViewInterface.adViewGeneric();
        }
    }
}
