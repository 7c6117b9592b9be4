/*
 * Decides whether a color is light from a weighted brightness score of its RGB channels.
 */
package com.bramelio.pospay.view.materialedit;

import android.graphics.Color;

public class ColorUtils {
    public static boolean isLightColor(int color) {
        double c = Math.sqrt(Color.red(color) * Color.red(color) * 0.241
                + Color.green(color) * Color.green(color) * 0.691
                + Color.blue(color) * Color.blue(color) * 0.068);
        // White scores 255 and is light; pure red scores about 125 and is not.
        if (c > 130.0) {
            return true;
        } else {
            return false;
        }
    }
}
