package com.bramelio.pospay.view;

/**
 * Single-method callback for a confirm action; takes no arguments, returns nothing.
 */
public interface DismissCallback {
    void onConfirm();
}
