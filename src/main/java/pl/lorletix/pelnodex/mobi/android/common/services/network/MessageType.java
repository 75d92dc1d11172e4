package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Message types of the legacy network hub: the one-byte id that frames a message on the wire,
 * the message class and, for a request, the class of its response. Classes are named rather than
 * linked so the table loads without them. A message the old main server also takes from the
 * current app (app.net.message.MessageType, group -1) has the same id there.
 */
public enum MessageType {
    UNKNOWN(-1, null, null),
    GET_TICKET_RESPONSES(1, "network.message.TicketRequest", null),
    TICKET_RESPONSE_ERROR_MESSAGE(2, "network.message.TicketErrorMessage", null),
    ACHIEVEMENT_RESPONSE_MESSAGE(3, "network.message.AchievementResponseMessage", null),
    GEOCODE_REQUEST(4, "network.message.GeocodeRequest", "network.message.GeocodeResponse"),
    TEXT_MESSAGE_REQUEST(5, "network.message.TextMessageRequest", "network.message.TextMessagesResponse"),
    SIGNBOARD_REQUEST(6, "network.message.SignboardRequest", "network.message.SignboardResponse"),
    SURVEY_REQUEST(9, "network.message.SurveyMessage", "network.message.SurveyResponse"),
    SURVEY_RESPONSE(19, "network.message.SurveyResponse", null),
    USER_RATING_REQUEST(23, "network.messages.PassengerRequestMessage", "network.messages.LoginResponseMessage"),
    SESSION_MESSAGE(24, "network.messages.SessionMessage", null),
    AD_CAMPAIGN_REQUEST(10, "network.messages.AdLocationRequest", "network.messages.AdCampaignResponse"),
    ADVERTISING_REQUEST_MESSAGE(11, "network.messages.AdvertisingRequest", "network.messages.AdvertisingResponse"),
    PUSH_BTS_INFO_REAUEST(12, "network.messages.BtsInfoMessage", "network.messages.PushMessage"),
    YU_VIEW_RESPONSE_MESSAGE(13, null, null),
    SAVE_TRACK_REQUEST(8, "network.message.TrackRequest", null),
    // no table of the tree gives the like page's id: the first one neither server table uses
    LIKE_MESSAGE(25, "network.message.LikeMessage", null);

    private static final String PACKAGE = "pl.lorletix.pelnodex.mobi.android.common.services.";

    private final int id;
    private final String messageClassName;
    private final String responseClassName;

    MessageType(int id, String messageClassName, String responseClassName) {
        this.id = id;
        this.messageClassName = messageClassName == null ? null : PACKAGE + messageClassName;
        this.responseClassName = responseClassName == null ? null : PACKAGE + responseClassName;
    }

    public int getId() {
        return id;
    }

    /**
     * The class of this message; null for UNKNOWN or a class that is not there.
     */
    public Class<?> getMessageClass() {
        return load(messageClassName);
    }

    /**
     * The class the server answers this request with, or null when it sends none.
     */
    public Class<?> getResponseClass() {
        return load(responseClassName);
    }

    private static Class<?> load(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static MessageType fromClass(Class<?> messageClass) {
        for (MessageType type : values()) {
            if (messageClass.getName().equals(type.messageClassName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * The request type whose response is of the given class, or UNKNOWN.
     */
    public static MessageType fromResponseClass(Class<?> responseClass) {
        for (MessageType type : values()) {
            if (responseClass.getName().equals(type.responseClassName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public static MessageType fromId(int id) {
        for (MessageType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
