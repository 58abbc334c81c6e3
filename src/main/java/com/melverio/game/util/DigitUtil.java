package com.melverio.game.util;

public class DigitUtil {
	/**
	 * Writes n's decimal digits at the end of buf, most significant first, and returns the index
	 * of the first one: 345 in 10 slots fills 7..9 and returns 7. n is not negative.
	 */
	public static int intToDigits(int n, int[] buf) {
		int i = buf.length;
		do {
			buf[--i] = n % 10;
			n /= 10;
		} while (n > 0);
		return i;
	}
}
