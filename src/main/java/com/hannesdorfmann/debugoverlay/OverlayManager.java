/*
 * Process-wide entry point for the debug overlay: when enabled, the single instance binds
 * DebugOverlayService on creation and passes log messages to a MessageRelay that the connection
 * later attaches to the service.
 */
package com.hannesdorfmann.debugoverlay;

import android.content.Context;
import android.content.Intent;

public class OverlayManager {

    /**
     * Reset to null by OverlayServiceConnection when the service disconnects, so the next
     * getInstance creates and binds a new manager.
     */
    static OverlayManager instance;
    /**
     * Must be set before the first getInstance call, because only the constructor checks it to
     * bind and create the relay.
     */
    private static boolean enabled = false;

    MessageRelay messageQueue;

    private OverlayManager(Context context) {

        if (enabled) {
            Intent serviceIntent = new Intent(context, DebugOverlayService.class);
            OverlayServiceConnection connection = new OverlayServiceConnection(this);
            messageQueue = new MessageRelay();
            boolean connected = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

            if (!connected) {
                throw new RuntimeException(
                        "Could not bind the Service " + DebugOverlayService.class.getSimpleName()
                                + " -  Is Service declared in Android manifest and is Permission SYSTEM_ALERT_WINDOW granted?");
            }
        }
    }

    public static OverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayManager(context.getApplicationContext());
        }

        return instance;
    }


    public static void setEnabled(boolean enabled) {
        OverlayManager.enabled = enabled;
    }


    /**
     * Messages are queued until the service connects, then shown in order. An instance made while
     * logging was off has no service and drops them.
     */
    public OverlayManager log(String message) {
        if (enabled && messageQueue != null) {
            messageQueue.log(message);
        }
        return this;
    }

}
