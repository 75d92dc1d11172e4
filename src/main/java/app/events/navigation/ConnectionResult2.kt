package app.events.navigation

/**
 * The state of the connection with the OBD adapter, posted on the event bus whenever it changes.
 */
class ConnectionResult2 {

    var state = ConnectionState.UNKNOWN

    enum class ConnectionState {
        UNKNOWN, CONNECTING, CONNECTED, FAIL
    }
}
