/*
 * Binder handed out by DebugOverlayService so a bound client can reach the service object
 * directly.
 */
package com.hannesdorfmann.debugoverlay;

import android.os.Binder;

public class OverlayBinder extends Binder {

    private DebugOverlayService service;

    public OverlayBinder(DebugOverlayService service) {
        this.service = service;
    }

    public DebugOverlayService getService() {
        return service;
    }
}
