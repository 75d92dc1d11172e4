/*
 * Base for parsed responses, holding the identifiers and the hash; the XStreamAlias annotations
 * map each field to its XML element name. equals and hashCode use only serviceId, messageId and
 * hash, so orderId and remoteId play no part in equality.
 */
package app.payment.model.message;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * Base class model of response
 */
public abstract class BaseResponse {

    @XStreamAlias("serviceID")
    public String serviceId;
    @XStreamAlias("messageID")
    public String messageId;
    @XStreamAlias("orderID")
    public String orderId;
    @XStreamAlias("remoteID")
    public String remoteId;
    @XStreamAlias("hash")
    public String hash;

    public String getHash() {
        return hash;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getServiceId() {
        return serviceId;
    }


    /**
     * Rewrite equals() method
     *
     * @param obj the reference object with which to compare.
     * @return true if the object is equal to the obj argument; false otherwise.
     */
    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }

        // instanceof admits any subclass, so responses of different subclasses that share the
        // three fields compare equal.
        if (!(obj instanceof BaseResponse)) {
            return false;
        }

        final BaseResponse response = (BaseResponse) obj;
        return Objects.equals(serviceId, response.serviceId) &&
                Objects.equals(messageId, response.messageId) &&
                Objects.equals(hash, response.hash);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with multiplier 31, counting null as 0, so
        // equal objects always get equal hashes.
        int result = serviceId != null ? serviceId.hashCode() : 0;
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        return result;
    }

}
