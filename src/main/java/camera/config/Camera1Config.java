package camera.config;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/**
 * Camera configuration built with the legacy {@link Camera} API.
 * <p>
 * The configuration is built from a {@link Context} and, optionally, a display rotation.
 * <p>
 * {@link NullPointerException} is thrown if no camera device or no video size is detected.
 */
public class Camera1Config extends CameraConfig {
    /**
     * Order matters. detectCameras sets cameraId, and loadVideoSizes opens that camera.
     * computeRotation uses displayRotation, which the super constructor sets.
     */
    public Camera1Config(final Context context) throws NullPointerException {
        super(context);
        detectCameras();
        computeRotation();
        loadVideoSizes();
    }

    public Camera1Config(final Context context, final int displayRotation) throws NullPointerException {
        super(context, displayRotation);
        detectCameras();
        computeRotation();
        loadVideoSizes();
    }

    // region Private implementation
    private void detectCameras() {
        // The setting is flipped into the Camera.CameraInfo convention before matching. Each
        // facing is flipped back before it is added, so facings keeps the setting's convention.
        lensFacing = flipFacing(lensFacing);
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            throw new NullPointerException("No camera device detected");
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i< numberOfCameras; ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            facings.add(flipFacing(cameraInfo.facing));
            if (cameraInfo.facing == lensFacing) {
                // When several cameras share the facing, the last one in the loop wins.
                cameraId = String.valueOf(i);
            }
        }
        selectDefaultCamera();
    }

    private void selectDefaultCamera() {
        if (cameraId == null) {
            // If no camera matched, camera index 0 is used.
            cameraId = String.valueOf(0);
        }
    }

    // Swaps the facing value between the back (0) and front (1) conventions
    private int flipFacing(int matchingFacing) {
        // BACK maps to FRONT, and any other input, including out-of-range values, maps to BACK.
        return matchingFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Adds a fixed 90 to the mapped display angle. For example, ROTATION_90 gives (270 + 90 + 360)
     * % 360 = 0, and ROTATION_0 gives 90.
     */
    private void computeRotation() {
        // Compute sensor rotation from the display rotation
        sensorRotation = (CameraConfig.rotationMap.get(displayRotation) + 90 + 360) % 360;
    }

    private void loadVideoSizes() {
        Camera camera = Camera.open(Integer.valueOf(cameraId));
        List<Camera.Size> sizes = camera.getParameters().getSupportedVideoSizes();
        // getSupportedVideoSizes returns null when video and preview sizes are not separate, so
        // preview sizes are used instead.
        this.sizes = CameraSize.fromCameraSizes(sizes == null ? camera.getParameters().getSupportedPreviewSizes() : sizes);
        if (this.sizes == null || this.sizes.isEmpty()) {
            // The camera is released before throwing so it is not left open.
            camera.release();
            throw new NullPointerException("CameraParameters VideoSizes is null or no camera device detected");
        }
        camera.release();
    }
    // endregion
}
