/*
 * Amounts are handled as BigDecimal from decimal strings, so no binary floating-point rounding
 * enters.
 */
package com.bramelio.pospay.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Yuan amounts: display text with thousands grouping and the check of a typed amount.
 */
public final class MoneyUtils {

	/**
	 * "1234.5" gives "1,234.50"; rounds half up to 2 decimals.
	 */
	public static String format(String amount) {
		// Locale.US symbols fix ',' and '.' whatever the device locale. "0.005" gives "0.01", and
		// a non-number throws NumberFormatException.
		DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(new BigDecimal(amount));
	}

	/**
	 * True for digits with at most 2 decimals, such as "12" or "12.5"; false otherwise.
	 */
	public static boolean isValidAmount(String amount) {
		// "12.", ".5" and "12.345" are all rejected.
		return amount != null && amount.matches("^\\d+(\\.\\d{1,2})?$");
	}
}
