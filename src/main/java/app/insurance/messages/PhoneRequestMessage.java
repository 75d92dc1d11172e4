package app.insurance.messages;

import d.b.m0;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.InsuranceServerConf;
import app.net.message.ProtobufRequest;
import app.proto.messages2.ClientInfo;
import app.proto.messages2.LabeledBlob;
import i.f.i.a.h_2;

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

    /**
     * The body holds only the client header and the phone number as label. The number is sent
     * unchanged.
     */
    @Override
    public h_2 getResponseModel()
    {
        LabeledBlob model = new LabeledBlob();
        model.value = (ClientInfo) new Header(this).createHeader();
        model.label = phoneNumber;

        return model;
    }

    @m0
    @Override
    public AbstractServerConf createServerConf()
    {
        return new InsuranceServerConf();
    }
}
