/*
 * End-to-end tests of the main screen's orders tab and of cancelling a paid order, each starting
 * from login against a Gateway that is replaced before every test so it starts with no orders.
 * Orders are made with pay() and with payOn(), which dates them by moving the gateway's clock by
 * whole days. The list is read back through rows(), where day headers and orders both appear as
 * space-joined texts. Filters, paging and cancels show a loading dialog on the tab, so loaded() is
 * awaited after each of them before reading rows. Cancel flows pass through the password, confirm
 * and result screens, followed one by one.
 */
package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramelio.pospay.activity.CancelByCodeActivity;
import com.bramelio.pospay.activity.CancelConfirmActivity;
import com.bramelio.pospay.activity.CancelScanQrActivity;
import com.bramelio.pospay.activity.MainActivity;
import com.bramelio.pospay.adapter.TabPagerAdapter;
import com.bramelio.pospay.entity.event.OrderQueryEvent;
import com.bramelio.pospay.fragment.OrderItemFragment;
import com.bramelio.pospay.scan.core.ScanManager;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.widget.header.HeaderAdapter;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;
import gateway.Gateway;

/** Issue 8: the orders tab (J10) and cancelling a payment (J11-J15), from the app's start. */
public class OrderJobsTest extends GatewayTest {

    /** Each test gets its own orders. */
    @Before
    public void freshGateway() throws Exception {
        // The class-wide gateway is stopped and replaced, and the property updated, so the app
        // talks to the new one; the @AfterClass hook then stops whichever is current.
        gateway.stop();
        gateway = new Gateway();
        System.setProperty("pospay.gateway", gateway.start());
    }

    @Test
    public void j10HistoryShowsTodayByDayFiltersAndRefreshes() {
        Activity main = login();
        OrderItemFragment tab = ordersTab(main);
        // Freshly logged in with no orders, only the empty-list message shows.
        assertEquals("暂无成功记录\n", texts(main.findViewById(R.id.orders_list_empty_show)));

        pay(1250);
        EventBus.getDefault().post(new OrderQueryEvent()); // as the pay result window does on success
        // Two rows: today's header and the one order.
        loaded(tab);
        assertEquals(2, rows(main).size());
        pay(800);
        main = follow(launch()); // started again on the kept session: today's orders come with the start
        tab = ordersTab(main);
        List<String> rows = rows(main);
        // One header and two orders; the header's ￥20.50 is 12.50 + 8.00, and the newest order,
        // 8.00, comes first.
        assertEquals(3, rows.size());
        assertEquals(LocalDate.now() + " 已收: ￥20.50", rows.get(0));
        // An order row reads time, amount, a 20-digit id and status.
        assertTrue(rows.get(1), rows.get(1).matches("\\d\\d:\\d\\d:\\d\\d ￥8.00 \\d{20} 成功"));
        assertEquals("￥20.50\n", texts(main.findViewById(R.id.search_amt_show)));

        // Nothing is cancelled yet, so the cancel-status filter empties the list.
        choose(main, tab, R.id.status_bar, "撤销");
        assertEquals("暂无撤销记录\n", texts(main.findViewById(R.id.orders_list_empty_show)));
        choose(main, tab, R.id.status_bar, "成功");
        assertEquals(3, rows(main).size());

        synchronized (gateway) { // holds its reply back
            main = open(new Intent(main, MainActivity.class)); // no history kept: the tab asks for it
            // While the reply is held the tab is still loading, so the empty message must not show
            // yet.
            assertEquals(View.GONE, main.findViewById(R.id.orders_list_empty_show).getVisibility());
        }
        // Leaving the block lets the reply through, and the same three rows come back.
        loaded(ordersTab(main));
        assertEquals(3, rows(main).size());
    }

    /**
     * Pages follow the cursor and a day split across pages keeps one header; a filter change starts
     * again from the first page.
     */
    @Test
    public void pagesMergeDaysAndFiltersStartFromTheFirstPage() {
        Activity main = login();
        OrderItemFragment tab = ordersTab(main);
        LocalDate today = LocalDate.now();
        // 15 orders of 1.00: 3 two days ago, 8 yesterday and 4 today.
        payOn(today.minusDays(2), 3);
        payOn(today.minusDays(1), 8);
        payOn(today, 4);

        choose(main, tab, R.id.time_bar, "7日内");
        // The first page holds 10 orders under two headers: today's 4 and 6 of yesterday's 8.
        assertEquals(2 + 10, rows(main).size());
        pull(main);
        loaded(tab);
        List<String> rows = rows(main);
        // The second page adds the last 5 orders and one header: 3 headers and all 15 orders.
        assertEquals(3 + 15, rows.size());
        // Index 0 is today's header and 1 to 4 today's orders, so 5 is yesterday's header; its
        // ￥8.00 covers all 8 orders although they came on two pages.
        assertEquals(today.minusDays(1) + " 已收: ￥8.00", rows.get(5));
        HeaderAdapter adapter = ReflectionHelpers.getField(tab, "ordersAdapter");
        // No second header for yesterday was inserted where the second page began.
        assertTrue(adapter.isHeader(5) && !adapter.isHeader(4));
        // Rows 6 to 13 are yesterday's orders.
        assertTrue(rows.get(12), rows.get(12).contains(" ￥1.00 "));
        // Row 14 starts the oldest day, whose three orders fill rows 15 to 17.
        assertEquals(today.minusDays(2) + " 已收: ￥3.00", rows.get(14));
        assertTrue(main.findViewById(R.id.fasttop_bn).isShown()); // the list is at its end
        tap(main, R.id.fasttop_bn);
        // out of touch mode (as here) the list goes to its first selectable row: the first order
        assertTrue(list(main).getFirstVisiblePosition() <= 2);
        pull(main); // no cursor left: nothing more is asked for
        loaded(tab);
        assertEquals(18, rows(main).size());

        choose(main, tab, R.id.time_bar, "30日内"); // its first page leaves a cursor
        choose(main, tab, R.id.time_bar, "12个月内");
        // The year's first page replaces the list instead of adding to the 30-day one: 2 headers
        // and 10 orders, starting with today.
        assertEquals(12, rows(main).size());
        assertEquals(today + " 已收: ￥4.00", rows(main).get(0));
    }

    @Test
    public void j11CancelByScanningTheRefundCode() throws Exception {
        Activity main = login();
        OrderItemFragment tab = ordersTab(main);
        String transId = pay(1250);
        EventBus.getDefault().post(new OrderQueryEvent());
        loaded(tab);
        assertEquals(2, rows(main).size());

        // The scan path goes through the password screen to the QR scanner.
        Activity scan = passwordThen(main, R.id.cancelbyqr_bn);
        assertTrue(scan instanceof CancelScanQrActivity);
        camera(scan);
        // The refund code the gateway gives for this payment is shown to the opened camera as one
        // QR frame.
        showToCamera(gateway.refundCode(transId));
        Activity confirm = follow(scan);
        // The scanner finishes once it has started the confirm screen.
        assertTrue(scan.isFinishing());
        String shown = texts(confirm);
        // Each value must appear as a whole line of the confirm screen; here the amount has a
        // space after ￥.
        for (String s : new String[] {"￥ 12.50", "成功", "百味小馆", "微信支付", transId, "确定撤销"}) {
            assertTrue(shown, shown.contains(s + "\n"));
        }
        assertTrue(text(confirm, R.id.cancel_time_value).startsWith(LocalDate.now() + " "));
        tap(confirm, R.id.cancelconfirm_bn);
        // Confirming first asks in a dialog; the cancel goes ahead only after it is accepted.
        assertTrue(dialogTexts().startsWith("确认撤销?"));
        accept();
        Activity result = follow(confirm);
        assertEquals("撤销成功 12.50", text(result, R.id.hint_show) + " " + text(result, R.id.cancel_amt_value));
        assertTrue(text(result, R.id.cancel_time_value).startsWith(LocalDate.now() + " "));
        loaded(tab); // the cancel reloads the list: no successful order is left
        assertEquals(0, rows(main).size());
        assertEquals("暂无成功记录\n", texts(main.findViewById(R.id.orders_list_empty_show)));
    }

    @Test
    public void leavingACancelAsksFirstAndTheScanStopsTheCamera() throws Exception {
        Activity main = login();
        ordersTab(main);
        Activity scan = passwordThen(main, R.id.cancelbyqr_bn);
        camera(scan);
        tap(scan, R.id.cancelscanqrheader_back_bn);
        assertTrue(dialogTexts().startsWith("是否放弃撤销该笔交易?"));
        // Read before accepting, so the camera can still be checked after the scanner has let go
        // of it.
        Camera camera = ReflectionHelpers.getField(ScanManager.getInstance(), "camera");
        accept();
        assertTrue(scan.isFinishing());
        // Leaving the scan releases the camera.
        assertTrue(shadowOf(camera).isReleased());

        scan = passwordThen(main, R.id.cancelbyqr_bn);
        // Without a QR code the flow moves on to typing the code, still carrying the token from
        // the password step.
        tap(scan, R.id.noqr_bn);
        Activity byCode = follow(scan);
        assertFalse(byCode.getIntent().getStringExtra("CANCELTOKEN").isEmpty());
        // The by-code screen asks the same question before it is left.
        tap(byCode, R.id.cancelbycode_back_bn);
        assertTrue(dialogTexts().startsWith("是否放弃撤销该笔交易?"));
        accept();
        assertTrue(byCode.isFinishing());
    }

    @Test
    public void j12CancelByTypingTheCode() {
        Activity main = login();
        ordersTab(main);
        String transId = pay(800);
        Activity byCode = passwordThen(main, R.id.cancelbycode_bn);
        assertTrue(byCode instanceof CancelByCodeActivity);
        // Next stays disabled until a code is typed.
        assertFalse(byCode.findViewById(R.id.cancelbycode_next_bn).isEnabled());
        type(byCode, R.id.mhtrefundno_edit, "999999999999");
        assertTrue(byCode.findViewById(R.id.cancelbycode_next_bn).isEnabled());
        tap(byCode, R.id.cancelbycode_next_bn);
        // An unknown code only shows a toast; the screen stays for another try.
        await(() -> toastText().contains("未发现订单信息"));

        // The code is retyped in the same screen.
        type(byCode, R.id.mhtrefundno_edit, gateway.refundCode(transId));
        tap(byCode, R.id.cancelbycode_next_bn);
        Activity confirm = follow(byCode);
        assertTrue(texts(confirm).contains("￥ 8.00\n"));
        tap(confirm, R.id.cancelconfirm_bn);
        accept();
        Activity result = follow(confirm);
        assertEquals("撤销成功 8.00", text(result, R.id.hint_show) + " " + text(result, R.id.cancel_amt_value));
    }

    @Test
    public void j13CancelFromARowAsksThePasswordThenConfirms() {
        Activity main = login();
        OrderItemFragment tab = ordersTab(main);
        payOn(LocalDate.now().minusDays(1), 1);
        String transId = pay(1250);
        choose(main, tab, R.id.time_bar, "7日内");
        // Rows: today's header, the 12.50 order, yesterday's header and the 1.00 order.
        assertEquals(4, rows(main).size());

        Activity old = clickRow(main, 3); // yesterday's order can no longer be cancelled
        assertTrue(texts(old).contains("￥1.00\n"));
        // The detail of an old order hides its cancel button.
        assertFalse(old.findViewById(R.id.cancelconfirm_bn).isShown());

        Activity confirm = clickRow(main, 1);
        String shown = texts(confirm);
        for (String s : new String[] {"￥12.50", "成功", "百味小馆", "微信支付", transId, "撤销订单"}) {
            assertTrue(shown, shown.contains(s + "\n"));
        }
        // From a row, cancelling first asks the password, which leads to a new confirm screen with
        // the same texts.
        tap(confirm, R.id.cancelconfirm_bn);
        Activity password = follow(confirm);
        type(password, R.id.userpasswd_edit, "pospay123");
        tap(password, R.id.canceltrade_next_bn);
        confirm = follow(password);
        assertTrue(confirm instanceof CancelConfirmActivity);
        assertEquals(shown, texts(confirm));
        tap(confirm, R.id.cancelconfirm_bn);
        accept();
        Activity result = follow(confirm);
        // Unlike the code paths, this result shows the amount with ￥.
        assertEquals("撤销成功 ￥12.50", text(result, R.id.hint_show) + " " + text(result, R.id.cancel_amt_value));
        loaded(tab);
        // Today's group goes with its only order; yesterday's header and order remain.
        assertEquals(2, rows(main).size());
    }

    @Test
    public void j14PasswordGetsTheTokenOrTheGatewaysMessage() {
        Activity main = login();
        ordersTab(main);
        // Opens the cancel panel and takes the by-code path, which asks the password first.
        tap(main, R.id.canceltrade_bn);
        tap(main, R.id.cancelbycode_bn);
        Activity password = follow(main);
        // Next is disabled while the password is empty.
        assertFalse(password.findViewById(R.id.canceltrade_next_bn).isEnabled());
        type(password, R.id.userpasswd_edit, "wrong");
        assertTrue(password.findViewById(R.id.canceltrade_next_bn).isEnabled());
        tap(password, R.id.canceltrade_next_bn);
        // A wrong password shows the gateway's message as a toast and keeps the screen open.
        await(() -> toastText().contains("密码错误"));
        assertFalse(password.isFinishing());
        // The support link works on the password screen as well.
        dials(password, R.id.canceltrade_salesupport_show);
        type(password, R.id.userpasswd_edit, "pospay123");
        tap(password, R.id.canceltrade_next_bn);
        Activity next = follow(password);
        assertTrue(next instanceof CancelByCodeActivity);
        // After the right password a non-empty CANCELTOKEN extra is passed on.
        assertFalse(next.getIntent().getStringExtra("CANCELTOKEN").isEmpty());
        dials(next, R.id.cancelbycode_salesupport_show);
    }

    @Test
    public void j15RefusalShowsTheGatewaysReasonAndSupportDials() {
        Activity main = login();
        ordersTab(main);
        String code = gateway.refundCode(pay(500));
        // Two confirm screens are opened for the same code before either is confirmed.
        Activity first = confirmByCode(main, code);
        Activity second = confirmByCode(main, code);
        tap(second, R.id.cancelconfirm_bn);
        accept();
        // The later screen cancels first and succeeds.
        assertEquals("撤销成功", text(follow(second), R.id.hint_show));
        tap(first, R.id.cancelconfirm_bn);
        accept();
        Activity result = follow(first);
        // The earlier screen is then refused, and its result shows the gateway's reason in the
        // error row.
        assertEquals("撤销失败 5.00 该交易已撤销，不能重复撤销", text(result, R.id.hint_show) + " "
                + text(result, R.id.cancel_amt_value) + " " + text(result, R.id.cancel_errorreason_value));
        assertTrue(result.findViewById(R.id.cancel_errorreason_row).isShown());
        dials(result, R.id.cancelresult_salesupport_show);
        // The first confirm screen is still open, and its support link still dials.
        dials(first, R.id.cancelconfirm_salesupport_show);
    }

    // ---- helpers

    /** Opens the cancel panel, taps one of its buttons and confirms the password; returns the next screen. */
    private static Activity passwordThen(Activity main, int button) {
        // The same button toggles the panel open; the chosen button must be visible in it.
        tap(main, R.id.canceltrade_bn);
        assertTrue(main.findViewById(button).isShown());
        tap(main, button);
        Activity password = follow(main);
        type(password, R.id.userpasswd_edit, "pospay123");
        tap(password, R.id.canceltrade_next_bn);
        // Closing here leaves the panel closed for the next call, whose first tap must open it.
        tap(main, R.id.canceltrade_bn); // closes the panel again
        return follow(password);
    }

    private static Activity confirmByCode(Activity main, String code) {
        // Returns the confirm screen for a typed refund code.
        Activity byCode = passwordThen(main, R.id.cancelbycode_bn);
        type(byCode, R.id.mhtrefundno_edit, code);
        tap(byCode, R.id.cancelbycode_next_bn);
        return follow(byCode);
    }

    /** Taps the row at this index of rows(). */
    private static Activity clickRow(Activity main, int index) {
        ListView list = list(main);
        // rows() leaves out the list's header views, so the index is shifted by their count: with
        // one header view, index 3 is position 4.
        int position = index + list.getHeaderViewsCount();
        // A freshly built row view is passed as the clicked child.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The support link asks with the number and, on "是", opens the dialer on it. */
    private static void dials(Activity screen, int link) {
        tap(screen, link);
        // The dialog's second text line is the number: 400, a dash, three digits, a dash and four
        // digits.
        String number = dialogTexts().split("\n")[1];
        assertTrue(number, number.matches("400-\\d{3}-\\d{4}"));
        accept();
        // Reading the started intent also removes it, so a later follow on this screen is not
        // confused by the dialer.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Taps the orders tab and returns its fragment. */
    private static OrderItemFragment ordersTab(Activity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // The indicator's tab views carry Integer tags; the one tagged 1 must switch the pager to
        // page 1.
        tap(main.findViewById(R.id.indicator).findViewWithTag(1));
        assertEquals(1, pager.getCurrentItem());
        return (OrderItemFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(1);
    }

    /** Opens a filter bar and taps one of its choices. */
    private static void choose(Activity main, OrderItemFragment tab, int bar, String label) {
        tap(main, bar);
        // Each bar has its own popup field on the fragment.
        PopupWindow popup = ReflectionHelpers.getField(tab,
                bar == R.id.status_bar ? "statusMenuPopup" : "timeMenuPopup");
        ListView menu = (ListView) popup.getContentView().findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by equals against the label, so the menu adapter's items must be
            // the label strings.
            if (label.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                // Every choice reloads, so the loading dialog is awaited before returning.
                loaded(tab);
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    private static boolean loadingShown(OrderItemFragment tab) {
        // The fragment must already have created its loading dialog.
        return ((android.app.Dialog) ReflectionHelpers.getField(tab, "loadingDialog")).isShowing();
    }

    private static void loaded(OrderItemFragment tab) {
        // Returns at once if no load is showing, whether it has finished or not yet started.
        await(() -> !loadingShown(tab));
    }

    private static ListView list(Activity main) {
        return ((PullToRefreshPinnedSectionListView) main.findViewById(R.id.orders_list)).getRefreshableView();
    }

    /** The rows of the order list, each as its texts joined by spaces. */
    private static List<String> rows(Activity main) {
        ListView list = list(main);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Starts after the header views; day headers and orders are both rows, each built afresh,
        // trimmed and its lines joined by spaces.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)).trim().replace('\n', ' '));
        }
        return rows;
    }

    /** Scrolls the list to its end and drags past it, as a merchant pulls for more. */
    private static void pull(Activity main) {
        PullToRefreshPinnedSectionListView view = (PullToRefreshPinnedSectionListView) main
                .findViewById(R.id.orders_list);
        ListView list = view.getRefreshableView();
        // Selecting the last row puts the list at its end, where a drag can ask for the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The drag goes up by 100 dp from the middle of the view: at density 1.5 that is 150 px.
        float y = view.getHeight() / 2f, dy = 100 * main.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up at 0, 50 and 60 ms form one drag gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y - dy, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Pays {@code count} orders of 1.00 each on that day (the gateway's clock moved by whole days). */
    private static void payOn(LocalDate day, int count) {
        // The real clock is kept so it can be restored afterwards.
        Clock now = Clock.systemDefaultZone();
        // The offset is the difference in whole days, e.g. two days back gives
        // Duration.ofDays(-2), keeping the time of day.
        gateway.setClock(Clock.offset(now, Duration.ofDays(day.toEpochDay() - LocalDate.now().toEpochDay())));
        for (int i = 0; i < count; i++) {
            pay(100);
        }
        // Restored so later payments are dated today.
        gateway.setClock(now);
    }
}
