/*
 * Plays sounds through AndroidSoundPlayer using OldSoundResolver resources, and accepts a list
 * only when every sound has a non-zero oldSoundRes.
 */
package app.sound.engine2

import android.content.Context
import app.lifecycle.service.MainThreadHandler
import app.service2.ReadyCheck
import app.sound.engine.SoundSource
import x.c.e.g0.c.sound.OldSoundResolver

class OldSoundEngine(
    context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) : AndroidSoundPlayer(context, handler, androidAutoStateProvider) {
    companion object {
        private const val TAG = "AppOldSoundEngine"
    }

    override val logTag: String = TAG
    private val store = OldSoundResolver()

    override fun canPlay(sounds: List<SoundSource>): Boolean {
        // A single sound with oldSoundRes 0 rejects the whole list, while an empty list passes.
        return sounds.all { it.oldSoundRes != 0 }
    }

    override val resourceMapper: OldSoundResolver
        get() = store
}
