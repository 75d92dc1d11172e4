/*
 * Names integer response status codes, which jump from 5 to 10 and then to 20.
 */
package app.insurance.risk

enum class ResponseStatus(val value: Int) {
    UNKNOWN_STATUS(0),

    OK(1),

    OK_OFFER_CHANGED(2),

    POLICY_VERIFICATION(3),

    POLICY_ACTIVE(4),

    POLICY_NOT_EXISTS(5),

    OFFER_NOT_AVAILABLE(10),

    OFFER_NOT_EXIST(20),

    OFFER_EXPIRED(21),

    VEHICLE_NOT_FOUND(22),

    COMPANY_CAR_STATUS(23);

    companion object {
        fun fromValue(value: Int) : ResponseStatus {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            // Any code without a constant, such as 6, yields UNKNOWN_STATUS instead of throwing.
            return UNKNOWN_STATUS
        }
    }
}
