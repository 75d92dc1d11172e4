package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.runtime.config.MutableAppConfig
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.device.startStandInAccountServer
import app.prefs.ServerEndpoint
import app.config6.SdCardConfig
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
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration

/**
 * Own insurance policy: the policy's photo goes to the Kafka ingest and, once stored, its data
 * (registration, end date, price) to the MAIN server, both kept for the driver; the screen then closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyFillDataActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
        App.context = app // as App.onCreate sets it, then BaseApplication's storage configuration
        MutableAppConfig().setStorageConfig(SdCardConfig())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun photoAndDataOfThePolicyAreKeptForTheDriver() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "policy.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PolicyFillDataActivity::class.java)
            .putExtra(PolicyFillDataActivity.EXTRA_FILE_PATH, photo.path)
        val screen = Robolectric.buildActivity(PolicyFillDataActivity::class.java, intent).setup().get()

        screen.findViewById<EditText>(R.id.edit_registration).setText("KR 12345")
        screen.findViewById<EditText>(R.id.edit_policy_end_date).setText("31.12.2030")
        screen.findViewById<EditText>(R.id.edit_oc_price).setText("1200")
        shadowOf(Looper.getMainLooper()).idle() // the price field gets its " zł"
        screen.findViewById<View>(R.id.addPolicy).performClick()
        repeat(200) {
            if (!screen.isFinishing) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(25)
            }
        }

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val end = SimpleDateFormat("dd.MM.yyyy").parse("31.12.2030")!!.time
        assertEquals("KR 12345;$end;120000;2048", server.policyOf("ola"))
    }
}
