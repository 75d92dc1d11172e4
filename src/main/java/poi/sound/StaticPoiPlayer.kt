/*
 * Plays prompts for a polygon POI, at most one per call, chosen in a fixed order. First comes a
 * start sequence with beep, marker sound, distance and speed limit. Next is a single beep when
 * user action is enabled. Last is a double beep once the distance is 100 or less. The caller-owned
 * played sets make each prompt play only once per status.
 */
package poi.sound

import app.alert.PelnodexAlert
import app.log2.CompositeLogger
import app.poi.hud.getMarkerStyle
import app.poi.model.types.MinimizeState
import app.poi.model.types.PolygonPoi
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import app.util4.DistanceIconMapper.getDistanceIcon

class StaticPoiPlayer(logger: CompositeLogger) : DistancePoiSoundsPlayer<PolygonPoi>(logger) {

    override fun play(status: PolygonPoi,
                      playedStartInfo: MutableSet<PolygonPoi>,
                      played100mInfo: MutableSet<PolygonPoi>,
                      playedAdditionalInfo: Set<PolygonPoi>,
                      playedUserActionInfo: MutableSet<PolygonPoi>) {
        // For example, a status at distance 50 with the action enabled gets the start info on the
        // first call, the single beep on the second and the double beep on the third.
        when {
            !playedStartInfo.contains(status) -> {
                logger.write("StaticPoiPlayer ${status.poiType.debugName} start info played")
                val startSounds = mutableListOf<SoundSource>()
                startSounds.add(beepStartSound())
                startSounds.add(status.poiType.getMarkerStyle().sound)
                startSounds += getDistanceIcon(status.distance)
                startSounds += getSpeedLimitAnnouncement(status.speedLimit, status.measureType)
                // Entries equal to UNKNOWN are removed, so missing parts are skipped instead of
                // played.
                playSoundsWithoutEngine(*startSounds.filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                playedStartInfo.add(status)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            !playedUserActionInfo.contains(status) && status.action == MinimizeState.USER_ACTION_ENABLED -> {
                logger.write("StaticPoiPlayer ${status.poiType.debugName} single beep played")
                playSoundsWithoutEngine(*listOf(beepStartSound()).filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                playedUserActionInfo.add(status)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            !played100mInfo.contains(status) && status.distance <= 100 -> {
                logger.write("StaticPoiPlayer ${status.poiType.debugName} double beep info played")
                // Played directly, without the UNKNOWN filter used by the other branches.
                playSoundsWithoutEngine(doubleBeepSound())
                played100mInfo.add(status)
                // Notifies appStatusSubject, whereas the other two branches notify
                // alertStateSubject.
                PelnodexAlert.appStatusSubject.onNext(status.poiType)
            }
        }
    }

}
