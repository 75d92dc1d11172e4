/*
 * Creates and prunes the app's notification channels on API 26 and later, and does nothing on
 * older versions. createChannels registers an alarm channel group, builds the INFORMATION, WARNING
 * and SERVICE channels through createChannel with high, default and low importance, and asks the
 * DFU library to add its own channel. deleteObsoleteChannels removes every registered channel
 * whose id is none of those three nor "dfu". ChannelType ties each channel id to its display-name
 * string resource, and the notification classes look their channel ids up there.
 */
package pelnodex.notifications;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.preferences.DebugLog;

import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import pl.lorletix.pelnodex.alert.R;

/**
 * Class with channels related things.
 */
public class NotificationChannels {
    /**
     * Group of channels responsible to notify about the alarm
     */
    private final String alarmGroupId = "alarmNotificationChannelGroup";

    private Context context;

    /**
     * Prefix for DebugLog messages; getSimpleName gives the runtime class name.
     */
    private final String tag = "KestrelApp" + getClass().getSimpleName();

    public NotificationChannels(Context context) {
        this.context = context;
    }

    /**
     * Method creates new channel.
     *
     * @param id                   channel id
     * @param description          channel name
     * @param importance           channel importance
     * @param showBadge            should channel show badge
     * @param useDefaultNotifSound should use default notification sound
     * @param notifSound           default notification sound
     * @return new channel
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel createChannel(String id,
                                              String description,
                                              int importance,
                                              boolean showBadge,
                                              boolean useDefaultNotifSound,
                                              Uri notifSound,
                                              Integer lockScreenVisibility,
                                              long[] vibrationPattern) {
        // The package name given as the channel name here is overwritten by setName on the next
        // line, so description is the name users see.
        NotificationChannel newChannel = new NotificationChannel(id, context.getPackageName(), importance);

        newChannel.setName(description);
        newChannel.setShowBadge(showBadge);
        // A null pattern falls back to 500 ms then 500 ms.
        newChannel.setVibrationPattern(vibrationPattern != null ? vibrationPattern : new long[]{500, 500});

        // Null keeps the system's default lock-screen visibility; all three calls in
        // createChannels pass null here and for the vibration pattern.
        if (lockScreenVisibility != null) {
            newChannel.setLockscreenVisibility(lockScreenVisibility);
        }
        // When false, notifSound is ignored and setSound is not called.
        if (useDefaultNotifSound) {
            newChannel.setSound(notifSound, null);
        }

        DebugLog.INSTANCE.setMessage(tag + " - " + String.format(Locale.ENGLISH, "Created notification channel with identifier: %s", newChannel.getId()));

        return newChannel;
    }

    /**
     * Method deletes channel by id.
     *
     * @param id channel id
     */
    private void deleteChannel(String id) {
        // Channels exist only from API 26, so older versions skip this and nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null) {
                mNotificationManager.deleteNotificationChannel(id);
                DebugLog.INSTANCE.setMessage(tag + " - " + String.format(Locale.ENGLISH, "Deleted notification channel with identifier: %s", id));
            }
        }
    }

    /**
     * Method creates channels.
     */
    public void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = context.getString(R.string.notification_chanel_name_alarm);

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null) {
                // Creating a group with an id that already exists updates its name rather than
                // adding a second group.
                mNotificationManager.createNotificationChannelGroup(
                        new NotificationChannelGroup(
                                alarmGroupId,
                                description
                        )
                );

                NotificationChannel channel;
                ChannelType channelType;

                channelType = ChannelType.INFORMATION;
                // INFORMATION: default importance, badge shown, system default notification sound
                // set explicitly.
                channel = createChannel(
                        channelType.getChannelId(),
                        context.getString(channelType.getStringResourceIdentifier()),
                        NotificationManager.IMPORTANCE_DEFAULT,
                        true,
                        true,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        null,
                        null
                );
                // Once a channel id exists, calling this again only updates its name and
                // description; changes to sound, vibration or badge in createChannel take effect
                // only under a new id.
                mNotificationManager.createNotificationChannel(channel);

                channelType = ChannelType.WARNING;
                // WARNING: high importance, no badge, and no sound passed to createChannel.
                channel = createChannel(
                        channelType.getChannelId(),
                        context.getString(channelType.getStringResourceIdentifier()),
                        NotificationManager.IMPORTANCE_HIGH,
                        false,
                        false,
                        null,
                        null,
                        null
                );
                mNotificationManager.createNotificationChannel(channel);

                channelType = ChannelType.SERVICE;
                // SERVICE: low importance and no badge; low-importance channels make no sound.
                channel = createChannel(
                        channelType.getChannelId(),
                        context.getString(channelType.getStringResourceIdentifier()),
                        NotificationManager.IMPORTANCE_LOW,
                        false,
                        false,
                        null,
                        null,
                        null
                );
                mNotificationManager.createNotificationChannel(channel);

                // The DFU library adds its own channel; deleteObsoleteChannels spares the id
                // "dfu".
                DfuServiceInitiator.createDfuNotificationChannel(context);
            }
        }
    }

    /**
     * Method deletes obsolete channels.
     */
    public void deleteObsoleteChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                // Returns only the channels this app has created.
                List<NotificationChannel> notificationChannels = mNotificationManager.getNotificationChannels();

                // A channel is deleted only if its id differs from all four kept ids. Example:
                // given informationNotificationChannel3, dfu and oldChannel, only oldChannel is
                // deleted.
                for (NotificationChannel notificationChannel : notificationChannels) {
                    if (!notificationChannel.getId().equals(ChannelType.INFORMATION.getChannelId())
                            && !notificationChannel.getId().equals(ChannelType.WARNING.getChannelId())
                            && !notificationChannel.getId().equals(ChannelType.SERVICE.getChannelId())
                            // don't delete DFU channel
                            && !notificationChannel.getId().equals("dfu")
                    ) {
                        // If a deleted id is created again later, Android restores it with the
                        // settings it had before deletion.
                        deleteChannel(notificationChannel.getId());
                    }
                }
            }

        }
    }

    /**
     * Enum with available channels identifiers.
     */
    public enum ChannelType {
        /**
         * Ids are stored by the system; changing one here makes createChannels add a new channel,
         * and deleteObsoleteChannels then removes the one under the old id.
         */
        INFORMATION("informationNotificationChannel3", R.string.name_information_channel),
        WARNING("warningNotificationChannel3", R.string.name_warning_channel),
        SERVICE("serviceNotificationChannel3", R.string.name_service_channel);

        private String mChannelId;
        private int mStringResourceIdentifier;

        ChannelType(String channelId, int stringResourceIdentifier) {
            mChannelId = channelId;
            mStringResourceIdentifier = stringResourceIdentifier;
        }

        public String getChannelId() {
            return mChannelId;
        }

        public int getStringResourceIdentifier() {
            return mStringResourceIdentifier;
        }
    }
}
