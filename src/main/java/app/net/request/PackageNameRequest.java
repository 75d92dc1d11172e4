package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Asks for the remote configuration of the app with this package name (CONFIG_REQUEST).
 */
public class PackageNameRequest extends Request2 {

    private final String packageName;

    public PackageNameRequest(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public MessageNano toProto() {
        Messages.Label2 message = new Messages.Label2();
        message.text = packageName;
        return message;
    }
}
