/*
 * Builds a notification on the SERVICE channel at low priority (-1, PRIORITY_LOW), with lights off
 * and every builder default cleared.
 */
package pelnodex.notifications;

import android.content.Context;

public final class ServiceNotification extends BaseNotification {

    public ServiceNotification(Context context, String title, String text) {
        super(context,
                NotificationChannels.ChannelType.SERVICE.getChannelId(),
                title,
                text);
        setPriority(-1);
        setLightsEnabled(false);
    }

}
