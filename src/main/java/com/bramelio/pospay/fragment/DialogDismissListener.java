package com.bramelio.pospay.fragment;

import com.bramelio.pospay.view.DismissCallback;

class DialogDismissListener implements DismissCallback {

    final ShouYinItemFragment fragment;

    DialogDismissListener(ShouYinItemFragment fragment){
        this.fragment = fragment;
    }


    /**
     * Confirm starts the passive-scan channel query. This class holds no state of its own.
     */
    @Override
    public void onConfirm() {
        fragment.requester.requestPassivityScanChannel();
    }
}
