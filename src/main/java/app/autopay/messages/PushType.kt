/*
 * Maps push kinds to integer codes; unknown codes fall back to REGULAR.
 */
package app.autopay.messages

enum class PushType(val value: Int) {

    REGULAR(1),
    PROMOTION(2);

    companion object {

        fun fromValue(value: Int): PushType {

            return values().firstOrNull { it.value == value } ?: REGULAR
        }
    }
}
