package pl.lorletix.pelnodex.mobi.android.common.ui.activities.payosik;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The QR scanner's camera preview: once its surface is ready it shows the camera's frames in
 * portrait, hands each frame to the scanner's preview callback and starts the autofocus loop.
 * The activity owns the camera and releases it; a camera that could not be opened (null) shows
 * nothing.
 */
public class QRCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public QRCameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                           Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            // The camera was released or refused the surface; the screen stays without preview.
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
