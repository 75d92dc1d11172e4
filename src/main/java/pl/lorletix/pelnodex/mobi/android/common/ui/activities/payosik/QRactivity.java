/*
 * Portrait screen that opens the device camera, passes preview frames to a ZBar image scanner, and
 * opens a decoded web address in the in-app web view before closing. startCamera builds the
 * scanner and the preview view and wires both callbacks into it. The preview callback decodes
 * frames. The autofocus callback and autoFocusRunnable form a loop that refocuses once a second
 * for as long as autoFocusEnabled stays true. releaseCamera clears that flag, detaches the frame
 * callback and frees the camera, and the back paths call it before finishing.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.payosik;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class QRactivity extends BaseSettingsActivity
{
    private Camera camera;
    private QRCameraPreview cameraPreview;
    private Handler handler;
    private FrameLayout cameraContainer;

    private ImageScanner scanner;
    /**
     * Set once a symbol has been decoded; startCamera reads it to re-arm the preview and the focus
     * loop.
     */
    private boolean scanned = false;
    /**
     * Static, so the last decoded text, with its appended suffix, is shared by every instance of
     * the activity.
     */
    private static String scannedUrl;
    /**
     * Gate for the refocus loop; cleared before the camera is stopped or released so a pending
     * runnable does nothing.
     */
    private boolean autoFocusEnabled = true;

    // Native library required by the ZBar scanner
    static
    {
        // Runs once when the class is initialised, so the library is loaded before any
        // ImageScanner is created.
        System.loadLibrary("iconv");
    }

    public static Camera openCamera()
    {
        // Stays null if Camera.open throws, so callers receive null instead of an exception.
        Camera c = null;
        try
        {
            c = Camera.open();
        } catch (Exception ignored)
        {

        }
        return c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set ahead of super.onCreate, so the inherited flag is already true while the base
        // class's onCreate runs.
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.qractivity_title));
        startCamera();
        // startCamera has already run by this point and looks up the same container view itself.
        cameraContainer = (FrameLayout) findViewById(R.id.cameraPreview);
    }

    public void startCamera()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler = new Handler();
        camera = openCamera();

        scanner = new ImageScanner();
        // A density of 3 makes ZBar sample every third pixel row and column, which speeds up each
        // scan; config symbol 0 applies the setting to all symbologies.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);


        cameraPreview = new QRCameraPreview(this, camera, previewCallback, autoFocusCallback);
        FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
        preview.addView(cameraPreview);
        // True only if this instance decoded a code earlier: the flag is reset, a one-shot frame
        // callback is queued, the preview restarts and the focus loop is re-enabled.
        if (scanned)
        {
            scanned = false;
            camera.setOneShotPreviewCallback(previewCallback);
            camera.startPreview();
            autoFocusEnabled = true;
            camera.autoFocus(autoFocusCallback);
        }
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback()
    {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera)
        {

            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // Y800 is ZBar's greyscale format; the default NV21 preview buffer begins with the
            // width*height luminance plane, so the raw bytes can be passed unchanged.
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);
            // Returns the number of symbols found, so zero means the frame held no readable code.
            int result = scanner.scanImage(barcode);

            if (result != 0)
            {
                SymbolSet syms = scanner.getResults();
                // Only the first decoded symbol is used
                for (Symbol sym : syms)
                {
                    // The text is trimmed and the fixed parameter string is appended whether or
                    // not the text already contains a query.
                    scannedUrl = sym.getData().trim() + "&pelnodex=1";
                    scanned = true;

                    // The prefix check ignores case, so an upper-case scheme is accepted too, and
                    // normalizeScheme lowercases it; for any other text only scanned is set and
                    // nothing opens.
                    if (scannedUrl.toLowerCase().startsWith("http://") || scannedUrl.toLowerCase().startsWith("https://"))
                    {
                        Uri webpage = Uri.parse(scannedUrl).normalizeScheme();
                        Intent webpageIntent = new Intent(QRactivity.this, WebViewActivity.class);
                        webpageIntent.putExtra(WebViewActivity.EXTRA_URL, webpage.toString());
                        startActivity(webpageIntent);
                        // Order matters: the focus loop stops, no further frames are delivered,
                        // the preview halts, and onBackPressed then releases the camera and
                        // finishes.
                        autoFocusEnabled = false;
                        QRactivity.this.camera.setPreviewCallback(null);
                        QRactivity.this.camera.stopPreview();
                        onBackPressed();
                    }
                    // Breaking after the first symbol means that when one frame holds several
                    // codes, only the first is ever acted on.
                    break;
                }
            }
        }
    };

    private Runnable autoFocusRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (autoFocusEnabled)
                camera.autoFocus(autoFocusCallback);
        }
    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
    {
        @Override
        public void onAutoFocus(boolean success, Camera camera)
        {
            // Each focus pass, successful or not, schedules the next attempt one second later on
            // the main handler.
            handler.postDelayed(autoFocusRunnable, 1000);
        }
    };

    private void releaseCamera()
    {
        // The null check makes repeated calls harmless; the flag is cleared first so a refocus
        // runnable that is already posted cannot reach the released camera.
        if (camera != null)
        {
            autoFocusEnabled = false;
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onBackPressed()
    {
        releaseCamera();
        finish();
    }

    @Override
    public void onBackClick(View unused)
    {
        // The toolbar back button takes the same release-and-finish path as the hardware back key.
        onBackPressed();
    }
}
