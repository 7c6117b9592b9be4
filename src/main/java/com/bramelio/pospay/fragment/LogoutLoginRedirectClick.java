/*
 * Accept-button listener of the login-conflict alert raised by LogoutResultHandler. It reaches the
 * fragment through the handler and leaves the fragment's host activity for login.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class LogoutLoginRedirectClick implements View.OnClickListener {

    private final Dialog dialog;

    /**
     * Kept only to reach handler.fragment for its activity and startActivity.
     */
    final LogoutResultHandler handler;


    LogoutLoginRedirectClick(LogoutResultHandler handler, Dialog dialog){
       this.handler = handler;
       this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The alert is dismissed first so it is not left open. Then login is started and finish()
        // is called.
        dialog.dismiss();
        //重登录
        Intent intent = new Intent(handler.fragment.getActivity(), UserLoginActivity.class);
        handler.fragment.startActivity(intent);
        handler.fragment.getActivity().finish();
    }
}
