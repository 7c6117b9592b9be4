/*
 * Changes only the line limit; every other property of the field stays as it was set.
 */
package com.bramelio.pospay.utils;

import android.widget.EditText;

/**
 * Common setup of the login text fields: one line of text.
 */
public final class EditTextUtils {

	public static void setup(EditText editText) {
		// setMaxLines, not setSingleLine, so the password field keeps its masking.
		editText.setMaxLines(1);
	}
}
