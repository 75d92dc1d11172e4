package cloud.priravo.sdk.action;

/**
 * Kinds of campaign actions: three that show a message, and SILENT, which only records history.
 */
public enum ActionType {
    MESSAGE_URI,
    MESSAGE_WEBSITE,
    MESSAGE_IN_APP,
    SILENT
}
