/*
 * Models the states a scan reports: idle, in progress with percent and part counters, completed,
 * or one of three results.
 */
package app.notify.validation

sealed class ScanState {
    object Idle : ScanState()
    data class Ongoing(val percent: Int, val currentPart: Int, val partsTotal: Int) : ScanState()
    object Completed : ScanState()
    sealed class Result : ScanState() {
        data class Success(val shouldRestartBluetooth: Boolean) : Result()
        data class Error(val errorNumber: Int, val errorType: Int, val message: String?) : Result()
        object Cancelled : Result()
    }

    /**
     * Returns only the class name, so the fields of Ongoing or Error do not appear.
     */
    override fun toString(): String = this::class.simpleName ?: "N/A"
}
