/*
 * Turns a received signboard broadcast into opening SignboardInfoActivity with the broadcast's
 * extras, then plays a double beep; a null intent or one without extras is ignored.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.SignboardInfoActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class SignboardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            AppLog.info("SignboardReceiver - onReceive()");
            Intent signboardIntent = new Intent(context, SignboardInfoActivity.class);
            signboardIntent.putExtras(intent.getExtras());
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as a receiver's.
            signboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            signboardIntent.putExtras(intent.getExtras());
            context.startActivity(signboardIntent);
            // The beep plays once per broadcast, after startActivity has been called.
            SoundPlayer.play(new int[]{R.raw.double_beep});
        }
    }
}
