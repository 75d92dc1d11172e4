/*
 * Converts a proto advert POI into the domain AdvertPoi: resolves the type through fromProtoId,
 * passes the fields by position, then sets id and location, which the constructor does not take.
 */
package app.poi2

import app.poi.PoiType
import app.poi.model.AdvertPoi as ProtoAdvertPoi
import pl.lorletix.libraries.events.model.PelnodexLocation

fun ProtoAdvertPoi.toAdvertPoi(): AdvertPoi {
    val advertPoi = AdvertPoi(PoiType.AdvertPoiType.fromProtoId(this.poiType),
            polygon,
            informEnabled,
            miniatureEnabled,
            poiImage,
            navigationEnabled,
            directionalEnabled,
            websiteUrl,
            advertType,
            audioUrl,
            duration,
            priority)

    advertPoi.id = id
    // The location comes from the proto position's latitude and longitude under a fixed provider
    // label.
    advertPoi.location = PelnodexLocation("NavNewModel", position.latitude, position.longitude)
    return advertPoi
}
