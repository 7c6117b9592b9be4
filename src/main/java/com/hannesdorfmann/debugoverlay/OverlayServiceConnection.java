/*
 * Links the bind started by OverlayManager to its message relay: on connect it attaches the
 * service to the relay, and on disconnect it drops the manager singleton.
 */
package com.hannesdorfmann.debugoverlay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class OverlayServiceConnection implements ServiceConnection {

    final OverlayManager manager;

    OverlayServiceConnection(OverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds because DebugOverlayService.onBind returns its OverlayBinder.
        OverlayBinder binder = (OverlayBinder) service;
        DebugOverlayService overlayService = binder.getService();
        manager.messageQueue.attach(overlayService);
    }

    @Override public void onServiceDisconnected(ComponentName name) {
        OverlayManager.instance = null;

    }
}
