/*
 * Keeps one camera and one zxing reader for the whole process. start opens the camera only when
 * none is open, shows the preview on the given surface and arms decoding. Each preview frame is
 * then decoded until one succeeds; decoding is then disarmed and the result is posted to the main
 * thread. Calling start again re-arms decoding on the camera that is already open, and stop
 * releases everything.
 */
package com.bramelio.pospay.scan.core;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.scan.ScanQrBaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * The one camera scanner: previews on a surface and decodes the preview frames with zxing until
 * one holds a code.
 */
public final class ScanManager implements Camera.PreviewCallback {

	private static ScanManager instance;

	private final MultiFormatReader reader = new MultiFormatReader();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Camera camera;
	private Camera.Size previewSize;
	private ScanQrBaseActivity activity;
	/**
	 * Set by start and cleared by stop and by the first successful decode, so later frames are
	 * dropped without work.
	 */
	private boolean decoding;

	public static synchronized ScanManager getInstance() {
		if (instance == null) {
			instance = new ScanManager();
		}
		return instance;
	}

	/**
	 * Opens the camera on the holder's surface unless it is open, and decodes frames until one
	 * holds a code, which goes to the activity's onScanResult.
	 */
	public void start(SurfaceHolder holder, ScanQrBaseActivity activity) {
		this.activity = activity;
		try {
			// When the camera is already open, the new holder is not applied; only the activity
			// and the decoding flag change.
			if (camera == null) {
				camera = Camera.open();
				if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					// This turns only the on-screen preview; the frame bytes keep the sensor's
					// orientation.
					camera.setDisplayOrientation(90);
				}
				camera.setPreviewDisplay(holder);
				// Read once per opening; every frame is taken to be this size.
				previewSize = camera.getParameters().getPreviewSize();
				camera.setPreviewCallback(this);
				camera.startPreview();
			}
			decoding = true;
		} catch (Exception e) {
			// No camera, or it is in use.
			EventLogger.error("camera: " + e);
			// Releases a camera that opened before the failure and clears the activity.
			stop();
		}
	}

	/** Stops the preview and releases the camera. */
	public void stop() {
		decoding = false;
		activity = null;
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (!decoding) {
			return;
		}
		// NV21: the first width * height bytes are the luminance.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
				previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
		final Result result;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return;
		} finally {
			// Runs on success and on failure alike, so no state from one frame carries into the
			// next.
			reader.reset();
		}
		decoding = false;
		// Captured now, so the posted task still calls the activity that was current when the code
		// was found, even if stop() clears the field first.
		final ScanQrBaseActivity target = activity;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				target.onScanResult(result, null);
			}
		});
	}
}
