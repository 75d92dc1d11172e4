/*
 * Builds a request carrying one contact phone number: getResponseModel puts a ClientInfo header
 * built from this request and the number, as the label, into a LabeledBlob record. The number is
 * stored as given, with no check for null or format, and the request goes out with a
 * YuServerHeader configuration.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13.ClientInfo;
import app.proto.messages2.Messages13.LabeledBlob;
import com.google.protobuf.nano.MessageNano;

public class PhoneRequestMessage extends ProtobufRequest
{
    /**
     * Contact phone number.
     */
    private String phoneNumber;

    public PhoneRequestMessage(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;

    }

    @Override
    public MessageNano getResponseModel()
    {
        LabeledBlob model = new LabeledBlob();
        model.value = (ClientInfo) new Header(this).createHeader();
        model.label = phoneNumber;

        return model;
    }

    @NonNull
    @Override
    public AbstractServerConf createServerConf()
    {
        return new YuServerHeader();
    }
}
