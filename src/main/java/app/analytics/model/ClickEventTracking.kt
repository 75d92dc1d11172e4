/*
 * Gives ClickEvent a track() call that posts it to EventBus.
 */
package app.analytics.model

import app.events2.EventBus

fun ClickEvent.track() {
    EventBus.postEvent(this)
}
