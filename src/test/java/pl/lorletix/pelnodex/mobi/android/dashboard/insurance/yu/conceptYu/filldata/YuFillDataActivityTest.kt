package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.build.UserAccountStore
import app.dashboard.controllers.InsuranceController
import app.dashboard.profile.DashboardProfile
import app.device.ShadowChangedSelectionSpinner
import app.device.awaitMain
import app.device.openKioskFromTheCarTab
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent
import app.insurance.model.form.RiskVariant2
import app.insurance.yu.dialog.YuAssemblePackageFragment
import app.insurance.yu.dialog.YuFullPackageFragment
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.RiskType
import app.prefs.ServerEndpoint
import insurance.offer.flow.cession.CessionAddFragment
import insurance.yu.insurer.YuInsurerDataFragment
import insurance.yu.payment.PaymentMethodFragment
import insurance.yu.summary.PaymentSummaryFragment
import insurance.yu.vehiclevariant.VehicleVariantFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity
import standin.StandInServer
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnerFragment

/**
 * Yu insurance: the car tab's insurance card opens the kiosk; its Yu offer for the user's car opens the
 * fill-data steps on the YU server's application for that offer and car (its doors); the car confirmed, the OC offer
 * opens on assembling the package (with the OC's sums and the covers it names, each with its sum insured, to tick);
 * confirmed with a start date, the application goes to the YU
 * server, which keeps it and answers, and the buy steps open with the server's application: insurer data, co-owner,
 * cession, payment method and summary, each sent to the server, whose answer moves on; bought, it opens the payment
 * gateway's page for the price of the covers chosen, which stays unpaid; the summary names the car's doors and year.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowChangedSelectionSpinner::class])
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
    fun theKiosksYuOfferIsBoughtThroughTheFiveBuyStepsToItsPayment() {
        val car = server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L, 1598, 110, 2016, 5)
        server.addKioskOffer(car, 42L, InsurerId.YU.value, CategoryType.OC_CATEGORY.value, 160000, "https://insurer.example/42",
            RiskType.OC.value, RiskType.NNW.value, RiskType.STEAL_MAX.value, RiskType.ASSISTANCE_BASIC.value)
        server.setKioskSumInsured(42L, RiskType.NNW.value, 2_000_000)
        server.setKioskSumInsured(42L, RiskType.STEAL_MAX.value, 4_500_000)
        server.setKioskSumInsured(42L, RiskType.ASSISTANCE_BASIC.value, 500_000)
        val screen = fillDataOfTheKiosksOffer(car, 42L)
        val variant = screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer)!!.requireView()
        awaitMain { variant.findViewById<TextView>(R.id.vehicleName).text.isNotEmpty() }
        assertEquals("Skoda Octavia", variant.findViewById<TextView>(R.id.vehicleName).text.toString())
        assertEquals("5", variant.findViewById<TextView>(R.id.vehicleDoors).text.toString())
        variant.findViewById<View>(R.id.nextButton).performClick()

        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) is YuAssemblePackageFragment }
        val pack = screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) as YuAssemblePackageFragment
        // The compulsory OC's guarantee sums, as the YU server gives them with the offer.
        assertEquals(screen.getString(R.string.yu_damage_to_property_and_on_person, "1 050 000", "5 210 000"), pack.ocDescriptionText.text.toString())
        // The kiosk offer's covers, each with its sum insured, its share of the price and instalments, come ticked;
        // NNW and assistance unticked are off.
        assertEquals(listOf("20000", "45000", "5000").map { screen.getString(R.string.yu_sum_oc, it) },
            listOf(pack.nnwSumText, pack.stealSumText, pack.assistanceDescriptionText).map { it.text.toString() })
        assertEquals(screen.getString(R.string.pln_month_pln_year, "132", "1600"), pack.fullPriceText.text.toString())
        pack.nnwCheckBox.performClick()
        pack.assistanceCheckBox.performClick()
        assertEquals(screen.getString(R.string.pln_month_pln_year, "66", "800"), pack.fullPriceText.text.toString())
        val next = startingOn(screen, pack)
        val application = next.getParcelableExtra<InsuranceOffer>("InsuranceModel")!!
        assertEquals(42L, application.hestiaOfferId)
        assertEquals(listOf(RiskVariant2.OC, RiskVariant2.STEAL_MAX), application.riskVariantName)
        assertNotEquals(0, application.insuranceStartDate)

        val (buy, summary) = summaryOf(next, "800", "66")
        val carDetails = summary.findViewById<TextView>(R.id.yu_car_details_tv).text.toString()
        assertTrue(carDetails, carDetails.startsWith("5" + buy.getString(R.string.doors)) && carDetails.endsWith(" | 2016 - 2016"))
        summary.findViewById<View>(R.id.terms_confirm_container).performClick()
        while (shadowOf(buy).nextStartedActivity != null) Unit
        buy.nextButton.performClick()

        // The single payment of the OC, on the payment gateway's page; the gateway can't be had, so it stays unpaid.
        var payment: Intent? = null
        awaitMain {
            payment = payment ?: shadowOf(buy).nextStartedActivity
            payment != null
        }
        assertEquals(YuWebActivity::class.java.name, payment!!.component!!.className)
        val page = payment!!.getStringExtra(YuWebActivity.WEB_VIEW_URL_KEY)!!
        assertTrue(page, page.endsWith("&amount=80000"))
        val gateway = Robolectric.buildActivity(YuWebActivity::class.java, payment).setup().get()
        assertEquals(page, shadowOf(gateway.webView).lastLoadedUrl)
    }

    /** An offer with autocasco (which YU sells with theft within it): the summary's autocasco row, with theft's price in its own. */
    @Test
    fun theKiosksYuOfferWithAutocascoShowsItsAutocascoOnTheSummary() {
        val car = server.addCar(0L, "Kia", "Ceed", 1_800_000_000_000L, 1_810_000_000_000L, 1353, 100, 2018, 5)
        server.addKioskOffer(car, 82L, InsurerId.YU.value, CategoryType.AC_CATEGORY.value, 360000, "https://insurer.example/82",
            RiskType.OC.value, RiskType.AC_MAX.value, RiskType.NNW.value)
        server.setKioskSumInsured(82L, RiskType.AC_MAX.value, 5_500_000)
        server.setKioskSumInsured(82L, RiskType.NNW.value, 2_000_000)
        val screen = fillDataOfTheKiosksOffer(car, 82L)
        screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer)!!.requireView().findViewById<View>(R.id.nextButton).performClick()
        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer) is YuFullPackageFragment }
        val (buy, summary) = summaryOf(startingOn(screen, screen.supportFragmentManager.findFragmentById(R.id.fragmentConainer)!!), "3600", "300")
        // Each row fills the list: the autocasco's, after the OC's, drawn once scrolled to.
        val rows = summary.findViewById<RecyclerView>(R.id.yu_risk_variants_rv)
        rows.scrollToPosition(1)
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 800)
        val autocasco = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(buy.getString(R.string.risk_variant_autocasco_max), autocasco.findViewById<TextView>(R.id.yu_package_theft).text.toString())
        // OC, autocasco, NNW and theft share the price: the autocasco's quarter and theft's.
        assertEquals(buy.getString(R.string.space_pln_with_value, "1800"), autocasco.findViewById<TextView>(R.id.stealCarPrizeText).text.toString())
        assertEquals(buy.getString(R.string.yu_sum_oc, "55000"), autocasco.findViewById<TextView>(R.id.yu_risk_variant_description).text.toString())
    }

    /** The fill-data steps the kiosk's Yu offer for the car opens, on its vehicle variant. */
    private fun fillDataOfTheKiosksOffer(car: Long, offerId: Long): YuFillDataActivity {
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
        assertEquals(offerId, screen.offer.hestiaOfferId)
        assertEquals(car, screen.offer.vehicleRegistrationId)
        return screen
    }

    /** The package bought from its start date: the buy steps the fill-data screen opens. */
    private fun startingOn(screen: YuFillDataActivity, pack: Fragment): Intent {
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
        return next!!
    }

    /** The five buy steps to the summary, the package's price (at once, by instalment) on the payment method's. */
    private fun summaryOf(next: Intent, price: String, monthly: String): Pair<YuBuyActivity, View> {
        val buy = Robolectric.buildActivity(YuBuyActivity::class.java, next).setup().get()
        fun step(number: Int, screenClass: Class<*>): View {
            awaitMain { screenClass.isInstance(buy.currentFragment) && buy.currentFragment!!.view != null }
            assertEquals(screenClass, buy.currentFragment!!.javaClass)
            assertEquals(buy.getString(R.string.exhibit_car_steps, number, 5), buy.stepText.text.toString())
            return buy.currentFragment!!.requireView()
        }
        val insurer = step(1, YuInsurerDataFragment::class.java)
        mapOf(R.id.nameEditText to "Jan", R.id.surNameEditText to "Kowalski", R.id.streetNameEditText to "Polna",
            R.id.houseNumerEditText to "7", R.id.postcodeEditText to "30-001", R.id.cityEditText to "Kraków",
            R.id.phoneNumberEditText to "600100200", R.id.emailEditText to "jan@example.com")
            .forEach { (id, text) -> insurer.findViewById<EditText>(id).setText(text) }
        buy.nextButton.performClick()
        step(2, CoOwnerFragment::class.java)
        buy.nextButton.performClick()
        step(3, CessionAddFragment::class.java)
        buy.nextButton.performClick()
        val payMethod = step(4, PaymentMethodFragment::class.java)
        // The package's price, at once or in twelve instalments.
        assertEquals(price + buy.getString(R.string.yu_zloty_with_space), payMethod.findViewById<TextView>(R.id.fullPrizeText).text.toString())
        assertEquals(monthly + buy.getString(R.string.yu_zloty_with_space), payMethod.findViewById<TextView>(R.id.monthlyPrizeText).text.toString())
        payMethod.findViewById<View>(R.id.oncePayButton).performClick()
        buy.nextButton.performClick()
        return buy to step(5, PaymentSummaryFragment::class.java)
    }
}
