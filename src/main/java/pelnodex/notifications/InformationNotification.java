/*
 * Builds a notification on the INFORMATION channel with default priority, the system default
 * notification sound and a one-entry vibration pattern.
 */
package pelnodex.notifications;

import android.content.Context;
import android.media.RingtoneManager;

public class InformationNotification extends BaseNotification {
    public InformationNotification(Context context, String title, String text) {
        super(context,
                NotificationChannels.ChannelType.INFORMATION.getChannelId(),
                title,
                text);
        setPriority(0);
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        setVibrationPattern(new long[]{1000});
    }
}
