/*
 * SoundResolver that maps each SoundSource to its current sound resource id, from getSoundRes.
 */
package x.c.e.g0.c.sound;

import app.sound.engine.SoundResolver;
import app.sound.engine.SoundSource;

public class CurrentSoundResolver implements SoundResolver {
    @Override
    public int resolveStringRes(SoundSource soundSource) {
        return soundSource.getSoundRes();
    }
}
