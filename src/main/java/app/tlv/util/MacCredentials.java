/*
 * Immutable holder for the four MAC credential values that RequestSigner decodes and
 * PostConnection uses to build the Authorization header; equality and hashing cover all four
 * fields.
 */
package app.tlv.util;

import java.util.Objects;

public class MacCredentials {
    public final String accessToken;
    public final String macAlgorithm;
    public final String macKey;
    public final String tokenType;

    public MacCredentials(String accessToken, String tokenType, String macKey, String macAlgorithm) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
    }

    /**
     * Two instances are equal when all four fields match, with two nulls counted as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MacCredentials)) {
            return false;
        }
        MacCredentials macCredentials = (MacCredentials) obj;
        if (!Objects.equals(this.macAlgorithm, macCredentials.macAlgorithm) || !Objects.equals(this.accessToken, macCredentials.accessToken) || !Objects.equals(this.tokenType, macCredentials.tokenType) || !Objects.equals(this.macKey, macCredentials.macKey)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over accessToken, tokenType, macKey and macAlgorithm in that
     * order; a null field adds 0, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        int i;
        int hashCode = this.accessToken != null ? this.accessToken.hashCode() : 0;
        int i2 = hashCode * 31;
        if (this.tokenType != null) {
            i = this.tokenType.hashCode();
        } else {
            i = 0;
        }
        int result = i2 + i;
        int result2 = result * 31;
        String str = this.macKey;
        int _result = result2 + (str != null ? str.hashCode() : 0);
        int result3 = _result * 31;
        String str2 = this.macAlgorithm;
        return result3 + (str2 != null ? str2.hashCode() : 0);
    }
}
