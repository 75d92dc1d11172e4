/*
 * Packs a batch of SampleData readings into one SensorDataMessage, using the same header and
 * OneByteCodec arrangement as PushObdDataRequest. The list is held by reference, so samples added
 * to it before createProtobufObject runs are sent too.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;

import pl.lorletix.protocol.nano.messages.ObdProtos;
import app.net.codec.OneByteCodec;
import app.net.codec.AbstractServerConf;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class PushSensorData extends NetworkMessage {
    private static final long serialVersionUID = 660543225933669796L;

    private ArrayList<SampleData> sampleDataList;

    public ArrayList<SampleData> getSampleDataList() {
        return sampleDataList;
    }

    public PushSensorData(ArrayList<SampleData> sampleDataList) {
        this.sampleDataList = sampleDataList;
    }

    @Override
    @NonNull
    protected AbstractServerConf provideServerConf() {
        return new OneByteCodec();
    }

    @Override
    public MessageNano createProtobufObject() {
        ObdProtos.SensorDataMessage message = new ObdProtos.SensorDataMessage();
        Header header = new Header(this);
        message.header = (ObdProtos.HeaderMessage) header.createProtobufObject();

        // Each sample converts itself through its own createProtobufObject and is stored at the
        // index indexOf returns for it, which gives an array in list order. An empty list yields
        // an empty samples array.
        ObdProtos.SampleMessage[] samplesMessages = new ObdProtos.SampleMessage[sampleDataList.size()];
        for (SampleData data : sampleDataList) samplesMessages[sampleDataList.indexOf(data)] = (ObdProtos.SampleMessage) data.createProtobufObject();
        message.samples = samplesMessages;

        return message;
    }

    @Override
    public String toString() {
        // Concatenates each sample's multi-line toString, so it inherits SampleData's need for at
        // least six parameter entries per sample.
        String text = "\nPushSensorData\n";
        for(SampleData data : sampleDataList){
            text += data.toString();
        }
        return text;
    }
}
