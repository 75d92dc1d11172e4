package app.notify.validation

/**
 * Progress of a device firmware update, as SolnoriaManager publishes it from the DFU listener.
 */
sealed class FirmwareUpdateProcessState {
    object Uninitialized : FirmwareUpdateProcessState()
    object Completed : FirmwareUpdateProcessState()
    data class Ongoing(val percent: Int, val currentPart: Int, val partsTotal: Int) : FirmwareUpdateProcessState()

    sealed class Result : FirmwareUpdateProcessState() {
        object Cancelled : Result()
        data class Success(val dfuMode: Boolean) : Result()
        data class Error(val error: Int, val errorType: Int, val message: String?) : Result()
    }
}
