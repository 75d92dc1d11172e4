/*
 * Resolves numeric card status codes to named states; a code that matches no entry resolves to
 * UNKNOWN.
 */
package app.network.dashboard

enum class CardStatus(val statusCode: Int) {

    ALNOZA_CARD_OK(0),
    CARD_ALREADY_EXIST(1),
    CARD_NOT_EXIST(2),
    UNKNOWN(999);

    companion object {
        fun fromStatusCode(statusCode: Int) = values().find { it.statusCode == statusCode }
            ?: UNKNOWN
    }
}
