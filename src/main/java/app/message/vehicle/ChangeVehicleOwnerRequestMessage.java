package app.message.vehicle;

import d.b.m0;

import app.dashboard.profile.OwnerMapper;
import app.gps.model.Header;
import app.gps.model.PersonalData;
import app.net.codec.MainServerPacket;
import app.net.codec.AbstractServerConf;
import app.proto.messages2.Session2;
import app.proto.messages2.CompositeRecord;
import i.f.i.a.h_2;

public class ChangeVehicleOwnerRequestMessage extends AbstractVehicleRequestMessage
{

    /**
     * Stays 0 until setVehicleId is called, and owner stays null until setOwner is called. Both
     * are sent exactly as they stand.
     */
    private long vehicleId = 0;

    private PersonalData owner;

    /**
     * The body holds the header, the vehicle id as version and the owner mapped to owner details.
     * Unlike the insurance requests, this one goes to the main server.
     */
    @Override
    public h_2 getResponseModel()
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


    @m0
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
