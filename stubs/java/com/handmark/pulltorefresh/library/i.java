/*
 * Stand-in for the PullToRefresh library's Mode enum (obfuscated as i), which no registry serves as
 * a jar: the directions in which a pull asks for a refresh.
 */
package com.handmark.pulltorefresh.library;

public enum i {
	DISABLED,
	PULL_FROM_START,
	PULL_FROM_END,
	BOTH
}
