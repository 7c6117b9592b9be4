/*
 * Holds its ShouYinItemFragment and acts only through it; because startActivityForResult is the
 * fragment's, the scan result returns to that fragment's onActivityResult with request code 1.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;

import com.bramelio.pospay.activity.ScanQrActivity;
import com.bramelio.pospay.view.ScanPayCallback;

/**
 * On the menu's scan-pay option, starts ScanQrActivity and then dismisses paySelectMenu.
 */
class ScanQrDialogListener implements ScanPayCallback {

    final ShouYinItemFragment fragment;

    ScanQrDialogListener(ShouYinItemFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onScanPay() {
        Intent intent = new Intent(fragment.getActivity(), ScanQrActivity.class);
        fragment.startActivityForResult(intent, 1);
        fragment.paySelectMenu.dismiss();
    }
}
