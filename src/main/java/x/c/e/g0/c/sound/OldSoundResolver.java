/*
 * SoundResolver that maps each SoundSource to its older resource id, from getOldSoundRes.
 */
package x.c.e.g0.c.sound;

import app.sound.engine.SoundResolver;
import app.sound.engine.SoundSource;

public class OldSoundResolver implements SoundResolver {
    @Override
    public int resolveStringRes(SoundSource soundSource) {
        return soundSource.getOldSoundRes();
    }
}
