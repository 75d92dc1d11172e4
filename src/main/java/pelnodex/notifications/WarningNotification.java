/*
 * Builds a notification on the WARNING channel at high priority (1, PRIORITY_HIGH), whose tap
 * action wraps an empty Intent in place of the launcher activity.
 */
package pelnodex.notifications;

import android.content.Context;
import android.content.Intent;

public class WarningNotification extends BaseNotification {

    public WarningNotification(Context context, String title, String text) {
        super(context, NotificationChannels.ChannelType.WARNING.getChannelId(), title, text);
        setPriority(1);
        setContentIntent(new Intent());
    }
}
