package pl.lorletix.pelnodex.mobi.android.dashboard.yu

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.solroren.AddCarActivity
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleData
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu.YuOffer
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType

/**
 * The Yu requirements screen: it shows the user's car as the met car requirement and "next" opens the Yu
 * add-car screen for that car; after "change car" the car is dropped and "next" asks for a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YuActivityTest {

    /** The screen's model as the dashboard hands it over: one car, no offer yet. */
    private class CarModel(private var vehicle: VehicleModel?) : IYuModel {
        override fun getVehicle(): VehicleModel = vehicle ?: VehicleModel()
        override fun hasVehicle() = vehicle != null
        override fun temporaryRemoveVehicle() { vehicle = null }
        override fun getActiveDays() = 0
        override fun getDriveStyle() = 0
        override fun getOCPriceMonthly() = 0
        override fun getOCPrice() = 0
        override fun getOCACPriceMonthly() = 0
        override fun getOCACPrice() = 0
        override fun getFirstVehicleOwner(): String? = null
        override fun isEurotaxVehicleFound() = false
        override fun getRegistrationDays() = 0
        override fun getInsuranceContinuationEndDate() = 0L
        override fun getInsuranceId() = 0L
        override fun getInsuranceEndDate() = 0L
        override fun getYuOfferStatus() = 0
        override fun hasUfg() = false
        override fun getPromotionalOcPriceYearly() = 0
        override fun getPromotionalOcAcPriceYearly() = 0
        override fun getPromotionStartTime() = 0L
        override fun getPromotionEndTime() = 0L
        override fun getYuOffer(): YuOffer? = null
        override fun getMaintenance_start_time() = 0L
        override fun getMaintenance_end_time() = 0L
    }

    private fun openScreen(): YuActivity {
        val app = RuntimeEnvironment.getApplication()
        val car = VehicleModel(42L, "Skoda", "Fabia", VehicleData(1.2f, 0), VehicleData(2015f, 0), VehicleData(), VehicleData(),
            "WX 12345", "TMBZZZ5J0F0000001", "Jan", 5, 0, "", 0L, true, 1200, "Jan", "Nowak", 0, 0, null, true)
        val intent = Intent(app, YuActivity::class.java).putExtra("yu_model_bundle_arg", CarModel(car))
        return Robolectric.buildActivity(YuActivity::class.java, intent).setup().get()
    }

    /** ButterKnife's debounced clicks are enabled again by a post on the main looper. */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStartedAddCar(activity: YuActivity): Intent {
        click(activity.findViewById(R.id.next_button))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddCarActivity::class.java.name, started.component?.className)
        assertEquals(AddCarType.YU_ADD_CAR, started.getSerializableExtra("ADD_CAR_TYPE"))
        return started
    }

    @Test
    fun nextOpensTheYuAddCarForTheUsersCar() {
        val activity = openScreen()

        assertEquals("Skoda Fabia", activity.findViewById<TextView>(R.id.yu_join_car_brand).text.toString())
        assertEquals("VIN TMBZZZ5J0F0000001 | WX 12345", activity.findViewById<TextView>(R.id.yu_join_car_details).text.toString())
        assertEquals("(2015)", activity.findViewById<TextView>(R.id.yu_car_year).text.toString())
        val carTick = activity.findViewById<ImageView>(R.id.yu_join_car_status_icon).drawable
        assertEquals(R.drawable.ic_yu_tick, shadowOf(carTick).createdFromResId)
        val termsTick = activity.findViewById<ImageView>(R.id.yu_join_conditions_status_icon).drawable
        assertEquals(R.drawable.ic_yu_tick_grey, shadowOf(termsTick).createdFromResId)

        assertEquals(42L, nextStartedAddCar(activity).getLongExtra("VEHICLE_ID", -1L))
    }

    @Test
    fun changeCarDropsTheCarAndNextAsksForANewOne() {
        val activity = openScreen()
        val changeCar = activity.findViewById<TextView>(R.id.yu_join_change_car)
        assertEquals(View.VISIBLE, changeCar.visibility)

        click(changeCar)

        assertEquals(activity.getString(R.string.add_own_car), activity.findViewById<TextView>(R.id.yu_join_car_brand).text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.yu_car_year).visibility)
        assertEquals(View.GONE, changeCar.visibility)
        assertEquals(0L, nextStartedAddCar(activity).getLongExtra("VEHICLE_ID", -1L))
    }
}
