/*
 * Result handler for a request made by ShouYinItemFragment. On timeout, error and success its only
 * visible effect is closing progressView; no message or navigation follows.
 */
package com.bramelio.pospay.fragment;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

/**
 * Every outcome closes the progress view if one exists. Only a login conflict goes further and
 * prompts the user to log in again.
 */
public class NotifyResultHandler extends ExtendedResultHandler {

    /**
     * Provides progressView and the host activity used as the alert's context.
     */
    final ShouYinItemFragment fragment;

    public NotifyResultHandler(ShouYinItemFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTimeout(TaskResult result) {
        // progressView can be null here, so each callback checks before dismissing it.
        if(fragment.progressView != null){
            fragment.progressView.dismiss();
        }

    }

    @Override
    public void onError(TaskResult result) {
        if(fragment.progressView != null){
            fragment.progressView.dismiss();
        }
    }

    /**
     * No path reads the TaskResult; only which callback runs decides what happens.
     */
    @Override
    public void onSuccess(TaskResult result) {
        if(fragment.progressView != null){
            fragment.progressView.dismiss();
        }
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        // Progress is closed before the alert appears, so the two are never shown together.
        if(fragment.progressView != null){
            fragment.progressView.dismiss();
        }

        final Dialog alert = new Dialog(fragment.getActivity(), "账户登录冲突，请重新登录", "");
        alert.show();
        alert.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        ButtonFlat btFlat = alert.getButtonAccept(); //获取弹出框的按钮
        btFlat.setText("是");
        btFlat.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The click listener receives this handler and the alert, so it can close the alert and
        // reach the fragment to open login.
        alert.setOnAcceptButtonClickListener(new NotifyLoginRedirectClick(this,alert));
    }
}
