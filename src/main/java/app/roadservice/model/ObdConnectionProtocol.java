/*
 * Lists OBD connection protocols, each with a number, the OBD library's ObdProtocols value and a
 * display name. getProtocolObjectAtIndex turns a stored number into the library value, and
 * toString builds a numbered label. UNKNOWN holds a null protocol, while every other constant
 * wraps one library protocol.
 */
package app.roadservice.model;

import app.log2.AppLogger;
import com.github.pires.obd.enums.ObdProtocols;

public enum ObdConnectionProtocol {
    UNKNOWN(0, null, ""),
    AUTO(1, ObdProtocols.AUTO, "AUTO"),
    SAE_J1850_PWM(2, ObdProtocols.SAE_J1850_PWM, "SAE J1850 PWM"),
    ISO_15765_4_CAN(3, ObdProtocols.ISO_15765_4_CAN, "ISO 15765-4 CAN 11/500"),
    ISO_9141_2(4, ObdProtocols.ISO_9141_2, "ISO 9141-2"),
    SAE_J1850_VPW(5, ObdProtocols.SAE_J1850_VPW, "SAE J1850 VPW"),
    ISO_14230_4_KWP_FAST(6, ObdProtocols.ISO_14230_4_KWP_FAST, "ISO 14230 4 KWP FAST"),
    ISO_14230_4_KWP(7, ObdProtocols.ISO_14230_4_KWP, "ISO 14230 4 KWP"),
    ISO_15765_4_CAN_C(8, ObdProtocols.ISO_15765_4_CAN_C, "ISO 15765-4 CAN 11/250"),
    ISO_15765_4_CAN_B(9, ObdProtocols.ISO_15765_4_CAN_B, "ISO_15765-4_CAN 29/500"),
    ISO_15765_4_CAN_D(10, ObdProtocols.ISO_15765_4_CAN_D, "ISO 15765-4 CAN 29/250"),
    SAE_J1939_CAN(11, ObdProtocols.SAE_J1939_CAN, "SAE J1939 CAN 29/250");

    /**
     * Numbers run from 1 to 11 for the real protocols and 0 for UNKNOWN. The switch in
     * getProtocolObjectAtIndex repeats these numbers by hand, so the two must change together.
     */
    private final int protocolNumber;
    private final ObdProtocols protocol;
    private final String protocolName;

    /**
     * Equals the number of constants other than UNKNOWN. Nothing ties it to the list, so adding a
     * protocol means updating it by hand.
     */
    public static final int PROTOCOLS_COUNT = 11;

    ObdConnectionProtocol(final int protocolNumber, final ObdProtocols protocol, final String protocolName) {
        this.protocolNumber = protocolNumber;
        this.protocol = protocol;
        this.protocolName = protocolName;
    }

    /**
     * Returns null for UNKNOWN. It is only reached through the switch below, which never calls it
     * on UNKNOWN.
     */
    private ObdProtocols getProtocol() {
        return protocol;
    }

    private String getProtocolName() {
        return protocolName;
    }

    // Maps a protocol number to its ObdProtocols value; any other number gives AUTO
    public static ObdProtocols getProtocolObjectAtIndex(final int index) {

        // Logs every lookup, including the ones that fall back.
        AppLogger.logDebug("ObdConnectionProtocol - getProtocolObjectAtIndex(" + index + ")");
        switch (index) {
            case 1: return AUTO.getProtocol();
            case 2: return SAE_J1850_PWM.getProtocol();
            case 3: return ISO_15765_4_CAN.getProtocol();
            case 4: return ISO_9141_2.getProtocol();
            case 5: return SAE_J1850_VPW.getProtocol();
            case 6: return ISO_14230_4_KWP_FAST.getProtocol();
            case 7: return ISO_14230_4_KWP.getProtocol();
            case 8: return ISO_15765_4_CAN_C.getProtocol();
            case 9: return ISO_15765_4_CAN_B.getProtocol();
            case 10: return ISO_15765_4_CAN_D.getProtocol();
            case 11: return SAE_J1939_CAN.getProtocol();
        }

        // This fallback also covers 0, so UNKNOWN's null protocol is never handed out.
        return AUTO.getProtocol();
    }

    // Returns this protocol's number
    public int getProtocolCount() {
        return protocolNumber;
    }

    /**
     * An instance method wrapping the static values(). Each call returns a newly allocated array.
     */
    public ObdConnectionProtocol[] getValues() {
        return ObdConnectionProtocol.values();
    }

    @Override
    public String toString() {
        // UNKNOWN prints only its name with no number. Every other constant prints its number
        // first, for example "4. ISO 9141-2".
        if (this == UNKNOWN) return protocolName;
        return protocolNumber + ". " + protocolName;
    }
}
