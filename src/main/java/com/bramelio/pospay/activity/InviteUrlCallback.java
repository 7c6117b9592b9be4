/*
 * Handles the reply to the invite-link request for InviteActivity and turns it into a WeChat
 * share. Every path first dismisses progressDialog if present. Timeout and error show an
 * ErrorToast, and a login conflict shows a dialog whose accept button leads to UserLoginActivity.
 * On success the reply's extras must hold title, content and url, which go to
 * activity.shareWebpage according to activity.shareScene.
 */
package com.bramelio.pospay.activity;

import android.graphics.Color;
import android.util.TypedValue;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;

/**
 * 获取邀请好友H5链接
 */
class InviteUrlCallback extends ExtendedResultHandler {

    /**
     * Receives the invite link fields and hands them to shareWebpage.
     */
    final InviteActivity activity;

    InviteUrlCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage(result.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        HashMap<String, String> body = result.extras;
        // All three keys must be present, or a toast is shown and nothing is shared; extras itself
        // must be non-null, since containsKey is called on it directly.
        if (body.containsKey("title")
                && body.containsKey("content")
                && body.containsKey("url")) {
            // Chat shares pass title as the share title and content as the description.
            if(activity.shareScene == SendMessageToWX.Req.WXSceneSession) {
                activity.shareWebpage(body.get("url"), body.get("title"), body.get("content"), activity.shareScene);
            }
            // Timeline shares pass content for both title and description. If shareScene matches
            // neither constant, no share happens and no message is shown.
            if(activity.shareScene == SendMessageToWX.Req.WXSceneTimeline) {
                activity.shareWebpage(body.get("url"), body.get("content"), body.get("content"), activity.shareScene);
            }
        } else {
            ErrorToast toast = new ErrorToast(activity);
            toast.setMessage("必传参数未知").show();
        }
    }

    @Override
    public void onReloginRequired(TaskResult result) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        Dialog dialog = new Dialog(activity, "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat btnPos = dialog.getButtonAccept();
        btnPos.setText("是");
        btnPos.getTextView().setTextColor(Color.parseColor("#1E212F"));
        // The accept handler opens the login screen and finishes InviteActivity.
        dialog.setOnAcceptButtonClickListener(new InviteUrlReloginClickListener(this, dialog));
    }

}
