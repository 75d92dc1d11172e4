/*
 * Maps a SoundSource to the raw resource id of its audio.
 */
package app.sound.engine;

import androidx.annotation.RawRes;

public interface SoundResolver {

    @RawRes
    int resolveStringRes(SoundSource s);

}
