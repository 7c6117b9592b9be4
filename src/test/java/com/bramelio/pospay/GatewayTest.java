package com.bramelio.pospay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.security.key.KeyManager;
import com.bramelio.pospay.storage.ConfigStore;
import com.bramelio.pospay.task.result.TaskResult;
import com.prefs.core.PrefsFactory;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import gateway.Gateway;

/**
 * Base of the tests that run the app against the gateway stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GatewayTest {
    protected static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new Gateway();
        System.setProperty("pospay.gateway", gateway.start());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
        System.clearProperty("pospay.gateway");
    }

    /**
     * Robolectric makes a new application for each test but keeps static singletons, so the
     * KeyManager would still hold the previous test's preferences: point it at this test's.
     */
    @Before
    public void freshKeyStore() {
        ReflectionHelpers.setField(KeyManager.getInstance(), "keyConfig", store());
    }

    protected static ConfigStore store() {
        return PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);
    }

    /** Runs the main looper until the condition holds (requests run on AsyncTask threads). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects the one result a requester hands back. */
    protected static final class Results implements com.bramelio.pospay.activity.callback.ResultCallback {
        TaskResult last;

        @Override
        public void onResult(TaskResult r) {
            last = r;
        }

        TaskResult await() {
            GatewayTest.await(() -> last != null);
            TaskResult r = last;
            last = null;
            assertNotNull(r);
            return r;
        }
    }
}
