/*
 * Single-method callback interface that signals report work has finished.
 */
package app.report

interface ReportCallback {

    fun onDone()

}
