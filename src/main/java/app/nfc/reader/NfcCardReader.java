/*
 * Reads a payment card over IsoDep when an NFC tag is discovered and passes the parsed result to a
 * weakly held listener. readCard connects, tries a general read, then falls back to probing each
 * scheme's AIDs. Once connected, the connection is closed in a finally block. Exceptions are
 * logged rather than passed on.
 */
package app.nfc.reader;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import app.emv.card.CardParser;
import app.emv.card.model.CardReadResult;
import app.emv.card.model.scheme.CardScheme;
import app.emv.card.provider.IsoDepProvider;

import java.lang.ref.WeakReference;

public final class NfcCardReader implements NfcAdapter.ReaderCallback {
    public final WeakReference<CardListener> listenerRef;

    public interface CardListener {
        void onCardRead(CardReadResult result);
    }

    public NfcCardReader(CardListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        try {
            CardReadResult cardRead = readCard(IsoDep.get(tag));

            if (cardRead != null) {
                listenerRef.get().onCardRead(cardRead);
            }
        } catch(Exception e) {
            Log.e("CardReader", "Error communicating with card: ", e);
        }
    }

    public final CardReadResult readCard(IsoDep tech) throws Exception {
        // A tag without IsoDep support gives null here, so nothing reaches the listener.
        if(tech == null) return null;
        tech.connect();
        try {

        IsoDepProvider port = new IsoDepProvider();
        port.isoDep = tech;

        CardParser card = new CardParser(port);

        // Schemes are tried in enum order and their AIDs in array order; the first AID that reads
        // ends both loops.
        if(!card.tryRead()) {
            schemes:
            for (CardScheme scheme : CardScheme.values()) {
                for (byte[] bytes : scheme.getAidByte()) {
                    if(card.tryReadAid(bytes, scheme.getCardSchemeName())) {
                        break schemes; // finish checking if match found
                    }
                }
            }
        }

        return card.card;
        } finally {
            try {
                tech.close();
            } catch (Exception ignored) {
            }
        }
    }
}
