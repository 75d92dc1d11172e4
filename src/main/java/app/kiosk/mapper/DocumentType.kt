/*
 * Enumerates document kinds by integer code for the document and preamble mappers.
 */
package app.kiosk.mapper

enum class DocumentType(val value: Int) {
    OTHER(0),
    GENERAL_DATA_PROTECTION_REGULATION(1),
    GENERAL_INSURANCE_CONDITIONS(2),
    POWER_OF_ATTORNEY(3),
    PRODUCT_CARD(4),
    INFORMATION_DUTY_OF_THE_PERSONAL_DATA_ADMINISTRATOR(5),
    REGULATIONS(6),
    INFORMATION_REGARDING_INSURANCE_DISTRIBUTOR(7);

    companion object {
        /**
         * Scans the entries in order for an equal value, so a code with no entry, such as 8 or -1,
         * yields OTHER.
         */
        fun Int.toDocumentType() = values().firstOrNull {
            this == it.value
        } ?: OTHER
    }
}
