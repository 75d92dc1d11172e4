package app.features.sell

import android.app.Application
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.filter.criteria.VehicleTypeFilter
import app.jalmevio.account.AccountViewModel
import app.sell.coroutines.MotoSellViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jalmevio.features.sell.R
import pl.jalmevio.features.sell.SellActivity
import standin.JalmevioHttp

/**
 * The older sell flow's first step (SellActivity, manual entry): a registered car whose first registration is
 * earlier than its production year is refused on the step; a later one takes the car into the draft and opens the
 * second step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellStepFirstFragmentTest {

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
    fun aRegistrationBeforeTheProductionYearIsRefused() {
        server.addBrand(3, "Skoda", VehicleTypeFilter.PASSENGER, mapOf(31 to "Fabia"))
        val account = AccountViewModel()
        account.addAgreements(listOf(AgreementKind.AP_RULES, AgreementKind.AP_PRIVACY_POLICY).map { UserAgreementWriteDto(it.name) })
        awaitMain { account.addAgreementsResult.value != null }

        val controller = Robolectric.buildActivity(SellActivity::class.java).setup()
        val sell = controller.get()
        awaitMain { sell.supportFragmentManager.findFragmentByTag(ChooseAddCarFragment.TAG) != null }
        sell.findViewById<View>(R.id.addManual).performClick()
        awaitMain { sell.supportFragmentManager.findFragmentById(R.id.container) is SellStepFirstFragment }
        val step = sell.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val sellModel = ViewModelProvider(sell)[MotoSellViewModel::class.java]

        // Choosing the vehicle type reloads the brands of that type.
        val brands = sellModel.brandsState.value
        step.findViewById<AutoCompleteTextView>(R.id.vehicleTypeSpinner).pick("Osobowe")
        awaitMain { sellModel.brandsState.value !== brands }
        step.findViewById<AutoCompleteTextView>(R.id.brandSpinner).pick("Skoda")
        step.findViewById<AutoCompleteTextView>(R.id.modelSpinner).pick("Fabia")
        step.findViewById<AutoCompleteTextView>(R.id.yearSpinner).pick("2016")
        step.findViewById<EditText>(R.id.vinInputText).setText("WVWZZZ1JZXW000123")
        step.findViewById<View>(R.id.yesRegistered).performClick()
        step.findViewById<EditText>(R.id.registrationNumberInputText).setText("WX 12345")
        val registrationDate = step.findViewById<EditText>(R.id.registrationDateInputText)
        registrationDate.setText("05.03.2015")
        step.findViewById<View>(R.id.nextButton).performClick()
        sell.supportFragmentManager.executePendingTransactions()
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is SellStepFirstFragment)
        assertNotNull(registrationDate.error)

        registrationDate.setText("05.03.2017")
        step.findViewById<View>(R.id.nextButton).performClick()
        sell.supportFragmentManager.executePendingTransactions()
        assertTrue(sell.supportFragmentManager.findFragmentById(R.id.container) is SellStepTwoFragment)
        val car = sellModel.repository.value.car
        assertEquals("Fabia", car.modelName)
        assertEquals(2016, car.year)
        assertTrue(car.registered)
        assertEquals("WX 12345", car.licencePlateNumber)
        assertEquals(listOf(VehicleTypeFilter(VehicleTypeFilter.PASSENGER)), sellModel.repository.value.scores)
        controller.destroy()
    }

    /** Picks the item shown as [text], as a tap on it in the drop-down does. */
    private fun AutoCompleteTextView.pick(text: String) {
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        setText(text, false)
        onItemClickListener.onItemClick(null, null, position, 0L)
    }
}
