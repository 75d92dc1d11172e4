/*
 * Reports full consent only when the stored TCF vendor consent bit string has '1' at position 427.
 */
package app.consent;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ConsentChecker {
  private static final String VENDOR_CONSENTS_KEY = "IABTCF_VendorConsents";
  private static final int VENDOR_CONSENT_LENGTH = 427;

  private final SharedPreferences preferences;

  @Inject
  public ConsentChecker(@Named("defaultSharedPreferences") SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public boolean hasFullConsent() {
    String vendorConsent = readVendorConsents();
    // A missing key reads as "", which fails the length test. A 426-character string returns
    // false. A 427-character string whose last character, at index 426, is '1' returns true.
    return vendorConsent.length() >= VENDOR_CONSENT_LENGTH
      && (vendorConsent.charAt(VENDOR_CONSENT_LENGTH - 1) == '1');
  }

  private String readVendorConsents() {
    return preferences.getString(VENDOR_CONSENTS_KEY, "");
  }
}
