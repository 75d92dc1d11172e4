/*
 * Maps integer codes to EbiletStatus entries; findByValue scans them in declaration order and
 * returns EBILET_UNKNOWN when no value matches, such as 9.
 */
package app.roadservice.model

enum class EbiletStatus(val value: Int) {
    EBILET_UNKNOWN(value = 0),
    EBILET_PAYMENT_PROCESING(value = 1),
    EBILET_PAID_PROCESING(value = 2),
    EBILET_GENERATED_SUCCESS(value = 3),
    EBILET_FAILURE(value = 4),
    EBILET_FAILURE_CANCELLED(value = 5);
    companion object {
        fun findByValue(value: Int): EbiletStatus {
            return values().firstOrNull { it.value == value } ?: EBILET_UNKNOWN
        }
    }
}
