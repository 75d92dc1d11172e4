package app.camera.state

/**
 * Describes current state of DVR module
 */
enum class RecordingStatus {
    STOPPED,
    PENDING,
    PREVIEW,
    RECORDING
}
