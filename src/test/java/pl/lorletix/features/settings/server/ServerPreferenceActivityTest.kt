package pl.lorletix.features.settings.server

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.ProfileEditStatus
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.net.codec.MainServerCodec
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.prefs.ServerEndpoint
import app.settings.servers.ServerType
import kotlinx.coroutines.runBlocking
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
import pl.lorletix.features.settings.R
import standin.StandInServer

/**
 * Settings, server address override: the MAIN server typed on the servers screen is where the next
 * request goes (here the server stand-in on this machine); the defaults button puts the built-in address back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerPreferenceActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        server = StandInServer.start(true)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTypedMainServerIsUsedUntilDefaultsAreRestored() {
        val screen = Robolectric.buildActivity(ServerPreferenceActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.serversRecycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(ServerType.MAIN.ordinal)!!.itemView
        row.findViewById<EditText>(R.id.serverAddressEditText).setText(StandInServer.HOST)
        row.findViewById<EditText>(R.id.serverPortEditText).setText(server.port(ServerEndpoint.MAIN_SERVER_PORT).toString())
        row.findViewById<SwitchCompat>(R.id.serverSslSwitch).isChecked = false
        row.findViewById<View>(R.id.serverConfButton).performClick()

        val registered = runBlocking {
            KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
                .receive<RegistrationResponseMessage>().response
        }
        assertEquals(ProfileEditStatus.OK, registered!!.status)

        screen.findViewById<View>(R.id.serverDefaultButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ServerEndpoint.MAIN_SERVER_ADDRESS.defaultStringValue, MainServerCodec().serverAddress)
        assertEquals(ServerEndpoint.MAIN_SERVER_PORT.defaultIntValue, MainServerCodec().port)
    }

    @Test
    fun aRowWithAnEmptyPortSavesNothing() {
        val screen = Robolectric.buildActivity(ServerPreferenceActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.serversRecycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val stored = MainServerCodec().serverAddress
        val row = list.findViewHolderForAdapterPosition(ServerType.MAIN.ordinal)!!.itemView
        row.findViewById<EditText>(R.id.serverAddressEditText).setText("other.example.org")
        row.findViewById<EditText>(R.id.serverPortEditText).setText("")
        row.findViewById<View>(R.id.serverConfButton).performClick()

        assertEquals(stored, MainServerCodec().serverAddress)
    }
}
