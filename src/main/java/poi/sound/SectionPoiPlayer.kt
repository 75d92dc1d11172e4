/*
 * Plays prompts for section speed measurement, choosing them by the integer state of the
 * SectionPoi. State 0 is the approach: a user-action beep and a once-only start sequence (section
 * camera sound, distance and speed limit) can both play in one call. States 1 and 4 mark the start
 * and end of measuring and play on every call. State 3 plays a once-only reminder near the end.
 * Any other state plays nothing.
 */
package poi.sound

import app.alert.PelnodexAlert
import app.log2.CompositeLogger
import app.poi.model.types.MinimizeState
import app.poi.model.types.SectionPoi
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import app.util4.DistanceIconMapper.getDistanceIcon

class SectionPoiPlayer(logger: CompositeLogger) : DistancePoiSoundsPlayer<SectionPoi>(logger) {

    override fun play(status: SectionPoi,
                      playedStartInfo: MutableSet<SectionPoi>,
                      played100mInfo: MutableSet<SectionPoi>,
                      playedAdditionalInfo: Set<SectionPoi>,
                      playedUserActionInfo: MutableSet<SectionPoi>) {
        when (status.state) {
            0 -> {
                // This beep is not exclusive with the start info. A first call with the action
                // enabled plays both the beep and the start sequence.
                if (!playedUserActionInfo.contains(status) && status.action == MinimizeState.USER_ACTION_ENABLED) {
                    logger.write("DynamicPoiPlayer ${status.poiType.debugName} single beep played")
                    playSoundsWithoutEngine(*listOf(beepStartSound()).filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                    playedUserActionInfo.add(status)
                    PelnodexAlert.alertStateSubject.onNext(status.poiType)
                }
                // Returning here skips only the start sequence; the beep above has already been
                // handled.
                if (playedStartInfo.contains(status)) return
                logger.write("SectionPoiPlayer start info played")
                val startSounds = mutableListOf<SoundSource>()
                startSounds += sectionCameraSound(true)
                startSounds += getDistanceIcon(status.distance)
                startSounds += getSpeedLimitAnnouncement(status.speedLimit, status.measureType)
                playSoundsWithoutEngine(*startSounds.filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                playedStartInfo.add(status)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            // measurement started
            1 -> {
                logger.write("SectionPoiPlayer start measurement played")
                // No played set is checked, so this prompt repeats on every call while the state
                // is 1.
                playSoundsWithoutEngine(SoundPrompt.SECTION_SPEED_CAMERA_START)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            // close to the end of the measured section
            3 -> {
                // played100mInfo is the once-only guard for the state-3 prompt; no distance
                // threshold is checked here.
                if (played100mInfo.contains(status)) return
                logger.write("SectionPoiPlayer on 500m played")
                val updatePromptList = mutableListOf<SoundSource>()
                // Order matters: IN comes first, then the distance icon, then the section camera
                // sound.
                updatePromptList += SoundPrompt.IN
                updatePromptList += getDistanceIcon(status.distance)
                updatePromptList += sectionCameraSound(false)
                playSoundsWithoutEngine(*updatePromptList.filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                played100mInfo.add(status)
                PelnodexAlert.alertStateSubject.onNext(status.poiType)
            }
            // measurement finished
            4 -> {
                // Like state 1, this plays on every call and sends no alert notification.
                logger.write("SectionPoiPlayer end measurement played")
                playSoundsWithoutEngine(sectionCameraSound(false))
            }
        }
    }

}
