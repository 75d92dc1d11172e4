package app.kiosk.mapper

enum class PolicyStatus(val value: Int) {
    UNKNOWN(0),
    REVOKED_POLICY(1),// Anulowana
    PURCHASED(2),// Zakupiona
    PAYMENT_IN_PROGRESS(3), // Płatność w trakcie
    PAYMENT_FAILED(4), // Nieudana płatność
    RESERVED(5); //Zarezerwowana

    companion object {
        /**
         * Codes above 5 or negative fall back to UNKNOWN, same as 0.
         */
        fun Int.toPolicyStatus() = values().firstOrNull {
            this == it.value
        } ?: UNKNOWN
    }
}
