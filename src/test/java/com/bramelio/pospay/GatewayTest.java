/*
 * Shared base for Robolectric tests that drive the app's screens end to end against a local
 * Gateway. One Gateway is started for the class and the string its start returns is published as
 * the pospay.gateway system property; before each test the static singletons are rebound to the
 * new application. The helpers launch and follow activities, type and tap, and read back the texts
 * that views, dialogs and toasts show. Others feed QR frames to the scanner's camera and pay
 * orders through a ViewManagingRequester. Results come back through the main looper, which await
 * idles repeatedly while background requests finish.
 */
package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.requester.ViewManagingRequester;
import com.bramelio.pospay.scan.core.ScanManager;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.result.TaskResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prefs.core.PrefsFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import gateway.Gateway;

/**
 * Base of the tests that run the app against the gateway stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GatewayTest {
    /**
     * Static so the class hooks can reach it; a subclass may replace it, provided it also updates
     * the pospay.gateway property to the new one.
     */
    protected static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new Gateway();
        // The property must be set before any activity sends a request, which @BeforeClass
        // ensures.
        System.setProperty("pospay.gateway", gateway.start());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
        // Cleared so a later test class never sees the address of a stopped gateway.
        System.clearProperty("pospay.gateway");
    }

    /**
     * Static and never reset, so every pay() in the JVM gets a distinct customer code: the first
     * is "13" + "100000000001" + "0000", 18 digits.
     */
    private static long codeSeq = 100000000000L;

    /**
     * Robolectric makes a new application for each test but keeps static singletons: the KeyManager
     * would still hold the previous test's preferences, the EventBus its screens, the scanner its
     * camera.
     */
    @Before
    public void freshSingletons() {
        // The store is built from PosPayApplication.getContext(), so it belongs to this test's
        // application; Robolectric has created that application before @Before runs.
        ReflectionHelpers.setField(KeyManager.getInstance(), "keyConfig", store());
        // With the field nulled, the next EventBus.getDefault() builds a new bus, so screens
        // registered in earlier tests receive no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ScanManager.getInstance().stop();
    }

    protected static ConfigStore store() {
        return PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
    }

    /** Runs the main looper until the condition holds (requests run on AsyncTask threads). */
    protected static void await(BooleanSupplier done) {
        // Thirty-second deadline; past it the wait fails the test with an AssertionError instead
        // of hanging.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs what background threads have posted to the main looper, such as request
            // callbacks; the short sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted along with the result, such as
        // dialogs or screen starts, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity, as the host does. */
    protected static Activity launch() {
        // The launch intent is explicit, which open needs because it reads the component's class
        // name.
        return open(PosPayApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage("com.bramelio.pospay"));
    }

    /** Creates, shows and focuses the activity an intent names. */
    protected static Activity open(Intent intent) {
        try {
            // The intent must name a component whose class is an Activity; otherwise
            // ClassNotFoundException or ClassCastException ends the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible;
            // window focus is then given as a device does on showing it.
            Activity activity = Robolectric.buildActivity(type, intent).setup()
                    .windowFocusChanged(true).get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one, and opens that. */
    protected static Activity follow(Activity from) {
        // peek waits without consuming; get then removes the intent, so a later follow on the same
        // activity waits for the next start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Logs in from the app's start with the stand-in's account and returns the main screen. */
    protected static Activity login() {
        // The launcher screen starts the login screen by itself, which follow picks up.
        Activity login = follow(launch());
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_userpass, "pospay123");
        tap(login, R.id.btn_login);
        // A failed login starts no screen, so follow would time out after 30 s.
        return follow(login);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        // performClick runs the listeners at once; idling then runs anything they posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view tree shows, in order, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Views that are not VISIBLE, whether INVISIBLE or GONE, give nothing, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty TextViews are skipped, so blank fields add no empty lines: texts "A", "" and "B"
        // give "A\nB\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        // Children follow the parent's own text in index order, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the newest dialog, or "" when none shows. */
    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed counts as none.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The text of the newest toast (the app's ErrorToast has its own view). */
    protected static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // Toasts with a custom view are read through texts(); plain ones through the text
        // Robolectric recorded.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    /** Taps the accept button of the newest dialog. */
    protected static void accept() {
        // The newest dialog must be the material-design Dialog, otherwise the cast fails.
        tap(((com.gc.materialdesign.widgets.Dialog) ShadowDialog.getLatestDialog()).getButtonAccept());
    }

    /** The preview surface appears (Robolectric never makes one), which opens the camera. */
    protected static Camera camera(Activity scan) {
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Iterates over a copy so a callback that adds or removes holder callbacks cannot break
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Returns the camera the scanner opened in response, or null if none was opened.
        return ReflectionHelpers.getField(ScanManager.getInstance(), "camera");
    }

    /** The open camera sees a QR code of the text: one NV21 frame of the preview size. */
    protected static void showToCamera(String text) {
        // Precondition: camera() has opened the camera; otherwise the field is null.
        Camera camera = ReflectionHelpers.getField(ScanManager.getInstance(), "camera");
        // The frame must match the preview size, so the QR code is rendered at exactly that width
        // and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr;
        try {
            qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        // NV21 is a full-size luma plane followed by interleaved chroma at half the width and
        // height: width × height × 3 / 2 bytes, e.g. 640×480 gives 460800.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so the image is grey; only the luma plane is written below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luma 0 and light ones 255, the highest contrast.
                nv21[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pays an order in the stored session as the cashier does when it scans a customer's code:
     * mhtOrderInit, JPOS101, then scanpay with a fresh WeChat code. Returns the transId.
     */
    protected static String pay(long fen) {
        Results results = new Results();
        ViewManagingRequester requester = new ViewManagingRequester(results, null);
        // Each results.await() takes exactly one result, so the three requests run strictly in
        // order: this result's transInfo feeds the next order-init request, whose transId is then
        // paid.
        requester.requestJposOrderInit(String.valueOf(fen), "0", null);
        requester.requestBramelioOrderInit(results.await().extras.get("transInfo"));
        String transId = results.await().extras.get("transId");
        // The amount goes as the decimal string of fen: 1250 is sent as "1250" and shows as 12.50
        // on the screens.
        requester.requestScanTrans("01", String.valueOf(fen), transId, "13" + (++codeSeq) + "0000");
        // "00" is the response code a successful payment must return here.
        assertEquals("00", results.await().respCode);
        return transId;
    }

    /** Collects the one result a requester hands back. */
    protected static final class Results implements com.bramelio.pospay.activity.callback.ResultCallback {
        /**
         * Holds the newest result until await takes it; a second result arriving first overwrites
         * it.
         */
        TaskResult last;

        @Override
        public void onResult(TaskResult r) {
            last = r;
        }

        TaskResult await() {
            GatewayTest.await(() -> last != null);
            TaskResult r = last;
            // Cleared so the next await waits for a new result instead of returning this one
            // again.
            last = null;
            assertNotNull(r);
            return r;
        }
    }
}
