package pl.lorletix.pelnodex.mobi.android.dashboard.car.history

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.alert.history.VehicleHistoryViewModel
import app.device.awaitMain
import app.device.openCarTab
import app.device.startLoggedInStandIn
import app.network.dashboard.VehicleViewResponseMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The car's history: tapping on the car tab a car whose dates are not known yet has the state register's
 * history page of its plate, VIN and first registration fetched and read by the MAIN server; the history screen then
 * shows the car's dates and the register's events; a car the register doesn't know gets no history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleHistoryActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun day(text: String) = LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** The car tab's car tapped: the history screen it opens. */
    private fun tapTheCar(): VehicleHistoryActivity {
        val garage = RuntimeEnvironment.getApplication().openCarTab()
        garage.findViewById<View>(R.id.carLayout).performClick()
        awaitMain { shadowOf(garage).peekNextStartedActivityForResult() != null }
        return Robolectric.buildActivity(VehicleHistoryActivity::class.java, shadowOf(garage).nextStartedActivityForResult.intent)
            .setup().get()
    }

    @Test
    fun twoCarsHistoriesComeFromTheRegister() {
        server.registerCar("WA 12345", "TMBJJ7NE0G0123456", day("2017-03-05"), "Skoda", "Octavia", 2016, day("2024-03-01"), 120000, day("2025-03-04"))
        server.registerCar("KR5K123", "VF1RFB00X55123456", day("2015-07-20"), "Renault", "Clio", 2015, day("2023-07-18"), 85500, 0L)
        for ((car, expected) in listOf(
            listOf("Skoda", "Octavia", "WA 12345", "TMBJJ7NE0G0123456", "2017-03-05") to listOf(day("2025-03-04"), day("2025-03-01"), 120000L,
                listOf("${day("2016-01-01")} Produkcja pojazdu ", "${day("2017-03-05")} Pierwsza rejestracja w kraju ",
                    "${day("2024-03-01")} Badanie techniczne Stan licznika: 120000 km")),
            listOf("Renault", "Clio", "KR 5K123", "VF1RFB00X55123456", "2015-07-20") to listOf(0L, day("2024-07-18"), 85500L,
                listOf("${day("2015-01-01")} Produkcja pojazdu ", "${day("2015-07-20")} Pierwsza rejestracja w kraju ",
                    "${day("2023-07-18")} Badanie techniczne Stan licznika: 85500 km")))) {
            server.addCar(0L, car[0], car[1], car[2], car[3], day(car[4]))
            val history = tapTheCar()
            val items = ViewModelProvider(history)[VehicleHistoryViewModel::class.java].items
            awaitMain { items.value!!.isNotEmpty() }

            val model = history.intent.getSerializableExtra(VehicleHistoryActivity.MODEL_KEY) as VehicleViewResponseMessage
            assertEquals(expected.take(3), listOf(model.insuranceEndDate, model.servicingEndDate, model.mileage.toLong()))
            assertEquals(expected[3], items.value!!.map { "${it.timestamp} ${it.eventName} ${it.details}" })
            assertEquals(View.VISIBLE, history.findViewById<View>(R.id.historyLayout).visibility)
        }
    }

    @Test
    fun aCarTheRegisterDoesntKnowHasNoHistory() {
        server.registerCar("WA12345", "TMBJJ7NE0G0123456", day("2017-03-05"), "Skoda", "Octavia", 2016, day("2024-03-01"), 120000, 0L)
        // Its first registration given a day off.
        server.addCar(0L, "Skoda", "Octavia", "WA12345", "TMBJJ7NE0G0123456", day("2017-03-06"))
        val history = tapTheCar()
        val viewModel = ViewModelProvider(history)[VehicleHistoryViewModel::class.java]
        awaitMain { viewModel.isLoading.value == false }

        assertEquals(emptyList<Any>(), viewModel.items.value)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.historyLayout).visibility)
    }
}
