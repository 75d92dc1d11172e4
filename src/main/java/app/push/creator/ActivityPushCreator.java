/*
 * Turns a JSON push body into a notification through a fixed sequence. It creates the builder,
 * sets defaults and images, adds action buttons, attaches a content intent built from the
 * AchievementPushModel extra, sets a delete intent, sends an analytics event and builds the
 * result. Every helper writes into the shared notificationBuilder, so setupBuilder must run first.
 * buildResult reads imageEnabled, which attachImage may have cleared. Images are loaded
 * synchronously on the calling thread.
 */
package app.push.creator;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ExecutionException;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;
import pl.lorletix.libraries.push.R;
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.ClickNotificationReceiver;
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.DeleteNotificationReceiver;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.addcar.AnalyticsEvent;
import app.action2.AppIntents;
import x.c.e.b.summary.NotificationChannelType;
import x.c.e.b.summary.SummaryNavigator;
import app.state2.AppStates;
import app.device.AppEnvironment;
import app.image2.ImageLoader;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.radio.model2.PushMessage;
import app.radio.model2.RadioItem;
import app.log2.CrashReporter;

/**
 * Builds a notification from a JSON PushMessage whose extra holds an AchievementPushModel. The
 * builder and imageEnabled are instance fields shared across calls. imageEnabled is reset to true
 * for each call and otherwise only changes to false here.
 */
@Deprecated
public class ActivityPushCreator extends PushCreatorBase {

    /**
     * Cleared only when the big picture loads as null; buildResult then returns no notification.
     */
    private boolean imageEnabled = true;
    /**
     * Replaced at the start of every createNotification call, so nothing from an earlier push
     * carries over.
     */
    private NotificationCompat.Builder notificationBuilder;

    @Override
    @NotNull
    public Pair<Integer, Notification> createNotification(@NotNull String messageBody,
                                                        @Nullable String messageId,
                                                        @NotNull Context context) {
        // The cast keeps only the low 32 bits, so the id may be negative. It serves as the
        // returned notification id and the content intent's request code, and it is passed to the
        // delete and action intents.
        final int id = (int) System.currentTimeMillis();
        // A malformed body throws JsonSyntaxException out of this method, since only
        // IllegalStateException is caught below.
        PushMessage message = new Gson().fromJson(messageBody, PushMessage.class);
        setupBuilder(message, context);
        buildNotification(message);
        addActions(message, messageId, id);
        try {
            attachContentIntent(message, messageId, id, context);
        } catch (IllegalStateException exception) {
            CrashReporter.INSTANCE.logException(exception);
            // An unusable extra yields the id with a null notification, skipping the delete intent
            // and the analytics event.
            return new Pair<>(id, null);
        }
        setDeleteIntent(messageId, id, message.getCategoryId());

        // Sent only after the content intent was attached; messageId may be null here.
        AnalyticsEvent.newBuilder(1501)
                .putString("push_id", messageId)
                .putInt("category_id", message.getCategoryId())
                .send();

        return buildResult(id);
    }

    private void setupBuilder(PushMessage message, Context context) {
        // Reset on each call because the field outlives the call.
        imageEnabled = true;
        notificationBuilder = new NotificationCompat.Builder(context,
                NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.getChannelId());
        notificationBuilder.setSmallIcon(R.drawable.pelnodex)
                .setContentTitle(message.getTitle())
                .setContentText(message.getText())
                .setOngoing(false)
                .setAutoCancel(true);
    }

    private void setDeleteIntent(String messageId, int id, int categoryId) {
        PendingIntent deleteIntent = DeleteNotificationReceiver.createPendingIntent(AppEnvironment.getContext(),
                messageId, id, categoryId);
        notificationBuilder.setDeleteIntent(deleteIntent);
    }

    private void buildNotification(PushMessage message) {
        resetPriority();
        setLargeIcon(message);
        attachImage(message);
    }

    private void resetPriority() {
        // -1 is the value of Notification.DEFAULT_ALL, so the default sound, vibration and lights
        // apply.
        notificationBuilder.setDefaults(-1);
    }

    private void setLargeIcon(PushMessage message) {
        final String iconUrl = message.getIconUrl();
        if (iconUrl != null && !iconUrl.isEmpty()) {
            Bitmap bitmap = null;
            try {
                // submit().get() blocks until the icon loads or fails.
                bitmap = ImageLoader.with(AppEnvironment.getContext())
                        .asBitmap()
                        .load(iconUrl)
                        .submit()
                        .get();
            } catch (InterruptedException e) {
                // An interrupted or failed load leaves bitmap null, so no large icon is set and
                // the notification is still built.
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
            }
        }
    }

    private void attachImage(PushMessage message) {
        String imageUrl = message.getImageUrl();
        if (imageUrl == null || imageUrl.isEmpty()) {
            // With no image URL, the expanded view shows the full text.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(message.getText())
            );
        } else {
            try {
                Bitmap image = ImageLoader.with(AppEnvironment.getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get();
                // A null image clears imageEnabled and suppresses the notification. If get throws
                // instead, imageEnabled stays true and no style is set, so the notification is
                // built without an expanded view.
                if (image != null) {
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
                } else {
                    imageEnabled = false;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The extra must parse as AchievementPushModel. A JSON syntax error or a missing model becomes
     * IllegalStateException, which createNotification catches.
     */
    private void attachContentIntent(PushMessage message, String messageId, int id, Context context) throws IllegalStateException {

        AchievementPushModel pushModel;

        try {
            pushModel = new Gson().fromJson(message.getExtra(), AchievementPushModel.class);
        } catch (JsonSyntaxException exception) {
            throw new IllegalStateException("ActivityOpenPushNotificationCreator fail with extras: " + message.getExtra());
        }
        if (pushModel == null) {
            throw new IllegalStateException("ActivityOpenPushNotificationCreator fail with extras: " + message.getExtra());
        }

        // Summary-type pushes are saved in preferences before the intent is built, even if
        // building the intent later falls back to the launcher.
        if (SummaryNavigator.isSummaryType(pushModel.getActivityType())) {
            AppPreferencesHolder.getAppPreferences()
                    .put(PreferenceKey2.LAST_ANNUAL_NOTIFICATION, pushModel);
        }

        Intent clickIntent = createClickIntent(pushModel, messageId, context, message);
        // Using the notification id as the request code keeps content intents of different
        // notifications apart.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, clickIntent,
                PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(contentIntent);
    }

    private Intent createClickIntent(AchievementPushModel pushModel,
                                     String messageId,
                                     Context context,
                                     PushMessage message) {
        // The tap goes to ClickNotificationReceiver as a broadcast. The activity intent travels
        // nested under INTENT_EXTRA together with the message and category ids.
        final Intent clickIntent = new Intent(AppEnvironment.getContext(), ClickNotificationReceiver.class);
        clickIntent.setAction("pl.lorletix.pelnodex.mobi.android.NOTIFICATION_CLICKED_ACTION");
        clickIntent.putExtra("MESSAGE_ID_EXTRA", messageId);
        clickIntent.putExtra("CATEGORY_ID", message.getCategoryId());

        Intent contentIntent = createActivityIntent(pushModel, context, message.getExtra());
        clickIntent.putExtra("INTENT_EXTRA", contentIntent);
        return clickIntent;
    }

    private Intent createActivityIntent(AchievementPushModel pushModel,
                                        Context context,
                                        String pushMessageExtra) {
        Class activity = SummaryNavigator.getSummaryActivityClass(pushModel.getActivityType());
        Intent contentIntent;

        if (activity == null) { // activityType is missing or not handled in the app
            // Chooses the dashboard when the app state reports active, otherwise the launcher
            // activity. The bad type is still reported to CrashReporter.
            Class launcherActivityClass = AppStates.getAppStateGetter().isActive()
                    ? AppIntents.INSTANCE.provideDashboardClass()
                    : AppIntents.INSTANCE.launcherActivityClass();
            contentIntent = new Intent(context, launcherActivityClass);

            CrashReporter.INSTANCE.logException(new IllegalStateException("Push activityType is not valid! ("
                    + pushModel.getActivityType() + ")"));
        } else {
            contentIntent = new Intent(context, activity);
        }

        // setFlags replaces all flags, so NO_HISTORY is the only one set and the opened activity
        // is not kept in the back stack.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The whole model is attached on both paths, including the fallback activity.
        contentIntent.putExtra("AchievementPushModel", pushModel);
        return contentIntent;
    }

    private void addActions(PushMessage message, String messageId, int notificationId) {
        // A null action list adds no buttons. Each action gets icon 0 and its name as the label.
        if (message.getActions() != null) {
            for (RadioItem action : message.getActions()) {
                PendingIntent actionIntent = createActionIntent(message, action, messageId, notificationId);
                notificationBuilder.addAction(0, action.getName(), actionIntent);
            }
        }
    }

    private PendingIntent createActionIntent(PushMessage message,
                                             RadioItem action, String messageId, int notificationId) {
        // Taken from the clock at call time, so it is independent of notificationId.
        int requestCode = (int) System.currentTimeMillis();
        // action type 1 only dismisses the notification
        if (action.getType() == 1) {
            Intent actionIntent = new Intent(AppEnvironment.getContext(), ClickNotificationReceiver.class);
            actionIntent.setAction("pl.lorletix.pelnodex.mobi.android.NOTIFICATION_USELESS_ACTION");
            actionIntent.putExtra("PUSH_ID", message.getCategoryId());
            actionIntent.putExtra("pl.lorletix.pelnodex.mobi.android.NOTIFICATION_ID", notificationId);
            return PendingIntent.getBroadcast(AppEnvironment.getContext(), requestCode, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Joins view, message id, action extra and name, each after the prefix
            // "pelnodex.notification:". View a and id 7 start it as
            // pelnodex.notification:ayanosik.notification:7. A null part becomes the text "null".
            intent.setData(Uri.parse("pelnodex.notification:" + action.getAppView()
                    + "pelnodex.notification:" + messageId
                    + "pelnodex.notification:" + action.getExtra()
                    + "pelnodex.notification:" + action.getName()));
            // This key differs from the namespaced notification id key used for type 1 actions, so
            // each receiving side must read its own key.
            intent.putExtra("NOTIFICATION_ID", notificationId);
            return PendingIntent.getActivity(AppEnvironment.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }

    private Pair<Integer, Notification> buildResult(int id) {
        // A null notification here means the big picture failed to load as a bitmap.
        Notification notification = imageEnabled ? notificationBuilder.build() : null;
        return new Pair<>(id, notification);
    }

}
