/*
 * Application entry point. It loads the native library when the class loads, turns off event
 * logging and the debug overlay, starts crash reporting, and then publishes itself for the static
 * getContext.
 */
package com.bramelio.pospay.app;

import android.app.Application;
import android.content.Context;

import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.library.log.EventLogger;
import com.tencent.bugly.crashreport.CrashReport;

public class PosPayApplication extends Application {
    private static PosPayApplication instance;

    /**
     * This is only usable after onCreate has assigned instance. An earlier call would dereference
     * a null field.
     */
    public static Context getContext() {
        return instance.getBaseContext();
    }

    static {
        // A static initializer runs once when the class is loaded, so the native library is
        // available before onCreate or any other code in the process runs.
        System.loadLibrary("ipaynowpos-jni");
    }

    private void initConfig() {
        EventLogger.enabled = false;
        EventLogger.tag = "samplepos";
        OverlayManager.setEnabled(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化应用配置
        initConfig();

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // instance is set last, after configuration and crash reporting have been set up.
        instance = this;
    }
}
