package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;

import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Sends the stored cell (BTS) readings to the old main server, each reading one text entry; the
 * server answers with a PushMessage. The body is the header and the entries (HeaderAndValuesBody).
 */
public class BtsInfoMessage extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<String> entries = new ArrayList<>();

    public void addEntry(String entry) {
        entries.add(entry);
    }

    @Override
    public MessageNano createProtobufObject() {
        return HeaderAndValuesBody.of(entries);
    }
}
