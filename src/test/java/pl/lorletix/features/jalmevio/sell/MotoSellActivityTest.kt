package pl.lorletix.features.jalmevio.sell

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.carlist.CarListFragment2
import app.carlist.CarsAdapter
import app.carlist.MotoAddCarFragment
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.features.sell.PicturesFragment
import app.features.sell.SellStepFirstFragment
import app.features.sell.SellStepTwoFragment
import app.features.sell.Trace
import app.filter.criteria.VehicleTypeFilter
import offer.model.Offer
import offer.model.Result2
import app.sell.coroutines.MotoSellViewModel
import offer.model.OfferStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import pl.lorletix.libraries.login.auth.jwt.Tokens
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pictures.upload.AddPicturesViewModel
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.JalmevioHttp
import standin.StandInServer
import java.io.File
import pl.jalmevio.features.sell.R as SellR

/**
 * Sell a car: from the marketplace's sell entry, the user picks one of the cars the marketplace server
 * holds for them and goes through the offer's steps (car, details, photos, price) to a posted offer holding that
 * car, its photo and price, whose details then open; a user with no car adds one and goes on to the steps with it;
 * when the cars can't be had, the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotoSellActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: JalmevioHttp
    private lateinit var register: StandInServer

    @Before
    fun setUp() {
        app.openAppContext()
        App.context = app
        // No access token kept from an earlier test's log-in: the marketplace is asked with the user's id.
        Tokens.clearTokens()
        server = JalmevioHttp.start()
        server.serveMarketplace()
        register = StandInServer.start(true)
        setPrivatePref(ServerEndpoint.VEHICLE_HISTORY_SERVER_ADDRESS, register.registerAddress())
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
        server.stop()
        register.stop()
    }

    @Test
    fun thePickedCarGoesThroughTheStepsToAPostedOffer() {
        // What the start posts once the remote configuration is applied; the marketplace waits for it.
        EventBus.postEvent(PolygonShape())
        server.addBrand(1, "Skoda", VehicleTypeFilter.PASSENGER, mapOf(11 to "Octavia"))
        val me = "PelnodexId ${UserAccountStore.getUserId()}"
        val firstRegistration = java.time.LocalDate.parse("2017-03-05").atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        server.addVehicle(me, 1, "Skoda", 11, "Octavia", "WA12345", "TMBJJ7NE0G0123456", firstRegistration)
        server.addVehicle("PelnodexId 424242", 1, "Skoda", 11, "Octavia", "PO11111", null, null)
        register.registerCar("WA12345", "TMBJJ7NE0G0123456", firstRegistration, "Skoda", "Octavia", 2016, firstRegistration, 118000, 0L)

        // The marketplace opened to sell a car (as its notification opens it) starts the sell screen.
        val market = Robolectric.buildActivity(AppViewActivity::class.java, Intent(app, AppViewActivity::class.java)
            .putExtra(AppViewActivity.configuratorKey, "DashboardPackJalmevioFragment").putExtra("open_on_sell_car", true))
            .setup().get()
        awaitMain { shadowOf(market).peekNextStartedActivity() != null }
        val sellIntent = shadowOf(market).nextStartedActivity
        assertEquals(MotoSellActivity::class.java.name, app.packageManager.resolveActivity(sellIntent, 0)!!.activityInfo.name)
        val sell = Robolectric.buildActivity(MotoSellActivity::class.java, sellIntent).setup().get()
        val fragments = sell.supportFragmentManager

        awaitMain { (sell.findViewById<RecyclerView>(R.id.carsRecycler)?.adapter?.itemCount ?: 0) == 1 }
        assertTrue(fragments.findFragmentById(R.id.container) is CarListFragment2)
        sell.findViewById<View>(R.id.nextButton).performClick()

        // The car's history is had from the register and sent to the marketplace.
        awaitMain { fragments.findFragmentById(R.id.container) is SellStepFirstFragment }
        var step = fragments.findFragmentById(R.id.container)!!.requireView()
        step.findViewById<AutoCompleteTextView>(SellR.id.vehicleTypeSpinner).pick("Osobowe")
        awaitMain { step.findViewById<AutoCompleteTextView>(SellR.id.modelSpinner).text.toString() == "Octavia" }
        step.findViewById<AutoCompleteTextView>(SellR.id.yearSpinner).pick("2016")
        step.findViewById<EditText>(SellR.id.vinInputText).setText("WVWZZZ1JZXW000123")
        step.findViewById<View>(SellR.id.nextButton).performClick()

        awaitMain { fragments.findFragmentById(R.id.container) is SellStepTwoFragment }
        step = fragments.findFragmentById(R.id.container)!!.requireView()
        step.findViewById<AutoCompleteTextView>(SellR.id.fuelSpinner).pickFirst()
        step.findViewById<EditText>(SellR.id.capacityInputText).setText("1598")
        step.findViewById<EditText>(SellR.id.powerInputText).setText("85")
        step.findViewById<AutoCompleteTextView>(SellR.id.bodyTypeSpinner).pickFirst()
        step.findViewById<EditText>(SellR.id.mileageInputText).setText("120000")
        for (answer in listOf(SellR.id.noAutoGearbox, SellR.id.manualAirConditioning, SellR.id.firstOwnerYes,
                SellR.id.noAccidentYes, SellR.id.damagedNo, SellR.id.foreignNo)) {
            step.findViewById<View>(answer).performClick()
        }
        step.findViewById<View>(SellR.id.nextButton).performClick()

        awaitMain { fragments.findFragmentById(R.id.container) is PicturesFragment }
        val photo = File(app.cacheDir, "octavia.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // As the add-photo dialog hands on the chosen picture.
        (fragments.findFragmentById(R.id.container) as PicturesFragment).onImagesChosen(listOf(Uri.fromFile(photo)))
        val pictures = ViewModelProvider(sell)[AddPicturesViewModel::class.java].pictures
        awaitMain { pictures.value!!.all { it.uploadResult?.isSuccess == true } }
        fragments.findFragmentById(R.id.container)!!.requireView().findViewById<View>(SellR.id.nextButton).performClick()

        awaitMain { fragments.findFragmentById(R.id.container) is Trace }
        step = fragments.findFragmentById(R.id.container)!!.requireView()
        step.findViewById<EditText>(SellR.id.priceInputText).setText("45000")
        // What the marketplace screen started meanwhile (its splash).
        while (shadowOf(sell).nextStartedActivity != null) Unit
        step.findViewById<View>(SellR.id.nextButton).performClick()

        awaitMain { shadowOf(sell).peekNextStartedActivity() != null }
        val details = shadowOf(sell).nextStartedActivity
        assertEquals(MotoDetailsNewActivity::class.java.name, details.component!!.className)
        val offer = details.getSerializableExtra("extra_offer") as Offer
        assertEquals("Skoda Octavia", "${offer.offerDetailsValue.brand} ${offer.offerDetailsValue.model}")
        assertEquals(45000L, offer.offerDetailsValue.price)
        assertEquals(1, offer.photoList!!.size)
        assertEquals(OfferStatus.PUBLISHED, offer.offerDetailsValue.status)
        assertEquals(listOf("Produkcja pojazdu", "Pierwsza rejestracja w kraju", "Badanie techniczne"), offer.carHistory!!.eventList.map { it.name })
        assertEquals(118000L, offer.carHistory!!.mileage)
        assertTrue(sell.isFinishing)
        Robolectric.buildActivity(MotoDetailsNewActivity::class.java, details).setup()
    }

    @Test
    fun theCheckedCarIsTheOneGoneOnWithWhenTheCarsReload() {
        server.addBrand(1, "Skoda", VehicleTypeFilter.PASSENGER, mapOf(11 to "Octavia"))
        val me = "PelnodexId ${UserAccountStore.getUserId()}"
        server.addVehicle(me, 1, "Skoda", 11, "Octavia", "WA12345", "TMBJJ7NE0G0123456", null)
        server.addVehicle(me, 1, "Skoda", 11, "Octavia", "WA67890", "TMBJJ7NE0G0654321", null)
        val sell = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
        awaitMain { (sell.findViewById<RecyclerView>(R.id.carsRecycler)?.adapter?.itemCount ?: 0) == 2 }
        val list = sell.findViewById<RecyclerView>(R.id.carsRecycler)
        // Each row fills the list, so the second car is scrolled to.
        list.scrollToPosition(1)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.carRadioButton).performClick()
        val checked = (list.adapter as CarsAdapter).items[1]
        // The cars load again without the first one; the user then goes on.
        val sellModel = ViewModelProvider(sell)[MotoSellViewModel::class.java]
        sellModel.carModelsState.value = Result2.success(mutableListOf(checked))
        sell.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(checked.licencePlateNumber, sellModel.updateState.value!!.value!!.licencePlateNumber)
    }

    @Test
    fun aUserWithNoCarAddsOneAndGoesOnWithIt() {
        server.addBrand(1, "Skoda", VehicleTypeFilter.PASSENGER, mapOf(11 to "Octavia"))
        val screen = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager
        awaitMain { fragments.findFragmentById(R.id.container) != null }
        assertTrue(fragments.findFragmentById(R.id.container) is MotoAddCarFragment)
        val form = fragments.findFragmentById(R.id.container)!!.requireView()
        awaitMain { form.findViewById<AutoCompleteTextView>(R.id.brandSpinner).adapter?.count == 1 }
        form.findViewById<AutoCompleteTextView>(R.id.brandSpinner).pick("Skoda")
        form.findViewById<AutoCompleteTextView>(R.id.modelSpinner).pick("Octavia")
        form.findViewById<AutoCompleteTextView>(R.id.yearSpinner).pick("2016")
        form.findViewById<AutoCompleteTextView>(R.id.fuelSpinner).pickFirst()
        form.findViewById<EditText>(R.id.capacityInputText).setText("1598")
        form.findViewById<EditText>(R.id.powerInputText).setText("85")
        form.findViewById<EditText>(R.id.vinInputText).setText("WVWZZZ1JZXW000123")
        form.findViewById<View>(R.id.registrationSwitch).performClick()
        form.findViewById<EditText>(R.id.registrationDateInputText).setText("05.03.2017")
        form.findViewById<EditText>(R.id.registrationInputText).setText("WA12345")
        form.findViewById<View>(R.id.saveButton).performClick()

        // The register doesn't know the car: the steps go on with the car as saved.
        awaitMain { fragments.findFragmentById(R.id.container) is SellStepFirstFragment }
        val step = fragments.findFragmentById(R.id.container)!!.requireView()
        assertEquals("WVWZZZ1JZXW000123", step.findViewById<EditText>(SellR.id.vinInputText).text.toString())
        assertEquals("WA12345", step.findViewById<EditText>(SellR.id.registrationNumberInputText).text.toString())
    }

    @Test
    fun aPictureThatCantBeOpenedIsDropped() {
        server.addBrand(1, "Skoda", VehicleTypeFilter.PASSENGER, mapOf(11 to "Octavia"))
        val screen = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager
        awaitMain { fragments.findFragmentById(R.id.container) != null }
        fragments.beginTransaction().replace(R.id.container, PicturesFragment()).commitNow()
        // A picture deleted after it was chosen.
        (fragments.findFragmentById(R.id.container) as PicturesFragment).onImagesChosen(listOf(Uri.fromFile(File(app.cacheDir, "gone.jpg"))))
        val pictures = ViewModelProvider(screen)[AddPicturesViewModel::class.java].pictures
        val picture = pictures.value!!.single()
        awaitMain { picture.isWrongPicture }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pictures.value!!.isEmpty())
    }

    @Test
    fun theScreenClosesWhenTheVehiclesCantBeHad() {
        // The marketplace server is not there.
        JalmevioHttp.start().apply { serveMarketplace() }.stop()

        val screen = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
        awaitMain { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.container))
    }

    /** Picks the item shown as [text], as a tap on it in the drop-down does. */
    private fun AutoCompleteTextView.pick(text: String) {
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        setText(text, false)
        onItemClickListener.onItemClick(null, null, position, 0L)
    }

    private fun AutoCompleteTextView.pickFirst() = pick(adapter.getItem(0).toString())
}
