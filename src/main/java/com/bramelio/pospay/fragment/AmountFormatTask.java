/*
 * Runnable that evaluates its input with AmountCalculator and posts the result text to the
 * fragment's amt_show view, where AmountUpdateTask stores and shows it.
 */
package com.bramelio.pospay.fragment;

import com.bramelio.pospay.utils.AmountCalculator;

class AmountFormatTask implements Runnable{

    private final String input;

    final ShouYinItemFragment fragment;

    AmountFormatTask(ShouYinItemFragment fragment,String str){
        this.fragment =fragment;
        this.input = str;
    }

    @Override
    public void run() {
        String str = new AmountCalculator().evaluate(input).toString();
        fragment.amt_show.post(new AmountUpdateTask(this,str));
    }
}
