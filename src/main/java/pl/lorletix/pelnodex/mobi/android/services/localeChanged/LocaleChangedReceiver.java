/*
 * On each broadcast it receives, without reading the intent, calls SoundPlayer.onLocaleChanged.
 */
package pl.lorletix.pelnodex.mobi.android.services.localeChanged;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;

public class LocaleChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "LocaleChangedReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        SoundPlayer.onLocaleChanged();
    }
}
