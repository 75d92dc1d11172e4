package app.notification;

import android.app.Notification;

import androidx.annotation.NonNull;

/**
 * Receives the finished notification, which is never null.
 */
public interface NotificationCallback {
    void onNotificationReady(@NonNull Notification notification);
}
