/*
 * Supplies a fixed message as the speech text instead of a string resource; every resource id is
 * 0, except soundRes, which is -1 when the flag is set.
 */
package app.sound.engine

import android.content.Context

class CustomSound(
    private val customMessage: String,
    fallbackToLectorEngine: Boolean = false
) : SoundSource {
    override fun getTtsString(context: Context): String = customMessage
    override val soundRes: Int = if (fallbackToLectorEngine) {
        -1
    } else {
        0
    }
    override val oldSoundRes: Int = 0
    override val stringRes: Int = 0

    override fun toString(): String = "CustomSound(message=${customMessage})"
}
