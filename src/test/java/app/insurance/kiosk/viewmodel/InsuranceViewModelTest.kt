package app.insurance.kiosk.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.dashboard.controllers.InsuranceController
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.Statement2
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.InsurerId
import app.prefs.ServerEndpoint
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.bigdata.StatementType
import standin.StandInServer

/**
 * The insurance tab's kiosk: the car's offers come from the insurance server cheapest first,
 * grouped OC / OC+AC; buying goes to the Yu buy for a Yu offer, to the partner path for a kilometre offer, and
 * to the offer's page for any other insurer; a group of several insurers opens its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceViewModelTest {

    private lateinit var server: StandInServer
    private val controller = InsuranceController()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        UserAccountStore.saveUserProfile(DashboardProfile().apply { statements = listOf(Statement2(StatementType.NEW_PELNODEX_KIOSK.id)) })
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.INSURANCE_SERVER_ADDRESS, ServerEndpoint.INSURANCE_SERVER_PORT, ServerEndpoint.INSURANCE_SERVER_SSL)
        controller.initialize()
    }

    @After
    fun tearDown() {
        controller.uninitialize()
        server.stop()
    }

    @Test
    fun offersAreRankedGroupedAndBoughtByInsurer() {
        val oc = CategoryType.OC_CATEGORY.value
        val ocAc = CategoryType.AC_CATEGORY.value
        server.addKioskOffer(5L, 41L, InsurerId.LINK4.value, oc, 120000, "https://insurer.example/41")
        server.addKioskOffer(5L, 42L, InsurerId.YU.value, ocAc, 99000, "https://insurer.example/42")
        server.addKioskOffer(5L, 43L, InsurerId.YU_KILOMETERS.value, ocAc, 150000, "https://insurer.example/43")
        server.addKioskOffer(6L, 44L, InsurerId.LINK4.value, oc, 50000, "https://insurer.example/44")
        val kiosk = InsuranceViewModel()
        val effects = mutableListOf<Any>()
        kiosk.viewModelScope.launch { kiosk.effectFlow.collect { effects += it } }
        kiosk.setEvent { UiEvent.VehicleSelectedEvent(5L) }
        awaitMain { kiosk.state.value == ViewState.LoadedState }
        assertEquals(ViewState.LoadedState, kiosk.state.value)
        assertEquals(listOf(42L, 41L, 43L), kiosk.offers.value.map { it.offer.id })
        assertEquals(listOf(OfferItemType.OcType to listOf(41L), OfferItemType.OcAcType to listOf(42L, 43L)),
            kiosk.groupedOffers.value.map { (type, offers) -> type to offers.map { it.offer.id } })

        val (yu, link4, kilometres) = kiosk.offers.value
        effects.clear()
        kiosk.handleEvent(UiEvent.FeaturedBuyEvent(yu))
        kiosk.handleEvent(UiEvent.FeaturedBuyEvent(kilometres))
        kiosk.handleEvent(UiEvent.FeaturedBuyEvent(link4))
        kiosk.handleEvent(UiEvent.BuyOffersEvent(OfferItemType.OcAcType, listOf(yu, kilometres)))
        awaitMain { effects.size == 4 }
        assertEquals(4, effects.size)
        assertTrue((effects[0] as UiEffect.ShowCheckoutEffect).offer === yu)
        assertTrue((effects[1] as UiEffect.ShowSummaryEffect).offer === kilometres)
        assertTrue((effects[2] as UiEffect.ShowSingleOfferEffect).offer === link4)
        assertEquals(listOf(yu, kilometres), (effects[3] as UiEffect.ShowOffersEffect).offers)
    }
}
