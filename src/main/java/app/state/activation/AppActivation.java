package app.state.activation;

import app.dashboard.profile.DashboardView;

public interface AppActivation extends app.device.AppActivation {
    long getActivationTime();
    String getUserName();
    String getLanguage();

    String getAppToken();

    Boolean getLoginFlag();

    String getSessionId();

    String getActivationKey();

    long getExpiryTime();

    String getRegion();

    boolean isDebugMode();

    boolean isTrackingEnabled();

    long getStartTime();

    int getLaunchMode();

    boolean hasGpsEnabled();

    int getConnectionType();

    boolean isPremium();

    boolean isMapReady();

    DashboardView getRouteInfo();
}
