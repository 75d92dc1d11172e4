/*
 * Builds a request that assigns a new owner to a vehicle: the caller sets the vehicle id and owner
 * through setters, and getResponseModel packs them with a Session2 header into a CompositeRecord,
 * the owner mapped by OwnerMapper.toOwnerDetails. It is sent with a MainServerPacket configuration
 * instead of the YuServerHeader used by the insurance requests.
 */
package app.message.vehicle;

import androidx.annotation.NonNull;

import app.dashboard.profile.OwnerMapper;
import app.gps.model.Header;
import app.gps.model.PersonalData;
import app.net.codec.MainServerPacket;
import app.net.codec.AbstractServerConf;
import app.proto.messages2.Messages2.Session2;
import app.proto.messages2.Messages8.CompositeRecord;
import com.google.protobuf.nano.MessageNano;

public class ChangeVehicleOwnerRequestMessage extends AbstractVehicleRequestMessage
{

    private long vehicleId = 0;

    private PersonalData owner;

    /**
     * Both setters must run first; otherwise version is 0 and the payload is built from a null
     * owner.
     */
    @Override
    public MessageNano getResponseModel()
    {
        CompositeRecord model = new CompositeRecord();
        model.reference = (Session2) new Header(this).createHeader();

        model.version = vehicleId;
        model.payload = OwnerMapper.toOwnerDetails(owner);

        return model;
    }


    /**
     * Getter ID vozu
     *
     * @return ID vozu
     */
    public long getVehicleId()
    {
        return vehicleId;
    }


    @NonNull
    @Override
    public AbstractServerConf createServerConf()
    {
        return new MainServerPacket();
    }

    public PersonalData getOwner()
    {
        return owner;
    }

    public void setOwner(PersonalData differentOwner)
    {
        this.owner = differentOwner;
    }

    public void setVehicleId(long vehicleId)
    {
        this.vehicleId = vehicleId;
    }
}
