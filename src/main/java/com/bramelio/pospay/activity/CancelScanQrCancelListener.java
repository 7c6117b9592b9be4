/*
 * Click handler for a dialog over the cancel scan-QR screen that abandons that screen entirely.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;
import com.bramelio.pospay.scan.core.ScanManager;

class CancelScanQrCancelListener implements View.OnClickListener {
                final CancelScanQrActivity activity;
                private final Dialog dialog;
                CancelScanQrCancelListener(CancelScanQrActivity activity, Dialog dialog) {
                    this.activity = activity;
                    this.dialog = dialog;
                }
                public void onClick(View v) {
                    // The presenter's requests are cancelled and the shared scanner singleton is
                    // stopped, both before the dialog closes and the activity finishes.
                    this.activity.presenter.cancelAll();
                    ScanManager.getInstance().stop();
                    dialog.dismiss();
                    this.activity.finish();
                }
            }
