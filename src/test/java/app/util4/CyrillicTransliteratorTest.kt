package app.util4

import org.junit.Assert.assertEquals
import org.junit.Test

class CyrillicTransliteratorTest {

    @Test
    fun anUppercaseSoftSignSoftensTheLetterBeforeIt() {
        assertEquals("OŚ", CyrillicTransliterator.transliterate("ОСЬ"))
    }
}
