/*
 * Stand-in for the in-app billing library's service (com.mobilehkcn.billingtest), which no package
 * registry serves. There is no billing service to bind to, so it answers unpaid: billing is not
 * supported and every purchase request is refused. Logs each call under the tag "Billing".
 */
package com.mobilehkcn.billingtest.impl;

import android.content.Context;
import android.util.Log;

public class BillingService {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
        Log.i(ResponseHandler.TAG, "setContext " + context.getPackageName());
    }

    public boolean checkBillingSupported() {
        Log.i(ResponseHandler.TAG, "checkBillingSupported for " + context.getPackageName() + ": no billing service");
        return false;
    }

    public boolean requestPurchase(String productId, String developerPayload) {
        Log.i(ResponseHandler.TAG, "requestPurchase " + productId + " payload " + developerPayload
                + ": refused, no billing service");
        return false;
    }
}
