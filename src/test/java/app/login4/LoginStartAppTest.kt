package app.login4

import android.app.Application
import app.account.ProfileEditStatus
import app.auth.register.RegisterCallback
import app.auth.register.RegisterModel
import app.auth.register.RegisterNormalClient
import app.auth.register.RegistrationStatus
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.network.KotlinNetwork
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The account screens' clients against the server stand-in: register (a nick can be taken
 * once) and log in (with with e-mail and password: tokens from the auth server, then the app's
 * start on the MAIN server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginStartAppTest {

    private lateinit var server: StandInServer

    private val results = mutableListOf<LoginResult2>()
    private val callback = object : LoginModelCallback {
        override fun onNewLoginModel(model: LoginResult2) {
            results += model
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        // The log files App.onCreate opens; the auth client writes to them.
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logsInWithTheRegisteredPasswordOnly() = runBlocking {
        val registered = KotlinNetwork.createReceiver(RegistrationRequestMessage("ola@example.org", "haslo1", "ola"))
            .receive<RegistrationResponseMessage>().response!!
        assertEquals(ProfileEditStatus.OK, registered.status)
        val login = LoginStartApp(callback, RuntimeEnvironment.getApplication())

        login.login("ola@example.org", "haslo2")
        assertEquals(LoginError.PASSWORD_WRONG, results.single().status)

        results.clear()
        login.login("ola@example.org", "haslo1")
        val result = results.single()
        assertEquals(LoginError.OK, result.status)
        assertEquals(registered.userId, result.user!!.userDb.userId)
        assertEquals("ola", result.user!!.userDb.nick)
    }

    @Test
    fun registersANickOnce() {
        val registered = mutableListOf<RegisterModel>()
        val client = RegisterNormalClient(object : RegisterCallback {
            override fun onResult(model: RegisterModel) {
                registered += model
            }
        })

        // Results come back on the main thread.
        client.register("ola@example.org", "haslo1", "ola", emptyList(), null)
        awaitMain { registered.size == 1 }
        client.register("inna@example.org", "haslo2", "ola", emptyList(), null)
        awaitMain { registered.size == 2 }

        assertEquals(RegistrationStatus.OK, registered[0].status)
        assertEquals("ola", registered[0].nick)
        assertEquals(RegistrationStatus.NICK_BUSY, registered[1].status)
    }
}
