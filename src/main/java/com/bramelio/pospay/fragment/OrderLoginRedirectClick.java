/*
 * Accept-button handler for the relogin dialog that OrderQueryCallback shows. It dismisses the
 * dialog, starts UserLoginActivity from the callback's fragment, then finishes that fragment's
 * host activity.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class OrderLoginRedirectClick implements View.OnClickListener {
    final OrderQueryCallback callback;
    private final Dialog dialog;

    OrderLoginRedirectClick(OrderQueryCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.fragment.startActivity(new Intent(callback.fragment.getActivity(),
                UserLoginActivity.class));
        callback.fragment.getActivity().finish();
    }
}
