/*
 * Runs the invite screen, where the user enters an inviter's phone number and can share an invite
 * to WeChat chat or Moments. Submit checks the number against a phone pattern before passing it to
 * ShareInviteRequester. Each share button first records its scene in shareScene, then calls
 * requestShare. onResult receives each requester result and hands it to a callback class chosen by
 * funcCode. shareWebpage builds the WeChat request, and WeChat's replies come back through
 * handleIntent to onResp. Header icons are scaled from the logo view's measured height the first
 * time the window gains focus.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.library.percent.PercentRelativeLayout;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.requester.ShareInviteRequester;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.ErrorToast;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;
import com.bramelio.pospay.view.materialedit.MaterialEditText;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;

public class InviteActivity extends Activity implements ResultCallback, IWXAPIEventHandler {

    /**
     * Created in onCreate; shareWebpage and onNewIntent use it without a null check, so both
     * depend on onCreate having run.
     */
    private IWXAPI wxApi;
    ShareInviteRequester sharePresenter;
    LoadingDialog progressDialog;
    @Bind(R.id.et_userphone)
    MaterialEditText et_userphone;

    @Bind(R.id.invite_logo_show)
    ImageView header_logo_show;
    @Bind(R.id.invite_right_bn)
    ImageButton header_menu;
    @Bind(R.id.invite_back_bn)
    ImageButton invite_back_bn;
    @Bind(R.id.share_wechat_bn)
    PercentRelativeLayout share_wechat_bn;
    @Bind(R.id.invite_submit_bn)
    Button invite_submit_bn;
    @Bind(R.id.share_friendgroup_bn)
    PercentRelativeLayout share_friendgroup_bn;

    /**
     * Zero means not yet measured. onWindowFocusChanged fills the logo sizes, and headerMenuClick
     * fills the menu width on the first menu open.
     */
    private int logoWidth, logoHeight, headerMenuWidth;
    private Bitmap scaledLogoBitmap;
    private Bitmap scaledMenuBitmap;
    private Bitmap scaledBackBitmap;
    private HeaderMenu headerMenu;
    /**
     * Only the two share handlers write this field; shareWebpage takes its scene as a parameter
     * instead of reading it.
     */
    int shareScene = SendMessageToWX.Req.WXSceneSession;//分享场景，默认微信聊天界面微信,1为朋友圈


    /**
     * Wraps the URL in a webpage message with the logo drawable as thumbnail and sends it once to
     * the given scene; any scene value other than chat or Moments sends nothing.
     */
    final void shareWebpage(String webpageUrl, String title, String description, int shareScene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = description;
        Bitmap thumbBitmap = BitmapFactory.decodeResource(getResources(), com.bramelio.pospay.R.drawable.logo);
        mediaMessage.thumbData = Util.bmpToByteArray(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction tag.
        req.transaction = ("app" + System.currentTimeMillis());
        req.message = mediaMessage;

        // The two checks are separate, but the scene constants differ, so at most one sendReq
        // runs.
        if (shareScene == SendMessageToWX.Req.WXSceneSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }

        if (shareScene == SendMessageToWX.Req.WXSceneTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        }
    }

    private boolean isPhoneValid(String inviterPhone) {
        boolean isNumberLengthValid = false;
        // The optional prefix is two digits with an optional plus and hyphen, followed by 1, any
        // digit and nine more digits. So "13812345678" and "+86-13812345678" match, while the
        // ten-digit "1381234567" fails.
        Pattern p = Pattern.compile("^(\\+?\\d{2}-?)?(1[0-9])\\d{9}$");//验证是否为手机号(可带+86、86-等区号前缀)
        Matcher m = p.matcher(inviterPhone);
        if (m.matches()) {
            isNumberLengthValid = true;
        }
        return isNumberLengthValid;
    }


    /**
     * An invalid number shows only the toast and sends no request; a valid one goes to the
     * requester unchanged, prefix included.
     */
    @OnClick(R.id.invite_submit_bn)
    public void InviterPhoneSubmit() {

        //判断是否是符合规范的的手机号
        if (!isPhoneValid(et_userphone.getText().toString())) {
            new ErrorToast(this).setMessage("请填写正确的手机号").show();
        } else {
            //发送邀请
            sharePresenter.requestInviterPhoneSubmit(et_userphone.getText().toString());
        }
    }

    @Override
    public void onResult(TaskResult result) {
        EventLogger.log(result);
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(InviteActivity.this).log(result.toString());
        ResultHandler handler = null;
        switch (result.funcCode) {
            case LOGOUT:
                handler = new InviteLogoutCallback(this);
                break;
            case SHARE://获取邀请URL
                handler = new InviteUrlCallback(this);
                break;
            case INVITER_PHONE_SUBMIT://邀请人手机号提交
                handler = new InviteCallback(this);
                break;

            default:
                return;
        }
        handler.onResult(result);
    }


    @OnClick(R.id.invite_back_bn)
    public void backBnClick() {
        this.finish();
    }


    @OnClick(R.id.invite_right_bn)
    public void headerMenuClick(ImageButton anchor) {
        if (headerMenu == null) {
            headerMenuWidth = (int) (0.28 * ScreenUtils.getScreenSize(this)[0]);
            headerMenu = new HeaderMenu(this);
            headerMenu.setAboutMeListener(new InviteAboutListener(this));
            headerMenu.setLogoutListener(new InviteLogoutListener(this));
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        headerMenu.showAtLocation(
                anchor, Gravity.NO_GRAVITY,
                location[0] - headerMenuWidth + anchor.getWidth(),
                location[1] - (int) DensityUtils.dpToPx(this, 7));//向上偏移7dp
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and the loading dialog before the
        // requester that receives it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        sharePresenter = new ShareInviteRequester(this, progressDialog);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Handles the launching intent in case WeChat started the activity with a reply.
        wxApi.handleIntent(getIntent(), this);
        // The submit button starts disabled.
        invite_submit_bn.setEnabled(false);
        et_userphone.addTextChangedListener(new PhoneTextWatcher(this));
        et_userphone.setFocusable(true);
        et_userphone.setFocusableInTouchMode(true);
        et_userphone.requestFocus();
        InviteShowKeyboardTask task = new InviteShowKeyboardTask(this);
        //弹出键盘
        new Timer().schedule(task, 500);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 微信分享回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // Success and cancel get their own messages; auth denial and every other code show the
        // same failure toast.
        EventLogger.log(resp);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                new ErrorToast(InviteActivity.this).setMessage("分享成功").show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                new ErrorToast(InviteActivity.this).setMessage("分享已取消").show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                new ErrorToast(InviteActivity.this).setMessage("分享失败").show();
                break;
            default:
                new ErrorToast(InviteActivity.this).setMessage("分享失败").show();
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the loading dialog from staying up while the activity is hidden.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (logoHeight == 0) {
            logoHeight = header_logo_show.getHeight();//获取图标高度
        }

        if (logoWidth == 0) {
            logoWidth = header_logo_show.getWidth();//获取图标宽度
        }

        if (scaledLogoBitmap == null) {
            // The target height is 40% of the logo view's height, and the same scale goes on both
            // axes to keep the aspect ratio. For example, a 200 px view gives 80 px, so a 160 px
            // bitmap scales by 0.5.
            float ratio = 0.4f * logoHeight;
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bramelio_logo);
            float scaleRatio = (float) ratio / logoBitmap.getHeight();
            scaledLogoBitmap = ImageUtils.scaleBitmap(logoBitmap, scaleRatio, scaleRatio);
            header_logo_show.setImageBitmap(scaledLogoBitmap);

        }

        if (scaledMenuBitmap == null) {
            // The menu and back icons use the same target height as the logo, so all three header
            // icons end up equally tall.
            float ratio = 0.4f * logoHeight;
            Bitmap menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.more_bn_bg);
            float scaleRatio = (float) ratio / menuBitmap.getHeight();
            scaledMenuBitmap = ImageUtils.scaleBitmap(menuBitmap, scaleRatio, scaleRatio);
            header_menu.setImageBitmap(scaledMenuBitmap);

        }

        if (scaledBackBitmap == null) {
            float ratio = 0.4f * logoHeight;
            Bitmap backBitmap = BitmapFactory.decodeResource(getResources(), com.bramelio.pospay.R.drawable.backwhite);
            float scaleRatio = (float) ratio / backBitmap.getHeight();
            scaledBackBitmap = ImageUtils.scaleBitmap(backBitmap, scaleRatio, scaleRatio);
            invite_back_bn.setImageBitmap(scaledBackBitmap);
        }
    }

    //朋友圈分享
    @OnClick(R.id.share_friendgroup_bn)
    public void shareFriendGroupBnClick() {
        // The scene is set before requesting because both share buttons make the identical
        // requestShare call.
        shareScene = SendMessageToWX.Req.WXSceneTimeline;
        sharePresenter.requestShare();
    }

    //微信分享
    @OnClick(R.id.share_wechat_bn)
    public void shareWechatBnClick() {
        // Resets the scene to chat, in case an earlier Moments click changed it.
        shareScene = SendMessageToWX.Req.WXSceneSession;
        sharePresenter.requestShare();
    }

}
