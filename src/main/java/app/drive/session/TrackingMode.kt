package app.drive.session

/**
 * Tracking mode, with its one-time flag and recognition type.
 */
enum class TrackingMode(
    /**
     * Whether the tracking is one-time, or null for [CONTINUOUS].
     */
    val isOneTime: Boolean?,

    /**
     * Type of recognition.
     */
    val type: RecognitionMode
) {
    /**
     * Continuous tracking with hot-word recognition.
     */
    CONTINUOUS(null, RecognitionMode.HOT_WORD),

    /**
     * Continuous tracking started with normal recognition.
     */
    CONTINUOUS_NORMAL_START(false, RecognitionMode.NORMAL),

    /**
     * Start of one-time tracking with normal recognition.
     */
    ONE_TIME_START(true, RecognitionMode.NORMAL),


    /**
     * Stop of one-time tracking with normal recognition.
     */
    ONE_TIME_STOP(false, RecognitionMode.NORMAL)
}
