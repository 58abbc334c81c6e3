/*
 * Stand-in for the in-app billing library's verified purchase (com.mobilehkcn.billingtest): the
 * state, product, order id and developer payload of one purchase, as ResponseHandler delivers it.
 */
package com.mobilehkcn.billingtest.security;

import com.mobilehkcn.billingtest.impl.Consts;

public class VerifiedPurchase {

    public final Consts.PurchaseState purchaseState;
    public final String productId;
    public final String orderId;
    public final String developerPayload;

    public VerifiedPurchase(Consts.PurchaseState purchaseState, String productId, String orderId,
            String developerPayload) {
        this.purchaseState = purchaseState;
        this.productId = productId;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
    }
}
