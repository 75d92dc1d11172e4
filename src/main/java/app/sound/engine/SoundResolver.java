package app.sound.engine;

import d.b.s0;

/**
 * Single lookup from a SoundSource to an int resource id.
 */
public interface SoundResolver {

    @s0
    int resolveStringRes(SoundSource s);

}
