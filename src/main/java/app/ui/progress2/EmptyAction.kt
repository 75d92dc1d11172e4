package app.ui.progress2

/**
 * An empty action that does nothing when invoked.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Runs on dismiss requests and does nothing, so the dialog stays open.
     */
    override fun invoke() {
        // No-op
    }
}
