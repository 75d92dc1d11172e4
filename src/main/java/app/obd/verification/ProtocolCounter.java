package app.obd.verification;

import app.roadservice.model.ObdConnectionProtocol;

/**
 * Cycles through protocol numbers: every second call to advance() moves to the next one,
 * going back to AUTO after 11.
 */
public class ProtocolCounter {

    private int count;
    private boolean toggle;

    public ProtocolCounter(final int protocolCount) {
        count = protocolCount;
        toggle = false;
    }

    public int getCount() {
        return count;
    }

    /**
     * Only every second call changes the count. For example, starting at 10 the calls give 10, 11,
     * 11, AUTO.
     */
    public void advance() {
        if (toggle) {
            if (count < 11) {
                count++;
            } else {
                 count = ObdConnectionProtocol.AUTO.getProtocolCount();
            }
        }
        toggle = !toggle;
    }
}
