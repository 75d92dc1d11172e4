/*
 * A sound source that is identified only by a path, with every resource id left at 0.
 */
package app.sound.engine

class FileSound(val path: String) : SoundSource {
    override val soundRes: Int = 0
    override val oldSoundRes: Int = 0
    override val stringRes: Int = 0
}
