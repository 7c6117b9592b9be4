/*
 * Carries no data, so an implementer holds any state the passive scan needs.
 */
package com.bramelio.pospay.view;

/**
 * Single-method callback for the passive-scan option; takes no arguments, returns nothing.
 */
public interface PassivityScanCallback {
    void onPassivityScan();
}
