package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.insurance.model.form.Person
import app.insurance.model.form.PolicyHolder
import app.insurance.model.form.RiskVariant2
import app.insurance.model.form.VehicleIdentity
import app.insurance.yu.dialog.YuAssemblePackageFragment
import app.prefs.ServerEndpoint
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
import pl.lorletix.libraries.network.model.yu.models.RiskVariant
import pl.lorletix.libraries.network.model.yu.models.SummaryPrice
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity
import standin.StandInServer

/**
 * Job 61 (Yu insurance): back from the buy steps, the OC offer opens on assembling the package; confirmed with
 * a start date, the application goes to the YU server, which keeps it and answers, and the buy steps open again
 * with the server's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YuFillDataActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.YU_SERVER_ADDRESS, ServerEndpoint.YU_SERVER_PORT, ServerEndpoint.YU_SERVER_SSL)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun confirmedPackageGoesToTheServerAndBackToTheBuySteps() {
        val address = Address("30-001", "Kraków", "7", "", "Polna", "ul.")
        val owner = PolicyHolder(Person("Jan", "Kowalski", "80010112345", address), VehicleIdentity("TMBJJ7NE8L0000001", "KR 12345"),
            "jan@example.com", "600100200")
        val oc = RiskVariant(RiskVariant2.OC, 80000, 0, 0, emptyList(), emptyList(), 5_000_000, 1_000_000, emptyList())
        val offer = InsuranceOffer(11L, 42L, false, owner, 0, 0, 0, 0L, null, false, null, null, false, mutableListOf(oc),
            mutableListOf(), mutableListOf(), mutableListOf(RiskVariant2.OC), mutableListOf(), 5L, mutableListOf(), 0L, 0L, false,
            false, "", null, null, mutableListOf(), mutableListOf(), mutableListOf(), SummaryPrice(80000, emptyList(), emptyList(), 0, emptyList()), 0)
        // As the buy steps' back opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), YuFillDataActivity::class.java)
            .putExtra("hestiaOfferId", 42L).putExtra("insuranceOffer", offer as android.os.Parcelable)
            .putExtra("backFromBuy", true).putExtra("vehicle_id", 5L)
        val screen = Robolectric.buildActivity(YuFillDataActivity::class.java, intent).setup().get()
        val pack = screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) as YuAssemblePackageFragment

        pack.requireView().findViewById<View>(R.id.buyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val startDate = pack.childFragmentManager.findFragmentByTag(YuAssemblePackageFragment.DIALOG_TAG) as DialogFragment
        startDate.requireView().findViewById<View>(R.id.confirmButton).performClick()
        var next: Intent? = null
        repeat(200) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(screen).nextStartedActivity
                Thread.sleep(25)
            }
        }

        assertEquals(YuBuyActivity::class.java.name, next!!.component!!.className)
        val application = next!!.getParcelableExtra<InsuranceOffer>("InsuranceModel")!!
        assertEquals(11L, application.offerId)
        assertEquals(listOf(RiskVariant2.OC), application.riskVariantName)
        assertNotEquals(0, application.insuranceStartDate)
        assertEquals("Kowalski", application.insuranceOfferOwner.person.lastName)
    }
}
