// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): the user's
// consent to non-IAB ad personalisation.
package com.intentsoftware.addapptr;

public class SimpleConsent {
    private final NonIABConsent mConsent;

    public SimpleConsent(NonIABConsent consent) {
        mConsent = consent;
    }

    public NonIABConsent getConsent() {
        return mConsent;
    }
}
