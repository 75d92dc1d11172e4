/*
 * Request model for a gamification section POI operation. toMessage turns it into a
 * CacheSyncReadSpec holding a freshly built header, the operation code and the email as the title.
 * OneTimeActionRequest places that spec into its CacheIndex. GamificationOperationType maps
 * between enum constants and their integer codes.
 */
package app.message;

import app.gps.model.Header;
import app.proto.messages2.Messages12.CacheSyncReadSpec;
import app.proto.messages2.Messages12.Metadata;
import com.google.protobuf.nano.MessageNano;

public class GamificationSectionPoiRequest {
    private static final long SERIAL_VERSION_UID = 8356394512469193515L;

    /**
     * Defaults to an empty email and the UNKNOWN operation, so an operation that is never set is
     * sent as code -99.
     */
    private String email = "";
    private GamificationOperationType operationType = GamificationOperationType.UNKNOWN;

    public MessageNano toMessage() {
        CacheSyncReadSpec spec = new CacheSyncReadSpec();
        // Uses the no-argument Header constructor, whereas the ProtobufRequest subclasses pass
        // themselves to Header.
        spec.size = (Metadata) new Header().createHeader();
        // The operation code goes into pageNumber and the email into the title, so POINT is sent
        // as 1 and GIFT as 2.
        spec.pageNumber = this.operationType.getValue();
        spec.setTitle(this.email);
        return spec;
    }

    public String getEmail() {
        return this.email;
    }

    public GamificationOperationType getOperationType() {
        return this.operationType;
    }

    public void setEmail(String aEmail) {
        this.email = aEmail;
    }

    public void setOperationType(GamificationOperationType aOperationType) {
        this.operationType = aOperationType;
    }

    @Override
    public String toString() {
        return "GamificationSectionPoiRequest{operationType=" + this.operationType + ", email='" + this.email + '\'' + '}';
    }

    public enum GamificationOperationType {
        POINT(1),
        GIFT(2),
        UNKNOWN(-99);
        
        private final int value;

        private GamificationOperationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Unmatched codes, such as 0 or 3, fall back to UNKNOWN instead of throwing.
         */
        public static GamificationOperationType valueOf(int op) {
            for (GamificationOperationType o : values()) {
                if (o.value == op) {
                    return o;
                }
            }
            return UNKNOWN;
        }
    }
}
