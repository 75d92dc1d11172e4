/*
 * Builds the request that asks for contact about an insurance offer: the constructor stores the
 * offer id, phone and email, and getResponseModel packs them with a client header into a Record3
 * record. createServerConf pairs it with a YuServerHeader, the same server configuration the other
 * insurance requests here use.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13.ClientInfo;
import app.proto.messages2.Messages13.Record3;
import com.google.protobuf.nano.MessageNano;

/**
 * Request for insurance contact.
 */
public class InsuranceContactRequestMessage extends ProtobufRequest {

    /**
     * Insurance offer identifier.
     */
    private long offerId;
    /**
     * Contact phone number.
     */
    private String phoneNumber;
    /**
     * Email address.
     */
    private String email;

    public InsuranceContactRequestMessage(long offerId, String phoneNumber, String email) {
        this.offerId = offerId;
        this.phoneNumber = phoneNumber;
        this.email = email;

    }

    @Override
    public MessageNano getResponseModel() {
        Record3 model = new Record3();
        // The header built from this request is cast to ClientInfo; a header of another runtime
        // type would fail here with a ClassCastException.
        model.value = (ClientInfo) new Header(this).createHeader();

        model.count = offerId;
        model.description = email;
        model.name = phoneNumber;

        return model;
    }

    @NonNull
    @Override
    public AbstractServerConf createServerConf() {
        return new YuServerHeader();
    }
}
