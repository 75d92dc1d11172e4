/*
 * Server environments, each bound to its base address; toString returns that address, so a
 * constant can be concatenated straight into a URL string.
 */
package app.payment.model.type;

import androidx.annotation.NonNull;

public enum Environment2 {

    PROD("https://pay.gateway.example"),
    DEV("https://pay-accept.gateway.example");

    public final String environment;

    Environment2(final String environment) {
        this.environment = environment;
    }

    @NonNull
    @Override
    public String toString() {
        return environment;
    }

}
