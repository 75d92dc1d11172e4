/*
 * Holds just a Poi, unlike PoiEvent, which also carries a location and flags.
 */
package app.map.events

import app.events2.Poi

class PoiClickEvent(val poi: Poi)
