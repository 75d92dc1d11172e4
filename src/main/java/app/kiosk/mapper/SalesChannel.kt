/*
 * Distinguishes offline and online sales; any code other than 0 or 1 maps to ONLINE.
 */
package app.kiosk.mapper

enum class SalesChannel(val value: Int) {
    OFFLINE(0),
    ONLINE(1);

    companion object {
        fun Int.toSalesChannel() = values().firstOrNull {
            this == it.value
        } ?: ONLINE
    }

}
