/*
 * Bound service that creates an overlay window on the first message, adds each message to it, and
 * removes the window when it is closed or the service is destroyed.
 */
package com.hannesdorfmann.debugoverlay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DebugOverlayService extends Service {

    private OverlayBinder binder;
    private OverlayView overlay;


    public DebugOverlayService(){
        binder = new OverlayBinder(this);
    }

    /**
     * Clearing the field lets the next showMessage build a new overlay, and a second call does
     * nothing.
     */
    final void hideOverlay(){
        if(overlay != null){
            overlay.remove();
          overlay = null;
        }
    }


    @Override public void onDestroy() {
        super.onDestroy();
        hideOverlay();
    }

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

   public void showMessage(String message){

        if(overlay == null){
            overlay = new OverlayView(getApplicationContext());
            overlay.getCloseButton().setOnClickListener(new CloseClickListener(this));
        }

        overlay.addMessage(message);

    }
}
