package app.workshop.appointment

/**
 * Fills one position of an input mask such as "--- --- ---": a '-' takes the typed character, any
 * other mask character stands in the text as it is.
 */
class MaskCharFormatter {
    companion object {
        private const val PLACEHOLDER_CHAR = '-'
    }

    fun format(character: Char, maskChar: Char): Char =
        if (maskChar == PLACEHOLDER_CHAR) character else maskChar
}
