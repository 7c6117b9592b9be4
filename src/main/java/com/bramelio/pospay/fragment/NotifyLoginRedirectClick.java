/*
 * Accept-button listener of the login-conflict alert from NotifyResultHandler: it closes the
 * alert, opens login from the fragment and finishes the fragment's host activity.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class NotifyLoginRedirectClick implements View.OnClickListener {

    private final Dialog dialog;

    /**
     * Held only to reach handler.fragment and its activity.
     */
    final NotifyResultHandler handler;


    NotifyLoginRedirectClick(NotifyResultHandler handler, Dialog dialog){
       this.handler = handler;
       this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing the alert comes before navigation, so it does not stay on screen while login
        // starts and finish() runs.
        dialog.dismiss();
        //重登录
        Intent intent = new Intent(handler.fragment.getActivity(), UserLoginActivity.class);
        handler.fragment.startActivity(intent);
        handler.fragment.getActivity().finish();
    }
}
