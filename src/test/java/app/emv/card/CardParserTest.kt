package app.emv.card

import android.app.Application
import app.emv.card.model.scheme.CardScheme
import app.emv.card.provider.IsoDepProvider
import app.tlv.util.TlvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Card scan over NFC for the toll payment card form: number, MM/YY expiry and holder read from a contactless card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardParserTest {

    /** A card that answers the commands it knows (by their hex prefix) and refuses the rest with "file not found". */
    private class Card(private val answers: Map<String, String>) : IsoDepProvider() {
        override fun transceive(command: ByteArray): ByteArray {
            val hex = command.joinToString("") { "%02X".format(it) }
            return TlvUtils.hexToBytes(answers.entries.firstOrNull { hex.startsWith(it.key) }?.value ?: "6A82")
        }
    }

    @Test
    fun readsNumberExpiryAndHolderFromTheApplicationTheCardLists() {
        val parser = CardParser(Card(mapOf(
            // Directory (PPSE): one application, A0000000031010 "VISA".
            "00A404000E" to "6F26840E325041592E5359532E4444463031A514BF0C11610F4F07A0000000031010500456495341" + "9000",
            "00A4040007A0000000031010" to "6F098407A0000000031010" + "9000",
            // Processing options, format 2: the file locator points at SFI 1, record 1.
            "80A8000002830000" to "770A82022000940408010100" + "9000",
            // Record 1: track 2 equivalent (number D YYMM ...) and the holder's name.
            "00B2010C" to "70215710" + "4111111111111111D27122010000000F" + "5F200C" + "4B4F57414C534B492F4A414E" + "9000",
        )))

        assertTrue(parser.tryRead())
        with(parser.card) {
            assertEquals("4111111111111111", cardNumber)
            assertEquals("12/27", expiryDate)
            assertEquals("KOWALSKI", lastName)
            assertEquals("JAN", firstName)
        }
    }

    @Test
    fun cardWithoutDirectoryIsReadThroughItsSchemeAid() {
        val parser = CardParser(Card(mapOf(
            "00A4040007A0000000041010" to "6F098407A0000000041010" + "9000",
            // Processing options, format 1: profile 1980, then the locator SFI 2 records 1..2.
            "80A8" to "8006198010010200" + "9000",
            "00B20114" to "70055F2D02706C" + "9000",
            // Record 2: the number (padded with F) and the expiry date YYMMDD, no holder name.
            "00B20214" to "70105A0854133300898902FF5F2403290531" + "9000",
        )))

        assertFalse(parser.tryRead())
        assertTrue(parser.tryReadAid(CardScheme.MASTERCARD.aidByte[0], CardScheme.MASTERCARD.cardSchemeName))
        with(parser.card) {
            assertEquals("54133300898902", cardNumber)
            assertEquals("05/29", expiryDate)
            assertNull(firstName)
        }
    }
}
