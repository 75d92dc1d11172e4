package app.camera.state

/**
 * Describes current state of DVR module
 */
internal enum class RecordingStatus {
    STOPPED,
    PENDING,
    PREVIEW,
    RECORDING
}
