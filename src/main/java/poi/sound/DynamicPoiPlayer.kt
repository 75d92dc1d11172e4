/*
 * Plays the audio prompts for a user POI as it is approached. Each call plays at most one prompt,
 * chosen by checking the played sets, which the caller owns and passes in every time. The first
 * prompt is the start sequence. It also registers a callback that posts a one-time stop tracking
 * event when playback starts. Later calls can play a single beep when user action is enabled, and
 * a double beep within 100 of the POI. Every prompt also pushes the POI type to a PelnodexAlert
 * subject.
 */
package poi.sound

import app.alert.PelnodexAlert
import app.drive.session.TrackingHolder
import app.drive.session.TrackingMode
import app.events2.EventBus
import app.log2.CompositeLogger
import app.poi.hud.getMarkerStyle
import app.poi.model.types.MinimizeState
import app.poi.model.types.UserPoi
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.util4.DistanceIconMapper.getDistanceIcon

class DynamicPoiPlayer(logger: CompositeLogger) : DistancePoiSoundsPlayer<UserPoi>(logger) {

    override fun play(status: UserPoi,
                      playedStartInfo: MutableSet<UserPoi>,
                      played100mInfo: MutableSet<UserPoi>,
                      playedAdditionalInfo: Set<UserPoi>,
                      playedUserActionInfo: MutableSet<UserPoi>) {
        // Only the first matching branch runs, so start info always comes first. For example, a
        // POI first seen at distance 80 gets the start info on one call and the double beep only
        // on a later call.
        when {
            !playedStartInfo.contains(status) -> {
                logger.write("DynamicPoiPlayer ${status.poiType.debugName} start info played")
                // UNKNOWN entries are filtered out, so a missing marker sound or distance icon is
                // dropped from the sequence instead of being played.
                playSoundsWithoutEngine(*listOf(
                        beepStartSound(),
                        status.poiType.getMarkerStyle().sound,
                        getDistanceIcon(status.distance)
                ).filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                playedStartInfo.add(status)
                registerStopCallback()
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            !playedUserActionInfo.contains(status) && status.action == MinimizeState.USER_ACTION_ENABLED -> {
                logger.write("DynamicPoiPlayer ${status.poiType.debugName} single beep played")
                playSoundsWithoutEngine(*listOf(beepStartSound()).filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                playedUserActionInfo.add(status)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            // Unlike the other branches, this one notifies appStatusSubject rather than
            // alertStateSubject.
            !played100mInfo.contains(status) && status.distance <= 100 -> {
                logger.write("DynamicPoiPlayer ${status.poiType.debugName} double beep played")
                playSoundsWithoutEngine(*listOf(doubleBeepSound()).filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                played100mInfo.add(status)
                PelnodexAlert.appStatusSubject.onNext(status.poiType)
            }
        }
    }

    class StopCallback : SoundPlayer2.OnPlaybackStartedListener {
        override fun onStarted() {
            EventBus.postEvent(TrackingHolder(TrackingMode.ONE_TIME_STOP))
        }
    }

    /**
     * Hands a StopCallback to SoundPlayer2, so the stop event is posted once playback begins.
     */
    private fun registerStopCallback() = SoundPlayer2.playWithStartedListener(StopCallback())

}
