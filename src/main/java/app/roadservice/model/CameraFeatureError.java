/*
 * Camera feature error codes. fromInt scans all constants and returns UNKNOWN for unmatched codes
 * such as 2.
 */
package app.roadservice.model;

public enum CameraFeatureError {

    CAMERA_SCAN(0), CAMERA_DVR(1), UNKNOWN(-1);

    private int featureErrorId;

    private CameraFeatureError(int type) {
        this.featureErrorId = type;
    }

    /**
     * Instance method that ignores its receiver, so any constant can call it.
     */
    public CameraFeatureError fromInt(int type) {

        for (CameraFeatureError error : CameraFeatureError.values()) {
            if (error.featureErrorId == type) {
                return error;
            }
        }

        return UNKNOWN;
    }

    public int toInt() {
        return featureErrorId;
    }
}
