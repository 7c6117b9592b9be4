package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.bramelio.pospay.entity.CancelOrderInfo;
import com.bramelio.pospay.entity.Order;
import com.bramelio.pospay.entity.OrderHistoryItemInfo;
import com.bramelio.pospay.entity.Orders;
import com.bramelio.pospay.requester.AdminCheckRequester;
import com.bramelio.pospay.requester.CheckQueryRequester;
import com.bramelio.pospay.requester.LoginRequester;
import com.bramelio.pospay.requester.LogoutRequester;
import com.bramelio.pospay.requester.OrderInitRequester;
import com.bramelio.pospay.requester.RefundCodeRequester;
import com.bramelio.pospay.requester.ScanCancelRequester;
import com.bramelio.pospay.requester.TokenCheckRequester;
import com.bramelio.pospay.requester.TransHistoryRequester;
import com.bramelio.pospay.requester.ViewManagingRequester;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.task.handler.ExtendedResultHandler;
import com.bramelio.pospay.task.result.TaskResult;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

/** Each funcode family of the gateway through the app's requesters and runners. */
public class GatewayFlowTest extends GatewayTest {
    private final Results results = new Results();

    @After
    public void realClock() {
        gateway.setClock(Clock.systemDefaultZone());
    }

    @Test
    public void tokenCheckThenLogoutAfterWhichTheTokenIsRefused() {
        signIn();
        KeyManager.getInstance().loadKeys(); // as WelcomeActivity does before its check
        TokenCheckRequester start = new TokenCheckRequester(results, null);
        start.requestTokenCheck();
        ok(results.await());
        start.requestTransHistory("1", "1", "0"); // signed with the keys the check handed out
        ok(results.await());
        new LogoutRequester(results, null).requestLogout();
        ok(results.await());
        start.requestTokenCheck();
        TaskResult refused = results.await();
        assertEquals("03", refused.respCode);
        boolean[] relogin = {false};
        new ExtendedResultHandler() {
            public void onTimeout(TaskResult r) { }
            public void onError(TaskResult r) { }
            public void onSuccess(TaskResult r) { }
            public void onReloginRequired(TaskResult r) {
                relogin[0] = true;
            }
        }.onResult(refused);
        assertTrue(relogin[0]);
    }

    @Test
    public void payByTheCustomersCodeAndByAShownQr() {
        signIn();
        ViewManagingRequester pay = new ViewManagingRequester(results, null);
        pay.requestJposOrderInit("1250", "0", null);
        pay.requestBramelioOrderInit(ok(results.await()).get("transInfo"));
        HashMap<String, String> order = ok(results.await());
        assertEquals(store().getToken(), order.get("token"));
        String transId = order.get("transId");
        pay.requestScanTrans("01", "1250", transId, code());
        HashMap<String, String> paid = ok(results.await());
        assertEquals("2", paid.get("payChannelType")); // WeChat, by the code's prefix
        assertEquals(transId, paid.get("transId"));
        pay.requestScanResult(transId);
        ok(results.await());
        pay.requestNotifyBramelio(transId, order.get("nowPayOrderNo"), "00");
        ok(results.await());

        OrderInitRequester qr = new OrderInitRequester(results, null);
        qr.requestJposOrderInit("880", "1", "13");
        qr.requestPassivityOrderInit(ok(results.await()).get("transInfo"));
        HashMap<String, String> shown = ok(results.await());
        assertEquals("00", gateway.walletPay(shown.get("tn")).get("responseCode"));
        pay.requestScanResult(shown.get("transId"));
        ok(results.await());
    }

    @Test
    public void cancelByRefundCodeTakesAOneShotToken() {
        signIn();
        String transId = ok(scanPay("2000", code())).get("transId");
        new AdminCheckRequester(results, null).requestAdminCheck("pospay123");
        String cancelToken = ok(results.await()).get("cancelToken");
        // the order number the list shows serves as the refund code typed in
        new RefundCodeRequester(results, null).requestRefundCodeCheck(transId);
        CancelOrderInfo info = JSON.parseObject(ok(results.await()).get("orderJson"), CancelOrderInfo.class);
        assertEquals(List.of(transId, "20.00", "成功", "Y"), List.of(info.getTransId(),
                info.getMhtOrderAmtFormat(), info.getTransStatus(), info.getCanCancel()));
        ScanCancelRequester cancel = new ScanCancelRequester(results, null);
        cancel.requestScanCancel(cancelToken, null, transId);
        ok(results.await());
        cancel.requestScanCancel(cancelToken, null, transId);
        TaskResult again = results.await();
        assertEquals("02", again.respCode);
        assertEquals("撤销令牌无效或已使用，请重新验证密码", again.extras.get("responseMsg"));
        new CheckQueryRequester(results, null).requestRefundCodeCheck(transId);
        info = JSON.parseObject(ok(results.await()).get("orderJson"), CancelOrderInfo.class);
        assertEquals(List.of("已撤销", "N"), List.of(info.getTransStatus(), info.getCanCancel()));
    }

    @Test
    public void historyFiltersByTimeAndStatusAndPagesByCursor() {
        signIn();
        gateway.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-8)));
        List<String> old = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            old.add(ok(scanPay("100", code())).get("transId"));
        }
        gateway.setClock(Clock.systemDefaultZone());
        String today = ok(scanPay("300", code())).get("transId");
        new ViewManagingRequester(results, null).requestRevTrans(old.get(0));
        ok(results.await());

        List<String> paid = ids(history("0", "1"));
        assertEquals(today, paid.get(0)); // newest first
        assertEquals(paid.size(), new HashSet<>(paid).size()); // no order on two pages
        assertTrue(paid.containsAll(old.subList(1, 11)));
        assertFalse(paid.contains(old.get(0)));
        List<String> week = ids(history("2", "1"));
        assertTrue(week.contains(today));
        assertFalse(week.stream().anyMatch(old::contains));
        assertTrue(ids(history("3", "1")).containsAll(old.subList(1, 11)));
        List<Order> undone = history("0", "2");
        assertTrue(ids(undone).contains(old.get(0)));
        assertFalse(undone.stream().anyMatch(o -> o.getTransStatus().equals("成功")));
    }

    @Test
    public void reversalUndoesAPaymentWaitingForTheCustomer() {
        signIn();
        String code = code();
        TaskResult waiting = scanPay("150000", code); // above confirmAbove: the customer must confirm
        assertEquals("01", waiting.respCode);
        String transId = waiting.extras.get("transId");
        ViewManagingRequester pay = new ViewManagingRequester(results, null);
        pay.requestRevTrans(transId);
        ok(results.await());
        pay.requestScanResult(transId);
        TaskResult after = results.await();
        assertEquals("02", after.respCode);
        assertEquals("交易已冲正", after.respMsg);
        assertNotEquals("00", gateway.walletPay(code).get("responseCode")); // a late confirmation pays nothing
    }

    /** Logs in and keeps the session as UserLoginCallback does (the runner saves the keys). */
    private void signIn() {
        new LoginRequester(results, null).requestLogin("demo", "pospay123");
        HashMap<String, String> r = ok(results.await());
        store().setToken(r.get("token"));
        store().setAppId(r.get("appId"));
        store().setUsername(r.get("userName"));
        store().setMhtName(r.get("merchantName"));
    }

    private static HashMap<String, String> ok(TaskResult r) {
        assertEquals(r.respMsg, "00", r.respCode);
        return r.extras;
    }

    /** A fresh WeChat payment code (the gateway takes each code once). */
    private static String code() {
        return "13" + (1_000_000_000_000_000L + Math.floorMod(System.nanoTime(), 8_000_000_000_000_000L));
    }

    /** mhtOrderInit, JPOS101 and scanpay, as the pay window chains them; the scanpay result. */
    private TaskResult scanPay(String fen, String code) {
        ViewManagingRequester pay = new ViewManagingRequester(results, null);
        pay.requestJposOrderInit(fen, "0", null);
        pay.requestBramelioOrderInit(ok(results.await()).get("transInfo"));
        pay.requestScanTrans("01", fen, ok(results.await()).get("transId"), code);
        return results.await();
    }

    /** Every page of trans_query, from cursor "0" until the reply's cursor is blank. */
    private List<Order> history(String time, String status) {
        TransHistoryRequester requester = new TransHistoryRequester(results, null);
        List<Order> orders = new ArrayList<>();
        String cursor = "0";
        do {
            requester.requestTransHistory(time, status, cursor);
            HashMap<String, String> page = ok(results.await());
            int n = 0;
            for (Orders day : JSON.parseObject(page.get("orderJson"), OrderHistoryItemInfo.class).getTransByDay()) {
                orders.addAll(day.getTransList());
                n += day.getTransList().size();
            }
            cursor = page.get("cursor");
            assertTrue(n == 10 || cursor.isEmpty()); // full pages (pageSize in account.properties) until the last
        } while (!cursor.isEmpty());
        return orders;
    }

    private static List<String> ids(List<Order> orders) {
        return orders.stream().map(Order::getTransId).collect(Collectors.toList());
    }
}
