/*
 * Handles the QR-generation result for PassivityScanQrActivity. Every outcome first dismisses
 * loadingDialog if present, and timeout and error show an ErrorToast. On success the reply must
 * carry tn and transId: transId is stored on the activity, and tn is rendered into a QR bitmap
 * shown in qr_show. Unlike the other callbacks, it overrides no onReloginRequired.
 */
package com.bramelio.pospay.activity;

import android.graphics.Bitmap;

import com.bramelio.pospay.task.handler.BasicResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.view.ErrorToast;

import java.util.HashMap;

/**
 * 生成二维码结果处理
 */
class ScanQrCodeCallback extends BasicResultHandler {

    final PassivityScanQrActivity activity;

    ScanQrCodeCallback(PassivityScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout(TaskResult resp) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage("通讯超时").show();
    }

    @Override
    public void onError(TaskResult resp) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        ErrorToast toast = new ErrorToast(activity);
        toast.setMessage(resp.respMsg).show();
    }

    @Override
    public void onSuccess(TaskResult resp) {
        if (null != activity.loadingDialog) {
            activity.loadingDialog.dismiss();
        }
        HashMap<String, String> body = resp.extras;
        // A reply missing either key shows a toast and leaves transId and the image unchanged.
        if (body.containsKey("tn") && body.containsKey("transId")) {
            // 交易ID
            activity.transId = body.get("transId");
            // 创建二维码
            Bitmap mBitmap = null;
            // transId is already stored before this block, so it stays set even if building or
            // showing the image fails.
            try {
                mBitmap = activity.createQrBitmap(body.get("tn"), activity.qrWidth, activity.qrHeight);
                // The bitmap is scaled by a factor of 1.3 on both axes before display.
                mBitmap = lib.common.android.ui.util.ImageUtils.scaleBitmap(mBitmap, (float) 1.3, (float) 1.3);
                activity.qr_show.setImageBitmap(mBitmap);
            } catch (Exception e) {
                ErrorToast toast = new ErrorToast(activity);
                toast.setMessage("获取二维码失败").show();
            }
        } else {
            ErrorToast toast = new ErrorToast(activity);
            toast.setMessage("未见必须数据").show();
        }
    }

}
