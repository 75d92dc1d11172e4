/*
 * Stand-in for the beacon SDK's server (app.network.proto; node1..4.service.example:43260, which the
 * BEACON_SERVER_ADDRESS and BEACON_SERVER_PORT settings override). A request is an int32 length (counting itself
 * and the type), a type byte (app.network.proto.MessageType) and a protobuf body; the answer is an int32 body length
 * and the body. It keeps the beacon, Wi-Fi, advert-beacon and analytics samples it is sent and answers the beacon
 * samples with the server's time and the advert and analytics samples with the count it took; no remote
 * configuration, partner beacons or advert beacons are published here (empty answers), nor a scan interval.
 */
package standin;

import app.network.proto.MessageType;
import app.prefs.ServerEndpoint;
import app.proto.nano.Messages;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class BeaconService {

    private BeaconService() {
    }

    static void register(StandInServer server) throws IOException {
        ServerSocket socket = new ServerSocket(server.freePorts ? 0 : ServerEndpoint.BEACON_SERVER_PORT.getDefaultIntValue(),
                50, InetAddress.getByName(StandInServer.HOST));
        server.sockets.add(socket);
        server.ports.put(ServerEndpoint.BEACON_SERVER_PORT, socket.getLocalPort());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    client.setSoTimeout(10000);
                    serve(server.state, client);
                } catch (IOException | RuntimeException e) {
                    if (!socket.isClosed()) {
                        System.err.println("BEACON: " + e);
                    }
                }
            }
        }, "stand-in BEACON");
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve(State state, Socket client) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
        int size = in.readInt();
        MessageType type = MessageType.fromValue(in.readByte());
        byte[] body = new byte[Math.max(size - 5, 0)];
        in.readFully(body);
        MessageNano answer = answer(state, type, body);
        if (answer == null) {
            // Not a request of the SDK: the connection closes unanswered.
            System.err.println("BEACON: no handler for " + type);
            return;
        }
        byte[] bytes = MessageNano.toByteArray(answer);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private static MessageNano answer(State state, MessageType type, byte[] body) throws IOException {
        switch (type) {
            case BEACON_SAMPLE_REQUEST: {
                state.addBeaconSamples(type, MessageNano.mergeFrom(new Messages.ObservationList(), body).items);
                Messages.Timestamp time = new Messages.Timestamp();
                time.millis = System.currentTimeMillis();
                return time;
            }
            case WIFI_SAMPLE_REQUEST:
                state.addBeaconSamples(type, MessageNano.mergeFrom(new Messages.ObservationList(), body).items);
                return new Messages.Mode();
            case SEND_ADVERT_BEACONS_SAMPLE_REQUEST:
            case ANALYTICS_REQUEST: {
                Messages.ObservationList samples = MessageNano.mergeFrom(new Messages.ObservationList(), body);
                state.addBeaconSamples(type, samples.items);
                Messages.Priority taken = new Messages.Priority();
                taken.level = samples.items.length;
                return taken;
            }
            case CONFIG_REQUEST:
                return new Messages.Title();
            case PARTNER_BEACONS_REQUEST:
                return new Messages.Section();
            case GET_ADVERT_BEACONS_SAMPLE_REQUEST:
                return new Messages.Groups();
            default:
                return null;
        }
    }
}
