/*
 * Shows a payment QR screen for an amount passed in the intent and offers the wechat, alipay and
 * qq channels that the intent's channel list enables. `onCreate` reveals the enabled channel
 * buttons. The first focus change after layout reads the QR view's size, clicks the first visible
 * channel and scales the header icons. Each channel click clears `transId` and the QR image,
 * highlights that channel's logo and asks `OrderInitRequester` to start an order. Results arrive
 * in `onResult`, which hands them to a handler object chosen by function code. The QR back button
 * returns the transaction id to the caller only once `transId` is non-null.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.entity.Channel;
import com.bramelio.pospay.entity.Channels;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.library.percent.PercentLinearLayout;
import com.bramelio.pospay.requester.OrderInitRequester;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.PayChannel;
import com.bramelio.pospay.trans.ScanMode;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import java.util.List;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;
import shared.lib.common.core.util.StringUtil;

public class PassivityScanQrActivity extends Activity implements ResultCallback {
    @Bind(R.id.passivityscan_logo_show)
    ImageView header_logo_show;
    @Bind(R.id.passivity_alipaylogo_show)
    ImageView passivity_alipaylogo_show;
    @Bind(R.id.passivity_alipay_bn)
    PercentLinearLayout passivity_alipay_bn;
    @Bind(R.id.passivity_qqlogo_show)
    ImageView passivity_qqlogo_show;
    @Bind(R.id.passivity_qq_bn)
    PercentLinearLayout passivity_qq_bn;
    @Bind(R.id.passivity_wechatlogo_show)
    ImageView passivity_wechatlogo_show;
    @Bind(R.id.passivity_wechat_bn)
    PercentLinearLayout passivity_wechat_bn;
    @Bind(R.id.passivity_qr_back_bn)
    Button passivity_qr_back_bn;
    @Bind(R.id.passivityscan_right_bn)
    ImageButton header_menu;
    @Bind(R.id.qr_hint_show)
    TextView qrHintShow;
    @Bind(R.id.passivityscan_back_bn)
    ImageButton passivityscan_back_bn;
    @Bind(R.id.qr_show)
    ImageView qr_show;

    /**
     * Package-visible and set to null on every channel click; `queryTransResultBnClickHandler`
     * acts only when it is non-null.
     */
    String transId;
    private String transAmount;
    OrderInitRequester scanPresenter;
    LoadingDialog loadingDialog;
    /**
     * Despite the name, this value is passed to `setResult` as the result code.
     */
    private final int requestCode = 2;

    //    扫码界面菜单
    private HeaderMenu headerMenuPopup;
    /**
     * Horizontal shift for the popup menu, computed once as 28% of the screen width the first time
     * the menu opens.
     */
    private int menuXOffset;


    /**
     * These stay 0 until the QR view has been measured, and the zero check in
     * `onWindowFocusChanged` uses that to run its one-time setup.
     */
    int qrWidth;
    int qrHeight;
    private int logoHeight;
    private int logoWidth;
    private Bitmap logoBitmap;
    private Bitmap menuBitmap;
    private Bitmap backBitmap;

    /**
     * 将字符串转换成二维码图片
     */
    public Bitmap createQrBitmap(String str,int widthAndHeight,int heightAndHeight) throws com.google.zxing.WriterException {

        // Encodes `str` as a QR matrix of the requested width and height. The pixel loop below
        // then uses the matrix's own dimensions.
        com.google.zxing.common.BitMatrix bitMatrix=new com.google.zxing.MultiFormatWriter().encode(str, com.google.zxing.BarcodeFormat.QR_CODE,
                widthAndHeight, heightAndHeight);
        int width=bitMatrix.getWidth();
        int height=bitMatrix.getHeight();

        int fontColor = Color.BLACK;

        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width*height];
        // Set modules become black and every other pixel stays 0, which is fully transparent in
        // ARGB_8888. For example, with width 300 the module at x=5, y=2 lands at index
        // 2*300+5=605.
        for(int y=0;y<height;y++){
            for(int x=0;x<width;x++){
                if(bitMatrix.get(x, y)){
                    pixels[y * width + x] = fontColor;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passivity_scan_qr);
        ButterKnife.bind(this);
        // Expects the extras `TRANS_AMT` and `CHANNELS`, the second as JSON that parses into
        // `Channels`.
        Bundle bundle = getIntent().getExtras();
        transAmount = bundle.getString("TRANS_AMT");
        String channels = bundle.getString("CHANNELS");
        loadingDialog = new LoadingDialog(this);
        scanPresenter = new OrderInitRequester(this, loadingDialog);
        Channels backTransChannels = JSON.parseObject(channels, Channels.class);
        List<Channel> channelList = backTransChannels.getJpChannelList();
        // Only the buttons whose channel code matches exactly are made visible. Unknown codes are
        // ignored, and a repeated code just sets the same button visible again.
        for (Channel channel : channelList) {
            if (StringUtil.equals(channel.getJposChannelCode(), "wechat")) {
                passivity_wechat_bn.setVisibility(View.VISIBLE);
            }
            if (StringUtil.equals(channel.getJposChannelCode(), "alipay")) {
                passivity_alipay_bn.setVisibility(View.VISIBLE);
            }
            if (StringUtil.equals(channel.getJposChannelCode(), "qqwallet")) {
                passivity_qq_bn.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views report size 0 until they are laid out, so the size is read here rather than in
        // `onCreate`. If the QR view still measures 0×0, this block runs again on the next focus
        // change.
        if (qrWidth == 0 && qrHeight == 0) {
            qrWidth = qr_show.getWidth();
            qrHeight = qr_show.getHeight();

            // Selects one channel automatically, with priority wechat, then alipay, then qq. If no
            // channel is visible, nothing is requested.
            if (passivity_wechat_bn.getVisibility() == View.VISIBLE) {
                passivity_wechat_bn.performClick();
            } else if (passivity_alipay_bn.getVisibility() == View.VISIBLE) {
                passivity_alipay_bn.performClick();
            } else if (passivity_qq_bn.getVisibility() == View.VISIBLE) {
                passivity_qq_bn.performClick();
            }
        }
        if (logoHeight == 0) {
            logoHeight = header_logo_show.getHeight();
        }
        if (logoWidth == 0) {
            logoWidth = header_logo_show.getWidth();
        }
        if (logoBitmap == null) {
            // Each header icon is scaled to 40% of the header logo's height. For example, with
            // `logoHeight` 100 the target is 40px, so an 80px-tall source is scaled by 0.5 on both
            // axes. The cached bitmap stops it from being scaled again on later focus changes.
            float logoReal = logoHeight * 0.4F;
            Bitmap logoSource = BitmapFactory.decodeResource(getResources(), R.drawable.bramelio_logo);
            float logoPre = logoReal / logoSource.getHeight();
            logoBitmap = ImageUtils.scaleBitmap(logoSource, logoPre, logoPre);
            header_logo_show.setImageBitmap(logoBitmap);
        }
        if (menuBitmap == null) {
            // The menu icon uses the logo height rather than its own, so all three header icons
            // end up the same height.
            float menuReal = logoHeight * 0.4F;
            Bitmap menuSource = BitmapFactory.decodeResource(getResources(), R.drawable.more_bn_bg);
            float menuPre = menuReal / menuSource.getHeight();
            menuBitmap = ImageUtils.scaleBitmap(menuSource, menuPre, menuPre);
            header_menu.setImageBitmap(menuBitmap);
        }
        if (backBitmap == null) {
            float backReal = logoHeight * 0.4F;
            Bitmap backSource = BitmapFactory.decodeResource(getResources(), R.drawable.backwhite);
            float backPre = backReal / backSource.getHeight();
            backBitmap = ImageUtils.scaleBitmap(backSource, backPre, backPre);
            passivityscan_back_bn.setImageBitmap(backBitmap);
        }
    }

    @Override
    public void onResult(TaskResult taskResult) {
        EventLogger.log(taskResult);
        OverlayManager.getInstance(this).log(taskResult.toString());
        ResultHandler resultHandler = null;
        // Each result gets a new handler instance built around this activity. Function codes not
        // listed here are logged and then ignored.
        switch (taskResult.funcCode) {
            case JPOS_ORDER_INIT:
                resultHandler = new ScanQrTransInfoCallback(this);
                break;
            case BRAMELIO_PASSIVITY_ORDER_INIT:
                resultHandler = new ScanQrCodeCallback(this);
                break;
            case LOGOUT:
                resultHandler = new PassivityScanQrCallback(this);
                break;
            default:
                return;
        }
        resultHandler.onResult(taskResult);
    }

    @OnClick(R.id.passivityscan_back_bn)
    public void backBnClickHandler() {
        // Closes without calling `setResult`, so the caller receives no transaction id.
        PassivityScanQrActivity.this.finish();
    }

    @OnClick(R.id.passivity_wechat_bn)
    public void wechatBnClick(PercentLinearLayout passivity_wechat_bn) {

        // Clearing `transId` means the QR back button cannot return an id from a previously
        // selected channel while the new order is pending.
        transId = null;
        EventLogger.log("点击了微信");
        // The selected channel shows its colored logo and the other two show their white variants.
        passivity_qqlogo_show.setImageResource(R.drawable.qq_logo_white);
        passivity_wechatlogo_show.setImageResource(R.drawable.wechatpay_logo);
        passivity_alipaylogo_show.setImageResource(R.drawable.alipay_logo_white);
        // An empty drawable blanks the old code until the new order's QR arrives.
        qr_show.setImageDrawable(new ColorDrawable());
        qrHintShow.setText("用微信扫我即可付款");
        // Starts a user-scan order for the stored amount on the wechat channel, and the reply
        // comes back through `onResult`.
        scanPresenter.requestJposOrderInit(transAmount, ScanMode.USER_SCAN.getCode(), PayChannel.WECHAT.getCode());
    }

    @OnClick(R.id.passivity_alipay_bn)
    public void alipayBnClick(PercentLinearLayout passivity_alipay_bn) {

        // Same flow as `wechatBnClick`, with alipay highlighted and requested.
        transId = null;
        EventLogger.log("点击了支付宝");
        passivity_qqlogo_show.setImageResource(R.drawable.qq_logo_white);
        passivity_wechatlogo_show.setImageResource(R.drawable.wechatpay_logo_white);
        passivity_alipaylogo_show.setImageResource(R.drawable.alipay_logo);
        qr_show.setImageDrawable(new ColorDrawable());
        qrHintShow.setText("用支付宝扫我即可付款");
        scanPresenter.requestJposOrderInit(transAmount, ScanMode.USER_SCAN.getCode(), PayChannel.ALIPAY.getCode());
    }

    @OnClick(R.id.passivity_qq_bn)
    public void qqBnClick(PercentLinearLayout passivity_qq_bn) {

        // Same flow as `wechatBnClick`, with qq highlighted and requested.
        transId = null;
        EventLogger.log("点击了QQ");
        passivity_qqlogo_show.setImageResource(R.drawable.qq_logo);
        passivity_wechatlogo_show.setImageResource(R.drawable.wechatpay_logo_white);
        passivity_alipaylogo_show.setImageResource(R.drawable.alipay_logo_white);
        qr_show.setImageDrawable(new ColorDrawable());
        qrHintShow.setText("用QQ扫我即可付款");
        scanPresenter.requestJposOrderInit(transAmount, ScanMode.USER_SCAN.getCode(), PayChannel.QQ.getCode());
    }

    @OnClick(R.id.passivity_qr_back_bn)
    public void queryTransResultBnClickHandler() {
        // While no order id is known, a tap does nothing and the screen stays open.
        if (null != transId) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("TRANS_ID", transId);
            data.putExtras(bundle);
            setResult(requestCode, data);
            PassivityScanQrActivity.this.finish();
        }
    }


    @OnClick(R.id.passivityscan_right_bn)
    public void headerMenuClick(ImageButton passivityscan_right_bn) {
        // The popup and its listeners are built on the first tap and reused on every later tap.
        if (headerMenuPopup == null) {
            //          右边菜单按键弹出框
            menuXOffset = (int) (ScreenUtils.getScreenSize(this)[0] * 0.28);
            headerMenuPopup = new HeaderMenu(this);
            headerMenuPopup.setAboutMeListener(new ScanQrAboutMeListener(PassivityScanQrActivity.this));
            headerMenuPopup.setLogoutListener(new PassivityScanQrLogoutListener(PassivityScanQrActivity.this));
        }
        int[] location = new int[2];
        passivityscan_right_bn.getLocationOnScreen(location);
        // The x position is the button's left edge plus its width minus the offset, and y is 7dp
        // above the button's top. For example, on a 1080px-wide screen the offset is 302, so a
        // 100px button at x=980 places the popup at x=778.
        headerMenuPopup.showAtLocation(passivityscan_right_bn, Gravity.NO_GRAVITY, location[0] - menuXOffset + passivityscan_right_bn.getWidth(), location[1] - (int) DensityUtils.dpToPx(this, 7.0F));
    }
}
