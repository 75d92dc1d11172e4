package app.obd.presenter3

import android.app.Application
import android.os.Looper
import app.connect.model.TroubleCodeStore
import app.crashlog.crypto.LogFileManager
import app.events.navigation.ConnectionResult2
import app.events2.EventBus
import app.obd.model.ObdLiveData
import obd.listeners.ObdLiveListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode

/** Engine trouble codes read from the car reach the error screen; a read without codes shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObdDataPresenterTest {

    private val shown = mutableListOf<List<String>>()
    private val presenter = ObdDataPresenterImpl(object : ObdLiveListener {
        override fun onNewObdLiveEvent(liveDataList: List<ObdLiveData>) {}
        override fun onNewTroubleCodes(troubleCodes: List<ObdTroubleCode>) { shown += troubleCodes.map { it.code } }
        override fun onObdConnectionStateChange(state: ConnectionResult2.ConnectionState) {}
    })

    @Before
    fun setUp() {
        LogFileManager.init(RuntimeEnvironment.getApplication())
        EventBus.clearAll()
        presenter.initialize()
    }

    @After
    fun tearDown() {
        presenter.uninitialize()
        EventBus.clearAll()
    }

    private fun carReports(vararg codes: String) {
        EventBus.postEvent(TroubleCodeStore().apply { troubleCodes = codes.map { ObdTroubleCode(it, "") } }, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun troubleCodesReachTheScreenButAnEmptyReadDoesNot() {
        carReports("P0300", "P0171")
        carReports()

        assertEquals(listOf(listOf("P0300", "P0171")), shown)
    }
}
