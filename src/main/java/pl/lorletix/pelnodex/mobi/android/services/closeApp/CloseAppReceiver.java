/*
 * On any broadcast it receives, without reading the intent, asks CloseAppManager to send the exit
 * broadcast, using the application context and its own name as a string argument.
 */
package pl.lorletix.pelnodex.mobi.android.services.closeApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp.CloseAppManager;

public class CloseAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CloseAppManager.sendExitBroadcast(AppContext.getContext(), "CloseAppReceiver");
    }
}
