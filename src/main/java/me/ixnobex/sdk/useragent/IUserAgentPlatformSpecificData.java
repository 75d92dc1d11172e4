package me.ixnobex.sdk.useragent;

/**
 * Supplies the user-agent data that depends on the platform's services (the advertising id);
 * the listener hears it when it is known.
 */
public interface IUserAgentPlatformSpecificData {

    void getData(UserAgent.UserAgentAdditionalDataListener listener);
}
