package app.popup.listener

/**
 * Adds a failure callback, which ProfileWatcher calls only for listeners implementing this.
 */
interface ExtendedListener : Listener {
    /**
     * Invoked when profile loading failed
     */
    fun onExtendedAction()
}
