package app.dashboard.channels

/**
 * Start and stop hooks for implementers of this callback.
 */
interface PresenterCallback{

    fun onStart2()

    fun onStop2()

}
