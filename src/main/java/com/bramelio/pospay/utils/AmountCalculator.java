/*
 * Multiplies numbers into a running term and adds that term to the sum at each + or - and at the
 * end, so * binds tighter.
 */
package com.bramelio.pospay.utils;

import java.math.BigDecimal;

/**
 * Evaluates a keypad expression of numbers and + - * (with * first) to a plain decimal string.
 */
public class AmountCalculator {

	/**
	 * "1+2*3.5" gives "8.0"; any malformed expression gives "0".
	 */
	public String evaluate(String expr) {
		try {
			BigDecimal sum = BigDecimal.ZERO;
			BigDecimal term = null;
			boolean negative = false;
			int i = 0;
			while (i < expr.length()) {
				int j = i;
				while (j < expr.length() && "+-*".indexOf(expr.charAt(j)) < 0) {
					j++;
				}
				// An empty number, as after a leading '-' or in "1++2", throws, and the whole
				// result is "0"; a trailing operator as in "1+" leaves nothing to parse and gives
				// "1".
				BigDecimal number = new BigDecimal(expr.substring(i, j));
				term = term == null ? number : term.multiply(number);
				// The end of the text acts as '+'. For "2-3*4": 2 is added, '-' marks the next
				// term negative, 3*4 builds 12, and the result is -10.
				char op = j < expr.length() ? expr.charAt(j) : '+';
				if (op != '*') {
					sum = sum.add(negative ? term.negate() : term);
					term = null;
					negative = op == '-';
				}
				i = j + 1;
			}
			if (term != null) {
				sum = sum.add(negative ? term.negate() : term);
			}
			return sum.toPlainString();
		} catch (RuntimeException e) {
			return "0";
		}
	}
}
