/*
 * Available only on API 26 or later while the current sound mode is anything but TTS.
 */
package x.c.e.g0.c.mode;

import android.os.Build;

import app.sound.engine.SoundMode;

public class ModernModeCondition implements BooleanCondition {
    @Override
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 26 && SoundMode.getCurrentMode() != SoundMode.TTS;
    }
}
