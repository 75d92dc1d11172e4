package app.state.activation;

import app.dashboard.profile.DashboardView;
import app.user.User2;

/**
 * Reporting sink for session, feature, status, screen, duration and timed events. Several reports
 * take a timestamp and an id as long values.
 */
public interface AppActivationEvents {
    void setReportingEnabled(boolean disabled);
    void reportSessionEvent(long timestamp, String eventId, String operation);
    void reportFeatureStart(User2 user, String name);
    void reportStatus(User2 user, String text, int flags);

    void reportDuration(long timestamp, long id, String text);

    void reportAction(User2 user, String operation, String text);

    void reportScreen(String screen);

    void reportTimedEvent(long timestamp, long eventId, String value, String operation, int stringId);

    void reportEventDetails(DashboardView dash);

    void reportDetailedEvent(long timestamp, long feature, String value, String op, String status);

    void flushReports();
}
