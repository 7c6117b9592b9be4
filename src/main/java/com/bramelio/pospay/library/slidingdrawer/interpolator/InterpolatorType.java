/*
 * SlidingInterpolator's switch sends INOUT through its default branch.
 */
package com.bramelio.pospay.library.slidingdrawer.interpolator;

/**
 * Easing of a SlidingInterpolator: slow start, slow end, or both.
 */
public enum InterpolatorType {
	IN, OUT, INOUT
}
