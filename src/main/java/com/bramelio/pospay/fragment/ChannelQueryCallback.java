/*
 * Handles the outcome of the channel query task started from ShouYinItemFragment. Each outcome
 * first dismisses the fragment's progressView when one is set. Timeout and error show an
 * ErrorToast. Success turns the displayed amount into a whole number of hundredths and opens
 * PassivityScanQrActivity with it and the returned channels string. Relogin shows a dialog whose
 * accept button goes to UserLoginActivity through ChannelLoginRedirectClick. The fragment's
 * paySelectMenu is dismissed only on the success path.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.activity.PassivityScanQrActivity;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

class ChannelQueryCallback extends ExtendedResultHandler {
    final ShouYinItemFragment fragment;

    ChannelQueryCallback(ShouYinItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout(TaskResult taskResult) {
        // progressView is checked for null in every callback here, so these handlers still work
        // when no progress view was created.
        if (fragment.progressView != null) {
            fragment.progressView.dismiss();
        }
        (new ErrorToast(fragment.getActivity()))
                .setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult taskResult) {
        if (fragment.progressView != null) {
            fragment.progressView.dismiss();
        }
        (new ErrorToast(fragment.getActivity()))
                .setMessage(taskResult.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult taskResult) {
        if (fragment.progressView != null) {
            fragment.progressView.dismiss();
        }

        HashMap<String, String> resp = taskResult.extras;
        // Only a response that carries a "channels" entry leads to the scan screen; without it the
        // user sees an error toast and nothing is launched.
        if (resp.containsKey("channels")) {
            Intent it = new Intent(fragment.getActivity(),
                    PassivityScanQrActivity.class);
            Bundle b = new Bundle();
            // Uses the same cleanup as AmountTextWatcher: the text before the first space, with
            // commas removed.
            String text = fragment.amt_show.getText().toString().split(" ")[0]
                    .replaceAll(",", "");

            // total stays null when parsing fails, which skips the launch below after the error
            // toast has been shown.
            String total = null;
            try {
                // Multiplies by 100 and rounds, so "12.50" is sent as "1250" and "0.29" as "29".
                total = String.valueOf(Math.round(Double.valueOf(text) * 100));
            } catch (Exception e) {
                (new ErrorToast(fragment.getActivity())).setMessage(("金额错误，请清零后重新输入")).show();
            }
            if (total != null) {
                b.putString("TRANS_AMT", total);
                b.putString("CHANNELS", resp.get("channels"));
                it.putExtras(b);
                // Request code 2 tags this launch, so the scan screen's result comes back to the
                // fragment under that code.
                fragment.startActivityForResult(it, 2);
            }
        } else {
            (new ErrorToast(fragment.getActivity())).setMessage("渠道列表未知").show();
        }
        // Runs whether or not the scan screen was launched, so the payment menu closes after any
        // successful reply.
        fragment.paySelectMenu.dismiss();
    }

    @Override
    public void onReloginRequired(TaskResult taskResult) {
        // 弹出对话框提示重新登录账户
        if (fragment.progressView != null) {
            fragment.progressView.dismiss();
        }

        // The dialog has a title and no body text; the accept button is relabelled and recoloured
        // after show().
        final Dialog dialog = new Dialog(
                fragment.getActivity(), "账户登录冲突，请重新登录", "");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat buttonOk = dialog.getButtonAccept();
        buttonOk.setText("是");
        TextView tv = buttonOk.getTextView();
        tv.setTextColor(Color.parseColor("#1E212F"));
        // The listener passed here dismisses this dialog, starts UserLoginActivity and calls
        // finish() on what getActivity() returns.
        dialog.setOnAcceptButtonClickListener(new ChannelLoginRedirectClick(this,dialog));

    }
}
