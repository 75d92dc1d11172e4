/*
 * Packs a list of accelerometer samples into a protobuf Scene message, with a header built from
 * this request, and names a KafkaServerPacket as its server configuration. The constructor keeps
 * the list by reference, and the list is read only when getResponseModel runs.
 */
package app.telemetry.trip;

import androidx.annotation.NonNull;

import java.util.List;

import app.gps.model.Header;
import app.net.codec.AbstractServerConf;
import app.net.codec.KafkaServerPacket;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

public class AccelerometerReport extends ProtobufRequest {
	
    private static final long serialVersionUID = 660541115933669796L;

	public AccelerometerReport(List<AccelerometerSample> averageAccelerometerDataList) {
		this.accelerometerSamples = averageAccelerometerDataList;
	}


	@Override
    public MessageNano getResponseModel() {
        Messages11.Scene data = new Messages11.Scene();
        data.metadata = (Messages11.Header) new Header(this).createHeader();
        // The array is sized from the list, so an empty list sends zero strokes. Each sample's
        // slot is taken from indexOf on the same list, and each toMessage result is cast to
        // Sample2.
        Messages11.Sample2 [] strokes = new Messages11.Sample2[getAccelerometerSamples().size()];
        for(AccelerometerSample iter: getAccelerometerSamples()) {
        	strokes[getAccelerometerSamples().indexOf(iter)] =(Messages11.Sample2) iter.toMessage();
        }
        data.strokes = strokes;
        
        return data;
    }

	@Override
	@NonNull
	public AbstractServerConf createServerConf() {
		return new KafkaServerPacket();
	}
	
	public List<AccelerometerSample> getAccelerometerSamples() {
		return accelerometerSamples;
	}


	/** Lista sampli danych akcelerometra */
	private List<AccelerometerSample> accelerometerSamples;

}
