/*
 * Robolectric tests that drive the real screens through GatewayTest's gateway. They cover logout
 * from the main header menu and from every other screen's menu, the session-conflict path, the
 * about screen, and the shop page links. They also cover the feedback and invite form checks and
 * submission, sharing to WeChat and handling its answers, the debug overlay, and the respCode
 * dispatch of ExtendedResultHandler. Each test starts from login(), reads state through store()
 * and the gateway's records, and waits for replies with await before asserting.
 */
package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramelio.pospay.activity.AboutMeActivity;
import com.bramelio.pospay.activity.CancelByCodeActivity;
import com.bramelio.pospay.activity.CancelConfirmActivity;
import com.bramelio.pospay.activity.CancelResultActivity;
import com.bramelio.pospay.activity.CancelScanQrActivity;
import com.bramelio.pospay.activity.CancelTradeActivity;
import com.bramelio.pospay.activity.FeedbackActivity;
import com.bramelio.pospay.activity.InviteActivity;
import com.bramelio.pospay.activity.PassivityScanQrActivity;
import com.bramelio.pospay.activity.ScanQrActivity;
import com.bramelio.pospay.activity.UserLoginActivity;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.trans.HandleType;
import com.hannesdorfmann.debugoverlay.DebugOverlayService;
import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9: header menu logout (J4) and about (J5), my shop (J16), feedback (J17), invite and share (J18), debug overlay (J19). */
public class AccountJobsTest extends GatewayTest {

    /** Opens the screen's header menu with its right button and taps one of the menu's entries. */
    private static void menu(Activity screen, int rightButton, int entry) {
        // The popup is taken as the latest one the application showed, so the right button must
        // just have opened it; the assertion fails early if it did not.
        tap(screen, rightButton);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(entry));
    }

    @Test
    public void mainMenuLogoutEndsTheSessionAndShowsLogin() {
        Activity main = login();
        // Seeded with a non-empty value so that clearing it to "" on logout can be seen.
        store().setNowDayTransHistory("{}");
        menu(main, R.id.header_right_bn, R.id.header_menu_logout_bn);
        assertTrue(follow(main) instanceof UserLoginActivity);
        assertTrue(main.isFinishing());
        assertNull(store().getToken());
        assertNull(store().getAppId());
        assertEquals("", store().getNowDayTransHistory());
        // The username survives logout, while the token and app id are cleared.
        assertEquals("demo", store().getUsername());
    }

    @Test
    public void logoutOfAGoneSessionShowsTheConflictDialogThatLeadsToLogin() {
        Activity main = login();
        // Moves the gateway's clock 31 minutes ahead, so the session is gone when logout is sent
        // and the reply brings up the conflict dialog awaited below.
        gateway.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(31)));
        try {
            menu(main, R.id.header_right_bn, R.id.header_menu_logout_bn);
            await(() -> dialogTexts().contains("账户登录冲突，请重新登录"));
        } finally {
            // Restored in finally so that a failed wait cannot leave the shifted clock for later
            // tests.
            gateway.setClock(Clock.systemDefaultZone());
        }
        // The screen stays open until the dialog is accepted.
        assertFalse(main.isFinishing());
        accept();
        assertTrue(follow(main) instanceof UserLoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyOtherScreensMenuLogoutReachesLogin() {
        Activity main = login();
        // Each row holds the screen class, the id of its header right button, then name and value
        // pairs for intent extras. CancelTradeActivity and CancelResultActivity share one button
        // id.
        Object[][] screens = {
            {ScanQrActivity.class, R.id.scanqr_right_bn},
            {PassivityScanQrActivity.class, R.id.passivityscan_right_bn, "TRANS_AMT", "1.00",
                "CHANNELS", "{\"jpChannelList\":[{\"jposChannelCode\":\"wechat\"}]}"},
            {CancelTradeActivity.class, R.id.cancelresult_right_bn, "CANCEL_WAY", "byqr"},
            {CancelScanQrActivity.class, R.id.cancelscanqrheader_right_bn, "CANCELTOKEN", "t"},
            {CancelByCodeActivity.class, R.id.cancelbycode_right_bn, "CANCELTOKEN", "t"},
            {CancelConfirmActivity.class, R.id.cancelconfirm_right_bn, "CANCEL_WAY", "byclick"},
            {CancelResultActivity.class, R.id.cancelresult_right_bn, "CANCEL_AMT", "1.00"},
            {FeedbackActivity.class, R.id.feedback_right_bn},
            {InviteActivity.class, R.id.invite_right_bn}};
        for (Object[] s : screens) {
            Intent intent = new Intent(main, (Class<?>) s[0]);
            // Pairs start at index 2, so a row of length 2 adds no extras.
            for (int i = 2; i < s.length; i += 2) {
                intent.putExtra((String) s[i], (String) s[i + 1]);
            }
            Activity screen = open(intent);
            menu(screen, (Integer) s[1], R.id.header_menu_logout_bn);
            Activity login = follow(screen);
            assertTrue(s[0] + " logs out", login instanceof UserLoginActivity && screen.isFinishing());
            assertNull(store().getToken());
            // Only the password is typed, relying on the username kept through logout. This
            // restores a session for the next row, and main becomes the new main screen.
            type(login, R.id.et_userpass, "pospay123");
            tap(login, R.id.btn_login);
            main = follow(login);
        }
    }

    @Test
    public void aboutOpensFromTheMenuAndBackClosesIt() {
        Activity main = login();
        menu(main, R.id.header_right_bn, R.id.header_menu_aboutme_bn);
        Activity about = follow(main);
        assertTrue(about instanceof AboutMeActivity);
        // About opens over main instead of replacing it.
        assertFalse(main.isFinishing());
        tap(about, R.id.aboutme_back_bn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void myShopShowsTheMerchantAndOpensInviteAndFeedback() {
        Activity main = login();
        // The merchant name appears in the view with id tv_address.
        assertEquals("百味小馆", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        tap(main, R.id.rl_invite);
        assertTrue(follow(main) instanceof InviteActivity);
        tap(main, R.id.rl_help);
        assertTrue(follow(main) instanceof FeedbackActivity);
    }

    @Test
    public void feedbackIsCheckedSentAndConfirmed() {
        Activity main = login();
        tap(main, R.id.rl_help);
        Activity feedback = follow(main);
        View commit = feedback.findViewById(R.id.btn_commit);
        type(feedback, R.id.feedback_content, "请增加打印小票");
        // Commit stays disabled until both content and contact hold text, and it turns off again
        // when the content is emptied.
        assertFalse(commit.isEnabled());
        type(feedback, R.id.feedback_contact, "13812");
        assertTrue(commit.isEnabled());
        type(feedback, R.id.feedback_content, "");
        assertFalse(commit.isEnabled());
        type(feedback, R.id.feedback_content, "请增加打印小票");
        tap(commit);
        // A contact that is neither a whole phone number nor a mail address is refused locally: a
        // toast appears and no request reaches the gateway.
        assertEquals("请填写正确的手机号或邮箱地址\n", toastText());
        assertTrue(gateway.feedback().isEmpty());

        type(feedback, R.id.feedback_contact, "Shop@Example.com");
        tap(commit);
        await(() -> dialogTexts().contains("提交成功"));
        // The gateway records each feedback as an array whose first two entries are the content
        // and the contact.
        assertEquals("请增加打印小票|Shop@Example.com",
                String.join("|", java.util.Arrays.copyOf(gateway.feedback().get(0), 2)));
        accept();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void inviteIsCheckedSentAndConfirmed() {
        Activity main = login();
        tap(main, R.id.rl_invite);
        Activity invite = follow(main);
        View submit = invite.findViewById(R.id.invite_submit_bn);
        assertFalse(submit.isEnabled());
        // Any non-empty phone enables submit; the 7-digit number is refused only on tap.
        type(invite, R.id.et_userphone, "1380000");
        assertTrue(submit.isEnabled());
        tap(submit);
        assertEquals("请填写正确的手机号\n", toastText());
        assertTrue(gateway.invites().isEmpty());

        type(invite, R.id.et_userphone, "13800000000");
        tap(submit);
        await(() -> dialogTexts().contains("提交成功"));
        assertEquals(List.of("13800000000"), gateway.invites());
        accept();
        // Unlike feedback, accepting here leaves the invite screen open.
        assertFalse(invite.isFinishing());
    }

    @Test
    public void shareHandsWeChatTheGatewaysPageAndShowsItsAnswer() {
        Activity main = login();
        tap(main, R.id.rl_invite);
        InviteActivity invite = (InviteActivity) follow(main);
        String content = "百味小馆 邀请您使用 PosPay 扫码收款";
        // Scene 0 comes from the chat button and scene 1 from the friend-group button. Each tap
        // must start an activity in WeChat's package whose extras decode as a SendMessageToWX.Req.
        for (int scene = 0; scene < 2; scene++) {
            tap(invite, scene == 0 ? R.id.share_wechat_bn : R.id.share_friendgroup_bn);
            await(() -> shadowOf(invite).peekNextStartedActivity() != null);
            Intent toWeChat = shadowOf(invite).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.fromBundle(toWeChat.getExtras());
            assertEquals(scene, req.scene);
            // The chat share gets a short title, while the group share uses the whole invitation
            // text as its title.
            assertEquals(scene == 0 ? "PosPay 扫码收款" : content, req.message.title);
            assertEquals(content, req.message.description);
            assertEquals("https://gateway.example/share?appId=1450000000000001&inviter=demo",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertTrue(req.message.thumbData.length > 0);
        }
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] shown = {"分享成功\n", "分享已取消\n", "分享失败\n"};
        Application app = RuntimeEnvironment.getApplication();
        // A context that reports WeChat's package name, so the opensdk send looks as if it came
        // from WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // Makes Robolectric resolve each started intent against the manifest, so an intent with no
        // matching activity fails.
        shadowOf(app).checkActivities(true);
        for (int i = 0; i < codes.length; i++) {   // WeChat answers through the opensdk's own send
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            MMessageActV2.Args answer = new MMessageActV2.Args();
            answer.targetPkgName = app.getPackageName();
            answer.bundle = new Bundle();
            resp.toBundle(answer.bundle);
            answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            assertTrue(MMessageActV2.send(weChat, answer));
            Intent started = shadowOf(app).getNextStartedActivity();
            // The started intent names an activity alias. Its targetActivity is the class that
            // handles the answer, and that class is opened with the same intent.
            String target = app.getPackageManager().resolveActivity(started, 0).activityInfo.targetActivity;
            open(new Intent(started).setClassName(app, target));
            // ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED each produce their own toast, read back
            // after the answer screen opens.
            assertEquals(shown[i], toastText());
        }
    }

    @Test
    public void debugOverlaySwitchedOnShowsEachLoggedLineAndCloses() {
        // The overlay has to start switched off, or the rest of the test could not show the switch
        // taking effect.
        assertEquals(false, ReflectionHelpers.getStaticField(OverlayManager.class, "enabled"));
        DebugOverlayService service = Robolectric.setupService(DebugOverlayService.class);
        // Binding to DebugOverlayService returns this set-up service's binder instead of starting
        // another one.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DebugOverlayService.class),
                service.onBind(null));
        OverlayManager early = OverlayManager.getInstance(RuntimeEnvironment.getApplication()); // made while off
        OverlayManager.setEnabled(true);
        // Clearing the singleton makes the next getInstance during login build a fresh manager
        // that sees enabled set to true.
        ReflectionHelpers.setStaticField(OverlayManager.class, "instance", null);
        try {
            // Logs through the manager built while off; the first row checked below is the login
            // request, not this line.
            early.log("logged after switching on");
            login();
            WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.WINDOW_SERVICE);
            ViewGroup overlay = null;
            // Finds the overlay window by its view class's simple name among all views the window
            // manager holds; the last match wins.
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
                if (v.getClass().getSimpleName().equals("OverlayView")) {
                    overlay = (ViewGroup) v;
                }
            }
            ListView list = (ListView) overlay.getChildAt(0);
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                lines.add((String) list.getAdapter().getItem(i));
            }
            // Rows alternate between the request name and the reply summary, starting with the
            // login exchange.
            assertEquals("request LOGIN", lines.get(0));
            assertTrue(lines.get(1).startsWith("service_code= LOCAL_SERVICE\nfuncode= LOGIN\nstatus= HANDLE_SUCCESS"));
            assertTrue(lines.toString(), lines.contains("request QUERY_TRANS_HISTORY"));
            // texts(list) reads only the rows laid out, so this shows the newest row is on screen.
            assertTrue(texts(list).contains("funcode= QUERY_TRANS_HISTORY")); // newest row, laid out
            // Child 1 is the close control: tapping it removes the overlay window, and the service
            // stops itself.
            tap(overlay.getChildAt(1));
            assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));
            assertTrue(shadowOf(service).isStoppedBySelf());
        } finally {
            // Resets both static fields so that later tests see the overlay off and no cached
            // manager.
            OverlayManager.setEnabled(false);
            ReflectionHelpers.setStaticField(OverlayManager.class, "instance", null);
        }
    }

    @Test
    public void reloginDispatchOfTheExtendedHandler() {
        // Each case pairs a respCode under HANDLE_ERROR with the callback it must reach. "03" and
        // the parse and sign failure codes lead to relogin, "04" to unactive, "01" to wait, and
        // "02" to onError.
        String[][] cases = {{"03", "relogin"}, {"PARSEPACK_FAIL_STATUS", "relogin"},
            {"CHECKSIGN_FAIL_STATUS", "relogin"}, {"04", "unactive"}, {"01", "wait"}, {"02", "error"}};
        for (String[] c : cases) {
            // A fresh builder for each case, so a handler that calls two callbacks shows both
            // names and fails.
            StringBuilder called = new StringBuilder();
            ExtendedResultHandler handler = new ExtendedResultHandler() {
                public void onTimeout(TaskResult r) { called.append("timeout"); }
                public void onError(TaskResult r) { called.append("error"); }
                public void onSuccess(TaskResult r) { called.append("success"); }
                public void onReloginRequired(TaskResult r) { called.append("relogin"); }
                public void onUnactive(TaskResult r) { called.append("unactive"); }
                public void onWait(TaskResult r) { called.append("wait"); }
            };
            TaskResult result = new TaskResult();
            result.status = HandleType.HANDLE_ERROR;
            result.respCode = c[0];
            handler.onResult(result);
            // The respCode is the failure message, naming the case that went wrong.
            assertEquals(c[0], c[1], called.toString());
        }
    }
}
