package pl.lorletix.features.addcar

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.feature.addcar.CarType
import com.google.android.material.textfield.TextInputLayout
import com.android.internal.view.menu.MenuItemImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import pl.lorletix.pelnodex.mobi.android.dashboard.car.history.VehicleHistoryActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import standin.StandInServer

/**
 * Garage on the MAIN server stand-in: a car added by hand on the registration-document form becomes the
 * user's main car; its history screen removes it; once the terms are accepted, the add-car screen asks for the
 * registration-certificate reader's key, a licence, which the stand-in refuses, so the screen says so and opens no
 * scanner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarageTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = app.startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
        server.stop()
    }

    @Test
    fun aCarAddedByHandBecomesTheMainCar() {
        val form = Robolectric.buildActivity(SoftRegistrationActivity::class.java).setup().get()
        mapOf(
            R.id.brandEditText to "Toyota", R.id.modelEditText to "Corolla", R.id.registrationNumberEditText to "WA12345",
            R.id.fuelTypeEditText to "Benzyna", R.id.engineCapacityEditText to "1598", R.id.enginePowerEditText to "132",
            R.id.weightEditText to "1250", R.id.totalWeightEditText to "1760", R.id.vinNumberEditText to "1M8GDM9AXKP042788",
            R.id.nameEditText to "Jan", R.id.surnameEditText to "Kowalski", R.id.peselEditText to "44051401359",
            R.id.postcodeEditText to "00-950", R.id.cityEditText to "Warszawa", R.id.streetNameEditText to "Polna",
            R.id.houseNumberEditText to "5", R.id.productionYearEditText to "2019", R.id.numberOfSeatsEditText to "5",
            R.id.registerDateEditText to "15/03/2019"
        ).forEach { (id, text) -> form.findViewById<TextView>(id).text = text }
        form.findViewById<View>(R.id.saveVehicleDataButton).performClick()
        awaitMain { form.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals(listOf("Toyota Corolla *"), server.garage(0L))
    }

    @Test
    fun aPeselWithALetterGetsThePeselErrorOnTheForm() {
        val form = Robolectric.buildActivity(SoftRegistrationActivity::class.java).setup().get()
        form.findViewById<TextView>(R.id.peselEditText).text = "4405140135O"
        form.findViewById<View>(R.id.saveVehicleDataButton).performClick()

        assertFalse(form.isFinishing)
        assertEquals(form.getString(R.string.pesel_invalid),
            form.findViewById<TextInputLayout>(R.id.peselInputLayout).error?.toString())
    }

    @Test
    fun theCarsHistoryScreenRemovesIt() {
        server.addCar(0L, "Skoda", "Octavia", 1_800_000_000_000L, 1_810_000_000_000L)
        val garage = Robolectric.buildActivity(AppViewActivity::class.java,
            Intent(app, AppViewActivity::class.java).putExtra(AppViewActivity.configuratorKey, "DashboardPackCarMainFragment"))
            .setup().get()
        val added = garage.findViewById<View>(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.cardCarAdded)
        awaitMain { added.visibility == View.VISIBLE }
        garage.findViewById<View>(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.carLayout).performClick()
        val history = Robolectric.buildActivity(VehicleHistoryActivity::class.java,
            shadowOf(garage).nextStartedActivityForResult.intent).setup().get()

        history.findViewById<View>(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.menuButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        (menu.getItem(menu.size() - 1) as MenuItemImpl).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { history.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
        assertEquals(emptyList<String>(), server.garage(0L))
    }

    @Test
    fun theCertificateReadersLicenceIsRefused() {
        // What the start posts once the remote configuration is applied; the screen waits for it to find the terms screen.
        EventBus.postEvent(PolygonShape())
        val intent = Intent(app, ChooseCarActivity::class.java).putExtra("addCarType", CarType.PELNODEX_CAR_TYPE)
        val screen = Robolectric.buildActivity(ChooseCarActivity::class.java, intent).setup().get()
        // A new user first accepts the kiosk's required terms.
        awaitMain { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val terms = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(terms.intent, Activity.RESULT_OK, null)
        awaitMain { ShadowToast.getLatestToast() != null }

        assertEquals("Brak połączenia z serwerem. Spróbuj ponownie później", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
