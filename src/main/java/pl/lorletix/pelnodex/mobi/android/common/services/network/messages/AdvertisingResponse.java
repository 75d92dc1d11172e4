package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising;
import pl.lorletix.proto.messages.PoiMessages;

/**
 * Answer to AdvertisingRequest: the partner banners, each one AdvertisingProto repeated in field 1.
 */
public class AdvertisingResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<Advertising> advertising = new ArrayList<>();

    @Override
    public void parseFrom(byte[] data) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (WireFormatNano.getTagFieldNumber(tag) == 1) {
                PoiMessages.AdvertisingProto entry = new PoiMessages.AdvertisingProto();
                input.readMessage(entry);
                advertising.add(new Advertising(entry));
            } else {
                WireFormatNano.parseUnknownField(input, tag);
            }
        }
    }

    public List<Advertising> getAdvertising() {
        return advertising;
    }

    @Override
    public String toString() {
        return "AdvertisingResponse" + advertising;
    }
}
