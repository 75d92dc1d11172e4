/*
 * Serializes a recorded track into a TrackRequestData protobuf. It holds a header built from this
 * request, the track id, the start and current timestamps, the start and end coordinates, and one
 * Sample for each TrackData entry. All of these are filled through setters before getResponseModel
 * runs. The request goes out with a KafkaServerPacket configuration.
 */
package app.message;

import androidx.annotation.NonNull;
import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.ProtoMessages2.Config;
import app.proto.messages2.ProtoMessages2.Sample;
import app.proto.messages2.ProtoMessages2.TrackRequestData;
import app.proto.messages2.ProtoMessages2.Vector;
import com.google.protobuf.nano.MessageNano;
import java.util.List;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.TrackData;

public class TrackRequest extends ProtobufRequest {
    private static final long serialVersionUID = -664272050049348107L;

    private String trackId;
    /**
     * Both timestamps default to 0 and are copied into the message without conversion.
     */
    private long trackDateStart;
    private long trackDateCurrent;
    private Coordinates startPlace;
    private Coordinates endPlace;
    private List<TrackData> trackDatas;

    public long getTrackDateStart() {
        return this.trackDateStart;
    }

    public String getTrackId() {
        return this.trackId;
    }

    public void setEndPlace(Coordinates endPlace) {
        this.endPlace = endPlace;
    }

    @Override
    public MessageNano getResponseModel() {
        TrackRequestData request = new TrackRequestData();
        request.config = (Config) new Header(this).createHeader();
        request.name = this.trackId;
        // trackDateStart goes into start and trackDateCurrent into end.
        request.start = this.trackDateStart;
        request.end = this.trackDateCurrent;
        // startPlace, endPlace and trackDatas are dereferenced without null checks, so each must
        // be set first or a NullPointerException is thrown. startPlace fills the vector field and
        // endPlace fills origin.
        request.vector = (Vector) this.startPlace.toMessageForRequest(this);
        request.origin = (Vector) this.endPlace.toMessageForRequest(this);
        // Samples keep the list order, with sample i built from trackDatas.get(i). An empty list
        // gives an empty array.
        Sample[] samples = new Sample[this.trackDatas.size()];
        for (int i = 0; i < this.trackDatas.size(); i++) {
            samples[i] = (Sample) this.trackDatas.get(i).toProto();
        }
        request.samples = samples;
        return request;
    }

    public void setStartPlace(Coordinates aStartPlace) {
        this.startPlace = aStartPlace;
    }

    public void setTrackDatas(List<TrackData> someTrackDatas) {
        this.trackDatas = someTrackDatas;
    }

    public void setTrackDateCurrent(long aTrackDateCurrent) {
        this.trackDateCurrent = aTrackDateCurrent;
    }

    public void setTrackDateStart(long aTrackDateStart) {
        this.trackDateStart = aTrackDateStart;
    }

    public void setTrackId(String aTrackId) {
        this.trackId = aTrackId;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new KafkaServerPacket();
    }

    public Coordinates getEndPlace() {
        return this.endPlace;
    }

    public Coordinates getStartPlace() {
        return this.startPlace;
    }

    public List<TrackData> getTrackDatas() {
        return this.trackDatas;
    }

    public long getTrackDateCurrent() {
        return this.trackDateCurrent;
    }
}
