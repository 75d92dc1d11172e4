package app.service3

/**
 * LifecycleEvent
 *
 * Interfejs z pojedynczą akcją bez argumentów.
 */
interface LifecycleEvent {
    /**
     * Takes no arguments and returns nothing, so any needed state must come from the implementer.
     */
    fun handle()
}
