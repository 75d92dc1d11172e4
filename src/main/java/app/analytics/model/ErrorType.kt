/*
 * Lists the error categories used by the analytics model.
 */
package app.analytics.model

enum class ErrorType {
    UNKNOWN_ERROR, COMMUNICATION_ERROR, COMMUNICATION_TIMEOUT_ERROR, INVALID_DATA_ERROR
}
