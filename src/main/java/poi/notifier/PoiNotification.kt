/*
 * Defines an event posted on the event bus, either to notify about a poi at a location with its
 * type or to cancel. The private constructor limits creation to the two factory methods.
 */
package poi.notifier

import app.events2.EventBus
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ILocation

class PoiNotification private constructor(
	val action: Action2,
	val position: ILocation? = null,
	val poiType: PoiType? = null
) {
	enum class Action2 { NOTIFY_POI, CANCEL }

	companion object {
		@JvmStatic
		fun notifyPoi(location: ILocation, poiType: PoiType) {
			EventBus.postEvent(PoiNotification(Action2.NOTIFY_POI, location, poiType))
		}

		@JvmStatic
		fun cancel() {
			EventBus.postEvent(PoiNotification(Action2.CANCEL))
		}
	}
}
