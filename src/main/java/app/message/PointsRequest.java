/*
 * Sends a points value in a Reference protobuf, with a header built from this request, using a
 * MainServerPacket configuration.
 */
package app.message;

import androidx.annotation.NonNull;
import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.MainServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages2.Session2;
import app.proto.messages2.Records.Reference;
import com.google.protobuf.nano.MessageNano;

public class PointsRequest extends ProtobufRequest {
    private static final long serialVersionUID = -5806796370069423993L;
    /**
     * Defaults to 0 and is sent as-is if setPoints is never called.
     */
    private int points;

    @Override
    public MessageNano getResponseModel() {
        Reference reference = new Reference();
        reference.target = (Session2) new Header(this).createHeader();
        // The points value is carried in the index field of Reference.
        reference.index = this.points;
        return reference;
    }

    @Override
    @NonNull
    public AbstractServerConf createServerConf() {
        return new MainServerPacket();
    }

    public int getPoints() {
        return this.points;
    }

    public void setPoints(int aPoints) {
        this.points = aPoints;
    }
}
