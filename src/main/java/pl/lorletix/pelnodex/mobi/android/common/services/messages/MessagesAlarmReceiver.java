/*
 * Starts TextMessagesService on each alarm, unless MessagesThrottle is enabled; then the service
 * starts only if more time has passed since the last start, on the elapsed-realtime clock, than
 * the throttle's delay.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class MessagesAlarmReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance in the process shares it; it goes back to 0 when the
     * process starts again.
     */
    private static long lastStart = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(MessagesThrottle.enabled) {
            long currentTime = SystemClock.elapsedRealtime();

            if(currentTime - lastStart > MessagesThrottle.getDelay(currentTime)) {
                startMessagesService(context);
            }
        } else {
            startMessagesService(context);
        }
    }

    private void startMessagesService(Context context) {
        // The start time is recorded before starting, so the next alarm is measured from this
        // start.
        lastStart = SystemClock.elapsedRealtime();

        Intent serviceIntent = new Intent(context, TextMessagesService.class);
        context.startService(serviceIntent);
    }
}
