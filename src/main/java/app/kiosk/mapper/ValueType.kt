/*
 * Names the kind of payload a ValueTuple holds; fromValue turns a type code into an entry, and
 * NULL (1) is separate from UNKNOWN (0), which unmatched codes get.
 */
package app.kiosk.mapper

enum class ValueType(val value: Int) {
    UNKNOWN(value = 0),
    NULL(value = 1),
    BOOLEAN(value = 2),
    LONG(value = 3),
    DOUBLE(value = 4),
    STRING(value = 5),

    ;

    companion object {
        fun fromValue(value: Int): ValueType {
            for (type in values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
