/*
 * Passes billing callbacks on to the game. Billing support is forwarded to GameActivity. A
 * purchase is applied to the Shop only when it is in the PURCHASED state and DataProvider's
 * order-id check also accepts it. Responses to purchase and restore requests are ignored.
 */
package com.melverio.defenders_noadser;

import android.os.Handler;

import com.melverio.defenders_noadser.game.Shop;
import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.impl.PurchaseObserver;
import com.mobilehkcn.billingtest.request.RequestPurchase;
import com.mobilehkcn.billingtest.request.RestoreTransactions;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

public class DefenderPurchaseObserver extends PurchaseObserver {

    private GameActivity _activity;

    public DefenderPurchaseObserver(GameActivity activity, Handler handler) {
        super(activity, handler);
        _activity = activity;
    }

    @Override
    public void onBillingSupported(boolean supported) {
        _activity.setSupportPurchaseFlag(supported);
    }

    @Override
    public void onPurchaseStateChange(VerifiedPurchase vp) {
        if (vp.purchaseState == Consts.PurchaseState.PURCHASED && DataProvider.getDP().checkBillID(vp.orderId)) {
            // The developer payload must hold a decimal file id; any other text makes parseInt
            // throw NumberFormatException.
            int fileId = Integer.parseInt(vp.developerPayload);
            Shop.purchaseItem(fileId, vp.productId);
        }
    }

    @Override
    public void onRequestPurchaseResponse(RequestPurchase request, Consts.ResponseCode responseCode) {
    }
	
	@Override
	public void onRestoreTransactionsResponse(RestoreTransactions request, Consts.ResponseCode responseCode) {
	}

}
