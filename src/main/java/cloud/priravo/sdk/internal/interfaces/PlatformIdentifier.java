package cloud.priravo.sdk.internal.interfaces;

/**
 * Identifiers the SDK sends with each request (HeaderInterceptor): user agent, installation id and
 * the advertising id, which is null while none is set.
 */
public interface PlatformIdentifier {

    String getSafeUserAgent();

    String getDeviceInstallationIdentifier();

    String getAdvertiserIdentifier();

    void setAdvertisingIdentifier(String advertisingIdentifier);
}
