// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): settings given
// to AATKit.init.
package com.intentsoftware.addapptr;

import android.app.Application;

public class AATKitConfiguration {
    private final Application mApplication;
    private AATKit.Delegate mDelegate;
    private boolean mConsentRequired = true;
    private boolean mUseGeoLocation;
    private boolean mUseDebugShake = true;
    private SimpleConsent mConsent;

    public AATKitConfiguration(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public AATKit.Delegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(AATKit.Delegate delegate) {
        mDelegate = delegate;
    }

    public boolean isConsentRequired() {
        return mConsentRequired;
    }

    public void setConsentRequired(boolean consentRequired) {
        mConsentRequired = consentRequired;
    }

    public boolean getUseGeoLocation() {
        return mUseGeoLocation;
    }

    public void setUseGeoLocation(boolean useGeoLocation) {
        mUseGeoLocation = useGeoLocation;
    }

    public boolean getUseDebugShake() {
        return mUseDebugShake;
    }

    public void setUseDebugShake(boolean useDebugShake) {
        mUseDebugShake = useDebugShake;
    }

    public SimpleConsent getConsent() {
        return mConsent;
    }

    public void setConsent(SimpleConsent consent) {
        mConsent = consent;
    }
}
