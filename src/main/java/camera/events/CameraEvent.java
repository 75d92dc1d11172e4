package camera.events;

/**
 * A class which represents a camera event: an action, or an error together with its type.
 */
public class CameraEvent {

    private ActionType2 action;

    private ErrorType error;

    /**
     * error is always null here, even when the action passed is ERROR.
     */
    public CameraEvent(ActionType2 action) {
        this.action = action;
        error = null;
    }

    /**
     * Error events always carry the ERROR action, so callers can test the action first.
     */
    public CameraEvent(ErrorType error) {
        this.action = ActionType2.ERROR;
        this.error = error;
    }

    public ActionType2 getAction() {
        return action;
    }

    public ErrorType getError() {
        return error;
    }

    /**
     * Enumeration of CameraEvent errors
     */
    public enum ErrorType {
        /** Error with media recorder builder */
        MEDIA_RECORDER_ERROR(1),
        /** Error with media recorder service start */
        MEDIA_RECORDER_START_FAILED(2),
        /** Error with media recorder service stop */
        MEDIA_RECORDER_STOP_FAILED(3),
        /** Error with media recorder sounds */
        MEDIA_RECORDER_SOUND_FAILED(4),
        /** Error with media recorder preview surface */
        MEDIA_RECORDER_SURFACE_ERROR(5),
        /** Error with file creation */
        FILE_ERROR(6),
        /** Error with storage check minimum available space */
        NO_MIN_STORAGE_SPACE_AVAILABLE(7),
        /** CameraManager not provided */
        CAMERA_MANAGER_NOT_PROVIDED(8),
        /** Error with open a camera device */
        CAMERA_OPEN_FAILED(9),
        /** Error with close a camera device */
        CAMERA_CLOSE_FAILED(10),
        /** Camera device disconnected */
        CAMERA_DISCONNECTED(11),
        /** Camera device error */
        CAMERA_ERROR(12),
        /** Error with capture session creation */
        CAPTURE_SESSION_CREATE_FAILED(13),
        /** Error with capture session stop service */
        CAPTURE_SESSION_STOP_FAILED(14),
        /** Error with the capture request configuration */
        CAPTURE_SESSION_CONFIGURE_FAILED(15),
        /** Error with the repeating capture request */
        CAPTURE_SESSION_REPEATING_FAILED(16),
        /** Camera access not provided */
        CAMERA_ACCESS_NOT_PROVIDED(17),
        /** Thread interrupted */
        THREAD_INTERRUPTED(18),
        /** Error with audio or video channels */
        CHANNELS_ERROR(19),
        /** Permission to display over other apps not provided */
        DISPLAY_OVER_APPS_NOT_PROVIDED(20)
        ;
        /**
         * Numeric code from 1 to 20. toString is keyed on this value, not on the constant name.
         */
        public int error;

        ErrorType(final int error) {
            this.error = error;
        }

        @Override
        public String toString() {

            // A new constant needs a case here, otherwise it prints NO_ERROR_DETECTED. The same
            // happens if the public code field is reassigned.
            switch (error) {
                case 1:
                    return "MEDIA_RECORDER_ERROR";
                case 2:
                    return "MEDIA_RECORDER_START_FAILED";
                case 3:
                    return "MEDIA_RECORDER_STOP_FAILED";
                case 4:
                    return "MEDIA_RECORDER_SOUND_FAILED";
                case 5:
                    return "MEDIA_RECORDER_SURFACE_ERROR";
                case 6:
                    return "FILE_ERROR";
                case 7:
                    return "NO_MIN_STORAGE_SPACE_AVAILABLE";
                case 8:
                    return "CAMERA_MANAGER_NOT_PROVIDED";
                case 9:
                    return "CAMERA_OPEN_FAILED";
                case 10:
                    return "CAMERA_CLOSE_FAILED";
                case 11:
                    return "CAMERA_DISCONNECTED";
                case 12:
                    return "CAMERA_ERROR";
                case 13:
                    return "CAPTURE_SESSION_CREATE_FAILED";
                case 14:
                    return "CAPTURE_SESSION_STOP_FAILED";
                case 15:
                    return "CAPTURE_SESSION_CONFIGURE_FAILED";
                case 16:
                    return "CAPTURE_SESSION_REPEATING_FAILED";
                case 17:
                    return "CAMERA_ACCESS_NOT_PROVIDED";
                case 18:
                    return "THREAD_INTERRUPTED";
                case 19:
                    return "CHANNELS_ERROR";
                case 20:
                    return "DISPLAY_OVER_APPS_NOT_PROVIDED";
                default:
                    return "NO_ERROR_DETECTED";
            }
        }
    }

    /**
     * Enumeration of CameraEvent actions
     */
    public enum ActionType2 {
        /** The service is starting */
        SERVICE_STARTING(0),
        /** The service is stopping */
        SERVICE_STOPPING(1),
        /** The recording started */
        RECORD_STARTED(2),
        /** The recording is in progress */
        RECORD_PROGRESS(3),
        /** The recording stopped */
        RECORD_STOPPED(4),
        /** Start the preview */
        PREVIEW_STARTED(5),
        /** Video is being previewed */
        PREVIEW_PROGRESS(6),
        /** Stop the preview */
        PREVIEW_STOPPED(7),
        /** Error detected */
        ERROR(8);

        /**
         * Codes run from 0 to 8 in declaration order.
         */
        public int action;

        ActionType2(final int action) {
            this.action = action;
        }

        @Override
        public String toString() {
            // Using name() means no upkeep is needed when constants are added, unlike
            // ErrorType.toString.
            return this.name();
        }
    }
}
