/*
 * Runs the first-launch paths against the gateway the shared base class provides. It covers login
 * to the main screen with today's orders cached and then shown, a refused password, a relaunch on
 * the stored token until a second login ends that session, double back to exit, and the login
 * button's enabling. Each test starts from launch() and follows started activities.
 */
package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bramelio.pospay.activity.MainActivity;
import com.bramelio.pospay.activity.UserLoginActivity;
import com.bramelio.pospay.requester.LoginRequester;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the jobs that must work from the first launch (J1 token check, J2 login, J3 main screen). */
public class StartJobsTest extends GatewayTest {

    @Test
    public void firstLaunchLogsInToTheMainScreenWithTodaysOrders() {
        // On a first launch the launcher forwards at once, so the screen reached after one follow
        // is expected to be the login screen.
        Activity login = follow(launch());
        assertTrue(login instanceof UserLoginActivity);
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_userpass, "pospay123");
        tap(login, R.id.btn_login);
        // A fresh account has no payments, so the cached history holds an empty day list and the
        // orders tab shows its empty-list text.
        Activity main = mainWithTodaysOrders(login, "\"transByDay\":[]", "暂无成功记录");
        assertEquals("收银\n订单\n我的店铺\n", texts(main.findViewById(R.id.indicator)));
    }

    @Test
    public void wrongPasswordShowsTheGatewaysMessageAndStays() {
        Activity login = follow(launch());
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_userpass, "wrong");
        tap(login, R.id.btn_login);
        // The login answer arrives off the main thread, so the test waits for a toast before
        // reading its text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误\n", toastText());
        // A refused login neither closes the login screen nor starts another activity.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void relaunchPassesWithTheStoredTokenUntilTheSessionEnds() {
        login();
        pay(1250);
        // 1250 fen is 12.50 in the cached history and ￥12.50 on screen. This relaunch reaches the
        // main screen without the login screen because the stored token is still accepted.
        mainWithTodaysOrders(launch(), "12.50", "￥12.50");

        Results results = new Results();
        new LoginRequester(results, null).requestLogin("demo", "pospay123"); // at another till
        results.await();
        // After the second login the stored token no longer passes, so the relaunch ends on the
        // login screen.
        assertTrue(follow(launch()) instanceof UserLoginActivity);
    }

    @Test
    public void backTwiceOnTheMainScreenExits() {
        Activity main = login();
        SecurityManager before = System.getSecurityManager();
        boolean[] exitAsked = {false};
        // System.exit is caught here: checkExit records the call and throws, so the test JVM keeps
        // running. The empty checkPermission lets every other action, including restoring the old
        // manager, go through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitAsked[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // The second back is expected to reach System.exit, whose SecurityException from
            // checkExit is swallowed here.
            try {
                back(main);
            } catch (SecurityException expected) {
            }
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertTrue(exitAsked[0]);
    }

    @Test
    public void loginIsEnabledOnlyWhenBothFieldsHoldText() {
        Activity login = follow(launch());
        Button button = login.findViewById(R.id.btn_login);
        assertFalse(button.isEnabled());
        type(login, R.id.et_username, "demo");
        assertFalse(button.isEnabled());
        type(login, R.id.et_userpass, "x");
        assertTrue(button.isEnabled());
        type(login, R.id.et_username, "");
        assertFalse(button.isEnabled());

        // With a stored username, the field is prefilled on the next launch, so typing only a
        // password enables login.
        store().setUsername("demo");
        Activity again = follow(launch());
        assertEquals("demo", ((TextView) again.findViewById(R.id.et_username)).getText().toString());
        type(again, R.id.et_userpass, "x");
        assertTrue(again.findViewById(R.id.btn_login).isEnabled());
    }

    /** Waits for the main screen, checks that today's orders were cached for it, opens it and checks
     * that the orders tab shows them and used up the cache. */
    private static Activity mainWithTodaysOrders(Activity from, String cached, String shown) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The cache is JSON text, so a substring check is enough: the empty day list on a first
        // launch, an amount after a payment.
        assertTrue(store().getNowDayTransHistory().contains(cached));
        Activity main = follow(from);
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main).contains(shown));
        assertTrue(store().getNowDayTransHistory().isEmpty());
        return main;
    }

    /**
     * A full press, down then up, is sent, so one back press is seen whichever of the two events
     * the activity acts on.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
