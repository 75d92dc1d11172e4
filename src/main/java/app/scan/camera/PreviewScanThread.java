/*
 * Runs barcode recognition on camera preview frames in a loop on its own thread and reports each
 * result to a ScanCallback. Each round, the thread asks the callback for a frame and blocks on a
 * semaphore until onPreviewFrame or requestStop releases it, then runs the reader over the shared
 * frame buffer. attachCamera registers that buffer and this object with the camera so preview data
 * lands in it. requestStop sets a flag and also releases the semaphore, so a blocked thread wakes
 * and the loop exits.
 */
package app.scan.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.concurrent.Semaphore;

import pl.primesoft.pspbarcodereader.PspBarcodeReader;

public class PreviewScanThread extends Thread implements Camera.PreviewCallback {

    private final PspBarcodeReader reader;
    private final ScanCallback callback;
    private final int width;
    private final int height;
    private boolean stopped = false;
    /**
     * Single buffer shared by the camera, which writes frames into it, and run, which reads them;
     * it is allocated once on the first attachCamera.
     */
    private byte[] frameBuffer;
    /**
     * Starts with zero permits, so run blocks until a frame arrives or a stop is requested.
     */
    private Semaphore frameSignal;

    public PreviewScanThread(PspBarcodeReader br, int width, int height, ScanCallback callback) {
        this.reader = br;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.frameSignal = new Semaphore(0);
    }

    public void attachCamera(Camera camera) {
        // The size is fixed by the first camera's preview format; later calls reuse the same
        // buffer.
        if (frameBuffer == null) {
            Camera.Parameters params = camera.getParameters();
            int format = params.getPreviewFormat();
            int bpp = ImageFormat.getBitsPerPixel(format);
            float bytes = bpp / 8.0f;
            // Frame size with 20% headroom; for example 640x480 in a 12-bit-per-pixel format gives
            // 640 * 480 * 1.5 * 1.2, roughly 552960 bytes.
            float total = width * height * bytes * 1.2f;
            frameBuffer = new byte[(int)Math.ceil(total)];
        }
        // The buffer is handed back to the camera on each call, so each preview frame is written
        // into frameBuffer, which run then reads instead of onPreviewFrame's data argument.
        camera.addCallbackBuffer(frameBuffer);
        camera.setPreviewCallbackWithBuffer(this);
    }

    public void requestStop() {
        stopped = true;
        frameSignal.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Clears the preview callback after one frame, so the next frame needs the camera set up
        // again, for example through attachCamera.
        camera.setPreviewCallback(null);
        callback.onFrameCaptured();
        frameSignal.release();
    }

    @Override
    public void run() {
        while (true) {
            if (stopped) break;

            callback.onFrameRequested(this);
            try {
                // Waits for one release, from either a captured frame or requestStop.
                frameSignal.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt skips recognition; the loop then checks stopped and requests a new
                // frame.
                continue;
            }

            // Checked again after waking because requestStop also releases the semaphore; without
            // it the reader would run on whatever the buffer holds.
            if (stopped) break;

            String code = reader.recognize(frameBuffer, width, height);
            // A null or empty string counts as no result.
            if (code != null && code.length() > 0) {
                callback.onCodeScanned(code);
            } else {
                callback.onNoResult();
            }
        }
    }

    public interface ScanCallback {

        void onFrameRequested(PreviewScanThread thread);
        void onFrameCaptured();
        void onCodeScanned(String code);
        void onNoResult();
    }
}
