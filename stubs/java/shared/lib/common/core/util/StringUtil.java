/*
 * Stand-in for a shared string helper library that no registry serves: null-safe equals, empty
 * and blank checks.
 */
package shared.lib.common.core.util;

public class StringUtil {

	public static boolean equals(CharSequence a, CharSequence b) {
		return a == null ? b == null : b != null && a.toString().equals(b.toString());
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(CharSequence s) {
		return s == null || s.toString().trim().isEmpty();
	}
}
