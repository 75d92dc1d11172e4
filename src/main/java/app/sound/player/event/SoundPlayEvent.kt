/*
 * Event carrying the sounds to play, plus an optional engine and optional start and finish
 * callbacks.
 */
package app.sound.player.event

import app.sound.engine.SoundMode
import app.sound.engine.SoundSource

class SoundPlayEvent @JvmOverloads constructor(val sounds: List<SoundSource>,
                          val engine: SoundMode? = null,
                          val onPlaybackStarted: (() -> Unit)? = null,
                          val onPlaybackFinished: (() -> Unit)? = null) {

    /**
     * Lets callers pass sounds as varargs; the array is wrapped as a list and handed to the
     * primary constructor.
     */
    @JvmOverloads
    constructor(vararg sounds: SoundSource, engine: SoundMode? = null,
                onPlaybackStarted: (() -> Unit)? = null,
                onPlaybackFinished: (() -> Unit)? = null) : this(sounds.asList(), engine, onPlaybackStarted, onPlaybackFinished)

    override fun toString(): String {
        return "SoundPlayEvent(sounds=$sounds, engine=$engine, onPlaybackFinished=$onPlaybackFinished)"
    }
}
