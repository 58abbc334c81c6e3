/*
 * Stand-in for the in-app billing library's response handler (com.mobilehkcn.billingtest): the one
 * way a purchase state reaches the registered observer, posted on the observer's Handler. Nothing
 * in the app calls purchaseResponse, since the stand-in BillingService never takes a purchase; only
 * test code delivers a state through it. Logs under the tag "Billing".
 */
package com.mobilehkcn.billingtest.impl;

import android.util.Log;

import com.mobilehkcn.billingtest.security.VerifiedPurchase;

public class ResponseHandler {

    static final String TAG = "Billing";

    private static PurchaseObserver observer;

    public static synchronized void register(PurchaseObserver purchaseObserver) {
        observer = purchaseObserver;
        Log.i(TAG, "register " + purchaseObserver.getClass().getName());
    }

    public static synchronized void purchaseResponse(Consts.PurchaseState purchaseState, String productId,
            String orderId, String developerPayload) {
        Log.i(TAG, "purchase " + purchaseState + " product " + productId + " order " + orderId
                + " payload " + developerPayload + (observer == null ? ": no observer" : ""));
        if (observer != null) {
            observer.postPurchaseStateChange(new VerifiedPurchase(purchaseState, productId, orderId, developerPayload));
        }
    }
}
