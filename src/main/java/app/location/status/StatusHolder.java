/*
 * Immutable wrapper around one status value, active, inactive or unknown, fixed at construction.
 */
package app.location.status;

public class StatusHolder {

    private final Status2 status;

    public StatusHolder(Status2 status) {
        this.status = status;
    }

    public Status2 getStatus() {
        return status;
    }

    public enum Status2 {
        ACTIVE, INACTIVE, UNKNOWN
    }
}
