/*
 * Broadcast receiver that stops sound playback through SoundPlayer2 whenever it is triggered,
 * without reading the intent.
 */
package pl.lorletix.pelnodex.mobi.android.base.localeChanged;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sound.engine.SoundPlayer2;

public class LocaleChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "LocaleChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        SoundPlayer2.stop();
    }
}
