/*
 * Stand-in for the in-app billing library's restore request (com.mobilehkcn.billingtest): the app
 * uses only the type, in PurchaseObserver's response callback; this stand-in sends no requests.
 */
package com.mobilehkcn.billingtest.request;

public class RestoreTransactions {
}
