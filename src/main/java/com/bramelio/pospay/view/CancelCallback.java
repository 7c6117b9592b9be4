package com.bramelio.pospay.view;

/**
 * Single-method callback for a cancel action; takes no arguments, returns nothing.
 */
public interface CancelCallback {
    void onCancel();
}
