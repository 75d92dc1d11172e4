/*
 * Every post and cancel uses this id, so notifications replace one another.
 */
package app.androidauto.notification

internal object NotificationIds {
    const val notificationId = 12333
}
