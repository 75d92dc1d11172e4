/*
 * Base player that feeds Android raw resources into a MediaPlayer. Subclasses supply the resolver
 * that maps each SoundSource to a resource id, and unknown prompts are removed before playback.
 */
package app.sound.engine2

import android.content.Context
import android.media.MediaPlayer
import app.lifecycle.service.MainThreadHandler
import app.service2.ReadyCheck
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundResolver
import app.sound.engine.SoundSource

abstract class AndroidSoundPlayer(context: Context, handler: MainThreadHandler, androidAutoStateProvider: ReadyCheck) : AbstractMediaSoundEngine(context, handler, androidAutoStateProvider) {

    abstract val resourceMapper: SoundResolver

    override fun filterSupported(sounds: List<SoundSource>): List<SoundSource> {
        // UNKNOWN entries are logged along with the whole queue and then removed, so an empty or
        // all-UNKNOWN list yields an empty list.
        if (sounds.contains(SoundPrompt.UNKNOWN)) {
            logger.write("Sound queue contains UNKNOWN: " + sounds.joinToString())
        }

        return sounds.filter { it != SoundPrompt.UNKNOWN }
    }

    override fun setDataSource(mediaPlayer: MediaPlayer, sound: SoundSource, isLast: Boolean?) {
        val soundRes = resourceMapper.resolveStringRes(sound)
        val fileDescriptor = context.resources.openRawResourceFd(soundRes)
        isLast == true
        try {
            mediaPlayer.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
        } finally {
            // The descriptor is closed even when setDataSource throws.
            fileDescriptor.close()
        }
    }
}
