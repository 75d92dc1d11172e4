/*
 * Wraps sound control in static calls that only post events to EventBus: a PlayRequest to start an
 * engine, a SoundPlayEvent to play sounds, and a NavigationSignal to stop. Java callers pass
 * listener interfaces, which are adapted into the lambdas that SoundPlayEvent carries. Nothing is
 * played here; whatever receives these events does the work.
 */
package app.sound.engine

import app.events.navigation.NavigationSignal
import app.events2.EventBus
import app.sound.player.event.PlayRequest
import app.sound.player.event.SoundPlayEvent

object SoundPlayer2 {

    @JvmStatic
    fun startEngine(soundMode: SoundMode) {
        EventBus.postEvent(PlayRequest(soundMode), false)
    }

    @JvmStatic
    fun startEngineWithRestart(soundMode: SoundMode, forceRestart: Boolean) {
        EventBus.postEvent(PlayRequest(soundMode, forceRestart), false)
    }

    @JvmStatic
    fun playWithFinishedListener(onPlaybackFinishedListener: OnPlaybackFinishedListener, vararg providedSoundNames: SoundSource) {
        // The vararg array is copied to a list, and only the finished callback is set, so the
        // engine stays null.
        EventBus.postEvent(SoundPlayEvent(onPlaybackFinished = { onPlaybackFinishedListener.onFinished() }, sounds = providedSoundNames.toList()), false)
    }

    @JvmStatic
    fun playWithStartedListener(onPlaybackStartedListener: OnPlaybackStartedListener, vararg providedSoundNames: SoundSource) {
        EventBus.postEvent(SoundPlayEvent(onPlaybackStarted = { onPlaybackStartedListener.onStarted() }, sounds = providedSoundNames.toList()), false)
    }

    @JvmStatic
    fun playSounds(vararg providedSoundNames: SoundSource) {
        // Unlike the listener variants, this call passes no second argument to postEvent.
        EventBus.postEvent(SoundPlayEvent(*providedSoundNames))
    }
        @JvmStatic
        fun playSoundsWithEngine(providedSoundNames: Array<SoundSource>, engine: SoundMode? = null) {
            EventBus.postEvent(SoundPlayEvent(*providedSoundNames, engine = engine))
        }

        @JvmStatic
        fun stop() {
            EventBus.postEvent(NavigationSignal(), false)
        }

        interface OnPlaybackFinishedListener {
            fun onFinished()
        }

        interface OnPlaybackStartedListener {
            fun onStarted()
    }
}
