/*
 * Describes a POI to alert about: its type, an optional location, and a subtype flag.
 */
package app.alert.poi

import app.poi.PoiType
import pl.lorletix.libraries.events.model.ILocation

data class PelnodexAlertNotifyPoi(val poiType: PoiType, val location: ILocation?, val isSubType: Boolean)
