/*
 * Sign-in method. fromOrdinal maps a stored position back: 5 gives HUAWEI_ID, and 9 or -1 gives
 * UNKNOWN.
 */
package app.login2

enum class AuthType {
    UNKNOWN,
    EMAIL,
    FACEBOOK,
    GOOGLE_OLD,
    GOOGLE_SIGN_IN,
    HUAWEI_ID;

    companion object {
        fun fromOrdinal(ordinal: Int): AuthType {
            return AuthType.values().firstOrNull { it.ordinal == ordinal } ?: UNKNOWN
        }
    }
}
