/*
 * Handles the logout request's result for MainActivity. Every outcome first dismisses
 * loadingDialog if present. Timeout and error leave the user logged in and show an ErrorToast.
 * Success wipes today's transaction history, the app id and the token from ConfigStore, then
 * replaces MainActivity with UserLoginActivity. A login conflict shows a dialog whose accept
 * button does the same navigation through MainLogoutClickListener, without clearing the store.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

/**
 * 退出登录结果处理
 */
class MainLogoutCallback extends ExtendedResultHandler {

    final MainActivity activity;

    MainLogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        // The store is built from the application context rather than the activity. All three
        // clears run before navigation, so the login screen opens with no saved token.
        ConfigStore configStore = com.prefs.core.PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
        configStore.clearNowDayTransHistory();
        configStore.clearAppId();
        configStore.clearToken();
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
        // Finishing MainActivity keeps Back on the login screen from returning to the logged-in
        // main page.
        activity.finish();
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("是");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.setOnAcceptButtonClickListener(new MainLogoutClickListener(this, dialog));
    }
}
