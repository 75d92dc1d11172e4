package app.torbevio

/**
 * Each constant's status is the wire integer that fromStatus matches.
 */
enum class SetInvoiceDateStatus(val status: Int) {
    SUCCESS(0),
    WRONG_DATA(1),
    ERROR(2);

    companion object {
        // Unknown codes are treated as ERROR
        fun fromStatus(status: Int) =
            values().firstOrNull { it.status == status } ?: ERROR
    }
}
