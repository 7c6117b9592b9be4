/*
 * Shows the details of an order that can be cancelled and lets the user confirm the cancellation.
 * onCreate fills the detail fields from the intent extras, either from a TRANS_INFO JSON order or,
 * when CANCEL_WAY is present, from separate CANCEL_* strings that take precedence, and decides
 * whether the confirm button is visible. Pressing that button either forwards the same extras to
 * CancelTradeActivity when no cancel token was passed, or asks for confirmation in a dialog. Task
 * results arrive in onResult and go to a handler chosen by function code, and the header menu gets
 * about-me and logout listeners. Header images are scaled once the window has focus and the logo
 * view has a measured size.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.entity.CancelOrderInfo;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.requester.ScanCancelRequester;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;
import shared.lib.common.core.util.StringUtil;

/**
 * onResult is the entry point for task results; the activity also passes itself to the
 * ScanCancelRequester built in onCreate.
 */
public class CancelConfirmActivity extends Activity implements ResultCallback {

    @Bind(R.id.cancelconfirm_logo_show)
    ImageView header_logo_show;//标题图片显示
    /**
     * Zero means the logo view has not been measured yet; onWindowFocusChanged keeps reading them
     * until they are non-zero.
     */
    private int logoHeight;
    private int logoWidth;
    private Bitmap logoBitmap;
    @Bind(R.id.cancelconfirm_bn)
    Button cancelconfirm_bn;
    @Bind(R.id.cancelconfirm_salesupport_show)
    TextView cancelconfirm_salesupport_show;//支持提示信息
    @Bind(R.id.cancel_amt_value)
    TextView cancel_amt_value;//撤销金额
    @Bind(R.id.cancelconfirm_back_bn)
    ImageButton cancelresult_back_bn;//返回按钮
    @Bind(R.id.cancel_orderno_value)
    TextView cancel_orderno_value;//订单号
    @Bind(R.id.cancel_mhtname_value)
    TextView cancel_mhtname_value;//商户名
    @Bind(R.id.cancel_time_value)
    TextView cancel_time_value;//交易时间
    @Bind(R.id.cancel_paytype_value)
    TextView cancel_paytype_value;//支付方式
    @Bind(R.id.cancelconfirm_right_bn)
    ImageButton header_menu;//菜单按钮
    @Bind(R.id.cancel_paystatus_value)
    TextView cancel_paystatus_value;//订单支付状态
    private HeaderMenu headerMenuPopup; // 弹出菜单
    private int headerMenuOffset; // 菜单弹出时的偏移值
    private Bitmap backIconBitmap;
    private Bitmap menuIconBitmap;
    CancelOrderInfo orderInfo;
    private Bundle extras;
    ScanCancelRequester controller;
    /**
     * Read from the CANCELTOKEN extra; null makes the confirm button forward to
     * CancelTradeActivity instead of opening the confirmation dialog.
     */
    String cancelToken;
    String refundCode;//退款码
    private String payType;//支付类型
    private String payStatus;//支付交易状态
    String orderNo;//订单流水号
    private String mhtName;//商户名称
    String cancelAmt;//标价金额
    String cancelTime;//订单支付时间
    private String cancelWay;//表示从哪个界面传过来
    /**
     * Read only when CANCEL_WAY is present; a missing extra defaults to N, which hides the confirm
     * button.
     */
    private String enableFlag;//Y或者N控制确认按钮隐藏显示
    LoadingDialog loadingDialog;

    @Override
    public void onResult(TaskResult result) {
        EventLogger.log(result);
        OverlayManager.getInstance(this).log(result.toString());
        ResultHandler handler = null;
        // Only SCAN_CANCEL and LOGOUT get a handler; any other function code is logged above and
        // otherwise ignored.
        switch (result.funcCode) {
            case SCAN_CANCEL:
                // A new handler is built for each result and is given this activity.
                handler = new CancelConfirmResultCallback(this);
                break;
            case LOGOUT:
                handler = new CancelConfirmLogoutCallback(this);
                break;
        }
        if (handler != null) {
            handler.onResult(result);
        }
    }

    /**
     * 返回按键监听事件
     */
    @OnClick(R.id.cancelconfirm_back_bn)
    public void backBnClickHandler() {
        finish();
    }

    @OnClick(R.id.cancelconfirm_bn)
    public void cancelConfirmBnClickHandler() {
        if (cancelToken == null) {
            // Without a token the extras received are passed on unchanged, and this screen
            // finishes so Back does not return to it.
            Intent intent = new Intent(CancelConfirmActivity.this, CancelTradeActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        } else {
            // With a token, confirmation goes through a yes/no dialog with an empty message; the
            // buttons are fetched and styled after show(), and accepting hands control to
            // CancelConfirmDialogClickListener, which receives both the activity and the dialog.
            final Dialog dialog = new Dialog(this, "确认撤销?", "");
            dialog.addCancelButton("否");
            dialog.show();
            ButtonFlat buttonOkay = dialog.getButtonAccept();
            buttonOkay.setText("是");
            buttonOkay.getTextView().setTextColor(Color.parseColor("#1E212F"));
            ButtonFlat buttonCancel = dialog.getButtonCancel();
            buttonCancel.getTextView().setTextColor(Color.parseColor("#D50523"));
            dialog.setOnAcceptButtonClickListener(new CancelConfirmDialogClickListener(CancelConfirmActivity.this, dialog));
        }
    }

    /*客服联系按键监听事件*/
    @OnClick(R.id.cancelconfirm_salesupport_show)
    public void cancelConfirmSalesupporBnClick() {
        // Same dialog layout and button styling as the cancel confirmation; accepting hands
        // control to SupportCallDialogListener.
        final Dialog dialog = new Dialog(this, "是否拨打客服电话:\n400-555-0100", "");
        dialog.addCancelButton("否");
        dialog.show();
        ButtonFlat buttonOkay = dialog.getButtonAccept();
        buttonOkay.setText("是");
        buttonOkay.getTextView().setTextColor(Color.parseColor("#1E212F"));
        ButtonFlat buttonCancel = dialog.getButtonCancel();
        buttonCancel.getTextView().setTextColor(Color.parseColor("#D50523"));
        dialog.setOnAcceptButtonClickListener(new SupportCallDialogListener(CancelConfirmActivity.this, dialog));
    }

    @OnClick(R.id.cancelconfirm_right_bn)
    public void headerMenuClick(ImageButton view) {
        // 构建并显示弹出菜单，传入点击的组件
        if (headerMenuPopup == null) {
            // The popup and its offset are built on the first click and reused afterwards; the
            // offset is 28% of the first value from ScreenUtils.getScreenSize, e.g. 1080 gives
            // (int) 302.4 = 302.
            headerMenuOffset = (int) (ScreenUtils.getScreenSize(CancelConfirmActivity.this)[0] * 0.28);
            headerMenuPopup = new HeaderMenu(CancelConfirmActivity.this);
            headerMenuPopup.setAboutMeListener(new AboutMeMenuListener(CancelConfirmActivity.this));
            headerMenuPopup.setLogoutListener(new CancelConfirmLogoutListener(CancelConfirmActivity.this));
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x puts the popup's left edge offset pixels left of the button's right edge, e.g. a
        // button at x 980 and 100 px wide with offset 302 gives 778; y lifts the popup 7 dp above
        // the button's top.
        headerMenuPopup.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - headerMenuOffset + view.getWidth(), location[1] - (int) DensityUtils.dpToPx(CancelConfirmActivity.this, 7f));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up required views in
        // it; the loading dialog is created first because the requester takes it.
        setContentView(R.layout.activity_cancel_confirm);
        loadingDialog = new LoadingDialog(this);
        controller = new ScanCancelRequester(this, loadingDialog);
        ButterKnife.bind(this);
        // The activity must be started with extras, since the getString calls below use the bundle
        // directly.
        extras = getIntent().getExtras();
        cancelToken = extras.getString("CANCELTOKEN");
        String transInfo = extras.getString("TRANS_INFO");
        cancelWay = extras.getString("CANCEL_WAY");
        if (transInfo != null) {
            // TRANS_INFO holds a CancelOrderInfo as JSON; the amount gets a currency prefix, and
            // the button is shown only when canCancel equals Y.
            orderInfo = JSON.parseObject(transInfo, CancelOrderInfo.class);
            cancel_amt_value.setText("￥ " + orderInfo.getMhtOrderAmtFormat());
            cancel_time_value.setText(orderInfo.getTransDateStr());
            cancel_paystatus_value.setText(orderInfo.getTransStatus());
            cancel_mhtname_value.setText(orderInfo.getMerchantName());
            cancel_paytype_value.setText(orderInfo.getPayChannelType());
            cancel_orderno_value.setText(orderInfo.getTransId());
            cancelconfirm_bn.setText("确定撤销");
            if (StringUtil.equals(orderInfo.getCanCancel(), "Y")) {
                cancelconfirm_bn.setVisibility(View.VISIBLE);
            } else {
                cancelconfirm_bn.setVisibility(View.GONE);
            }
        }
        // When CANCEL_WAY is present these values overwrite any text set from TRANS_INFO, missing
        // keys fall back to a fixed placeholder, the amount is shown without the currency prefix,
        // and the button gets a different label.
        if (cancelWay != null) {
            enableFlag = extras.getString("CANCEL_ENABLE_FLAG", "N"); //是否可撤销标志
            cancelAmt = extras.getString("CANCEL_AMT", "未知");//标价金额
            cancelTime = extras.getString("CANCEL_TIME", "未知");//支付时间
            payStatus = extras.getString("CANCEL_PAYSTATUS", "未知");//支付交易状态
            mhtName = extras.getString("CANCEL_MHTNAME", "未知");//商户名称
            payType = extras.getString("CANCEL_PAYTYPE", "未知");//支付类型
            orderNo = extras.getString("CANCEL_ORDERNO", "未知");//订单号
            cancel_amt_value.setText(cancelAmt);
            cancel_time_value.setText(cancelTime);
            cancel_paystatus_value.setText(payStatus);
            cancel_mhtname_value.setText(mhtName);
            cancel_paytype_value.setText(payType);
            cancel_orderno_value.setText(orderNo);
            if (StringUtil.equals(enableFlag, "Y")) {
                cancelconfirm_bn.setText("撤销订单");
                cancelconfirm_bn.setVisibility(View.VISIBLE);
            } else {
                cancelconfirm_bn.setVisibility(View.GONE);
            }
        }
        refundCode = extras.getString("REFUNDCODE");//获取退款码
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping dismisses the loading indicator and asks the requester to cancel all of its
        // requests.
        if(loadingDialog != null)
            loadingDialog.dismiss();
        controller.cancelAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change: the view has no size before layout, so sizes are read until
        // non-zero, while each bitmap below is built only once.
        if (this.logoHeight == 0) {
            this.logoHeight = header_logo_show.getHeight();
        }
        if (this.logoWidth == 0) {
            this.logoWidth = header_logo_show.getWidth();
        }
        if (logoBitmap == null) {
            // Target height is 40% of the logo view's height, and one scale is applied to both
            // axes to keep proportions, e.g. a 150 px view gives 60 px, so a 120 px tall icon
            // scales by 0.5.
            float factor = this.logoHeight * 0.4f;
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bramelio_logo);
            float scaleHeight = factor / icon.getHeight();
            logoBitmap = ImageUtils.scaleBitmap(icon, scaleHeight,
                    scaleHeight);
            header_logo_show.setImageBitmap(logoBitmap);
        }
        if (menuIconBitmap == null) {
            // The menu and back icons are also scaled against the logo view's height, so all three
            // header images end up the same height.
            float factor = this.logoHeight * 0.4f;
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.more_bn_bg);
            float scaleHeight = factor / icon.getHeight();
            menuIconBitmap = ImageUtils.scaleBitmap(icon, scaleHeight,
                    scaleHeight);
            header_menu.setImageBitmap(menuIconBitmap);
        }
        if (backIconBitmap == null) {
            float factor = this.logoHeight * 0.4f;
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.backwhite);
            float scaleHeight = factor / icon.getHeight();
            backIconBitmap = ImageUtils.scaleBitmap(icon, scaleHeight,
                    scaleHeight);
            cancelresult_back_bn.setImageBitmap(backIconBitmap);
        }
    }
}
