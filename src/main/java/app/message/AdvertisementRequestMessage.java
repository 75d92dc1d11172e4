/*
 * Builds an outgoing advertisement request from a list of bounding boxes and two flags. Callers
 * add boxes and set the flags. createServerConf chooses MapHeaderCodec for framing, and
 * getResponseModel turns the collected state into a Settings2 protobuf.
 */
package app.message;

import app.net.message.ProtobufRequest;
import app.gps.model.Header;
import app.map.BoundingBox;
import app.net.codec.AbstractServerConf;
import app.net.codec.MapHeaderCodec;
import app.proto.messages2.MessageTypes;
import app.proto.messages2.MessageTypes.Range;
import app.proto.messages2.MessageTypes.Settings2;
import androidx.annotation.NonNull;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementRequestMessage extends ProtobufRequest
{
    private List<BoundingBox> boundingBoxes;
    private boolean advertPoi;
    private boolean trafficJam;

    public AdvertisementRequestMessage()
    {
        // Starts empty; addBoundingBox appends to it and getBoundingBoxes returns this same list,
        // so changes made through the getter also reach the request.
        this.boundingBoxes = new ArrayList<>();
    }

    public void setAdvertPoi(final boolean advertPoi)
    {
        this.advertPoi = advertPoi;
    }

    public void setTrafficJam(final boolean trafficJam)
    {
        this.trafficJam = trafficJam;
    }

    public void addBoundingBox(final BoundingBox bb)
    {
        this.boundingBoxes.add(bb);
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf()
    {
        // Requests of this type are framed with MapHeaderCodec.
        return new MapHeaderCodec();
    }

    public List<BoundingBox> getBoundingBoxes()
    {
        return this.boundingBoxes;
    }

    @Override
    public MessageNano getResponseModel()
    {
        // Each call builds a new Settings2 whose header comes from a Header wrapping this request.
        final Settings2 message = new Settings2();
        message.header = (MessageTypes.Header) new Header(this).createHeader();
        this.boundingBoxes.iterator();
        // Sized to the list, so no boxes gives an empty but non-null entries array; three boxes
        // give Range[3], filled by each box's toProto in insertion order.
        final Range[] localTest = new Range[this.boundingBoxes.size()];
        for (int index = 0; index < this.boundingBoxes.size(); index++)
            localTest[index] = this.boundingBoxes.get(index).toProto();
        message.entries = localTest;
        // advertPoi is sent as the enabled flag and trafficJam as the active flag; both are false
        // unless set.
        message.setEnabled(this.advertPoi);
        message.setActive(this.trafficJam);
        return message;
    }

    public boolean isAdvertPoi()
    {
        return this.advertPoi;
    }

    public boolean isTrafficJam()
    {
        return this.trafficJam;
    }
}
