/*
 * Start/stop pair that NavigateBottomFragment calls from onStart and onStop.
 */
package app.navi.hud

interface NavigateLifecycle {

  fun initialize()
  fun uninitialize()
}
