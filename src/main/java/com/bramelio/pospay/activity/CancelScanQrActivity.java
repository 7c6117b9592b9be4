/*
 * Runs the scan step of cancelling a transaction. The scanner's decoded text is sent to
 * CheckQueryRequester as a refund-code check. TaskResults come in through onResult, which passes
 * each to a handler chosen by its function code. The cancel token arrives in the launching Intent
 * and is passed on if the user switches to entering the code by hand. Header images are scaled
 * once the window has measured sizes, and the pop-up menu is created on the first tap.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.requester.CheckQueryRequester;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.scan.ScanQrBaseActivity;
import com.bramelio.pospay.scan.core.ScanManager;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;

/**
 * 扫码取消二维码界面
 */
public class CancelScanQrActivity extends ScanQrBaseActivity implements ResultCallback {

    @Bind(R.id.cancelscanqrheader_logo_show)
    ImageView header_logo_show;


    @Bind(R.id.cancelscanqrheader_right_bn)
    ImageView header_menu;
    @Bind(R.id.cancelscanqrheader_back_bn)
    ImageButton cancelscanqrheader_back_bn;
    @Bind(R.id.cancelscanqrcapture_scan_line)
    ImageView scan_line;
    @Bind(R.id.noqr_bn)
    TextView noqr_bn;
    /**
     * Horizontal shift of the pop-up menu, set to 28% of the first screen-size value on the first
     * menu tap.
     */
    private int menuOffsetX;
    private HeaderMenu headerMenu;
    /**
     * Logo view size, captured on the first focus change that reports a nonzero value; zero means
     * not yet measured.
     */
    private int logoWidth;
    private int logoHeight;
    /**
     * A non-null bitmap marks that header image as already set, so each image is scaled at most
     * once.
     */
    private Bitmap logoBitmap;
    private Bitmap menuBitmap;
    private Bitmap backBitmap;
    /**
     * Last decoded scanner text, kept after the check request is sent.
     */
    String scanCode;
    LoadingDialog loadingDialog;
    /**
     * Built with this activity, which is the ResultCallback, and the shared loading dialog.
     */
    CheckQueryRequester presenter;

    String cancelToken;// 扫码取消交易token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_scan_qr);
        // The dialog is created first because the requester takes it in its constructor.
        loadingDialog = new LoadingDialog(this);
        this.presenter = new CheckQueryRequester(this, loadingDialog);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // A missing CANCELTOKEN key yields an empty string rather than null; the token is only
        // read again in noQrBnClick.
        cancelToken = bundle.getString("CANCELTOKEN", "");
    }

    @Override
    protected void onStop() {
        // After the superclass call, any loading dialog is dismissed and every request still held
        // by the requester is cancelled.
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        presenter.cancelAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A view's height is zero until it is laid out, so it is re-read on each focus change
        // until a nonzero value appears.
        if (logoHeight == 0) {
            logoHeight = header_logo_show.getHeight();
        }

        if (this.logoWidth == 0) {
            this.logoWidth = this.header_logo_show.getWidth();
        }

        if (this.logoBitmap == null) {
            // Each image is scaled by the same factor on both axes to 40% of the logo view height.
            // For example, logoHeight 120 gives a 48 px target, and a 96 px tall source gives
            // ratio 0.5.
            float targetHeight = logoHeight * 0.4f;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bramelio_logo);
            float ratio = targetHeight / (float) bitmap.getHeight();
            this.logoBitmap = ImageUtils.scaleBitmap(bitmap, ratio, ratio);
            this.header_logo_show.setImageBitmap(logoBitmap);
        }
        if (this.menuBitmap == null) {
            float targetHeight = logoHeight * 0.4f;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.more_bn_bg);
            float ratio = targetHeight / (float) bitmap.getHeight();
            this.menuBitmap = ImageUtils.scaleBitmap(bitmap, ratio, ratio);
            this.header_menu.setImageBitmap(menuBitmap);
        }
        if (this.backBitmap == null) {
            float targetHeight = logoHeight * 0.4f;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.backwhite);
            float ratio = targetHeight / (float) bitmap.getHeight();
            this.backBitmap = ImageUtils.scaleBitmap(bitmap, ratio, ratio);
            this.cancelscanqrheader_back_bn.setImageBitmap(backBitmap);
        }

    }

    @Override
    public void onResult(TaskResult result) {
        // Every result is logged to the event log and the debug overlay before dispatch.
        EventLogger.log(result);
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(result.toString());
        ResultHandler resultHandler;
        // A new handler is built for each result; function codes other than the refund-code check
        // and logout are ignored.
        switch (result.funcCode) {
            case CHECK_QUERY_REFUNDCODE: // 信息校验
                resultHandler = new CancelScanQrOrderCallback(this);
                resultHandler.onResult(result);
                break;
            case LOGOUT:// 退出登录
                resultHandler = new CancelScanQrLogoutCallback(this);
                resultHandler.onResult(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanResult(Result result, Bitmap barcode) {
        // The text is stored and sent for the refund-code check, and then the shared scanner is
        // stopped.
        scanCode = result.getText();//条形码值
        // 发送信息校验请求
        presenter.requestRefundCodeCheck(result.getText());
        // 暂停扫码
        ScanManager.getInstance().stop();

    }

    @OnClick(R.id.cancelscanqrheader_back_bn)
    public void cancelScanQrHeaderBackBnClick() {
        // Asks whether to give up cancelling this transaction. The accept button is relabelled yes
        // and handled by CancelScanQrCancelListener; the added cancel button reads no.
        final com.gc.materialdesign.widgets.Dialog dialog = new com.gc.materialdesign.widgets.Dialog(this, "是否放弃撤销该笔交易?", "");
        dialog.addCancelButton("否");
        dialog.show();
        // Text size and colours are set after show(), on the dialog's own views.
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat buttonFlat = dialog.getButtonAccept();
        buttonFlat.setText("是");
        buttonFlat.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.getButtonCancel().getTextView().setTextColor(Color.parseColor("#D50523"));
        dialog.setOnAcceptButtonClickListener(new CancelScanQrCancelListener(this, dialog));
    }

    @OnClick(R.id.cancelscanqrheader_right_bn)
    public void headerMenuClick(ImageButton mMenu) {
        // The menu, its listeners and the offset are built only on the first tap and reused after
        // that.
        if (headerMenu == null) {
            this.menuOffsetX = (int) (ScreenUtils.getScreenSize(this)[0] * 0.28);
            headerMenu = new HeaderMenu(this);
            headerMenu.setAboutMeListener(new CancelScanQrAboutMeListener(this));
            headerMenu.setLogoutListener(new CancelScanQrLogoutListener(this));
        }
        int[] location = new int[2];
        mMenu.getLocationOnScreen(location);
        // x puts the menu's left edge menuOffsetX left of the button's right edge, and y is 7 dp
        // above the button. For example, screen width 1080 gives offset 302, and a button at x 980
        // with width 100 gives 980 − 302 + 100 = 778.
        headerMenu.showAtLocation(mMenu, Gravity.NO_GRAVITY,
                location[0] - menuOffsetX + mMenu.getWidth(),
                location[1] - (int) DensityUtils.dpToPx(CancelScanQrActivity.this, 7));
    }

    @OnClick(R.id.noqr_bn)
    public void noQrBnClick() {
        // The token goes on under the same key. finish() removes this scanner screen, so Back from
        // manual entry does not return here.
        Intent intent = new Intent(this, CancelByCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CANCELTOKEN", cancelToken);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

}
