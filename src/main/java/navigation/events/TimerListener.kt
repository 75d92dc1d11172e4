package navigation.events

// Interface for timer events
interface TimerListener {
    /**
     * Invoked synchronously during onProgress, and again only after the step geometry changes.
     */
    fun fire()   // Called on timer fire
}
