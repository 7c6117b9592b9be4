/*
 * Walks the app's start as a user would see it. Each screen that has started another is replaced
 * by that next one. The walk stops at the first screen with nothing pending, whose class name and
 * texts are printed.
 */
package com.bramelio.pospay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

/**
 * The start: runs the gateway stand-in on this machine, launches the manifest's launcher activity
 * under Robolectric with the real PosPayApplication, follows each activity that is started and
 * prints the screen reached. Run with: mvn -B test -Dtest=StartApp
 */
public class StartApp extends GatewayTest {

    @Test
    public void start() {
        Activity screen = launch();
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = follow(screen);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.print(texts(screen));
    }
}
