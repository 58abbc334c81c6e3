package com.melverio.defenders_noadser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the order ids of delivered purchases, across runs, so a purchase reported twice is
 * credited once.
 */
public class DataProvider {

	private static DataProvider _dp;

	private SharedPreferences _bills;

	private DataProvider(Context context) {
		_bills = context.getSharedPreferences("bills", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		_dp = new DataProvider(context);
	}

	public static DataProvider getDP() {
		return _dp;
	}

	/**
	 * True the first time an order id is seen, false for every later time.
	 */
	public synchronized boolean checkBillID(String orderId) {
		if (_bills.contains(orderId)) return false;
		_bills.edit().putBoolean(orderId, true).commit();
		return true;
	}
}
