package camera.config;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera configuration built with the camera2 API (API 21 or upper).
 * <p>
 * The configuration is built from a {@link Context} and, optionally, a display rotation.
 * <p>
 * {@link NullPointerException} is thrown if CameraManager is not provided or no camera devices are detected.
 * {@link CameraAccessException} is thrown if the camera characteristics cannot be accessed.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Camera2Config extends CameraConfig {
    /**
     * If getSystemService returns a null CameraManager, detectCameras throws NullPointerException.
     */
    public Camera2Config(final Context context) throws CameraAccessException {
        super(context);
        CameraManager cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
        detectCameras(cameraManager);
    }

    public Camera2Config(final Context context, final int displayRotation) throws CameraAccessException {
        super(context, displayRotation);
        CameraManager cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
        detectCameras(cameraManager);
    }

    // region Private implementation
    private void removeOversized(List<CameraSize> filterList) {
        // Sizes are collected first and removed afterwards, because removing while iterating the
        // list would throw ConcurrentModificationException.
        List<CameraSize> oversized = new ArrayList<>();
        for(CameraSize size : filterList) {
            // Either side above 2160 drops the size. 3840x2160 is removed, while 2160x2160 and
            // 1920x1080 are kept.
            if(size.getHeight() > 2160 || size.getWidth() > 2160) {
                oversized.add(size);
            }
        }
        // removeAll matches through CameraSize.equals, so every entry with the same width and
        // height is removed.
        filterList.removeAll(oversized);
    }

    private void detectCameras(CameraManager cameraManager) throws CameraAccessException, NullPointerException, IllegalArgumentException {
        if (cameraManager == null || cameraManager.getCameraIdList().length <= 0) {
            throw new NullPointerException("CameraManager is null or no camera device detected");
        }
        List<String> availableCameras = Arrays.asList(cameraManager.getCameraIdList());
        for (String id : availableCameras) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            facings.add(facing);
            //  Use the first camera with the configured facing that reports output sizes
            if(facing == lensFacing && (sizes == null || sizes.isEmpty())) {
                StreamConfigurationMap streamConfigs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Cameras without MediaRecorder output sizes are skipped here, but their facing
                // has already been recorded.
                if (streamConfigs == null || streamConfigs.getOutputSizes(MediaRecorder.class) == null) {
                    continue;
                }
                cameraId = id;
                sizes = CameraSize.fromSizes(Arrays.asList(streamConfigs.getOutputSizes(MediaRecorder.class)));
                removeOversized(sizes);
                sensorRotation = computeSensorRotation(characteristics, displayRotation);
            }
        }
        // This call does nothing when a matching camera has already filled sizes.
        selectFallbackCamera(cameraManager);
    }

    private int computeSensorRotation(CameraCharacteristics characteristics, int displayRotation) {
        // 90 is assumed when SENSOR_ORIENTATION is not reported. For example, orientation 90 with
        // ROTATION_90 gives (90 + 270 + 360) % 360 = 0.
        int sensorRotation = characteristics != null && characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) != null
                ? characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) : 90;
        return  (sensorRotation + rotationMap.get(displayRotation) + 360) % 360;
    }

    private void selectFallbackCamera(CameraManager cameraManager) throws CameraAccessException, NullPointerException {
        //  Fall back to the first camera that exposes MediaRecorder output sizes
        if (sizes == null || sizes.isEmpty()) {
            // Facing is ignored here. The first camera with MediaRecorder output sizes is taken, and
            // its sizes skip removeOversized.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                StreamConfigurationMap streamConfigs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (streamConfigs == null || streamConfigs.getOutputSizes(MediaRecorder.class) == null) {
                    continue;
                }
                cameraId = id;
                sizes = CameraSize.fromSizes(Arrays.asList(streamConfigs.getOutputSizes(MediaRecorder.class)));
                sensorRotation = computeSensorRotation(characteristics, displayRotation);
                return;
            }
            // This is reached only when no camera reported MediaRecorder output sizes.
            if (sizes == null || sizes.isEmpty()) {
                throw new NullPointerException("StreamConfigurationMap is null or no camera device detected");
            }
        }
    }
    // endregion
}
