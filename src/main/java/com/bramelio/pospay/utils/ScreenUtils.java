/*
 * Reads sizes from the display metrics and from framework resources looked up by name.
 * getIdentifier returns 0 when a name is absent, and each lookup checks for that.
 */
package com.bramelio.pospay.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.bramelio.pospay.app.PosPayApplication;

/**
 * Screen measures in pixels.
 */
public final class ScreenUtils {

	/**
	 * Returns {width, height}.
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/**
	 * Whether the device has an on-screen navigation bar.
	 */
	public static boolean hasNavigationBar(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		// The framework resource decides when it exists; otherwise a device with no permanent menu
		// key is taken to have an on-screen bar.
		if (id > 0) {
			return res.getBoolean(id);
		}
		return !ViewConfiguration.get(context).hasPermanentMenuKey();
	}

	/**
	 * Whether the navigation bar is hidden now: the usable display is as tall as the real one.
	 */
	public static boolean isNavigationBarHidden() {
		Context context = PosPayApplication.getContext();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics real = new DisplayMetrics();
		DisplayMetrics usable = new DisplayMetrics();
		// getRealMetrics includes the space of system bars and getMetrics does not, so equal sizes
		// mean no bar takes space. Widths are compared too, to cover a bar at the side.
		wm.getDefaultDisplay().getRealMetrics(real);
		wm.getDefaultDisplay().getMetrics(usable);
		return real.heightPixels == usable.heightPixels && real.widthPixels == usable.widthPixels;
	}

	/**
	 * Height of the navigation bar in pixels, 0 if the system names none.
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		// The value does not depend on whether the bar is shown, so pair it with hasNavigationBar.
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}
