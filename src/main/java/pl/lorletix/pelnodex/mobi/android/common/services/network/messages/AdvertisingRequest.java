package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;

import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;

/**
 * Asks the old main server for the partner banners of the given slots; answered by
 * AdvertisingResponse. The body is the header and each slot's value (HeaderAndValuesBody).
 */
public class AdvertisingRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<Integer> types = new ArrayList<>();

    public void addType(AdvertisingType type) {
        types.add(type.getValue());
    }

    @Override
    public MessageNano createProtobufObject() {
        return HeaderAndValuesBody.of(types);
    }
}
