package app.kiosk.mapper

enum class OfferStatus(val value: Int) {
    UNKNOWN(value = 0),
    OK(value = 1),

    /**
     * Nie znaleziono auta w bazie
     */
    VEHICLE_NOT_FOUND(value = 2),

    /**
     * W trakcie liczenia kwot
     */
    OFFERS_ARE_BEING_CALCULATED(value = 3),

    /**
     * Kwoty nie istnieją
     */
    OFFERS_NOT_EXIST(value = 4),

    /**
     * Auto firmowe
     */
    COMPANY_CAR(value = 5),

    /**
     * Wycena nie jest możliwa - kwoty nie będą dostępne
     */
    OFFERS_NOT_AVAILABLE(value = 6),

    /**
     * Ubezpieczyciele nie są dostępni.
     */
    PROVIDERS_NOT_AVAILABLE(value = 7),

    /**
     * Polisa dla auta istneije i jest nadal ważna.
     */
    POLICY_EXISTS(value = 8),
    ;

    companion object {
        /**
         * Scans values() in order. A code that is not listed falls back to UNKNOWN instead of
         * throwing. If two entries ever shared a code, the earlier one would win.
         */
        fun fromValue(value: Int): OfferStatus {
            for (type in values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
