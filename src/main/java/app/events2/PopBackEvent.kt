package app.events2

/**
 * Asks the OBD screens to go back; POP_BACK_STACK pops the last fragment.
 */
class PopBackEvent(val type: Type) {

    enum class Type {
        POP_BACK_STACK
    }
}
