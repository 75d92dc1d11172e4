package app.sell.coroutines

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import app.carlist.MotoAddCarFragment
import app.device.allFragments
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.jalmevio.account.AccountViewModel
import app.jalmevio.account.UserCommunication
import kotlinx.coroutines.runBlocking
import offer.model.MotoCommunication
import offer.model.OfferWriteV4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.features.jalmevio.sell.MotoSellActivity
import pl.lorletix.libraries.login.auth.jwt.Tokens
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.JalmevioHttp

/**
 * Sell a car, marketplace account consents: the marketplace's selling tab lists the user's own
 * offers and no one else's; a user new to the marketplace registers there with the agreements and goes on to sell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotoSellMainFragmentTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: JalmevioHttp

    @Before
    fun setUp() {
        app.openAppContext()
        App.context = app
        // No access token kept from an earlier test's log-in: the marketplace is asked with the user's id.
        Tokens.clearTokens()
        server = JalmevioHttp.start()
        server.serveMarketplace()
        // What the start posts once the remote configuration is applied; the marketplace waits for it.
        EventBus.postEvent(PolygonShape())
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
        server.stop()
    }

    @Test
    fun theSellingTabListsTheUsersOwnOffersOnly() {
        // Earlier: the user accepted the agreements and posted an Opel Astra; another user's offer is published.
        runBlocking {
            UserCommunication().addAgreements(listOf(UserAgreementWriteDto(AgreementKind.AP_RULES.name, 1),
                UserAgreementWriteDto(AgreementKind.AP_PRIVACY_POLICY.name, 2)))
            MotoCommunication().postOffer(OfferWriteV4(brandName = "Opel", modelName = "Astra", price = 38500), false)
        }
        server.addOffer(9001L, "panda", "Fiat", "Panda", 23900L)

        val market = openSellingTab()
        val list = sellingTab(market).requireView().findViewById<RecyclerView>(R.id.sellRecycler)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }

        val offers = ViewModelProvider(market)[MotoUserOffersViewModel::class.java].offersLiveData.value!!.value!!
        assertEquals(listOf("Opel Astra"), offers.offerList.map { "${it.offerDetails.brand} ${it.offerDetails.model}" })
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aNewUserRegistersWithTheAgreementsAndGoesOnToSell() {
        val market = openSellingTab()
        val account = ViewModelProvider(market)[AccountViewModel::class.java]
        // A user new to the marketplace: no agreements yet (403).
        awaitMain { account.agreementsList.value != null }
        while (shadowOf(market).nextStartedActivity != null) Unit
        sellingTab(market).requireView().findViewById<View>(R.id.sellButton).performClick()

        val registration = shadowOf(market).nextStartedActivity
        assertEquals(JalmevioRegisterActivity::class.java.name, registration.component!!.className)
        assertTrue(registration.getBooleanExtra(JalmevioRegisterActivity.EXTRA_NEW_USER, false))
        val register = Robolectric.buildActivity(JalmevioRegisterActivity::class.java, registration).setup().get()
        register.findViewById<View>(R.id.termscheckBoxContainer).performClick()
        register.findViewById<View>(R.id.nextButton).performClick()
        awaitMain { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)

        shadowOf(market).receiveResult(registration, Activity.RESULT_OK, null)
        // The marketplace now holds the agreements sent for this user.
        awaitMain { account.agreementsList.value?.isSuccess == true }
        assertTrue(account.agreementsValid.value == true)
        val sellIntent = shadowOf(market).nextStartedActivity
        val sellScreen = app.packageManager.resolveActivity(sellIntent, 0)!!.activityInfo.name
        assertEquals(MotoSellActivity::class.java.name, sellScreen)
        val sell = Robolectric.buildActivity(MotoSellActivity::class.java, sellIntent).setup().get()
        // A user with no car yet: the sell flow starts at the add-car form.
        awaitMain { sell.supportFragmentManager.findFragmentById(R.id.container) != null }
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is MotoAddCarFragment)
    }

    /** The marketplace the dashboard opens, on its selling tab. */
    private fun openSellingTab(): AppViewActivity {
        val intent = Intent(app, AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackJalmevioFragment")
            .putExtra("open_on_selling_tab", true)
        val market = Robolectric.buildActivity(AppViewActivity::class.java, intent).setup().get()
        awaitMain { allFragments(market.supportFragmentManager.fragments).any { it is MotoSellMainFragment && it.view != null } }
        return market
    }

    private fun sellingTab(market: AppViewActivity) =
        allFragments(market.supportFragmentManager.fragments).filterIsInstance<MotoSellMainFragment>().first()
}
