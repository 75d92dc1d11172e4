/*
 * Maps account type codes to PERSON or FIRM; any other code, including 3, becomes UNKNOWN.
 */
package app.autopay.model

enum class AccountType(val value: Int) {

    PERSON(1),
    FIRM(2),
    UNKNOWN(3);

    companion object {

        fun fromValue(value: Int): AccountType {

            return values().firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
