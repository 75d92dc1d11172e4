/*
 * Maps integer response codes to entries, so PoiResponseType(2) gives RESPONSE_SPEEDCHECKER and an
 * unmatched value gives RESPONSE_UKNOWN.
 */
package app.poi.download

import kotlin.jvm.JvmStatic

enum class PoiResponseType(val value: Int) {

    RESPONSE_UKNOWN(0),
    RESPONSE_POI(1),
    RESPONSE_SPEEDCHECKER(2);

    companion object {

        @JvmStatic
        operator fun invoke(value: Int): PoiResponseType {
            return values().find {
                it.value == value
            } ?: RESPONSE_UKNOWN
        }
    }
}
