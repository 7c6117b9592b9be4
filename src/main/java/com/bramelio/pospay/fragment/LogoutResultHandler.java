/*
 * Reacts to the logout result for ShouYinItemFragment, working through the fragment's host
 * activity instead of holding an activity itself. Unlike the activity-side handlers, it closes no
 * progress view, and on success it opens login and finishes the host activity without clearing
 * anything stored.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.activity.UserLoginActivity;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

/**
 * Timeout and error results show a toast. Success opens the login screen, and a login conflict
 * asks the user to sign in again.
 */
class LogoutResultHandler extends ExtendedResultHandler {

    /**
     * Every branch goes through this fragment's getActivity() for the toast context, the alert or
     * finish().
     */
    final ShouYinItemFragment fragment;

    LogoutResultHandler(ShouYinItemFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTimeout(TaskResult result) {
        // A timeout carries no server message, so a fixed "communication timeout" text is shown.
        new ErrorToast(fragment.getActivity()).setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        // The server's respMsg is shown unchanged.
        new ErrorToast(fragment.getActivity()).setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        // goto login page
        // 进入用户页
        Intent intent = new Intent(fragment.getActivity(), UserLoginActivity.class);
        fragment.startActivity(intent);
        // finish() closes the host activity, so Back from login does not return to the fragment's
        // screen.
        fragment.getActivity().finish();
    }

    @Override
    public void onReloginRequired(TaskResult result) {

        final Dialog alert = new Dialog(fragment.getActivity(), "账户登录冲突，请重新登录", "");
        // The title is set to 18sp after show(), and the accept button is relabelled and
        // recoloured below.
        alert.show();
        alert.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        ButtonFlat btFlat = alert.getButtonAccept(); //获取弹出框的按钮
        btFlat.setText("是");
        btFlat.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The listener gets this same alert so it can dismiss it before leaving for login.
        alert.setOnAcceptButtonClickListener(new LogoutLoginRedirectClick(this,alert));
    }
}
