/*
 * On a tap, removes the overlay window first and then stops the service that showed it.
 */
package com.hannesdorfmann.debugoverlay;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final DebugOverlayService service;

    CloseClickListener(DebugOverlayService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.hideOverlay();
        service.stopSelf();
    }
}
