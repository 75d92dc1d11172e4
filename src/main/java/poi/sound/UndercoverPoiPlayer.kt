/*
 * Plays one announcement for an undercover patrol POI the first time its status is seen. It mixes
 * fixed prompts with optional text-to-speech. The marker sound decides the action prompt. A
 * ttsText, when present, is appended as a custom sound and switches the playback mode to TTS.
 */
package poi.sound

import app.log2.CompositeLogger
import app.poi.hud.getMarkerStyle
import app.poi.model.types.RoadPoiInform
import app.sound.engine.CustomSound
import app.sound.engine.SoundMode
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource

class UndercoverPoiPlayer(logger: CompositeLogger) : DistancePoiSoundsPlayer<RoadPoiInform>(logger) {

    override fun play(status: RoadPoiInform,
                      playedStartInfo: MutableSet<RoadPoiInform>,
                      played100mInfo: MutableSet<RoadPoiInform>,
                      playedAdditionalInfo: Set<RoadPoiInform>,
                      playedUserActionInfo: MutableSet<RoadPoiInform>) {
        if (!playedStartInfo.contains(status)) {
            logger.write("${status.poiType.debugName} undercover info played")
            var markerStyle: SoundSource? = status.poiType.getMarkerStyle().sound
            // UNDERCOVER_OTHER becomes null, so listOfNotNull leaves it out of the sequence.
            markerStyle = if (markerStyle == SoundPrompt.UNDERCOVER_OTHER) null else markerStyle
            val ttsText = status.ttsText
            // A UNDERCOVER_MOTOCYKL marker gives PATROL even when ttsText is set. Any other marker
            // with text gives UNDERCOVER, and no text gives UNDERCOVER_NEARBY.
            val actionPrompt = when {
                markerStyle == SoundPrompt.UNDERCOVER_MOTOCYKL -> SoundPrompt.PATROL
                ttsText != null -> SoundPrompt.UNDERCOVER
                else -> SoundPrompt.UNDERCOVER_NEARBY
            }
            // The mode is null when there is no text, and only the text part is wrapped as a
            // CustomSound.
            playSounds(if (ttsText != null) SoundMode.TTS else null, *listOfNotNull(
                    beepStartSound(),
                    actionPrompt,
                    markerStyle,
                    ttsText?.let { CustomSound(it, true) }
            ).toTypedArray())
            playedStartInfo.add(status)
        }
    }

}
