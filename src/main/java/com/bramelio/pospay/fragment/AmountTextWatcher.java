/*
 * Runs after each edit of the amount display and decides whether more keys may be typed and
 * whether the pay button is usable. It reads fragment.amt_show, counts digits on both sides of the
 * decimal point, and from that count and the parsed value sets digitInputAllowed,
 * controlInputAllowed and pay_bn's enabled state on the fragment.
 */
package com.bramelio.pospay.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final ShouYinItemFragment fragment;

    AmountTextWatcher(ShouYinItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads amt_show rather than the Editable argument, keeps only the text before the first
        // space and removes commas, so "1,234.50 abc" becomes "1234.50".
        String text = fragment.amt_show.getText().toString().split(" ")[0].replaceAll(",", "");
        String[] digits = text.split("\\.");
        // base ends up as the total digit count, integer plus fraction, and decit as the fraction
        // digits alone; "1234.50" gives base 6 and decit 2.
        int base = 0;
        int decit = 0;
        if (digits.length >= 1) {
            base = digits[0].length();
            if (digits.length == 2) {
                decit = digits[1].length();
                base += digits[1].length();
            }
        }
        Double val = Double.valueOf(text);
        if (base > 13) { // 输入不能超过13位数
            fragment.digitInputAllowed = false;
            fragment.controlInputAllowed = false;
        } else {
            fragment.digitInputAllowed = true;
            fragment.controlInputAllowed = true;
        }

        // For example "1234567890" has base 10, so pay_bn is disabled while typing stays allowed
        // because 10 is not above 13.
        if (val <= 0 || decit > 2 || base > 9) {//小于等于0、大于2位小数和超过9位时不能确定
            fragment.pay_bn.setEnabled(false);
        } else {
            fragment.pay_bn.setEnabled(true);
        }


    }
}
