/*
 * Bundle key under which a POI card's type is stored.
 */
package app.poi.card2

private const val POI_TYPE = "PoiDetailCard.POI_TYPE"
