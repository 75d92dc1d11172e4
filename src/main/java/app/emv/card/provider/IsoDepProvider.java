package app.emv.card.provider;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * The card end of the reader: sends one command APDU to the connected IsoDep tag and returns the
 * card's answer, data followed by the two status bytes.
 */
public class IsoDepProvider {

    public IsoDep isoDep;

    public byte[] transceive(byte[] command) throws IOException {
        return isoDep.transceive(command);
    }
}
