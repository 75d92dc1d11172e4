package app.dashboard.insurance.ocac

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.core.runtime.config.MutableAppConfig
import app.dashboard.controllers.InsuranceController
import app.dashboard.profile.DashboardProfile
import app.device.awaitMain
import app.device.openKioskFromTheCarTab
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.InsurerId
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.InsuranceKioskWebActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * Car insurance offers: the car tab's insurance card opens the kiosk, which shows the insurance server's
 * (stand-in) offers for the user's car; buying one opens the kiosk web screen at the insurer's page. Call-back:
 * with no offers for the car, the kiosk's error screen takes the user's number for the insurer to
 * call back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardPackOcAcFragmentTest {

    private lateinit var server: StandInServer
    // The offers' fetcher, as the app's OcAcService holds it.
    private val offers = InsuranceController()

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.INSURANCE_SERVER_ADDRESS, ServerEndpoint.INSURANCE_SERVER_PORT, ServerEndpoint.INSURANCE_SERVER_SSL)
        // As BaseApplication configures it.
        MutableAppConfig().setKioskPolisWebViewActivity(InsuranceKioskWebActivity::class.java)
        offers.initialize()
    }

    @After
    fun tearDown() {
        offers.uninitialize()
        server.stop()
        // The account store is one per process: the next test starts without the accepted terms.
        UserAccountStore.saveUserProfile(DashboardProfile())
    }

    @Test
    fun theCarTabOpensTheKiosksOffersForTheCarAndBuyingOneOpensTheInsurersPage() {
        val vehicleId = server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L)
        server.addKioskOffer(vehicleId, 41L, InsurerId.LINK4.value, CategoryType.OC_CATEGORY.value, 120000, "https://insurer.example/41")
        val kioskScreen = RuntimeEnvironment.getApplication().openKioskFromTheCarTab()
        val host = kioskScreen.supportFragmentManager.findFragmentByTag("DashboardPackOcAcFragment.TAG")!!
        val kiosk = ViewModelProvider(host).get(InsuranceViewModel::class.java)
        awaitMain { kiosk.offers.value.isNotEmpty() }
        assertEquals(listOf(41L), kiosk.offers.value.map { it.offer.id })

        while (shadowOf(kioskScreen).nextStartedActivityForResult != null) Unit
        // Buying asks the user to check the car's data first.
        kiosk.setEvent { UiEvent.FeaturedBuyEvent(kiosk.offers.value.single()) }
        awaitMain { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { shadowOf(kioskScreen).peekNextStartedActivityForResult() != null }
        val page = shadowOf(kioskScreen).nextStartedActivityForResult.intent
        assertEquals(InsuranceKioskWebActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun withNoOffersTheErrorScreenTakesANumberToCallBack() {
        server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L)
        val kioskScreen = RuntimeEnvironment.getApplication().openKioskFromTheCarTab()
        awaitMain { kioskScreen.findViewById<View>(R.id.contactButton) != null }
        kioskScreen.findViewById<View>(R.id.contactButton).performClick()
        awaitMain { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.phoneInputLayout)!!.editText!!.setText("600100200")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { server.callBackNumbers().isNotEmpty() }
        assertEquals(listOf("600100200"), server.callBackNumbers().map { number -> number.filter(Char::isDigit) })
    }
}
