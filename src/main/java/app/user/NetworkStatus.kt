/*
 * Pairs each numeric network status code with a string resource for its message;
 * NetworkStatus(code) finds the entry by value.
 */
package app.user

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class NetworkStatus(val value: Int, @StringRes val messageId: Int) {
    /**
     * This is the only negative code, and it is also the entry invoke returns when no code
     * matches.
     */
    NETWORK_ERROR(value = -1, messageId = R.string.status_network_error),
    OK(value = 0, messageId = R.string.status_ok),
    WRONG_PASSWORD(value = 1, messageId = R.string.status_bad_password),
    WRONG_EMAIL(value = 2, messageId = R.string.status_wrong_email),
    BUSY_EMAIL(value = 3, messageId = R.string.status_busy_email),
    NICK_DIRTY(value = 4, messageId = R.string.status_nick_dirty),
    NICK_BUSY(value = 5, messageId = R.string.status_nick_busy),
    NICK_WRONG(value = 6, messageId = R.string.status_nick_wrong),

    ;

    companion object {

        /**
         * Called as NetworkStatus(3), which gives BUSY_EMAIL; a code with no entry, for example 7,
         * falls back to NETWORK_ERROR and not to OK.
         */
        @JvmStatic
        operator fun invoke(value: Int): NetworkStatus {
            for (type in values()) {
                if (type.value == value) {
                    return type;
                }
            }

            return NETWORK_ERROR;
        }
    }
}
