// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): settings given
// to AATKit.reconfigure.
package com.intentsoftware.addapptr;

public class AATKitRuntimeConfiguration {
    private boolean mConsentRequired = true;
    private SimpleConsent mConsent;

    public boolean isConsentRequired() {
        return mConsentRequired;
    }

    public void setConsentRequired(boolean consentRequired) {
        mConsentRequired = consentRequired;
    }

    public SimpleConsent getConsent() {
        return mConsent;
    }

    public void setConsent(SimpleConsent consent) {
        mConsent = consent;
    }
}
