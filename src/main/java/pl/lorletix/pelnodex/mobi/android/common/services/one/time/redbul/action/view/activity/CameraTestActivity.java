/*
 * Scans QR codes from the camera preview and returns the decoded text to the calling activity.
 * onCreate opens the camera, sets up a ZBar scanner limited to QR codes and attaches a
 * QRCameraPreview with the preview and autofocus callbacks. Each preview frame is scanned as a
 * Y800 image; on a hit, scanning and preview stop and the text is returned under "barcode-extra"
 * with RESULT_OK. Autofocus repeats one second after each focus cycle while autoFocusEnabled is
 * set, and the camera is released in onPause and reopened with a new preview in onResume.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.payosik.QRCameraPreview;

@SuppressWarnings("deprecation")
public class CameraTestActivity extends Activity {

	private Camera camera;
	private QRCameraPreview cameraPreview;
	private Handler handler;
	private boolean barcodeFound = false;
	private boolean autoFocusEnabled = true;

	static {
		// Loaded once when the class initialises, before any scanner is created.
		System.loadLibrary("iconv");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reader_test_activity);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		handler = new Handler();
		camera = openCamera();

		// Instance barcode scanner
		scanner = new ImageScanner();
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);

		// Order matters: disabling every symbol type first leaves QR as the only enabled type
		// after the next line.
		scanner.setConfig(0, Config.ENABLE, 0); // disable all symbols
		scanner.setConfig(Symbol.QRCODE, Config.ENABLE, 1); // enable QR codes
		scanner.setConfig(Symbol.EAN13, Config.ENABLE, 0); // disable EAN-13

		// Both callbacks are field initialisers, so they are already assigned when onCreate runs.
		cameraPreview = new QRCameraPreview(this, camera, previewCallback, autoFocusCallback);
		FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
		preview.addView(cameraPreview);
	}

	@Override
	public void onPause() {
		super.onPause();
		releaseCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		// True after onPause released the camera, or when opening failed earlier; the first resume
		// after onCreate skips this.
		if (camera == null) {
			camera = openCamera();
			autoFocusEnabled = true;
			FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
			preview.removeView(cameraPreview);
			cameraPreview = new QRCameraPreview(this, camera, previewCallback, autoFocusCallback);
			preview.addView(cameraPreview);
		}
	}

	public static Camera openCamera() {
		Camera c = null;
		try {
			c = Camera.open(); // attempt to get a Camera instance
		} catch (Exception e) {
			Log.d("test123", e.getLocalizedMessage());
		}
		return c; // returns null if camera is unavailable
	}

	private void releaseCamera() {
		if (camera != null) {
			// Cleared before release so an autofocus runnable still queued on the handler does not
			// call autoFocus on the released camera.
			autoFocusEnabled = false;
			camera.setPreviewCallback(null);
			camera.release(); // release the camera for other applications
			camera = null;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(Activity.RESULT_CANCELED);
	}

	private void returnBarcode(String barcodeData) {
		Intent intent = new Intent();
		intent.putExtra("barcode-extra", barcodeData);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	ImageScanner scanner;
	private Runnable autoFocusRunnable = new Runnable() {
		public void run() {
			if (autoFocusEnabled) {
				camera.autoFocus(autoFocusCallback);
			}
		}
	};
	PreviewCallback previewCallback = new PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera camera) {
			// Reading the preview size for each frame keeps the image dimensions matching the data
			// buffer.
			Camera.Parameters parameters = camera.getParameters();
			Size size = parameters.getPreviewSize();

			Image barcode = new Image(size.width, size.height, "Y800");
			barcode.setData(data);

			int result = scanner.scanImage(barcode);

			if (result != 0) {
				autoFocusEnabled = false;
				CameraTestActivity.this.camera.setPreviewCallback(null);
				CameraTestActivity.this.camera.stopPreview();
				SymbolSet syms = scanner.getResults();
				// Each returnBarcode call overwrites the result, so with several symbols the last
				// one's data is returned.
				for (Symbol sym : syms) {
					barcodeFound = true;
					returnBarcode(sym.getData());
				}
			}
		}
	};

	AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Reschedules whether or not focusing succeeded, giving a focus attempt one second
			// after each one completes.
			handler.postDelayed(autoFocusRunnable, 1000);
		}
	};
}
