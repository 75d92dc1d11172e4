/*
 * Describes one playable sound by resource ids; the default speech text is looked up from
 * stringRes, logging the first locale on API 24 and above.
 */
package app.sound.engine

import android.content.Context
import android.os.Build
import app.log2.AppLogger

interface SoundSource {

    fun getTtsString(context: Context): String {
        if (Build.VERSION.SDK_INT >= 24) {
            val locale = context.resources.configuration.locales[0]
            AppLogger.logDebug("TTS String locale: $locale")
        }
        return context.applicationContext.getString(stringRes)
    }

    val soundRes: Int
    val oldSoundRes: Int
    val stringRes: Int
}
