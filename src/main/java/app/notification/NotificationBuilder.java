/*
 * Builds the SDK's notifications and the pending intents they open when tapped. Appearance
 * settings are read once from the config store when the instance is constructed. buildNotification
 * starts from the configured channel, icons and color, then fetches the action's image through the
 * transport. If the image decodes, it uses a big-picture style, with a cropped thumbnail as the
 * large icon when enabled; otherwise it uses a big-text style. The enabled flag is saved in shared
 * preferences and copied to ActionReceiver.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.ProxiCloudSdk;
import app.sdk.config.ConfigStore;

import cloud.priravo.sdk.R;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.notification.ActionReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NotificationBuilder {
    private static final String DEFAULT_CHANNEL_ID = "proxi_cloud_geolocation_push_notifications";
    private static final String ENABLED_KEY = "CLOUD_PROXI_NOTIFICATIONS_ENABLED";
    private final Context context;
    private final ConfigStore settings;
    private final Transport transport;
    private Bitmap largeIcon;
    private int smallIcon;
    private int color;
    private String channelId;
    private boolean thumbnailEnabled;
    /**
     * Used only by createViewIntent. setFlags replaces this default instead of adding to it.
     */
    private int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    /**
     * Read from preferences at construction, defaulting to true when nothing has been stored yet.
     */
    private boolean enabled;
    private SharedPreferences preferences;

    @Inject
    public NotificationBuilder(Context context,
                               ConfigStore settings,
                               SharedPreferences preferences,
                               @Named("realTransport") Transport transport) {
        this.preferences = preferences;
        // This runs before context, settings and transport are assigned, so anything the
        // bootstrapper does with this instance during the call sees those fields still null.
        ProxiCloudSdk.getBootstrapper().injectNotificationBuilder(this);
        this.context = context;
        this.settings = settings;
        this.transport = transport;
        this.enabled = preferences.getBoolean(ENABLED_KEY, true);

        // Settings are read only once here; later changes in the config store take effect only in
        // a new instance.
        loadConfiguration();
    }

    private Bitmap createThumbnail(Bitmap bitmap) {
        int height = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_height);
        int width = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_width);
        // extractThumbnail scales and center-crops the image to the platform's large-icon size, so
        // a wide photo loses its sides instead of being squeezed.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    @Nullable
    private Bitmap loadImage(@NonNull Uri imageUri) {
        // Uri.EMPTY means the action has no image, and the transport is not called.
        if (imageUri.equals(Uri.EMPTY)) {
            return null;
        }

        // Blocks the calling thread for as long as the transport takes. Any failure, including a
        // decode IOException, becomes null, so the notification falls back to the text style.
        try {
            byte[] image = transport.getImage(imageUri.toString());
            return decodeImage(image);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private Bitmap decodeImage(@NonNull byte[] image) throws IOException {
        if (image.length == 0) {
            return null;
        }

        // ImageDecoder is used from API 28 on. Older versions use BitmapFactory, which returns
        // null for data it cannot decode instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(image);
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            return ImageDecoder.decodeBitmap(source);
        } else {
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        }
    }

    private void loadColor() {
        int colorRes = this.settings.getInt(NotificationKeys.COLOR_KEY);
        // 0 means no color resource is configured, so color stays 0. Any other value is a resource
        // id that gets resolved to an ARGB color.
        if (colorRes == 0) {
            this.color = 0;
            return;
        }
        this.color = ContextCompat.getColor(context, colorRes);
    }

    private void loadThumbnailSetting() {
        this.thumbnailEnabled = this.settings.getBoolean(NotificationKeys.THUMBNAIL_ENABLED_KEY, true);
    }

    private void loadLargeIcon() {
        int largeIconRes = this.settings.getInt(NotificationKeys.LARGE_ICON_KEY);

        // With no resource set, largeIcon is null and the notification has no large icon unless an
        // image thumbnail replaces it.
        if (largeIconRes == 0) {
            this.largeIcon = null;
            return;
        }

        this.largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
    }

    private void loadChannelId() {
        String channelId = this.settings.getString(NotificationKeys.CHANNEL_ID_KEY);
        // A missing key falls back to the default channel, which is the only channel createChannel
        // registers.
        if (channelId == null) {
            channelId = DEFAULT_CHANNEL_ID;
        }

        this.channelId = channelId;
    }

    private void loadConfiguration() {
        loadChannelId();
        loadSmallIcon();
        loadLargeIcon();
        loadColor();
        loadThumbnailSetting();
    }

    private void loadSmallIcon() {
        int smallIconRes = this.settings.getInt(NotificationKeys.SMALL_ICON_KEY);
        // The status bar needs an icon, so an unset value falls back to the bundled default
        // drawable.
        if (smallIconRes == 0) {
            smallIconRes = R.drawable.proxi_cloud_default_notification_icon;
        }

        this.smallIcon = smallIconRes;
    }

    public Notification buildNotification(PendingIntent pendingIntent, Action action, String title, String body) {
        // Priority 0 is the default level. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(smallIcon) // icon that is shown in the status bar
                .setLargeIcon(largeIcon) // set large icon
                .setColor(color)
                .setPriority(0)
                .setAutoCancel(true);

        // Fetched synchronously through loadImage, so this call waits on the transport before it
        // returns.
        Bitmap image = loadImage(action.getImageUri());

        if (image != null) {
            if (thumbnailEnabled) {
                builder.setLargeIcon(createThumbnail(image));
            }

            // In the expanded view, bigLargeIcon puts back the configured large icon, which may be
            // null, in place of the thumbnail.
            builder.setStyle(
                    new NotificationCompat.BigPictureStyle()
                            .setBigContentTitle(title)
                            .setSummaryText(body)
                            .bigLargeIcon(largeIcon)
                            .bigPicture(image));
        } else {
            builder.setStyle(
                    new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .bigText(body));
        }

        return builder.build();
    }

    @NonNull
    public PendingIntent createLaunchIntent(@NonNull Uri uri, @NonNull String instanceUuid) {
        String packageName = this.context.getPackageName();
        // Starts the app's launcher activity, carrying the URI as data and the instance UUID as an
        // extra.
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.setData(uri);
        intent.putExtra("ACTION_INSTANCE_UUID", instanceUuid);

        // UPDATE_CURRENT lets a later intent with the same request code replace the stored extras.
        // IMMUTABLE exists only from API 23, hence the version check.
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = pendingIntentFlags | PendingIntent.FLAG_IMMUTABLE;
        }

        // The request code is the UUID's hashCode. Two UUIDs with equal hashes share one pending
        // intent and overwrite each other's extras, while different hashes keep separate intents.
        return PendingIntent.getActivity(context, instanceUuid.hashCode(), intent, pendingIntentFlags);
    }

    @Nullable
    public PendingIntent createViewIntent(@NonNull Uri uri, @NonNull String instanceUuid) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(flags);
        intent.setData(uri);
        intent.putExtra("ACTION_INSTANCE_UUID", instanceUuid);

        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = pendingIntentFlags | PendingIntent.FLAG_IMMUTABLE;
        }

        // With no URI to view, the app is opened through createLaunchIntent instead.
        if (uri == null || uri.equals(Uri.EMPTY)) {
            return createLaunchIntent(uri, instanceUuid);
        }

        return PendingIntent.getActivity(context, instanceUuid.hashCode(), intent, pendingIntentFlags);
    }


    @TargetApi(Build.VERSION_CODES.O)
    public void createChannel(Context context) {
        // Creates only the default channel, and only on API 26 and above when no custom channel id
        // is configured. With a custom id, nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (this.settings == null || this.settings.getString(NotificationKeys.CHANNEL_ID_KEY) == null)) {
            NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "Geolocation Push Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Push notifications based on user location");

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFlags(int componentFlags) {
        this.flags = componentFlags;
    }

    public void setEnabled(boolean enabled) {
        // Updates the field, switches ActionReceiver through its static setter, and saves the
        // value asynchronously with apply, so the next instance reads it back.
        this.enabled = enabled;
        ActionReceiver.setEnabled(context, this.enabled);
        preferences.edit().putBoolean(ENABLED_KEY, this.enabled).apply();
    }
}
