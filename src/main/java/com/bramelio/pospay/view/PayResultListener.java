/*
 * Lets the owner of a PayResultWindow react when the window is dismissed.
 */
package com.bramelio.pospay.view;

public interface PayResultListener {

    //结果弹窗关闭时回调
    void onResultDismissed();

}
