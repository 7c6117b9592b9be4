/*
 * Adapter that lets a passive-scan selection reach the fragment's requester; the fragment is set
 * once and nothing else is stored.
 */
package com.bramelio.pospay.fragment;

import com.bramelio.pospay.view.PassivityScanCallback;

class PassivityScanSelectListener implements PassivityScanCallback {

    final ShouYinItemFragment fragment;

    PassivityScanSelectListener(ShouYinItemFragment fragment){
        this.fragment = fragment;
    }


    /**
     * Choosing passive scan starts the passive-scan channel query. Only the fragment is held.
     */
    @Override
    public void onPassivityScan() {
        fragment.requester.requestPassivityScanChannel();
    }
}
