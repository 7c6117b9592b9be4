/*
 * Carries no data, so an implementer holds any state the scan pay needs.
 */
package com.bramelio.pospay.view;

/**
 * Single-method callback for the scan-pay option; takes no arguments, returns nothing.
 */
public interface ScanPayCallback {
    void onScanPay();
}
