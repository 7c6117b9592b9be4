/*
 * Stand-in for the materialish-progress wheel, which no registry serves under this name: a faint
 * ring with an arc that spins while work goes on; showSuccess() closes the arc into a full circle,
 * stopSpinning() stops it and leaves the ring alone.
 */
package com.pnikosis.materialishprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class LoadingWheel extends View {

	private static final int SPINNING = 0;
	private static final int SUCCEEDED = 1;
	private static final int STOPPED = 2;

	/** Degrees the arc turns per second. */
	private static final float SPEED = 270f;
	private static final float ARC = 90f;

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private final int defaultSize;

	private int state = SPINNING;
	private float angle;
	private long lastFrame;

	public LoadingWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		defaultSize = (int) (80 * density);
		float stroke = 4 * density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(stroke);
		rimPaint.setColor(Color.parseColor("#DDDDDD"));
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(stroke);
		barPaint.setStrokeCap(Paint.Cap.ROUND);
		barPaint.setColor(Color.parseColor("#1E88E5"));
	}

	/** Finished with success: the wheel stops and shows a full circle. */
	public void showSuccess() {
		state = SUCCEEDED;
		invalidate();
	}

	/** Stops the wheel, leaving the empty ring. */
	public void stopSpinning() {
		state = STOPPED;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
				resolveSize(defaultSize, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float inset = barPaint.getStrokeWidth();
		float side = Math.min(w - getPaddingLeft() - getPaddingRight(),
				h - getPaddingTop() - getPaddingBottom()) - 2 * inset;
		float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2;
		float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2;
		bounds.set(left, top, left + side, top + side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		if (state == SUCCEEDED) {
			canvas.drawArc(bounds, 0, 360, false, barPaint);
		} else if (state == SPINNING) {
			long now = SystemClock.uptimeMillis();
			if (lastFrame != 0) {
				angle = (angle + SPEED * (now - lastFrame) / 1000f) % 360f;
			}
			lastFrame = now;
			canvas.drawArc(bounds, angle - 90, ARC, false, barPaint);
			postInvalidateOnAnimation();
		}
	}
}
