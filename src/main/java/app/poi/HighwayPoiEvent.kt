/*
 * Wraps a list of highway points of interest in a data class compared by contents.
 */
package app.poi

data class HighwayPoiEvent(val highwayPois: List<HighwayPoi>)
