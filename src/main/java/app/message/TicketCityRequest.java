/*
 * Request model for a ticket operation tied to an address and a city. toMessage turns it into a
 * CacheSyncTrimSpec, which OneTimeActionRequest places in its CacheIndex trim slot.
 * TicketOperationType uses the same codes as the gamification operations: POINT 1, GIFT 2 and
 * UNKNOWN -99.
 */
package app.message;

import app.gps.model.Header;
import app.proto.messages2.Messages12.CacheSyncTrimSpec;
import app.proto.messages2.Messages12.Metadata;
import app.roadservice.model.PolishCity;
import com.google.protobuf.nano.MessageNano;

public class TicketCityRequest {
    private static final long SERIAL_VERSION_UID = 8356394512469193515L;
    /**
     * These defaults apply if the matching setter is never called: empty address, UNKNOWN
     * operation and PolishCity.UNKNOWN.
     */
    private String address = "";
    private TicketOperationType operationType = TicketOperationType.UNKNOWN;
    private PolishCity ticketCityType = PolishCity.UNKNOWN;

    public MessageNano toMessage() {
        CacheSyncTrimSpec trimSpec = new CacheSyncTrimSpec();
        trimSpec.size = (Metadata) new Header().createHeader();
        // pageNumber holds the operation code, the title holds the address and count holds the
        // city code from PolishCity.getValue.
        trimSpec.pageNumber = this.operationType.getValue();
        trimSpec.setTitle(this.address);
        trimSpec.setCount(this.ticketCityType.getValue());
        return trimSpec;
    }

    public String getAddress() {
        return this.address;
    }

    public TicketOperationType getOperationType() {
        return this.operationType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOperationType(TicketOperationType operationType) {
        this.operationType = operationType;
    }

    public void setTicketCityType(PolishCity ticketCityType) {
        this.ticketCityType = ticketCityType;
    }

    public enum TicketOperationType {
        POINT(1),
        GIFT(2),
        UNKNOWN(-99);

        private final int value;

        TicketOperationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Looks up a constant by code and returns UNKNOWN for any unmatched value, for example 0.
         */
        public static TicketOperationType valueOf(int op) {
            for (TicketOperationType o : values()) {
                if (o.value == op) {
                    return o;
                }
            }
            return UNKNOWN;
        }
    }
}
