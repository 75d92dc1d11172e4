package pl.jalmevio.features.sell

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.features.sell.ChooseAddCarFragment
import app.jalmevio.account.AccountViewModel
import offer.model.Offer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import standin.JalmevioHttp

/**
 * The older sell flow (SellActivity): a driver who accepted the marketplace's mandatory agreements starts on the
 * choice of the car to sell; one with no marketplace account yet is sent to register as a new user first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellActivityTest {

    private lateinit var server: JalmevioHttp

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().openAppContext()
        server = JalmevioHttp.start()
        server.serveMarketplace()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aDriverWithTheAgreementsChoosesTheCar() {
        val account = AccountViewModel()
        account.addAgreements(listOf(AgreementKind.AP_RULES, AgreementKind.AP_PRIVACY_POLICY).map { UserAgreementWriteDto(it.name) })
        awaitMain { account.addAgreementsResult.value != null }
        assertTrue(account.addAgreementsResult.value!!.isSuccess)

        val controller = Robolectric.buildActivity(SellActivity::class.java).setup()
        val sell = controller.get()
        awaitMain { sell.supportFragmentManager.findFragmentByTag("SellChooseFragment") != null }
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is ChooseAddCarFragment)
        controller.destroy()
    }

    @Test
    fun aDriverWithoutAMarketplaceAccountRegistersFirst() {
        val controller = Robolectric.buildActivity(SellActivity::class.java).setup()
        val sell = controller.get()
        awaitMain { shadowOf(sell).peekNextStartedActivityForResult() != null }
        val register = shadowOf(sell).nextStartedActivityForResult
        assertEquals(JalmevioRegisterActivity::class.java.name, register.intent.component?.className)
        assertTrue(register.intent.getBooleanExtra("new_user", false))
        controller.destroy()
    }

    @Test
    fun aDriverEditingAnOfferAnswersAPermissionRequest() {
        val account = AccountViewModel()
        account.addAgreements(listOf(AgreementKind.AP_RULES, AgreementKind.AP_PRIVACY_POLICY).map { UserAgreementWriteDto(it.name) })
        awaitMain { account.addAgreementsResult.value != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), SellActivity::class.java).putExtra("extra_offer", Offer.createEmpty())
        val controller = Robolectric.buildActivity(SellActivity::class.java, intent).setup()
        val sell = controller.get()
        // As the system hands on the driver's answer to a step's permission request.
        sell.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(sell.isFinishing)
        controller.destroy()
    }
}
