package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.solroren.AddCarActivity
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukOfferStatus
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.CukValuation
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.VehicleData
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.VehicleModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType

/**
 * The CUK requirements screen: it shows the user's car and the met requirement, and "next" opens the add-car
 * screen that evaluates that car; after "change car" the car is dropped and "next" asks for a new car to evaluate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CukActivityTest {

    /** The screen's model as the dashboard hands it over: one car, no offer yet. */
    private class CarModel(private var vehicle: VehicleModel?) : ICukViewMessagesModel {
        override fun getOfferStatus(): CukOfferStatus? = null
        override fun getValuations_Amount() = 0
        override fun getCukValuationList(): List<CukValuation> = emptyList()
        override fun getCukOfferId(): String? = null
        override fun hasVehicle() = vehicle != null
        override fun temporaryRemoveVehicle() { vehicle = null }
        override fun getVehicleModel(): VehicleModel = vehicle ?: VehicleModel()
        override fun getCukAgencyDistance() = 0
        override fun getCukAgencyPosition(): Coordinates? = null
    }

    private fun openScreen(): CukActivity {
        // ButterKnife's debounce flag is static: a click of an earlier test class whose re-enabling post was dropped
        // with that test's looper would swallow this test's first click.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        val app = RuntimeEnvironment.getApplication()
        val car = VehicleModel(42L, "Skoda", "Fabia", VehicleData(1.2f, 0), VehicleData(2015f, 0), VehicleData(), VehicleData(),
            "WX 12345", "TMBZZZ5J0F0000001", "Jan", 5, 0, "")
        val intent = Intent(app, CukActivity::class.java).putExtra("cuk_model_bundle_arg", CarModel(car))
        return Robolectric.buildActivity(CukActivity::class.java, intent).setup().get()
    }

    /** ButterKnife's debounced clicks are enabled again by a post on the main looper. */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStartedAddCar(activity: CukActivity): Intent {
        click(activity.findViewById(R.id.cuk_next_button))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddCarActivity::class.java.name, started.component?.className)
        return started
    }

    @Test
    fun nextEvaluatesTheUsersCar() {
        val activity = openScreen()

        assertEquals("Skoda Fabia", activity.findViewById<TextView>(R.id.cuk_add_car_text).text.toString())
        assertEquals("VIN TMBZZZ5J0F0000001 | WX 12345", activity.findViewById<TextView>(R.id.cuk_add_car_subtext).text.toString())
        assertEquals("(2015)", activity.findViewById<TextView>(R.id.cuk_car_year).text.toString())
        val carTick = activity.findViewById<ImageView>(R.id.cuk_join_car_status_icon).drawable
        assertEquals(R.drawable.ic_yu_tick, shadowOf(carTick).createdFromResId)
        val termsTick = activity.findViewById<ImageView>(R.id.cuk_join_conditions_status_icon).drawable
        assertEquals(R.drawable.ic_yu_tick_grey, shadowOf(termsTick).createdFromResId)

        val addCar = nextStartedAddCar(activity)
        assertEquals(AddCarType.CUK_EVALUATE, addCar.getSerializableExtra("ADD_CAR_TYPE"))
        assertEquals(42L, addCar.getLongExtra("VEHICLE_ID", -1L))
    }

    @Test
    fun changeCarDropsTheCarAndNextAddsANewOne() {
        val activity = openScreen()
        val changeCar = activity.findViewById<TextView>(R.id.cuk_change_car)
        assertEquals(View.VISIBLE, changeCar.visibility)

        click(changeCar)

        assertEquals(activity.getString(R.string.add_car), activity.findViewById<TextView>(R.id.cuk_add_car_text).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.cuk_car_year).visibility)
        assertEquals(View.GONE, changeCar.visibility)
        val carTick = activity.findViewById<ImageView>(R.id.cuk_join_car_status_icon).drawable
        assertEquals(R.drawable.ic_yu_tick_grey, shadowOf(carTick).createdFromResId)
        val addCar = nextStartedAddCar(activity)
        assertEquals(AddCarType.CUK_ADD_CAR_AND_EVALUATE, addCar.getSerializableExtra("ADD_CAR_TYPE"))
        assertEquals(0L, addCar.getLongExtra("VEHICLE_ID", -1L))
    }
}
