package app.device

/**
 * Read through AppEnvironment.activation, which calls the registered getter each time.
 */
interface AppActivation {
    val activationKey: String
    val startTime: Long
    val expiryTime: Long

    val isActivated: Boolean
}
