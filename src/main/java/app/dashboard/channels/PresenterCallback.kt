/*
 * Declares a pair of start and stop callbacks for implementers.
 */
package app.dashboard.channels

interface PresenterCallback{

    fun onStart()

    fun onStop()

}
