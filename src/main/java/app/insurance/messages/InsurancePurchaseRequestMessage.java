/*
 * Builds the request to buy one insurance offer for one vehicle: the constructor fixes both ids,
 * and getResponseModel writes them with a ClientInfo header into a Timed record sent through a
 * YuServerHeader configuration. The record carries the offer id as timestamp and the vehicle id as
 * duration.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13.ClientInfo;
import app.proto.messages2.Messages13.Timed;
import com.google.protobuf.nano.MessageNano;

/**
 * Requestem pro nákup pojištění jedné nabídky
 */
public class InsurancePurchaseRequestMessage extends ProtobufRequest
{
    private static final long serialVersionUID = 7847442647880345504L;

    /**
     * Insurance offer identifier.
     */
    private long offerId;
    /**
     * Vehicle unique identifier
     */
    private long vehicleId;

    public InsurancePurchaseRequestMessage(long offerId, long vehicleId)
    {
        this.offerId = offerId;
        this.vehicleId = vehicleId;
    }

    @Override
    public MessageNano getResponseModel()
    {
        Timed model = new Timed();
        model.detail = (ClientInfo) new Header(this).createHeader();

        // A zero id counts as absent: offerId 0 leaves timestamp at its default, and vehicleId 0
        // skips setDuration, so the duration field is never set.
        if (offerId != 0)
            model.timestamp = offerId;
        if (vehicleId != 0)
            model.setDuration(vehicleId);

        return model;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf()
    {
        return new YuServerHeader();
    }

    @Override
    public String toString()
    {
        return "InsurancePurchaseRequestMessage{" +
                "hestiaOfferId=" + offerId +
                '}';
    }
}
