/*
 * Builds a typed poi carrying a title, a message and an optional travel time; the role prefix sets
 * two flags once, and the duration is fixed at 21.
 */
package app.poi.model.types

import app.poi.PoiType
import app.poi.model2.SimpleTypedPoi

class FbRemontInform(
	id: Long,
	poiType: PoiType,
	val title: String,
	val message: String,
	val travelTime: Int?,
	role: String,
	imageId: Int
) : SimpleTypedPoi(id, 0, 0, poiType) {
	val fbRole = role.startsWith("FB_")
	val remont = role.startsWith("A2_REMONT")

	init {
		this.imageId = imageId.toLong()
	}

	override fun getDuration(): Int = 21
	fun getBaseType(): Int = poiType.typeId
}
