/*
 * Holds private bundle key strings for the rate card, each prefixed PoiCardRate.
 */
package app.poi.card2

private const val POI_TYPE_ENUM_ARG = "PoiCardRate.POI_TYPE_ENUM"
private const val ADVERT_POI_TYPE_ARG = "PoiCardRate.ADVERT_POI_TYPE"
