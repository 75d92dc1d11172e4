package app.navi.map.poi.click

import app.events2.EventBus
import app.map.events.CloudEvent

/**
 * Forwards a clicked location cloud element to the event bus as a CloudEvent; a null item posts
 * nothing.
 */
class ItemClickHandler : LayerItemHandler<LocationCloudElement?>() {
    override fun onClick(item: LocationCloudElement?) {
        item?.apply {
            EventBus.postEvent(CloudEvent(this))
        }

    }
}
