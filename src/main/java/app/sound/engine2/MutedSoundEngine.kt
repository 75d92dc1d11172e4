/*
 * Restricts playback to a fixed set of prompts and passes any non-empty allowed subset to
 * AndroidSoundPlayer's play, with resources resolved by a CurrentSoundResolver. Because canPlay
 * accepts every list, this engine takes any queue and silently drops sounds outside the set.
 */
package app.sound.engine2

import android.content.Context
import app.lifecycle.service.MainThreadHandler
import app.service2.ReadyCheck
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import x.c.e.g0.c.sound.CurrentSoundResolver

/**[AndroidSoundPlayer] subclass that supports only a few sounds */
class MutedSoundEngine(
    context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) : AndroidSoundPlayer(context, handler, androidAutoStateProvider) {
    companion object {
        private const val TAG = "MutedSoundEngine"
    }

    override val logTag = TAG
    /**
     * A single resolver is created per engine and returned by resourceMapper.
     */
    private val store = CurrentSoundResolver()

    /** Sounds that are still played by this engine */
    private val allowedSounds = setOf<SoundSource>(
        SoundPrompt.BEEP_START_INFORM,
        SoundPrompt.DOUBLE_BEEP,
        SoundPrompt.GUNSHOT,
        SoundPrompt.RAILWAY_CROSSING_BELL,
        SoundPrompt.SILENT,
        SoundPrompt.SPEED_LIMIT_EXCEED,
        SoundPrompt.REDBULL_WHISTLE
    )

    /**
     * This returns true even when no sound in the list is allowed; play then does nothing.
     */
    override fun canPlay(sounds: List<SoundSource>): Boolean {
        return true
    }

    override suspend fun play(list: List<SoundSource>) {
        // For example, a list holding DOUBLE_BEEP and a prompt outside the set plays only
        // DOUBLE_BEEP.
        val filteredSounds = list.filter { allowedSounds.contains(it) }
        // When nothing is left after filtering, super.play is skipped entirely.
        if(filteredSounds.isNotEmpty()) {
            super.play(filteredSounds)
        }
    }

    override val resourceMapper: CurrentSoundResolver
        get() = store
}
