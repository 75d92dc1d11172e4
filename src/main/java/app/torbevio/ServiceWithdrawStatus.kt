/*
 * Maps the integer result of a subscription withdrawal to enum entries; unmatched codes, such as
 * 4, become SERVICE_WITHDRAW_UNKNOWN.
 */
package app.torbevio

enum class ServiceWithdrawStatus(val status: Int) {
    SERVICE_WITHDRAW_UNKNOWN(0),
    SERVICE_WITHDRAW_SUCCESS(1),
    SERVICE_WITHDRAW_FAILURE(2),
    SERVICE_WITHDRAW_NO_SUBSCRIPTION(3);

    companion object {
        fun fromStatus(status: Int) =
            ServiceWithdrawStatus.values().firstOrNull { it.status == status }
                ?: SERVICE_WITHDRAW_UNKNOWN
    }
}
