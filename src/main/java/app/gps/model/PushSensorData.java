package app.gps.model;

import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11.Batch6;
import app.proto.messages2.Messages11.HeaderMessage;
import app.proto.messages2.Messages11.Record;

import java.util.ArrayList;

/**
 * Request carrying a batch of GPS samples. The caller's list is stored without copying, so later
 * changes to it appear in the request.
 */
public class PushSensorData extends ProtobufRequest {
  private static final long serialVersionUID = 660543225933669796L;

  private ArrayList<GpsSample> sensorSamples;

  public PushSensorData(ArrayList<GpsSample> sampleDatas) {
    this.sensorSamples = sampleDatas;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("\nPushSensorData\n");
    for (GpsSample spd : sensorSamples) {
      sb.append(spd.toString());
    }

    return sb.toString();
  }

  /**
   * Builds one Record per sample. The array has the list's size, and each record is placed at the
   * index indexOf returns for its sample.
   */
  @Override
  public i.f.i.a.h_2 getResponseModel() {
    final Batch6 payload = new Batch6();
    payload.info = (HeaderMessage) new Header(this).createHeader();

    final Record[] allSamples = new Record[sensorSamples.size()];
    for (final GpsSample sample : sensorSamples) {
      allSamples[sensorSamples.indexOf(sample)] = (Record) sample.toProto();
    }
    payload.records = allSamples;
    return payload;
  }

  public ArrayList<GpsSample> getSensorSamples() {
    return sensorSamples;
  }

  @d.b.m0
  @Override
  public AbstractServerConf createServerConf() {
    return new KafkaServerPacket();
  }
}
