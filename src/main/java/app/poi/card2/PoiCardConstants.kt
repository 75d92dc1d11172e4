/*
 * Declares the POI type argument key as a private constant, visible only within this file.
 */
package app.poi.card2

private const val POI_TYPE_KEY = "PoiDetailCard.POI_TYPE"
