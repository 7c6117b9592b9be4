/*
 * Runs once AmountFormatTask posts it on amt_show: it stores the computed text in the fragment's
 * lastAmount, then shows the formatAmount version.
 */
package com.bramelio.pospay.fragment;

class AmountUpdateTask implements Runnable{

    private final String amount;
    final AmountFormatTask parentTask;

    AmountUpdateTask(AmountFormatTask parentTask,String amount){
        this.parentTask = parentTask;
        this.amount = amount;
    }

    @Override
    public void run() {
        parentTask.fragment.lastAmount = amount;
        parentTask.fragment.amt_show.setText(parentTask.fragment.formatAmount(amount));
    }
}
