/*
 * Contract for a policy that reports when sending is due and can be reset.
 */
package app.beacon.model;

public interface SendPolicy {
    boolean isReady();

    void reset();
}
