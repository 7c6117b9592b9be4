/*
 * Runs the screen where an operator enters a password before a trade is cancelled. It also offers
 * a support-call prompt, a header popup menu and a back button. Results from the
 * AdminCheckRequester come back through onResult, which hands CHECK_ADMIN and LOGOUT results to
 * their callback classes. Header icons and the password hint are sized in onWindowFocusChanged,
 * because view sizes are only known after layout. onStop and the back button both cancel pending
 * requests.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.requester.AdminCheckRequester;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;
import lib.common.android.ui.util.ImageUtils;
import lib.common.android.ui.util.DensityUtils;

import java.util.Timer;

/**
 * Implements ResultCallback so it can pass itself to AdminCheckRequester in onCreate.
 */
public class CancelTradeActivity extends Activity implements ResultCallback {
    @Bind(R.id.canceltrade_salesupport_show)
    TextView canceltrade_salesupport_show;

    @Bind(R.id.userpasswd_edit)
    EditText userpasswd_edit;
    @Bind(R.id.canceltrade_next_bn)
    Button canceltrade_next_bn;
    @Bind(R.id.cancelresult_logo_show)
    ImageView header_logo_show;
    /**
     * 菜单按钮
     */
    @Bind(R.id.cancelresult_right_bn)
    ImageButton header_menu;

    @Bind(R.id.cancelresult_back_bn)
    ImageButton cancelresult_back_bn;
    /**
     * Created in onCreate with the shared loadingDialog, and cancelled in both onStop and
     * backBnClickHandler.
     */
    AdminCheckRequester tradePresenter;
    String cancelWay;
    LoadingDialog loadingDialog;
    /**
     * A value of zero means not yet measured; the sizes are read on the first window focus change
     * where the view has been laid out.
     */
    private int logoHeight;
    private int logoWidth;
    /**
     * A null bitmap means the icon has not been scaled yet, so each icon is decoded only once.
     */
    private Bitmap logoBitmap;
    private Bitmap menuIconBitmap;
    private Bitmap backIconBitmap;
    /* 页面跳转传递参数 */
    Bundle intentExtras;
    private HeaderMenu headerPopupMenu;
    /**
     * Computed once, at the same time as the popup is first built.
     */
    private int menuXOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_trade);
        loadingDialog = new LoadingDialog(this);
        tradePresenter = new AdminCheckRequester(this, loadingDialog);
        // Must run before the bound fields are used on the lines below, or they would still be
        // null.
        ButterKnife.bind(this);
        intentExtras = getIntent().getExtras();
        // Falls back to "bycode" when the intent has no CANCEL_WAY extra.
        cancelWay = intentExtras.getString("CANCEL_WAY", "bycode");
        // The next button starts disabled; PasswordTextWatcher receives every later edit to the
        // password field.
        canceltrade_next_bn.setEnabled(false);
        userpasswd_edit.setFocusable(true);
        userpasswd_edit.setFocusableInTouchMode(true);
        userpasswd_edit.requestFocus();
        userpasswd_edit.addTextChangedListener(new PasswordTextWatcher(this));
        // 延迟时间,设置为500毫秒
        Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread, not on the UI thread.
        timer.schedule(new CancelTradePasswordFocusTask(this), 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cancelling here stops pending admin-check requests from reporting back after the screen
        // is no longer visible.
        tradePresenter.cancelAll();
    }

    @OnClick(R.id.canceltrade_salesupport_show)
    public void cancelTradeSaleSupportBnClick() {
        Dialog dialog = new Dialog(this, "是否拨打客服电话:\n400-000-0000", "");
        dialog.addCancelButton("否");
        dialog.show();
        ButtonFlat buttonPositive = dialog.getButtonAccept();
        buttonPositive.setText("是");
        buttonPositive.getTextView().setTextColor(Color.parseColor("#1E212F"));
        ButtonFlat buttonNegative = dialog.getButtonCancel();
        buttonNegative.getTextView().setTextColor(Color.parseColor("#D50523"));
        // The accept listener is given the dialog so it can act on it when "是" is tapped.
        dialog.setOnAcceptButtonClickListener(new SupportCallDialogListener(this, dialog));
    }

    /**
     * Wraps the whole string in one AbsoluteSizeSpan with dip set to false, so fontsize is in
     * pixels; for example 48 gives 48px text. The result is returned as an immutable
     * SpannedString.
     */
    private SpannedString createSizedText(String textStr, int fontsize) {
        SpannableString textSpan;
        textSpan = new SpannableString(textStr);
        AbsoluteSizeSpan sizeSpanHint = new AbsoluteSizeSpan(fontsize, false);
        textSpan.setSpan(sizeSpanHint, 0, textSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(textSpan);
    }

    @OnClick(R.id.cancelresult_right_bn)
    public void headerMenuClick(ImageButton button) {
        // The popup is built on the first click and reused after that; the offset is 28% of screen
        // width, e.g. 1080 becomes 302.
        if (headerPopupMenu == null) {
            int[] screenSize = ScreenUtils.getScreenSize(this);
            menuXOffset = (int) (screenSize[0] * 0.28);
            headerPopupMenu = new HeaderMenu(this);
            headerPopupMenu.setAboutMeListener(
                    new CancelTradeAboutListener(this));
            headerPopupMenu.setLogoutListener(
                    new CancelTradeLogoutListener(this));
        }
        int[] buttons = new int[2];
        // The popup's x is the button's left edge minus the offset plus its width, so it is pulled
        // left of the button's right edge. For example, left 980, width 100 and offset 302 give
        // 778. The y is the button's top minus 7dp.
        button.getLocationOnScreen(buttons);
        headerPopupMenu.showAtLocation(button, Gravity.NO_GRAVITY,
                buttons[0] - menuXOffset + button.getWidth(),
                buttons[1] - (int) DensityUtils.dpToPx(CancelTradeActivity.this, 7.0F));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getHeight returns 0 before layout, so the check runs again on the next focus change
        // until a real size is stored.
        if (logoHeight == 0) {
            logoHeight = header_logo_show.getHeight();
        }
        if (logoWidth == 0) {
            logoWidth = header_logo_show.getWidth();
        }
        if (logoBitmap == null) {
            Bitmap source = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bramelio_logo);
            // Every icon is scaled so its height is 40% of the logo view's height. For example,
            // logoHeight 100 and a source 50 pixels high give a zoom of 0.8, so all three icons
            // end up 40px tall.
            float zoom = logoHeight * 0.4F / source.getHeight();
            logoBitmap = ImageUtils.scaleBitmap(source, zoom, zoom);
            header_logo_show.setImageBitmap(logoBitmap);
        }
        if (menuIconBitmap == null) {
            Bitmap source = BitmapFactory.decodeResource(getResources(),
                    R.drawable.more_bn_bg);
            float zoom = logoHeight * 0.4F / source.getHeight();
            menuIconBitmap = ImageUtils.scaleBitmap(source, zoom, zoom);
            header_menu.setImageBitmap(menuIconBitmap);
        }
        if (backIconBitmap == null) {
            Bitmap source = BitmapFactory.decodeResource(getResources(),
                    R.drawable.backwhite);
            float zoom = logoHeight * 0.4F / source.getHeight();
            backIconBitmap = ImageUtils.scaleBitmap(source, zoom, zoom);
            cancelresult_back_bn.setImageBitmap(backIconBitmap);
        }
        // The hint is rebuilt on every focus change at 40% of the edit field's height, e.g. 120
        // gives 48px.
        int height = userpasswd_edit.getHeight();
        userpasswd_edit.setHint(createSizedText("登陆用户密码",
                (int) (height * 0.4)));
    }

    @Override
    public void onResult(TaskResult result) {
        // Every result is logged to both EventLogger and the debug overlay before it is
        // dispatched.
        EventLogger.log(result);
        OverlayManager.getInstance(this).log(result.toString());
        ResultHandler handler;
        // Only CHECK_ADMIN and LOGOUT are dispatched, each to a new handler built with this
        // activity; any other funcCode returns after logging.
        switch (result.funcCode) {
            case CHECK_ADMIN:
                handler = new CancelTradeCallback(this);
                break;
            case LOGOUT:
                handler = new CancelTradeLogoutCallback(this);
                break;
            default:
                return;
        }
        handler.onResult(result);
    }

    @OnClick(R.id.cancelresult_back_bn)
    public void backBnClickHandler() {
        // Pending requests are cancelled before finishing so that none reports back to a finished
        // activity.
        tradePresenter.cancelAll();
        finish();
    }

    @OnClick(R.id.canceltrade_next_bn)
    public void cancelTradeNextClickHandler() {
        // Sends the password text exactly as typed; the answer comes back through onResult.
        tradePresenter.requestAdminCheck(userpasswd_edit.getText().toString());
    }
}
