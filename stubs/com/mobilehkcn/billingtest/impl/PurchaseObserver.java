/*
 * Stand-in for the in-app billing library's observer base (com.mobilehkcn.billingtest): the app
 * extends it, and ResponseHandler posts purchase state changes to it on the observer's Handler.
 */
package com.mobilehkcn.billingtest.impl;

import android.app.Activity;
import android.os.Handler;

import com.mobilehkcn.billingtest.request.RequestPurchase;
import com.mobilehkcn.billingtest.request.RestoreTransactions;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

public abstract class PurchaseObserver {

    private final Handler handler;

    /** The activity would start the billing flow; with no billing service only the handler is kept. */
    public PurchaseObserver(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChange(VerifiedPurchase purchase);

    public abstract void onRequestPurchaseResponse(RequestPurchase request, Consts.ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(RestoreTransactions request, Consts.ResponseCode responseCode);

    void postPurchaseStateChange(final VerifiedPurchase purchase) {
        handler.post(new Runnable() {
            public void run() {
                onPurchaseStateChange(purchase);
            }
        });
    }
}
