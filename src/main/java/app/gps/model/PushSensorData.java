/*
 * Request carrying a batch of GpsSample readings: getResponseModel puts a header built from this
 * request and one Record per sample into a Batch6 message, and createServerConf supplies a new
 * KafkaServerPacket.
 */
package app.gps.model;

import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11.Batch6;
import app.proto.messages2.Messages11;
import app.proto.messages2.Messages11.Record;

import java.util.ArrayList;

public class PushSensorData extends ProtobufRequest {
  private static final long serialVersionUID = 660543225933669796L;

  private ArrayList<GpsSample> sensorSamples;

  public PushSensorData(ArrayList<GpsSample> sampleDatas) {
    // Keeps the caller's list itself, so samples added to it later are included when the model is
    // built.
    this.sensorSamples = sampleDatas;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("\nPushSensorData\n");
    // Each sample's text also includes the activation username.
    for (GpsSample spd : sensorSamples) {
      sb.append(spd.toString());
    }

    return sb.toString();
  }

  /**
   * Builds one Record per sample. The array has the list's size, and each record is placed at the
   * position of its sample in the list.
   */
  @Override
  public com.google.protobuf.nano.MessageNano getResponseModel() {
    final Batch6 payload = new Batch6();
    payload.info = (Messages11.Header) new Header(this).createHeader();

    final Record[] allSamples = new Record[sensorSamples.size()];
    for (int i = 0; i < sensorSamples.size(); i++) {
      // The list must hold no null entries, since toProto is called on each.
      allSamples[i] = (Record) sensorSamples.get(i).toProto();
    }
    payload.records = allSamples;
    return payload;
  }

  public ArrayList<GpsSample> getSensorSamples() {
    return sensorSamples;
  }

  @androidx.annotation.NonNull
  @Override
  public AbstractServerConf createServerConf() {
    return new KafkaServerPacket();
  }
}
