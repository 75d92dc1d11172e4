/*
 * Holds one ReportType; data-class equality compares only that value.
 */
package app.alert.report

data class ReportMessage(val reportType: ReportType)
