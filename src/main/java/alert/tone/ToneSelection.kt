/*
 * Holds a mutable tone mode, and each mode carries a fixed integer code returned by value().
 */
package alert.tone

class ToneSelection(var tone: ToneMode) {
    enum class ToneMode(private val value: Int) {
        NONE(0),
        DEFAULT(1),
        SIREN(2);

        fun value(): Int = value
    }
}
