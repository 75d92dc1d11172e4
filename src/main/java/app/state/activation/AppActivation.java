package app.state.activation;

import app.dashboard.profile.DashboardView;

public interface AppActivation extends app.device.AppActivation {
    long getActivationTime();
    String getUserName();
    String getLanguage();
    @Override
    String getDeviceId();

    String getAppToken();

    Boolean getLoginFlag();

    String getSessionId();

    String getActivationKey();

    @Override
    long getExpiryTime();

    String getRegion();

    boolean isDebugMode();

    boolean isTrackingEnabled();

    @Override
    long getStartTime();

    int getLaunchMode();

    boolean hasGpsEnabled();

    int getConnectionType();

    boolean isPremium();

    boolean isMapReady();

    DashboardView getRouteInfo();
}
