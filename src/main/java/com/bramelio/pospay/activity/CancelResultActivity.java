/*
 * Displays the result of a cancellation: the amount and time passed in the launching intent, a
 * success or failure status, and the failure reason when one is given. onCreate fills in the text
 * from the intent extras after the views are bound. onWindowFocusChanged later scales the header
 * icons to the measured header height, once. The header buttons go back, open a popup menu whose
 * about and logout actions go to listener objects, or open a confirmation dialog for a support
 * call. Task results arrive through onResult, where only logout results are handled, and any
 * requester work is cancelled in onStop.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.library.percent.PercentRelativeLayout;
import com.bramelio.pospay.requester.DefaultRequester;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;

public class CancelResultActivity extends Activity implements ResultCallback {

    DefaultRequester dataTask;
    HeaderMenu moreMenu;
    private String cancelDate;
    private String errorMessage;
    /**
     * Cached header measurements and scaled icons; zero or null means not yet computed, which is
     * what onWindowFocusChanged checks.
     */
    private int menuXOffset;
    private int logoHeight;
    private int logoWidth;
    private Bitmap logoBitmap;
    private Bitmap menuBitmap;
    private Bitmap backBitmap;
    @Bind(R.id.hint_show)
    TextView cancel_status_show;
    @Bind(R.id.cancelresult_salesupport_show)
    TextView cancelresult_salesupport_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_result);
        // Binding must come right after setContentView and before the fields are used below, or
        // they would still be null.
        ButterKnife.bind(this);
        Bundle cancelBundle = getIntent().getExtras();
        // Amount and date fall back to the placeholder 未知 when the extra is absent; the error
        // message has no default, so null means the cancel succeeded.
        String cancel_amt = cancelBundle.getString("CANCEL_AMT", "未知");
        cancelDate = cancelBundle.getString("CANCEL_DATE", "未知");
        errorMessage = cancelBundle.getString("CANCEL_ERROR_MSG");
        cancel_amt_value.setText(cancel_amt);
        cancel_time_value.setText(cancelDate);
        // Any non-null errorMessage decides failure, even an empty one, which shows the failure
        // status with a blank reason row.
        if (errorMessage != null) {
            cancel_status_show.setText("撤销失败");
            cancel_errorreason_value.setText(errorMessage);
            cancel_errorreason_row.setVisibility(View.VISIBLE);
        } else {
            cancel_status_show.setText("撤销成功");
            // GONE rather than INVISIBLE, so the row takes no space in the layout.
            cancel_errorreason_row.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cancelresult_back_bn)
    public void backBnClickHandler() {
        finish();
    }

    @OnClick(R.id.cancelresult_right_bn)
    public void headerMenuClick(ImageButton headerM) {
        // The menu and its offset are built on the first click and reused afterwards; the offset
        // is 28% of the screen width, e.g. a 1080 px screen gives (int) 302.4 = 302.
        if (moreMenu == null) {
            menuXOffset = (int) (ScreenUtils.getScreenSize(this)[0] * 0.28);
            moreMenu = new HeaderMenu(this);
            moreMenu.setAboutMeListener(new CancelResultAboutMeListener(this));
            moreMenu.setLogoutListener(new CancelResultLogoutListener(this));
        }
        // location receives the button's left and top on screen; with the button at x=980, width
        // 100 and an offset of 302, the popup x is 980 - 302 + 100 = 778, and y is 7 dp above the
        // button's top, 21 px at density 3.
        int[] location = new int[2];
        headerM.getLocationOnScreen(location);
        // Right-align the popup with the menu button, slightly above it
        moreMenu.showAtLocation(headerM, Gravity.NO_GRAVITY,
            location[0] - menuXOffset + headerM.getWidth(),
            location[1] - (int) DensityUtils.dpToPx(this, 7.0F));
    }

    @OnClick(R.id.cancelresult_salesupport_show)
    public void callJiShuSupportBnClickHandler() {
        // The question and number are passed as the title with an empty message, which is why the
        // title view is the one resized below.
        Dialog customConfirmDialog = new Dialog(this,
            "是否拨打客服电话?\n400-000-0000", "");
        customConfirmDialog.addCancelButton("否");
        customConfirmDialog.show();
        // Styling is applied after show(); the accept button is relabelled 是 and its listener gets
        // both this activity and the dialog.
        customConfirmDialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ButtonFlat ok_btn = customConfirmDialog.getButtonAccept();
        ok_btn.setText("是");
        ok_btn.getTextView().setTextColor(Color.parseColor("#1E212F"));
        customConfirmDialog.getButtonCancel().getTextView().setTextColor(Color.parseColor("#D50523"));
        customConfirmDialog.setOnAcceptButtonClickListener(new SupportCallDialogListener(this, customConfirmDialog));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dataTask may be null, so cancelAll runs only when a requester exists.
        if (dataTask != null)
            dataTask.cancelAll();
    }

    @Override
    public void onResult(TaskResult taskResult) {
        // Every result is logged twice, to the event log and to the debug overlay, before it is
        // dispatched.
        EventLogger.log(taskResult);
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(taskResult.toString());
        // funcCode is an enum; only LOGOUT is acted on, through a new CancelResultCallback each
        // time, and other codes are ignored.
        switch (taskResult.funcCode) {
            case LOGOUT:
                new CancelResultCallback(this).onResult(taskResult);
                break;
            default:
                break;
        }
    }

    @Bind(R.id.cancel_time_value)
    TextView cancel_time_value;
    @Bind(R.id.cancel_amt_value)
    TextView cancel_amt_value;
    @Bind(R.id.cancelresult_logo_show)
    ImageView header_logo_show;
    @Bind(R.id.cancel_errorreason_value)
    TextView cancel_errorreason_value;
    @Bind(R.id.cancel_errorreason_row)
    PercentRelativeLayout cancel_errorreason_row;
    @Bind(R.id.cancelresult_right_bn)
    ImageButton header_menu;
    @Bind(R.id.cancelresult_back_bn)
    ImageButton cancelresult_back_bn;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sizes are read on a focus change and kept once they are nonzero; by the time the window
        // has focus the layout has normally been measured, whereas in onCreate they would read 0.
        if (logoHeight == 0)
            logoHeight = header_logo_show.getHeight();
        if (logoWidth == 0)
            logoWidth = header_logo_show.getWidth();
        // Header icons are scaled to 40% of the logo view height
        if (logoBitmap == null) {
            // The icon is scaled by the same factor in both directions so its height becomes
            // targetHeight, e.g. a 150 px logo view gives 60 px, and a 200 px source image gives a
            // scale of 0.3; the null check stops later focus changes from decoding it again.
            float targetHeight = logoHeight * 0.4F;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bramelio_logo);
            float scale = targetHeight / bitmap.getHeight();
            logoBitmap = ImageUtils.scaleBitmap(bitmap, scale, scale);
            header_logo_show.setImageBitmap(logoBitmap);
        }
        // The menu and back icons use the same logoHeight-based target, so all three header icons
        // end up the same height.
        if (menuBitmap == null) {
            float targetHeight = logoHeight * 0.4F;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.more_bn_bg);
            float scale = targetHeight / bitmap.getHeight();
            menuBitmap = ImageUtils.scaleBitmap(bitmap, scale, scale);
            header_menu.setImageBitmap(menuBitmap);
        }
        if (backBitmap == null) {
            float targetHeight = logoHeight * 0.4F;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.backwhite);
            float scale = targetHeight / bitmap.getHeight();
            backBitmap = ImageUtils.scaleBitmap(bitmap, scale, scale);
            cancelresult_back_bn.setImageBitmap(backBitmap);
        }
    }
}
