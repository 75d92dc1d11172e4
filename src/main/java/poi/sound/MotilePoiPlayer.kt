/*
 * Plays a single start beep for a moving POI the first time play is called with its status. The
 * status is then recorded in playedStartInfo, so later calls for the same status stay silent.
 */
package poi.sound

import app.log2.CompositeLogger
import app.poi.model.types.PoiInformStatus

class MotilePoiPlayer(logger: CompositeLogger) : DistancePoiSoundsPlayer<PoiInformStatus>(logger) {

    override fun play(status: PoiInformStatus,
                      playedStartInfo: MutableSet<PoiInformStatus>,
                      played100mInfo: MutableSet<PoiInformStatus>,
                      playedAdditionalInfo: Set<PoiInformStatus>,
                      playedUserActionInfo: MutableSet<PoiInformStatus>) {
        if (!playedStartInfo.contains(status)) {
            logger.write("${status.poi.poiType.debugName} motile info played")
            playSoundsWithoutEngine(beepStartSound())
            playedStartInfo.add(status)
        }
    }

}
