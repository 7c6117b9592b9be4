/*
 * Stand-in for a common Android UI helper library that no registry serves: bitmap scaling. The
 * result is always a new bitmap, so the caller may recycle the source.
 */
package lib.common.android.ui.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

	public static Bitmap scaleBitmap(Bitmap src, float sx, float sy) {
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		Bitmap scaled = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		// createBitmap hands back the source itself for an identity matrix.
		if (scaled == src) {
			scaled = src.copy(src.getConfig(), false);
		}
		return scaled;
	}
}
