/*
 * Sets or clears the advertising identifier held by the platform identifier, through queued
 * JobIntentService work. Both launch methods enqueue under the same job id: one carries an
 * identifier string and the other a consent flag. onHandleWork picks the path from whichever extra
 * is present. onCreate initialises the SDK and injects the consent provider and the platform
 * identifier before any work runs.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import app.sdk.ProxiCloudSdk;
import app.advertising.AdvertisingIdProvider;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;
import javax.inject.Named;

public class SetAdvertisingIdentifierService extends JobIntentService {

    @Deprecated
    public static void launch(Context context, String advertisingIdentifier) {
        Intent intent = new Intent();
        intent.putExtra("ADVERTISING_IDENTIFIER", advertisingIdentifier);
        JobIntentService.enqueueWork(context, SetAdvertisingIdentifierService.class, SetAdvertisingIdentifierService.class.getName().hashCode(), intent);
    }

    /**
     * Sends only the consent flag, so onHandleWork finds no identifier and takes the consent path.
     */
    public static void launchConsent(Context context, boolean consentGiven) {
        Intent intent = new Intent();
        intent.putExtra("GDPR_CONSENT_GIVEN", consentGiven);
        JobIntentService.enqueueWork(context, SetAdvertisingIdentifierService.class, SetAdvertisingIdentifierService.class.getName().hashCode(), intent);
    }

    @Inject
    public AdvertisingIdProvider consentProvider;

    @Inject
    @Named("androidPlatformIdentifier")
    public PlatformIdentifier platformIdentifier;

    @Deprecated
    private void applyIdentifier(String advertisingIdentifier) {
        platformIdentifier.setAdvertisingIdentifier(advertisingIdentifier);
    }

    private void applyConsent(boolean consent) {
        if (!consent) {
            // value NULL means no consent is given
            platformIdentifier.setAdvertisingIdentifier(null);
        } else {
            // With consent, the identifier is fetched from consentProvider when the work is
            // handled, rather than being passed in by the caller.
            String advertisingIdentifier = consentProvider.getAdvertisingId();
            platformIdentifier.setAdvertisingIdentifier(advertisingIdentifier);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        String advertisingIdentifier = intent.getStringExtra("ADVERTISING_IDENTIFIER");
        // A non-empty identifier wins. Otherwise the consent flag decides, and it defaults to
        // false, so launch with null or "" ends in applyConsent(false) and the identifier is
        // cleared.
        if (!TextUtils.isEmpty(advertisingIdentifier)) {
            applyIdentifier(advertisingIdentifier);
        } else {
            applyConsent(intent.getBooleanExtra("GDPR_CONSENT_GIVEN", false));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectSetAdvertisingIdentifierService(this);
    }
}
