/*
 * Three plain modes with no codes or lookup; only name and ordinal identify an entry.
 */
package app.roadservice.model

enum class SpeedCameraMode {
    SPEED_CAMERA_ONLY,
    ALWAYS,
    OFF;
}
