/*
 * Posted by AmountFormatTaskAlt on amt_show: it saves the computed text in the fragment's
 * lastAmount, then displays the formatAmount form of it.
 */
package com.bramelio.pospay.fragment;

class AmountUpdateTaskAlt implements Runnable{

    private final String amount;
    final AmountFormatTaskAlt parentTask;

    AmountUpdateTaskAlt(AmountFormatTaskAlt parentTask,String amount){
        this.parentTask = parentTask;
        this.amount = amount;
    }

    @Override
    public void run() {
        parentTask.fragment.lastAmount = amount;
        parentTask.fragment.amt_show.setText(parentTask.fragment.formatAmount(amount));
    }
}
