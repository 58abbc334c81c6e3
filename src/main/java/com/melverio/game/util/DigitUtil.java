package com.melverio.game.util;

public class DigitUtil {
	public static int intToDigits(int n, int[] buf) {
		return 0;
	}
}
