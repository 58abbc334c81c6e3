/*
 * Stand-in for the in-app billing library's constants (com.mobilehkcn.billingtest): the state a
 * purchase can reach and the type of a request's response code. This stand-in sends no response
 * codes, so ResponseCode has no values.
 */
package com.mobilehkcn.billingtest.impl;

public class Consts {

    public enum PurchaseState {
        PURCHASED
    }

    public enum ResponseCode {
    }
}
