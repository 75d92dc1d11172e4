package pl.lorletix.pelnodex.mobi.android.common.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sound.engine.SoundMode;
import app.device.DeviceInfoUtils;
import app.state2.AppStates;
import app.sound.SoundModeHelper;

/**
 * Acts only while the app is active and the locale is not "pl". With a sound mode stored, PELNODEX_OLD
 * becomes PELNODEX. With none stored, PELNODEX_OLD or PELNODEX becomes TTS. The Polish locale leaves the
 * mode unchanged.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppStates.getAppStateGetter().isActive()) {
            if (SoundModeHelper.isSoundModeOn()) {
                if (SoundModeHelper.getSoundMode() == SoundMode.PELNODEX_OLD &&
                        !DeviceInfoUtils.getCurrentLocale(context).equals("pl")) {
                    SoundModeHelper.setSoundMode(SoundMode.PELNODEX);
                }
            } else {
                if ((SoundModeHelper.getSoundMode() == SoundMode.PELNODEX_OLD ||
                        SoundModeHelper.getSoundMode() == SoundMode.PELNODEX) &&
                        !DeviceInfoUtils.getCurrentLocale(context).equals("pl")) {
                    SoundModeHelper.setSoundMode(SoundMode.TTS);
                }
            }
        }
    }
}
