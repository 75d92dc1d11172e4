/*
 * Holds the notifications database name as a file-private constant.
 */
package app.notification.db

private const val DATABASE_NAME = "notifications_database"
