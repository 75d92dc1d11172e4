/*
 * Holds the keys under which notification settings are looked up in the config store.
 */
package app.notification;

public final class NotificationKeys {
    /**
     * Every key shares this prefix, so COLOR_KEY is "cloud.priravo.notification.color".
     */
    private static final String KEY_PREFIX = "cloud.priravo.notification.";
    /**
     * NotificationBuilder reads the icon and color keys as resource ids where 0 means unset, the
     * channel key as a string, and the thumbnail key as a boolean.
     */
    public static final String SMALL_ICON_KEY = KEY_PREFIX + "small_icon";
    public static final String COLOR_KEY = KEY_PREFIX + "color";
    public static final String CHANNEL_ID_KEY = KEY_PREFIX + "channel_id";
    public static final String LARGE_ICON_KEY = KEY_PREFIX + "large_icon";
    public static final String THUMBNAIL_ENABLED_KEY = KEY_PREFIX + "thumbnail_enabled";
    public static final String IN_FOREGROUND_ENABLED_KEY = KEY_PREFIX + "system_notification_in_foreground_enabled";
}
