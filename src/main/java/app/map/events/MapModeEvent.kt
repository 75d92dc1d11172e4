/*
 * Pairs a MapMode with a tunnel flag, and equality is by identity.
 */
package app.map.events

import app.map.model.MapMode

class MapModeEvent(val mapMode: MapMode, val isInTunnel: Boolean)
