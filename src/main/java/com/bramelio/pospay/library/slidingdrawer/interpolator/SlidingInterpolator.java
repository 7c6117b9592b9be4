/*
 * Maps animation progress t in [0,1] to eased progress; each curve starts at 0 and ends at 1.
 */
package com.bramelio.pospay.library.slidingdrawer.interpolator;

import android.view.animation.Interpolator;

/**
 * Quadratic easing for the panel slide, in the direction given by its InterpolatorType.
 */
public class SlidingInterpolator implements Interpolator {

	private final InterpolatorType type;

	public SlidingInterpolator(InterpolatorType type) {
		this.type = type;
	}

	@Override
	public float getInterpolation(float t) {
		switch (type) {
			case IN:
				return t * t;
			case OUT:
				return 1 - (1 - t) * (1 - t);
			default:
				// Two half-parabolas meet at t=0.5 with value 0.5; for example, t=0.25 gives 0.125
				// and t=0.75 gives 0.875.
				return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		}
	}
}
