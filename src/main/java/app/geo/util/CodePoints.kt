package app.geo.util

object CodePoints {
    const val MIN_SUPPLEMENTARY_CODE_POINT = 65536
    const val HIGH_SURROGATE_START = '\uD800'
    const val HIGH_SURROGATE_END = '\uDBFF'
    const val LOW_SURROGATE_START = '\uDC00'
    const val MAX_CODE_POINT = 1114111

    /**
     * @param codePoint between 0 and  0x10FFFF
     */
    fun toChars(codePoint: Int): CharArray? {
        return if (isBmp(codePoint)) {
            charArrayOf(codePoint.toChar())
        } else {
            if (!isValid(codePoint)) throw IllegalArgumentException()
            val result = CharArray(2)
            toSurrogates(codePoint, result, 0)
            result
        }
    }


    fun isBmp(codePoint: Int): Boolean {
        // True for 0..0xFFFF; negative values have high bits set and fail.
        return codePoint ushr 16 == 0
    }

    fun isValid(codePoint: Int): Boolean {
        // Accepts up to 0x10FFFF; a negative value shifts to a large positive number and is
        // rejected.
        return codePoint ushr 16 < 17
    }

    // upper bits of the code point, offset into the high surrogate range
    fun highSurrogate(codePoint: Int): Char {
        // For U+1F600: 0x1F600 ushr 10 = 0x7D, plus 0xD800 - 0x40 gives 0xD83D.
        return ((codePoint ushr 10) + (HIGH_SURROGATE_START.code - (0x10000 ushr 10))).toChar()

    }

    // lowest 10 bits of the code point, offset into the low surrogate range
    fun lowSurrogate(codePoint: Int): Char {
        // For U+1F600: 0x200 + 0xDC00 gives 0xDE00.
        return ((codePoint and 0x3ff) + LOW_SURROGATE_START.code).toChar()
    }

    /**
     * Expects a supplementary code point and room at dstIndex + 1. The low half is written first,
     * so a bad index throws before either slot changes.
     */
    fun toSurrogates(codePoint: Int, dst: CharArray, dstIndex: Int) {
        dst[dstIndex + 1] = lowSurrogate(codePoint)
        dst[dstIndex] = highSurrogate(codePoint)
    }
}
