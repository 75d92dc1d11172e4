/*
 * Holds one nullable highway jam POI as its inform status, with no other behaviour.
 */
package app.map.identity

import app.poi.model.types.HighwayJamPoi

class InformStatusHolder(
    val informStatus: HighwayJamPoi?
)
