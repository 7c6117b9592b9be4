/*
 * Base for camera scanning screens. Scanning starts when the activity is resumed and the preview
 * surface exists, whichever happens last, and it stops on pause. The surface callbacks keep holder
 * current, and retry hands it to the shared ScanManager, which calls back onScanResult. A subclass
 * calls retry to scan again after a result.
 */
package com.bramelio.pospay.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bramelio.pospay.R;
import com.bramelio.pospay.scan.core.ScanManager;
import com.google.zxing.Result;

/**
 * A screen that scans a code with the camera: the preview shows on its layout's R.id.preview_view,
 * ScanManager decodes it, and the first code found goes to onScanResult.
 */
public abstract class ScanQrBaseActivity extends Activity implements SurfaceHolder.Callback {

	/** The preview surface's holder while the surface exists. */
	private SurfaceHolder holder;

	/** Called on the main thread with the first code decoded; barcode may be null. */
	public abstract void onScanResult(Result result, Bitmap barcode);

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		retry();
	}

	@Override
	protected void onPause() {
		stopScan();
		super.onPause();
	}

	/** Stops scanning and releases the camera. */
	public void stopScan() {
		ScanManager.getInstance().stop();
	}

	/** Scans again, once the preview surface exists. */
	public void retry() {
		if (holder != null) {
			ScanManager.getInstance().start(holder, this);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		retry();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that a later retry cannot start the camera on a destroyed surface.
		this.holder = null;
	}
}
