/*
 * Carries a batch of AnalyticsEvent items and a model label to the server as an Event protobuf
 * framed by KafkaServerPacket. One constructor decodes serialized Event bytes and the other takes
 * events directly. getResponseModel converts each event to a Marker under a fresh header.
 * toByteArray encodes that Event, so bytes from toByteArray can be read back by the byte
 * constructor.
 */
package app.message;

import app.net.message.ProtobufRequest;
import app.gps.model.AnalyticsEvent;
import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.proto.messages2.Messages11.Event;
import app.proto.messages2.Messages11;
import app.proto.messages2.Messages11.Marker;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import androidx.annotation.NonNull;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsRequestMessage extends ProtobufRequest
{
    /**
     * Reverse of toByteArray: label becomes the model and each Marker becomes an AnalyticsEvent.
     */
    public AnalyticsRequestMessage(final byte[] binary)
    {
        try
        {
            final Event message = Event.parseFrom(binary);
            if (message.hasLabel())
                this.model = message.getLabel();
            final Marker[] markers = message.markers;
            // With no markers dataList stays null rather than empty, so getDataList can return
            // null.
            if ((markers != null) && (markers.length > 0))
            {
                this.dataList = new ArrayList<>();
                for (final Marker item : markers)
                    this.dataList.add(new AnalyticsEvent(item));
            }
        } catch (final InvalidProtocolBufferNanoException e)
        {
            // A decode failure is only printed; the object is left with null list and model and
            // requestId 0.
            e.printStackTrace();
        }
    }

    /**
     * Stores the given list itself without copying and resets requestId to 0.
     */
    public AnalyticsRequestMessage(final List<AnalyticsEvent> las, final String model)
    {
        this.requestId = 0;
        this.dataList = las;
        this.model = model;
    }

    public List<AnalyticsEvent> getDataList()
    {
        return this.dataList;
    }

    public long getRequestId()
    {
        return this.requestId;
    }

    public void setDataList(final ArrayList<AnalyticsEvent> list)
    {
        this.dataList = list;
    }

    public void setModel(final String string)
    {
        this.model = string;
    }

    public void setRequestId(final long id)
    {
        this.requestId = id;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf()
    {
        return new KafkaServerPacket();
    }

    public String getModel()
    {
        return this.model;
    }

    @Override
    public MessageNano getResponseModel()
    {
        final Event event = new Event();
        event.root = (Messages11.Header) new Header(this).createHeader();
        // A null list leaves markers unset while an empty list sends an empty array; each event
        // supplies its own Marker through getResponseModel.
        if (this.dataList != null)
        {
            final Marker[] markers = new Marker[this.dataList.size()];
            if (this.dataList.size() > 0)
                for (int index = 0; index < this.dataList.size(); index++)
                    markers[index] = (Marker)this.dataList.get(index).getResponseModel();
            event.markers = markers;
        }
        // A null or empty model is not written, so the byte constructor's hasLabel check treats it
        // as absent and leaves model null.
        if ((this.model != null) && (this.model.length() > 0))
            event.setLabel(this.model);
        return event;
    }

    @Override
    public String toString()
    {
        return "AnalyticsRequestMessage{" + "dataList=" + this.dataList + ", model='" + this.model + '\'' + '}';
    }

    /**
     * Encodes a newly built Event on every call.
     */
    public byte[] toByteArray()
    {
        return MessageNano.toByteArray(getResponseModel());
    }

    private List<AnalyticsEvent> dataList;
    private String model;
    /**
     * Starts at 0; only the list constructor and setRequestId change it.
     */
    private long requestId = 0L;

    private static final long serialVersionUID = 8437590049978061227L;
}
