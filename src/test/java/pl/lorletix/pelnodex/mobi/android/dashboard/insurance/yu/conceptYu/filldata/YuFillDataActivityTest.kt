package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.dashboard.controllers.InsuranceController
import app.dashboard.profile.DashboardProfile
import app.device.awaitMain
import app.device.openKioskFromTheCarTab
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent
import app.insurance.model.form.RiskVariant2
import app.insurance.yu.dialog.YuAssemblePackageFragment
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.InsurerId
import app.prefs.ServerEndpoint
import insurance.yu.vehiclevariant.VehicleVariantFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity
import standin.StandInServer

/**
 * Job 61 (Yu insurance): the car tab's insurance card opens the kiosk; its Yu offer for the user's car opens the
 * fill-data steps on the YU server's application for that offer and car; the car confirmed, the OC offer opens on
 * assembling the package; confirmed with a start date, the application goes to the YU server, which keeps it and
 * answers, and the buy steps open with the server's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YuFillDataActivityTest {

    private lateinit var server: StandInServer
    // The offers' fetcher, as the app's OcAcService holds it.
    private val offers = InsuranceController()

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.INSURANCE_SERVER_ADDRESS, ServerEndpoint.INSURANCE_SERVER_PORT, ServerEndpoint.INSURANCE_SERVER_SSL)
        server.serveEndpoint(ServerEndpoint.YU_SERVER_ADDRESS, ServerEndpoint.YU_SERVER_PORT, ServerEndpoint.YU_SERVER_SSL)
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
    fun theKiosksYuOfferGoesThroughTheServersApplicationToTheBuySteps() {
        val car = server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L, 1598, 110, 2016)
        server.addKioskOffer(car, 42L, InsurerId.YU.value, CategoryType.OC_CATEGORY.value, 80000, "https://insurer.example/42")
        val kioskScreen = RuntimeEnvironment.getApplication().openKioskFromTheCarTab()
        val kiosk = ViewModelProvider(kioskScreen.supportFragmentManager.findFragmentByTag("DashboardPackOcAcFragment.TAG")!!)
            .get(InsuranceViewModel::class.java)
        awaitMain { kiosk.offers.value.isNotEmpty() }
        while (shadowOf(kioskScreen).nextStartedActivityForResult != null) Unit
        kiosk.setEvent { UiEvent.FeaturedBuyEvent(kiosk.offers.value.single()) }
        awaitMain { shadowOf(kioskScreen).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(kioskScreen).nextStartedActivityForResult.intent
        assertEquals(car, intent.getLongExtra("vehicle_id", 0L))

        val screen = Robolectric.buildActivity(YuFillDataActivity::class.java, intent).setup().get()
        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) is VehicleVariantFragment }
        assertEquals(42L, screen.offer.hestiaOfferId)
        assertEquals(car, screen.offer.vehicleRegistrationId)
        screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer)!!.requireView().findViewById<View>(R.id.nextButton).performClick()

        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) is YuAssemblePackageFragment }
        val pack = screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) as YuAssemblePackageFragment
        pack.requireView().findViewById<View>(R.id.buyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val startDate = pack.childFragmentManager.findFragmentByTag(YuAssemblePackageFragment.DIALOG_TAG) as DialogFragment
        // The fill-data screen itself, as the kiosk started it.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        startDate.requireView().findViewById<View>(R.id.confirmButton).performClick()
        var next: Intent? = null
        awaitMain {
            next = next ?: shadowOf(screen).nextStartedActivity
            next != null
        }

        assertEquals(YuBuyActivity::class.java.name, next!!.component!!.className)
        val application = next!!.getParcelableExtra<InsuranceOffer>("InsuranceModel")!!
        assertEquals(42L, application.hestiaOfferId)
        assertEquals(listOf(RiskVariant2.OC), application.riskVariantName)
        assertNotEquals(0, application.insuranceStartDate)
    }
}
