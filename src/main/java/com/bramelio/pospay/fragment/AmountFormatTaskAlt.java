/*
 * Same steps as AmountFormatTask but hands the result to AmountUpdateTaskAlt: it evaluates the
 * input with AmountCalculator, then posts the text through amt_show.
 */
package com.bramelio.pospay.fragment;

import com.bramelio.pospay.utils.AmountCalculator;

class AmountFormatTaskAlt implements Runnable{

    private final String input;

    final ShouYinItemFragment fragment;

    AmountFormatTaskAlt(ShouYinItemFragment fragment, String str){
        this.fragment =fragment;
        this.input = str;
    }

    @Override
    public void run() {
        String str = new AmountCalculator().evaluate(input).toString();
        fragment.amt_show.post(new AmountUpdateTaskAlt(this,str));
    }
}
