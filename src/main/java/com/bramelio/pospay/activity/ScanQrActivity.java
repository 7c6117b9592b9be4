/*
 * Runs the payment-code scan screen, where onScanResult either hands the decoded text back to the
 * caller or rejects it with a dialog after stopping the scan. Header images are decoded and scaled
 * on focus change, because their size depends on the laid-out logo view. The header menu popup is
 * built on the first tap and then reused. Logout results that arrive through onResult are
 * delegated to a callback object.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.requester.SimpleRequester;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.scan.ScanQrBaseActivity;
import com.bramelio.pospay.scan.core.ScanManager;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

/**
 * 扫付款码的界面
 */
public class ScanQrActivity extends ScanQrBaseActivity implements ResultCallback {
    /**
     * Logo view size, read from the view while still zero and used to size every header image.
     */
    private int logoWidth;
    private int logoHeight;
    private Bitmap logoBitmap;
    private Bitmap menuBitmap;
    private Bitmap backBitmap;
    SimpleRequester presenter;
    LoadingDialog loadingDialog;
    private String qrText;
    private HeaderMenu menuPopup;
    private final int defaultCode = 1;//扫码结果的返回码
    @Bind(R.id.scanqr_right_bn)ImageButton header_menu;//右上角按钮
    @Bind(R.id.scanqr_back_bn)ImageButton scanqr_back_bn;
    @Bind(R.id.scanqr_logo_show)ImageView header_logo_show;//Logo
    @Bind(R.id.preview_view) SurfaceView surfaceView;


    @Override
    public void onScanResult(com.google.zxing.Result result, Bitmap barcode) {
        this.qrText = result.getText().toString();
        EventLogger.log("付款码结果:" + qrText);
        //扫到不是收款码
        if (!qrText.contains("=") && !qrText.contains("&")) {
            //停止扫码
            stopScan();
            // Reached only when the text has neither '=' nor '&', for example 134567890123 but not
            // a=1&b=2. The text goes back under the QR_CODE extra with result code defaultCode
            // (1), and the activity closes.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("QR_CODE", qrText);
            intent.putExtras(bundle);
            this.setResult(defaultCode, intent);
            this.finish();
        } else {
            //扫到其它码
            //停止扫码
            stopScan();
            // The message size is 4% of the first value from getScreenSize, in pixels: 720 gives
            // 28.8, which is truncated to 28.
            int[] screenSize = ScreenUtils.getScreenSize(this);
            final Dialog dialog = new Dialog(this,"付款码错误","  请顾客出示正确的付款码,\n如微信、支付宝");
            dialog.show();
            // Made non-cancelable after show(). The accept button's listener is given both this
            // activity and the dialog.
            dialog.setCancelable(false);
            dialog.getMessageTextView().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, (int) (screenSize[0] * 0.04));
            ButtonFlat btn_enter = dialog.getButtonAccept();
            btn_enter.setText("是");
            btn_enter.getTextView().setTextColor(Color.parseColor("#1E212F"));
            dialog.setOnAcceptButtonClickListener(new DismissAndRetryListener(this,dialog));
        }
    }

    @OnClick(R.id.scanqr_back_bn)
    public void backBnClickHandler() {
        // Stops the shared ScanManager and finishes without calling setResult, so the caller gets
        // Android's default canceled result and no QR_CODE extra.
        ScanManager.getInstance().stop();
        this.finish();
    }
    @OnClick(R.id.scanqr_right_bn)
    public void headerMenuClick(ImageButton view) {
        // The popup and menuOffsetX are set only on the first tap. The offset is 28% of the first
        // getScreenSize value, so 720 gives 201.
        if (this.menuPopup == null) {
            int[] screenSize = ScreenUtils.getScreenSize(this);
            this.menuOffsetX = (int) (screenSize[0] * 0.28);
            this.menuPopup = new HeaderMenu(this);
            this.menuPopup.setAboutMeListener(new AboutMeNavListener(this));
            this.menuPopup.setLogoutListener(new ScanQrStopListener(this));
        }
        int[] anchorLoc = new int[2];
        view.getLocationOnScreen(anchorLoc);
        // x is the button's left minus the offset plus its width, and y is its top minus 7dp. With
        // the button at (600, 40), width 80 and an offset of 201, x comes out as 479.
        this.menuPopup.showAtLocation(view,
                Gravity.NO_GRAVITY,
                anchorLoc[0] - this.menuOffsetX + view.getWidth(),
                anchorLoc[1] - (int) lib.common.android.ui.util.DensityUtils.dpToPx(this, 7.0F));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it. The loading dialog
        // is created first because the requester takes it.
        setContentView(R.layout.activity_scan_qr);
        this.loadingDialog = new LoadingDialog(this);
        this.presenter = new SimpleRequester(this, this.loadingDialog);
        ButterKnife.bind(this);
    }


    @Override
    public void onResult(TaskResult result) {
        // Every result is logged and sent to the debug overlay. Only LOGOUT is acted on, through a
        // ScanQrCallback for this activity.
        EventLogger.log(result);
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(result.toString());
        switch (result.funcCode) {
            case LOGOUT:
                // 登出
                new ScanQrCallback(this).onResult(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus can change many times, so each size and image is filled in only while it is still
        // unset.
        if (this.logoHeight == 0) {
            this.logoHeight = this.header_logo_show.getHeight();
        }
        if (this.logoWidth == 0) {
            this.logoWidth = this.header_logo_show.getWidth();
        }
        if(this.logoBitmap == null){
            // Each header image is scaled uniformly to 40% of the logo height. With a height of
            // 100 px and a 200 px source, the rate is 40 / 200 = 0.2.
            float scaleHeight = this.logoHeight* 0.4f;
            Bitmap original = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.bramelio_logo);
            float scaleRate = scaleHeight / original.getHeight();

            logoBitmap = lib.common.android.ui.util.ImageUtils.scaleBitmap(original, scaleRate, scaleRate);
            this.header_logo_show.setImageBitmap(logoBitmap);
        }
        if (this.menuBitmap == null) {
            float scaleHeight = this.logoHeight * 0.4f;
            Bitmap original = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.more_bn_bg);
            float scaleRate = scaleHeight / original.getHeight();

            menuBitmap = lib.common.android.ui.util.ImageUtils.scaleBitmap(original, scaleRate, scaleRate);
            this.header_menu.setImageBitmap(menuBitmap);
        }
        if(this.backBitmap == null){
            float scaleHeight = this.logoHeight * 0.4f;
            Bitmap original = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.backwhite);
            float scaleRate = scaleHeight / original.getHeight();

            backBitmap = lib.common.android.ui.util.ImageUtils.scaleBitmap(original, scaleRate, scaleRate);
            this.scanqr_back_bn.setImageBitmap(backBitmap);
        }
    }

    /**
     * Written only when the menu is first created, and read on every tap to place it.
     */
    private int menuOffsetX;
    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop that happens before onCreate has created the dialog.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }
}
