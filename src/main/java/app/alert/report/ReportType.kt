/*
 * Lists seven report kinds; UNKNOWN and UNRECOGNIZED are separate constants.
 */
package app.alert.report

enum class ReportType {
    UNKNOWN,
    NOTIFY_CONFIRM,
    CANCEL,
    PAIR_SUCCESS,
    PAIR_FAILED,
    PAIR_REMOVED,
    UNRECOGNIZED
}
