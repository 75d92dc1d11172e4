package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.config.build.UserAccountStore
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.addcard.AddAlnozaCardActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity
import standin.StandInServer

/**
 * The fuel-brand loyalty card: the card screen shows the card the MAIN server stand-in holds for the
 * user, its enlarged barcode removes it from the server, and the card screen then offers to add one; a card
 * typed on the add screen is registered only once its number passes the check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnozaActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        UserAccountStore.setUserEvlanor(true)
    }

    @After
    fun tearDown() {
        server.stop()
        UserAccountStore.setUserEvlanor(false)
    }

    /** In landscape: in portrait the zoom screen turns its barcode on every layout pass, which never settles here. */
    @Test
    @Config(qualifiers = "land")
    fun theCardIsShownAndRemovedFromItsBarcode() {
        server.addLoyaltyCard(0L, "7897123412341234")
        val cards = Robolectric.buildActivity(AlnozaActivity::class.java).setup().get()
        val number = cards.findViewById<TextView>(R.id.barCodeText)
        awaitMain { number.text.isNotEmpty() }
        assertEquals("7897 1234 1234 1234", number.text.toString())

        cards.findViewById<View>(R.id.cardContainer).performClick()
        val opened = shadowOf(cards).nextStartedActivityForResult
        val zoom = Robolectric.buildActivity(BarcodeZoomActivity::class.java, opened.intent).setup().get()
        assertEquals("7897 1234 1234 1234", zoom.findViewById<TextView>(R.id.alnoza_barcode_number).text.toString())
        zoom.findViewById<View>(R.id.btnDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = zoom.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { zoom.isFinishing }

        assertTrue(zoom.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(zoom).resultCode)
        assertNull(server.loyaltyCard(0L))
        assertFalse(UserAccountStore.isUserEvlanor())

        shadowOf(cards).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val addCard = cards.findViewById<View>(R.id.addCardContainer)
        awaitMain { addCard.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, addCard.visibility)
        assertEquals(View.GONE, cards.findViewById<View>(R.id.cardContainer).visibility)
    }

    @Test
    fun aCardTypedOnTheAddScreenIsRegisteredOnlyWithAValidNumber() {
        val cards = Robolectric.buildActivity(AlnozaActivity::class.java).setup().get()
        val addCard = cards.findViewById<View>(R.id.addCardContainer)
        awaitMain { addCard.visibility == View.VISIBLE }

        cards.findViewById<View>(R.id.addCardButton).performClick()
        val opened = shadowOf(cards).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddAlnozaCardActivity::class.java, opened.intent).setup().get()
        val input = add.findViewById<EditText>(R.id.cardEditText)
        input.setText("7897 1234 1234 1234")
        add.findViewById<View>(R.id.addCardButton).performClick()
        assertEquals(add.getString(R.string.alnoza_card_incorrect), add.findViewById<TextInputLayout>(R.id.cardInputLayout).error)

        input.setText("7897 1234 1234 1233")
        add.findViewById<View>(R.id.addCardButton).performClick()
        awaitMain { add.isFinishing }
        assertEquals("7897123412341233", server.loyaltyCard(0L))

        shadowOf(cards).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val number = cards.findViewById<TextView>(R.id.barCodeText)
        awaitMain { number.text.isNotEmpty() }
        assertEquals("7897 1234 1234 1233", number.text.toString())
    }
}
