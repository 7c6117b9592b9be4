/*
 * Tests the cashier tab of the main screen. It drives the keypad button by button and waits for
 * computed amounts. It pays by scanning a code in ScanQrActivity or by a QR shown in
 * PassivityScanQrActivity. It hands each activity's result back to the main screen by hand and
 * reads the result window through reflection. Pending payments are followed through the app's
 * event log, counted by funcode and response code.
 */
package com.bramelio.pospay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bramelio.pospay.GatewayTest;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.PassivityScanQrActivity;
import com.bramelio.pospay.activity.ScanQrActivity;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.utils.AmountCalculator;
import com.bramelio.pospay.view.PayResultWindow;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import gateway.Gateway;

/** Issue 7, the cashier tab: keypad (J6), pay by the customer's code (J7), by a shown QR (J8), the result window (J9). */
public class CashierJobsTest extends GatewayTest {
    /**
     * KEYS and KEY_IDS are parallel: the character at index i of KEYS taps the button at index i.
     * For example, '.' (index 10) is point_bn, 'c' (14) is c_bn and '<' (15) is delete_bn. A
     * character not in KEYS gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final String KEYS = "0123456789.+-*c<";
    private static final int[] KEY_IDS = {R.id.zero_bn, R.id.one_bn, R.id.two_bn, R.id.three_bn, R.id.four_bn,
            R.id.five_bn, R.id.six_bn, R.id.seven_bn, R.id.eight_bn, R.id.nine_bn, R.id.point_bn, R.id.plus_bn,
            R.id.minus_bn, R.id.multi_bn, R.id.c_bn, R.id.delete_bn};

    /**
     * Both are set by openCashier, which every test but the scanner one calls first.
     */
    private Activity main;
    private ShouYinItemFragment cashier;

    /** The app's own log of each result it receives (the notify's answer shows nowhere else). */
    @Before
    public void appLog() {
        // logged() counts these entries through ShadowLog, so they must be written from the start
        // of each test.
        EventLogger.enabled = true;
    }

    @After
    public void gatewayBack() {
        // Two tests point pospay.gateway elsewhere (their own gateway, a closed port), so it is
        // reset to the shared gateway after every test.
        System.setProperty("pospay.gateway", gateway.url());
    }

    // ---- J6: keypad

    @Test
    public void keypadAmountOpensThePaySelectMenu() {
        openCashier();
        assertFalse(cashier.pay_bn.isEnabled());
        keys("12.5+3*2");
        // Multiplication binds first: 3*2 = 6, then 12.5 + 6 = 18.5, shown with two decimals.
        shows("12.5+3*2", "18.50 元");
        assertTrue(cashier.pay_bn.isEnabled());
        tap(cashier.pay_bn);
        assertTrue(cashier.paySelectMenu.isShowing());
    }

    @Test
    public void keypadRulesAndAmountArithmetic() {
        openCashier();
        keys("+*.");                    // nothing before an operator or a point
        shows("", "0.00 元");
        keys("1+-*");                   // one operator, only after a digit
        shows("1+", "1.00 元");
        keys(".100");                   // a point right after an operator is not taken, nor counts
        shows("1+100", "101.00 元");
        keys("c1..234");                // one point an operand, at most 2 decimals
        shows("1.23", "1.23 元");
        keys("+4.5.67");                // each operand has its own point and decimals
        shows("1.23+4.56", "5.79 元");
        keys("<<");                     // delete: the amount follows while a digit ends the line
        // The first delete leaves 1.23+4.5 = 5.73. The second removes the 5, and since the line
        // now ends in a point the amount stays 5.73.
        shows("1.23+4.", "5.73 元");
        keys("<<<");
        shows("1.23", "1.23 元");
        keys(".5");                     // after a delete the last operand keeps its point and decimals
        // 1.23 already has its point and two decimals, so neither . nor 5 is taken.
        shows("1.23", "1.23 元");
        keys("c1234*1000");             // thousands grouped
        shows("1234*1000", "1,234,000.00 元");
        assertTrue(cashier.pay_bn.isEnabled());
        keys("c3-5");                   // no pay for a negative, zero or 10-digit amount
        shows("3-5", "-2.00 元");
        assertFalse(cashier.pay_bn.isEnabled());
        keys("c0");
        shows("0", "0.00 元");
        assertFalse(cashier.pay_bn.isEnabled());
        keys("c1234567890");
        shows("1234567890", "1,234,567,890.00 元");
        assertFalse(cashier.pay_bn.isEnabled());
        keys("123+");                   // above 13 digits only delete is taken
        // From 1234567890, only 1 and 2 of "123+" are taken, giving twelve digits. The 3 and the
        // operator are refused. One delete then makes room, and +1 is accepted.
        shows("123456789012", "123,456,789,012.00 元");
        keys("<");
        shows("12345678901", "12,345,678,901.00 元");
        keys("+1");
        shows("12345678901+1", "12,345,678,902.00 元");
    }

    // ---- J7: pay by scanning the customer's code

    @Test
    public void scanPayShowsSuccessAndRefreshesTheOrderList() {
        openCashier();
        PayResultWindow window = scanPay("0.29", "134567890123456789");
        assertEquals("交易成功\n微信扫码\n返回\n", settle(() -> texts(window.getContentView()), "交易成功\n微信扫码\n返回\n"));
        // the order list queries again: newest first, the order of 29 fen
        OrderItemFragment orders = (OrderItemFragment) fragments().get(1);
        await(() -> orders.orderItems.size() > 1 && "29".equals(orders.orderItems.get(1).getOrderAmtData()));
    }

    @Test
    public void scannedTextWithEqualsOrAmpersandIsRefusedAndScanningResumes() {
        Activity scan = open(new Intent(PosPayApplication.getContext(), ScanQrActivity.class));
        camera(scan);
        // Both texts are refused. Accepting the dialog clears it, and the still-open scanner takes
        // the next code.
        for (String wrong : new String[] {"https://pay.example/?a=1", "a&b"}) {
            showToCamera(wrong);
            assertFalse(scan.isFinishing());
            assertTrue(dialogTexts().startsWith("付款码错误"));
            accept();
            assertEquals("", dialogTexts());
        }
        showToCamera("134567890123456789");
        assertTrue(scan.isFinishing());
        // The scanner's result code is 1, not Activity.RESULT_OK (-1), and the code travels in the
        // QR_CODE extra.
        assertEquals(1, shadowOf(scan).getResultCode());
        assertEquals("134567890123456789", shadowOf(scan).getResultIntent().getStringExtra("QR_CODE"));
    }

    @Test
    public void pendingPaymentIsConfirmedAndNotifiedOrReversedByTheBigButton() throws Exception {
        openCashier();
        String code = "281234567890123456";
        PayResultWindow window = scanPay("2000", code);
        // walletPay is repeated until it answers 00, since the app's scan payment may not have
        // reached the gateway when it is first called.
        await(() -> "00".equals(gateway.walletPay(code).get("responseCode")));
        assertEquals("交易成功", settle(() -> resultText(window), "交易成功"));
        await(() -> logged("NOTIFY_BRAMELIO", "00") == 1);
        // A paid order needs no reversal, so the big button only closes the window.
        tap(window.getContentView().findViewById(R.id.pay_result_back_bigbn));   // paid: it only closes
        assertFalse(window.isShowing());

        keys("c");
        scanPay("1500", "291234567890123456");
        // The count is cumulative over the test: the first payment's waiting answer was one
        // SCAN_TRANS 01, so 2 means the second payment is waiting too.
        await(() -> logged("SCAN_TRANS", "01") == 2);
        // The window from the first scanPay is used again, which expects the cashier's
        // payResultWindow field to keep the same instance across payments.
        tap(window.getContentView().findViewById(R.id.pay_result_back_bigbn));
        assertEquals("正在冲正", resultText(window));
        assertEquals("交易取消成功", settle(() -> resultText(window), "交易取消成功"));
        assertTrue(window.isShowing());

        tap(window.getContentView().findViewById(R.id.payresult_back_bn));   // then a shown QR, still waiting
        keys("c8");
        tap(cashier.pay_bn);
        tap(cashier.paySelectMenu.getContentView().findViewById(R.id.passivityscanpay_lout));
        IntentForResult started = started(PassivityScanQrActivity.class);
        Activity qr = open(started.intent);
        String tn = shownQr(qr);
        tap(qr, R.id.passivity_qr_back_bn);
        // The number of waiting answers is taken before the result reaches the main screen, so the
        // wait below proves the app started polling for this QR order.
        long waits = logged("QUERY_SCAN_RESULT", "01");
        shadowOf(main).receiveResult(started.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        await(() -> logged("QUERY_SCAN_RESULT", "01") > waits);
        tap(window.getContentView().findViewById(R.id.pay_result_back_bigbn));   // no reversal: it closes
        assertFalse(window.isShowing());
        // The wallet can still pay the QR after the window closed, so closing sent no reversal or
        // cancel for it.
        assertEquals("00", gateway.walletPay(tn).get("responseCode"));
    }

    // ---- J8: the customer scans a shown QR

    @Test
    public void shownQrIsPaidByTheWalletAndTheWindowShowsSuccess() throws Exception {
        // an account that takes only Alipay and QQ
        Path account = Files.createTempFile("account", ".properties");
        // The copy differs from the shared account only in its channel list, so the shown-QR
        // screen must hide the missing channel.
        Files.writeString(account, Files.readString(Path.of("stubs/gateway/account.properties"))
                .replace("channels=wechat,alipay,qqwallet", "channels=alipay,qqwallet"));
        Gateway own = new Gateway(account, Path.of("stubs/keys.properties"));
        System.setProperty("pospay.gateway", own.start());
        try {
            openCashier();
            keys("0.29");
            tap(cashier.pay_bn);
            tap(cashier.paySelectMenu.getContentView().findViewById(R.id.passivityscanpay_lout));
            IntentForResult started = started(PassivityScanQrActivity.class);
            // For a request started from a fragment, the fragment host puts its own bits above the
            // low 16. Only those low bits are the code the cashier chose, 2 for a shown QR and 1
            // for a scan.
            assertEquals(2, started.requestCode & 0xffff);
            // The keypad amount is in yuan and the intent carries fen: 0.29 becomes 29.
            assertEquals("29", started.intent.getStringExtra("TRANS_AMT"));
            assertFalse(cashier.paySelectMenu.isShowing());

            Activity qr = open(started.intent);
            assertEquals(View.GONE, qr.findViewById(R.id.passivity_wechat_bn).getVisibility());
            assertEquals(View.VISIBLE, qr.findViewById(R.id.passivity_alipay_bn).getVisibility());
            assertEquals(View.VISIBLE, qr.findViewById(R.id.passivity_qq_bn).getVisibility());
            String tn = shownQr(qr);
            assertTrue(texts(qr).contains("用支付宝扫我即可付款"));
            assertEquals("00", own.walletPay(tn).get("responseCode"));

            tap(qr, R.id.passivity_qr_back_bn);
            assertTrue(qr.isFinishing());
            shadowOf(main).receiveResult(started.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
            PayResultWindow window = window();
            assertTrue(window.isShowing());
            assertEquals("交易成功", settle(() -> resultText(window), "交易成功"));
        } finally {
            // The gateway stops and its account file is deleted even if an assertion failed. The
            // @After method then restores the shared gateway address.
            own.stop();
            Files.delete(account);
        }
    }

    // ---- J9: the window's small button, timeout and gateway error

    @Test
    public void resultWindowShowsGatewayErrorAndTimeoutAndClosesOnItsSmallButton() throws Exception {
        openCashier();
        PayResultWindow window = scanPay("8", "991234567890123456");     // a code no wallet issued
        assertEquals("无法识别的付款码", settle(() -> resultText(window), "无法识别的付款码"));
        // While the window shows, the main window is dimmed to alpha 0.3. Closing it restores 1.
        assertEquals(0.3f, main.getWindow().getAttributes().alpha, 0);
        tap(window.getContentView().findViewById(R.id.payresult_back_bn));
        assertFalse(window.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0);

        // The port is bound only to learn a free number and is released at the end of the try, so
        // requests to it find nothing listening and the app reports a timeout.
        try (ServerSocket closed = new ServerSocket(0)) {                   // a port nothing answers on
            System.setProperty("pospay.gateway", "http://127.0.0.1:" + closed.getLocalPort());
        }
        scanPay("8", "131234567890123456");
        assertEquals("生成订单超时", settle(() -> resultText(window), "生成订单超时"));
    }

    // ---- helpers

    private void openCashier() {
        main = login();
        cashier = (ShouYinItemFragment) fragments().get(0);
    }

    private List<?> fragments() {
        // Index 0 of the main activity's fragments field is the cashier tab and index 1 the orders
        // tab, as the casts here rely on.
        return ReflectionHelpers.getField(main, "fragments");
    }

    /** Taps the keys, each once the amount of the last is shown, as a person would. */
    private void keys(String keys) {
        for (char k : keys.toCharArray()) {
            // Each key is tapped on the main activity, where the keypad buttons are found by id.
            tap(main, KEY_IDS[KEYS.indexOf(k)]);
            String expr = cashier.caculate_history_show.getText().toString();
            // Only a line with an operator that ends in a digit changes the amount asynchronously.
            // The expected text is computed with the app's own AmountCalculator and formatAmount,
            // and the loop waits for exactly that text before the next key.
            if (expr.matches(".*[-+*].*\\d")) {           // worked out on another thread
                String amount = cashier.formatAmount(new AmountCalculator().evaluate(expr)).toString();
                settle(() -> cashier.amt_show.getText().toString(), amount);
            }
        }
    }

    /** The expression and the amount shown. */
    private void shows(String expr, String amount) {
        String want = expr + " = " + amount;
        // Expression and amount are joined into one string so that a timeout reports both as they
        // were shown.
        assertEquals(want, settle(() -> cashier.caculate_history_show.getText() + " = " + cashier.amt_show.getText(), want));
    }

    /** Types the amount, pays by scanning the customer's code and returns the result window. */
    private PayResultWindow scanPay(String amount, String code) {
        keys(amount);
        tap(cashier.pay_bn);
        tap(cashier.paySelectMenu.getContentView().findViewById(R.id.scanpay_lout));
        assertFalse(cashier.paySelectMenu.isShowing());
        IntentForResult started = started(ScanQrActivity.class);
        // Low 16 bits as in the QR test: 1 is the cashier's request code for a scan.
        assertEquals(1, started.requestCode & 0xffff);
        Activity scan = open(started.intent);
        camera(scan);
        showToCamera(code);
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(window().isShowing());
        return window();
    }

    /** The newest activity the main screen started, once it is one of this type. */
    private IntentForResult started(Class<? extends Activity> type) {
        // Waiting for the type skips a moment when an earlier started activity is still the
        // newest. The get call then removes the match from the queue.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null && type.getName().equals(
                shadowOf(main).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private PayResultWindow window() {
        return ReflectionHelpers.getField(cashier, "payResultWindow");
    }

    private static String resultText(PopupWindow window) {
        return ((android.widget.TextView) window.getContentView().findViewById(R.id.pay_result_text_show)).getText().toString();
    }

    /** Waits for the QR the screen shows and returns the text it holds. */
    private static String shownQr(Activity qr) throws Exception {
        ImageView shown = qr.findViewById(R.id.qr_show);
        await(() -> shown.getDrawable() instanceof BitmapDrawable);
        // Robolectric's bitmaps keep no pixels when scaled: decode the one the app scaled
        Bitmap bitmap = shadowOf(((BitmapDrawable) shown.getDrawable()).getBitmap()).getCreatedFromBitmap();
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < px.length; i++) {
            // RGBLuminanceSource ignores alpha, so a transparent 0x00000000 ground would read as
            // black next to the black modules. Each fully transparent pixel becomes opaque white
            // 0xffffffff, and drawn pixels keep their colour.
            px[i] = px[i] >>> 24 == 0 ? 0xffffffff : px[i];     // the code is drawn on a clear ground
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }

    /** How many results of this funcode and response code the app logged. */
    private static long logged(String funcode, String respCode) {
        return ShadowLog.getLogsForTag(EventLogger.tag).stream().filter(
                l -> l.msg.contains("funcode= " + funcode + "\n") && l.msg.contains("respCode= " + respCode + "\n")).count();
    }

    /** Runs the main looper until the value is the one wanted or 20 s pass; returns the value. */
    private static String settle(Supplier<String> value, String want) {
        long end = System.currentTimeMillis() + 20000;
        // Each round lets the main looper run what other threads have posted, then sleeps 10 ms.
        // The deadline is 20000 ms from the call.
        while (!want.equals(value.get()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The last value is returned even on timeout, so the caller's assertEquals shows what was
        // reached instead of a bare timeout.
        return value.get();
    }
}
