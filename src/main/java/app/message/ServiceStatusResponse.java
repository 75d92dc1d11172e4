/*
 * Decodes a StatusMessage into a service-enabled flag, a company name and the time customers were
 * last updated. Setters allow the same fields to be filled by hand.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages12.StatusMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class ServiceStatusResponse extends ProtobufMessage {
    private static final long serialVersionUID = 6430638659616104420L;
    /**
     * Starts as an empty string, so the name is non-null before parsing; parseFrom then replaces
     * it with the message field.
     */
    private String companyName = "";
    private boolean serviceStatus;
    private long lastCustomersUpdateTime;

    @Override
    public void parseFrom(byte[] buffer) throws InvalidProtocolBufferNanoException {
        StatusMessage responseModel = StatusMessage.parseFrom(buffer);
        // enabled maps to serviceStatus, message maps to companyName and count maps to
        // lastCustomersUpdateTime.
        this.serviceStatus = responseModel.enabled;
        this.companyName = responseModel.message;
        this.lastCustomersUpdateTime = responseModel.count;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public long getLastCustomersUpdateTime() {
        return this.lastCustomersUpdateTime;
    }

    @Override
    public String toString() {
        // Prints the three parsed fields in declaration order under a fixed label.
        return "FlotisServiceStatusResponsMessage [serviceStatus=" + this.serviceStatus + ", companyName=" + this.companyName + ", lastCustomersUpdateTime=" + this.lastCustomersUpdateTime + "]";
    }

    public boolean isServiceStatus() {
        return this.serviceStatus;
    }

    public void setCompanyName(String aCompanyName) {
        this.companyName = aCompanyName;
    }

    public void setLastCustomersUpdateTime(long aLastCustomersUpdateTime) {
        this.lastCustomersUpdateTime = aLastCustomersUpdateTime;
    }

    public void setServiceStatus(boolean aServiceStatus) {
        this.serviceStatus = aServiceStatus;
    }
}
