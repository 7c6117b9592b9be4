/*
 * When the PayResultWindow closes, this listener informs the window's result listener, cancels
 * every request of the window's requester and clears the bound views.
 */
package com.bramelio.pospay.view;

import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.bramelio.pospay.requester.ViewManagingRequester;

class PayResultDismissListener implements PopupWindow.OnDismissListener {
    final PayResultWindow window;

    private final ViewManagingRequester payController ;

    PayResultDismissListener(PayResultWindow filter,ViewManagingRequester mPayController) {

     this.window = filter;

        this.payController = mPayController;
    }

    @Override
    public void onDismiss() {
        // Called without a null check, so setResultListener must have been called before the
        // window is dismissed.
        window.resultListener.onResultDismissed();

        payController.cancelAll();

        ButterKnife.unbind(window);
    }
}
