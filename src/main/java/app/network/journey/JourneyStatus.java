/*
 * Read-only view of a journey's progress, completion and link status.
 */
package app.network.journey;

import app.account.SocialMediaLinkStatus;

public interface JourneyStatus {
    long getProgress();
    boolean isFinished();
    SocialMediaLinkStatus getStatus();


}
