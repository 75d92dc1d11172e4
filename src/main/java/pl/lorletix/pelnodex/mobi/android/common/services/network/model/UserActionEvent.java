package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.proto.nano.messages.ProtocolMessages;
import app.roadservice.model.BannerClickEvent;

/**
 * Klasa obsługująca akcje użytkownika do wysłania na backend.
 *
 */
public class UserActionEvent implements Serializable {

    /**
     * Keep this fixed so instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 3617542702181302083L;

    private BannerClickEvent userActionType;

    private String description;

    /**
     * Stworzenie obiektu do wysłania na backend.
     *
     * @return obiekt do wysłania.
     */
    public MessageNano createProtobufObject() {
        // setUserActionType must be called first. A null type throws here when value() is called.
        ProtocolMessages.UserActionMessage userAction = new ProtocolMessages.UserActionMessage();
        userAction.type = userActionType.value();
        userAction.setDescription(description);
        return userAction;
    }

    @Override
    public String toString() {
        return String.format("UserActionEvent: %s, %s", userActionType, description);
    }

    /**
     * Ustawienie typu zdarzenia, czyli akcji użytkownika.
     *
     * @param userActionType typ zdarzenia - czyli akcji użytkownika.
     */
    public void setUserActionType(final BannerClickEvent userActionType) {
        this.userActionType = userActionType;
    }

    /**
     * Ustawienie opisu zdarzenia.
     *
     * @param description opis zdarzenia.
     */
    public void setDescription(final String description) {
        this.description = description;
    }
}
