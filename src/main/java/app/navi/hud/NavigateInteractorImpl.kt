/*
 * Relays the route list of each RoutesAndGeocodesEvent to the callback between initialize and
 * uninitialize; toll and ferry callbacks are never fired here.
 */
package app.navi.hud

import app.events2.EventReceiver
import app.routing.RoutesAndGeocodesEvent

class NavigateInteractorImpl(val listener: NavigateInteractor.NavigateCallback) : NavigateInteractor {

  /**
   * Lazy, so the receiver bound to this object is created on the first initialize.
   */
  private val eventBus by lazy { EventReceiver(this) }

  private fun notifyRoutes(event: RoutesAndGeocodesEvent) {
    listener.onRoutesChanged(event.routes)
  }

  override fun initialize() {
    eventBus.subscribeSuspendTo(RoutesAndGeocodesEvent::class.java, false, { notifyRoutes(it) })
  }

  override fun uninitialize() {
    eventBus.unsubscribeAll()
  }
}
