/*
 * Accept-button handler of the login-conflict dialog shown by PayQueryCallback: it dismisses the
 * dialog, opens UserLoginActivity from the window's activity and finishes that activity.
 */
package com.bramelio.pospay.view;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.activity.UserLoginActivity;

class QueryConflictLoginClickListener implements View.OnClickListener {

private final Dialog dialog;

final PayQueryCallback callback;

        QueryConflictLoginClickListener(PayQueryCallback callback,Dialog filter) {

            this.callback = callback;

            this.dialog = filter;
        }

@Override
public void onClick(View view) {

            dialog.dismiss();

        // finish() follows startActivity, so the current screen is removed and the login screen
        // takes its place.
        callback.window.activity.startActivity(new Intent(callback.window.activity, UserLoginActivity.class)) ;

        callback.window.activity.finish();
        }
        }
