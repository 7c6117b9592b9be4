/*
 * Stand-in for the PullToRefresh library's Mode enum (obfuscated as i), which no registry serves as
 * a jar: the two modes the app sets, a pull up at the end asking for more rows or none.
 */
package com.handmark.pulltorefresh.library;

public enum i {
	DISABLED,
	PULL_FROM_END
}
