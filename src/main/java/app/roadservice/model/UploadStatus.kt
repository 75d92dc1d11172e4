/*
 * Maps upload result codes to entries; findByStatusCode returns UNKNOWN_STATUS, code 9999, for any
 * code other than 0, 1 or 2.
 */
package app.roadservice.model

enum class UploadStatus(val statusCode: Int) {
    OK(0),
    INVALID_FILE_FORMAT(1),
    SIZE_TOO_BIG(2),
    UNKNOWN_STATUS(9999);

    companion object {
        fun findByStatusCode(statusCode: Int): UploadStatus =
            UploadStatus.values().firstOrNull { it.statusCode == statusCode } ?: UNKNOWN_STATUS
    }
}
