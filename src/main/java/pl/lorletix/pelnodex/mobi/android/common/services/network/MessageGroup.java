package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Protocol group of each message of the legacy network hub. The group picks the header
 * (model.Header) and the position message (model.Coordinates) a request carries.
 */
public enum MessageGroup {
    UNKNOWN(-1, null),
    ANALYTICS_REQUEST_MESSAGE(2, "network.model.AnalyticsData"),
    PUSH_SENSOR_DATA(2, "network.model.PushSensorData"),
    PUSH_OBD_DATA_REQUEST(2, "network.model.PushObdDataRequest"),
    BTS_MESSAGE(2, "location.newbts.models.BtsMessage"),
    HOME_VIEW_RESPONSE_MESSAGE(7, null);

    private static final String PACKAGE = "pl.lorletix.pelnodex.mobi.android.common.services.";

    private final int messageGroup;
    private final String className;

    MessageGroup(int messageGroup, String className) {
        this.messageGroup = messageGroup;
        this.className = className == null ? null : PACKAGE + className;
    }

    public int getMessageGroup() {
        return messageGroup;
    }

    public static MessageGroup valueOf(Class<?> messageClass) {
        for (MessageGroup group : values()) {
            if (messageClass.getName().equals(group.className)) {
                return group;
            }
        }
        return UNKNOWN;
    }
}
