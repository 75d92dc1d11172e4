/*
 * Plays prompts from bundled sound resources through AndroidSoundPlayer, using one
 * CurrentSoundResolver as its resource mapper. A batch is accepted only if every prompt has a
 * nonzero sound resource, so an empty list is accepted.
 */
package app.sound.engine2

import android.content.Context
import app.service2.ReadyCheck
import app.lifecycle.service.MainThreadHandler
import app.sound.engine.SoundSource
import x.c.e.g0.c.sound.CurrentSoundResolver

class PelnodexSoundEngine(
    context: Context,
    handler: MainThreadHandler,
    androidAutoStateProvider: ReadyCheck
) : AndroidSoundPlayer(context, handler, androidAutoStateProvider) {

    /**
     * Created once and returned by every read of resourceMapper.
     */
    private val cache = CurrentSoundResolver()

    override val resourceMapper: CurrentSoundResolver
        get() = cache

    override fun canPlay(sounds: List<SoundSource>) = sounds.all {
        it.soundRes != 0
    }

    override val logTag: String
        get() = NAME

    companion object {
        private const val NAME = "PelnodexSoundEngine"
    }

}
