package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.fentador

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.insurance.fentador.viewmodel.FentadorViewModel
import app.insurance.purchase.PurchaseStep
import app.insurance.query.request.InsuranceOffersResponse
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.OfferStatus
import app.prefs.ServerEndpoint
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * Partner insurance path and its call-backs: the path opened from a kiosk's kilometre offer
 * takes the driver's number for a call-back; when it is too early to buy, it takes a phone and a valid e-mail
 * to remind the driver later and goes back to the start date. The kilometres server keeps the number and the
 * path says it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FentadorPathActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.YU_KILOMETERS_ADDRESS, ServerEndpoint.YU_KILOMETERS_PORT, ServerEndpoint.YU_KILOMETERS_SSL)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun numberLeftOnThePathIsKeptForACallBack() {
        val path = openPath()

        path.findViewById<View>(R.id.contactButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = path.supportFragmentManager.findFragmentByTag("ContactDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.phoneEditText).setText("600100200")
        dialog.requireView().findViewById<View>(R.id.save).performClick()
        awaitMain { server.callBackNumbers().isNotEmpty() && ShadowToast.getTextOfLatestToast() == path.getString(R.string.contact_number_sent) }

        assertEquals(listOf("600100200"), server.callBackNumbers())
        assertEquals(path.getString(R.string.contact_number_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tooEarlyToBuyTakesAContactToRemindLater() {
        val path = openPath()
        val steps = ViewModelProvider(path)[FentadorViewModel::class.java].step
        steps.value = PurchaseStep.TOO_EARLY
        shadowOf(Looper.getMainLooper()).idle()
        val form = path.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

        form.findViewById<EditText>(R.id.phoneNumberEditText).setText("600100200")
        form.findViewById<EditText>(R.id.emailEditText).setText("nope")
        form.findViewById<View>(R.id.send).performClick()
        assertEquals(PurchaseStep.TOO_EARLY, steps.value)

        form.findViewById<EditText>(R.id.emailEditText).setText("jan@example.com")
        form.findViewById<View>(R.id.send).performClick()
        assertEquals(PurchaseStep.PROTECTION_START, steps.value)
        awaitMain { server.callBackNumbers().isNotEmpty() && ShadowToast.getTextOfLatestToast() == path.getString(R.string.contact_number_sent) }
        assertEquals(listOf("600100200"), server.callBackNumbers())
        assertEquals(path.getString(R.string.contact_number_sent), ShadowToast.getTextOfLatestToast())
    }

    /** The path as the kiosk opens it for a kilometre offer. */
    private fun openPath(): FentadorPathActivity {
        val reply = Messages.Config().apply {
            setMode(OfferStatus.OK.value)
            ranges = arrayOf(Messages.Range().apply {
                target = Messages.Descriptor().apply {
                    setTimestamp(42L)
                    identity = Messages.Identity().apply { setCode(InsurerId.YU_KILOMETERS.value) }
                    primary = Messages.Index().apply { setBase(90000) }
                }
                setIndex(1)
            })
        }
        val offer = InsuranceOffersResponse().apply { parseFrom4(MessageNano.toByteArray(reply)) }.rankings.single()
        val intent = OfferIntents.createFentadorPathIntent(RuntimeEnvironment.getApplication(),
            VehicleData(5L, "Skoda", "Fabia", "KR 12345", "2019"), offer)
        return Robolectric.buildActivity(FentadorPathActivity::class.java, intent).setup().get()
    }
}
