package app.popup.listener

/**
 * Only success is reported here, and a plain Listener gets no signal on failure.
 */
interface Listener {
    /**
     * Invoked when on profile loaded
     */
    fun onAction()
}
