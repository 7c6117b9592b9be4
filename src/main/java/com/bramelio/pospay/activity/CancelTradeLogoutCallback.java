/*
 * Reacts to the result of the cancel-trade screen's logout request. Every branch closes the
 * loading dialog first, so it does not stay over a toast, an alert or the next screen. Success
 * wipes the stored session through ConfigStore and swaps this screen for login. A login conflict
 * hands navigation to CancelTradeLoginDialogClick, which receives this handler and the dialog it
 * must close.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.prefs.core.PrefsFactory;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

/**
 * Result of the logout request from the cancel-trade screen. Timeout and error only report and
 * keep the user here; loadingDialog may be null.
 */
class CancelTradeLogoutCallback extends ExtendedResultHandler{
  	/**
  	 * Held for loadingDialog, as the context of toasts and dialogs, and for startActivity and
  	 * finish.
  	 */
  	final CancelTradeActivity activity;

    	CancelTradeLogoutCallback(CancelTradeActivity activity) {
        	this.activity = activity;
	}

    	@Override
    	public void onTimeout(TaskResult taskResult) {
        	if (activity.loadingDialog != null) {
            		activity.loadingDialog.dismiss();
       	 	}
        	// A timeout has no server text, so a fixed message is used; nothing stored is touched.
        	new ErrorToast(activity)
                .setMessage("通讯超时").show();
    	}

    	@Override
    	public void onError(TaskResult taskResult) {
        	if (activity.loadingDialog != null) {
            	activity.loadingDialog.dismiss();
        	}
        	// respMsg comes from the server result and is shown unchanged.
        	new ErrorToast(activity)
                .setMessage(taskResult.respMsg).show();
    	}

    	@Override
    	public void onSuccess(TaskResult taskResult) {
        	if (activity.loadingDialog != null) {
            	activity.loadingDialog.dismiss();
        	}
        	// Logged out: clear the stored session data and return to login
        	ConfigStore configStore = PrefsFactory.create(PosPayApplication.getContext(),
                ConfigStore.class);
        	// Today's trade history, app id and token are all cleared before login opens, so no
        	// part of the old session is kept.
        	configStore.clearNowDayTransHistory();
        	configStore.clearAppId();
        	configStore.clearToken();
        	activity.startActivity(new Intent(activity, UserLoginActivity.class));
        	// finish() drops this screen, so back from login does not return to it.
        	activity.finish();
    	}

    	@Override
    	public void onReloginRequired(TaskResult taskResult) {
        	if (activity.loadingDialog != null) {
            	activity.loadingDialog.dismiss();
        	}
        	// The screen stays until the user confirms; CancelTradeLoginDialogClick then opens
        	// login.
        	Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        	dialog.show();
        	// Styling happens after show(): the title is set to 18sp, and the accept button gets
        	// its label and text colour.
        	dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        	ButtonFlat btnConfirm = dialog.getButtonAccept();
        	btnConfirm.setText("是");
        	btnConfirm.getTextView().setTextColor(Color.parseColor("#1E212F"));
        	// The listener receives this handler, which gives it the activity, and the dialog, so
        	// it can dismiss it.
        	dialog.setOnAcceptButtonClickListener(new CancelTradeLoginDialogClick(this,dialog));
    	}
}
