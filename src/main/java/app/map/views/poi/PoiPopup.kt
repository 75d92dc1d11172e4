/*
 * Common abstract base of the POI popup request types.
 */
package app.map.views.poi

abstract class PoiPopup
