/*
 * Stand-in for a common Android UI helper library that no registry serves: dp to pixels.
 */
package lib.common.android.ui.util;

import android.content.Context;

public class DensityUtils {

	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
