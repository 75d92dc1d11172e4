// Stand-in for the SNTP client library (net.time.sntp.client, served by no registry) that the clock
// synchronisation (SntpService) asks for the local clock's offset: one SNTP query over UDP (RFC 4330).
package net.time.sntp.client;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int PACKET_SIZE = 48;
    // seconds from the NTP epoch (1900) to the Unix epoch (1970)
    private static final long EPOCH_OFFSET = 2208988800L;

    private final String host;
    private final InetAddress address;
    private final int timeoutMs;

    /**
     * Resolves the host at once, so an unknown host throws here.
     */
    public SntpClient(String host, int timeoutMs) throws UnknownHostException {
        this.host = host;
        this.address = InetAddress.getByName(host);
        this.timeoutMs = timeoutMs;
    }

    public String serverName() {
        return host;
    }

    /**
     * The local clock's offset to the server in seconds, ((t2 - t1) + (t3 - t4)) / 2 of one query.
     */
    public double requestOffset() throws IOException {
        byte[] request = new byte[PACKET_SIZE];
        request[0] = 0x1B; // no leap warning, version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            double originate = now();
            writeTimestamp(request, 40, originate);
            socket.send(new DatagramPacket(request, PACKET_SIZE, address, NTP_PORT));
            DatagramPacket reply = new DatagramPacket(new byte[PACKET_SIZE], PACKET_SIZE);
            socket.receive(reply);
            double destination = now();
            byte[] answer = reply.getData();
            if (reply.getLength() < PACKET_SIZE || answer[1] == 0) {
                throw new IOException("No time from " + host);
            }
            double receive = readTimestamp(answer, 32);
            double transmit = readTimestamp(answer, 40);
            return ((receive - originate) + (transmit - destination)) / 2;
        }
    }

    private static double now() {
        return System.currentTimeMillis() / 1000.0 + EPOCH_OFFSET;
    }

    private static double readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xFF);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xFF);
        }
        return seconds + fraction / 4294967296.0;
    }

    private static void writeTimestamp(byte[] buffer, int offset, double time) {
        long seconds = (long) time;
        long fraction = (long) ((time - seconds) * 4294967296.0);
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
