package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * The old main server's answer to PassengerRequestMessage: the user's id and account state, as
 * fields 1 to 6 of one message (user id, status code, account url, expiry time, gold by ad,
 * currency).
 */
public class LoginResponseMessage extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private long userId;
    private int code;
    private String url = "";
    private long expirationDate;
    private boolean goldByAd;
    private int currency;

    @Override
    public void parseFrom(byte[] data) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (WireFormatNano.getTagFieldNumber(tag)) {
                case 1: userId = input.readInt64(); break;
                case 2: code = input.readInt32(); break;
                case 3: url = input.readString(); break;
                case 4: expirationDate = input.readInt64(); break;
                case 5: goldByAd = input.readBool(); break;
                case 6: currency = input.readInt32(); break;
                default: WireFormatNano.parseUnknownField(input, tag);
            }
        }
    }

    public long getUserId() {
        return userId;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public boolean isGoldByAd() {
        return goldByAd;
    }

    public int getCurrency() {
        return currency;
    }
}
