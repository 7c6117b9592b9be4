/*
 * Shows a feedback form where the user enters text and a phone number or email, then submits both
 * through FeedbackRequester. onCreate inflates and binds the views, builds the requester with a
 * loading dialog, focuses the content field and attaches text watchers. The commit click validates
 * the contact before sending. Task results come back through onResult, which picks a handler by
 * function code. The header menu popup is built on the first click, and the header icons are
 * scaled to the header height when window focus changes.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.requester.FeedbackRequester;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.ErrorToast;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户意见反馈界面Activity
 */
public class FeedbackActivity extends Activity implements ResultCallback {
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.feedback_content)
    EditText feedback_content;


    FeedbackRequester presenter;

    LoadingDialog progressDialog;
    private HeaderMenu headerMenuPopup;
    boolean contentFilled = false;
    boolean contactFilled = false;

    @Bind({R.id.feedback_back_bn})
    ImageButton feedback_back_bn;
    @Bind({R.id.feedback_logo_show})
    ImageView header_logo_show;
    @Bind({R.id.feedback_contact})
    EditText feedback_contact;
    @Bind({R.id.feedback_right_bn})
    ImageButton header_menu;

    private int logoHeight;
    private int logoWidth;
    private int menuXOffset;
    private Bitmap logoBitmap;
    private Bitmap menuIconBitmap;
    private Bitmap backIconBitmap;


    /**
     * The whole input must be 11 digits starting with 1, with the second character from the
     * bracketed set. For example, 13812345678 matches, while 12812345678 or a 10-digit string does
     * not.
     */
    private boolean isValidPhone(String inputStr) {
        String str = "^1[3|4|5|7|8][0-9]\\d{8}$";
        Pattern pattern = Pattern.compile(str);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())
            return true;
        else
            return false;
    }

    private boolean isValidEmail(String inputStr) {
        String str = "^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$";
        Pattern pattern = Pattern.compile(str, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())
            return true;
        else
            return false;
    }

    @Override
    public void onResult(TaskResult result) {
        EventLogger.log(result);
        OverlayManager.getInstance(this).log(result.toString());

        ResultHandler handler = null;
        // Only LOGOUT and FEEDBACK get handlers. Any other code returns early, which also keeps
        // handler from being null at the call below.
        switch (result.funcCode) {
            case LOGOUT:
                handler = new FeedbackLogoutCallback(this);
                break;
            case FEEDBACK:
                handler = new FeedbackCallback(this);
                break;
            default:
                return;
        }
        handler.onResult(result);
    }

    @OnClick(R.id.feedback_back_bn)
    public void backBnClickHandler() {
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void feedBackCommitBnClick() {
        String commitPhoneOrEmail = feedback_contact.getText().toString();
        // The contact must pass at least one of the two checks; otherwise an error toast is shown
        // and no request is sent. The content text is not checked here.
        if (!isValidPhone(commitPhoneOrEmail) && !isValidEmail(commitPhoneOrEmail)) {
            new ErrorToast(this).setMessage("请填写正确的手机号或邮箱地址").show();
            return;
        }
        String commitContent = feedback_content.getText().toString();
        String sendTo = feedback_contact.getText().toString();
        presenter.requestFeedback(commitContent, sendTo);
    }

    @OnClick(R.id.feedback_right_bn)
    public void headerMenuClick(ImageButton view) {
        if (headerMenuPopup == null) {
            // This block runs once, since the popup and its offset are cached for later clicks. If
            // items[0] is 1080, menuXOffset is (int) 302.4 = 302.
            int items[] = ScreenUtils.getScreenSize(this);
            menuXOffset = (int) (items[0] * 0.28);
            headerMenuPopup = new HeaderMenu(this);
            headerMenuPopup.setAboutMeListener(new FeedbackAboutListener(this));
            headerMenuPopup.setLogoutListener(new FeedbackLogoutListener(this));
        }

        // align the popup's right edge with the menu button
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // x is the button's left edge minus menuXOffset plus the button's width, so left 900,
        // width 120 and offset 302 give 718. y is the button's top raised by 7 dp converted to
        // pixels.
        headerMenuPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - menuXOffset + view.getWidth(), location[1] - (int) DensityUtils.dpToPx(FeedbackActivity.this, 7.0F));


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the bound views. The dialog is
        // created first because the requester takes it.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        presenter = new FeedbackRequester(this, progressDialog);
        // The commit button starts disabled. The focus calls make the content field the input
        // target before the task scheduled 500 ms later runs.
        btn_commit.setEnabled(false);
        feedback_content.setFocusable(true);
        feedback_content.setFocusableInTouchMode(true);
        feedback_content.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new FeedbackShowKeyboardTask(this), 500);
        feedback_content.addTextChangedListener(new FeedbackContentWatcher(this));
        feedback_contact.addTextChangedListener(new FeedbackContactWatcher(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The dialog is dismissed and the requester's cancelAll is called every time the activity
        // stops.
        presenter.cancelAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change. Sizes are read only while still zero, and the null
        // checks make each bitmap get built only once.
        if (logoHeight == 0) {
            logoHeight = header_logo_show.getHeight();
        }
        if (logoWidth == 0) {
            logoWidth = header_logo_show.getWidth();
        }
        // header icons are scaled to 40% of the header height
        if (logoBitmap == null) {
            float scale;
            float expectHeight = logoHeight * 0.4f;
            Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.bramelio_logo);
            // A header 100 px tall gives expectHeight 40, and a drawable 80 px tall then gives
            // scale 0.5. The same scale is applied to both axes, so the aspect ratio is kept.
            scale = expectHeight / drawable.getHeight();

            logoBitmap = ImageUtils.scaleBitmap(drawable, scale, scale);
            header_logo_show.setImageBitmap(logoBitmap);
        }

        if (menuIconBitmap == null) {
            float scale;
            float expectHeight = logoHeight * 0.4f;
            // The menu icon is sized from the logo's height, like the other two icons.
            Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.more_bn_bg);
            scale = expectHeight / drawable.getHeight();

            menuIconBitmap = ImageUtils.scaleBitmap(drawable, scale, scale);
            header_menu.setImageBitmap(menuIconBitmap);
        }

        if (backIconBitmap == null) {
            float scale;
            float expectHeight = logoHeight * 0.4f;
            Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.backwhite);
            scale = expectHeight / drawable.getHeight();

            backIconBitmap = ImageUtils.scaleBitmap(drawable, scale, scale);
            feedback_back_bn.setImageBitmap(backIconBitmap);
        }
    }
}
