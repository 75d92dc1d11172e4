package pl.lorletix.features.profile.edit.activities

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.account.ProfileEditStatus
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.events2.EventBus
import app.login4.LoginModelCallback
import app.login4.LoginResult2
import app.login4.LoginStartApp
import app.message.SendAvatarRequest
import app.message.SendAvatarResponse
import app.network.KotlinNetwork
import app.roadservice.model.UploadStatus
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.profile.R
import standin.StandInServer

/**
 * Profile editing against the server stand-in: the profile screen shows the logged-in nick, refuses a nick another
 * account holds (under the nick field) and saves a free one on the server; its e-mail and password actions change them
 * there; the server keeps the avatar sent and drops it on delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditActivityTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        server = app.startStandInAccountServer()
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) } // as BaseApplication registers them
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        // The account store and the event bus are one per process: the next test starts logged out.
        UserAccountStore.clearSession()
        EventBus.clearAll()
    }

    private suspend fun register(email: String, nick: String) =
        KotlinNetwork.createReceiver(RegistrationRequestMessage(email, "haslo1", nick))
            .receive<RegistrationResponseMessage>().response!!.also { assertEquals(ProfileEditStatus.OK, it.status) }

    private suspend fun logIn(email: String, password: String = "haslo1"): LoginResult2 {
        val results = mutableListOf<LoginResult2>()
        LoginStartApp(object : LoginModelCallback {
            override fun onNewLoginModel(model: LoginResult2) {
                results += model
            }
        }, app).login(email, password)
        return results.single()
    }

    @Test
    fun aTakenNickIsRefusedAndAFreeOneSaved() = runBlocking {
        register("ala@example.org", "ala")
        val ola = register("ola@example.org", "ola")
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 0L, userId = ola.userId, uptime = 1L)
        // What the account screen does with a successful login.
        UserAccountStore.saveUser(logIn("ola@example.org").user!!, "haslo1")

        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nick = screen.findViewById<EditText>(R.id.nick_edit_text)
        val nickLayout = screen.findViewById<TextInputLayout>(R.id.nick_edit_layout)
        assertEquals("ola", nick.text.toString())
        fun save(newNick: String) {
            nick.setText(newNick)
            screen.findViewById<Button>(R.id.save_button).performClick()
        }

        save("ala")
        repeat(200) {
            if (nickLayout.error == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }
        assertEquals(screen.getString(R.string.status_nick_busy), nickLayout.error)

        save("ola_nowa")
        repeat(40) {
            if (logIn("ola@example.org").user?.userDb?.nick != "ola_nowa") {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals("ola_nowa", logIn("ola@example.org").user!!.userDb.nick)
    }

    /** "Edit e-mail" and "edit password" each open their screen in the profile's graph; each save changes it on the server. */
    @Test
    fun theEmailAndPasswordActionsChangeThemOnTheServer() = runBlocking {
        val ola = register("ola@example.org", "ola")
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 0L, userId = ola.userId, uptime = 1L)
        UserAccountStore.saveUser(logIn("ola@example.org").user!!, "haslo1")
        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val graph = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        suspend fun awaitLogIn(email: String, password: String) = repeat(40) {
            if (logIn(email, password).user == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        screen.findViewById<View>(R.id.edit_email_text_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileEditEmailFragment, graph.currentDestination!!.id)
        screen.findViewById<EditText>(R.id.email_edit_text).setText("ola.nowa@example.org")
        screen.findViewById<EditText>(R.id.password_edit_text).setText("haslo1")
        screen.findViewById<Button>(R.id.saveButton).performClick()
        awaitLogIn("ola.nowa@example.org", "haslo1")
        assertNotNull(logIn("ola.nowa@example.org").user)

        screen.findViewById<View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.edit_password_text_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileEditPasswordFragment, graph.currentDestination!!.id)
        screen.findViewById<EditText>(R.id.current_password_edit_text).setText("haslo1")
        screen.findViewById<EditText>(R.id.new_password_edit_text).setText("haslo22")
        screen.findViewById<EditText>(R.id.repeat_new_password_edit_text).setText("haslo22")
        screen.findViewById<Button>(R.id.saveButton).performClick()
        awaitLogIn("ola.nowa@example.org", "haslo22")
        assertNotNull(logIn("ola.nowa@example.org", "haslo22").user)
    }

    /**
     * The avatar: the picture the crop screen sends (SendAvatarRequest; its cropping library finishes no crop under
     * Robolectric) is kept by the server, and "delete" in the profile screen's avatar dialog drops it there.
     */
    @Test
    fun anAvatarIsKeptAndRemoved() = runBlocking {
        val ola = register("ola@example.org", "ola")
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 0L, userId = ola.userId, uptime = 1L)
        UserAccountStore.saveUser(logIn("ola@example.org").user!!, "haslo1")
        val jpeg = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it)
        }.toByteArray()
        val sent = KotlinNetwork.createReceiver(SendAvatarRequest(jpeg)).receive<SendAvatarResponse>().response!!
        assertEquals(UploadStatus.OK, sent.status)
        assertEquals(true, server.hasAvatar("ola@example.org"))

        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.change_avatar_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("AddAvatarDialog") as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<android.view.View>(R.id.deleteButton).performClick()
        awaitMain { !server.hasAvatar("ola@example.org") }
        assertEquals(false, server.hasAvatar("ola@example.org"))
    }

    /** The avatar dialog open when the profile screen is re-created (turned, or brought back after the process went) is there again. */
    @Test
    fun theAvatarDialogIsBackAfterTheScreenIsRecreated() = runBlocking {
        val ola = register("ola@example.org", "ola")
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 0L, userId = ola.userId, uptime = 1L)
        UserAccountStore.saveUser(logIn("ola@example.org").user!!, "haslo1")
        val controller = Robolectric.buildActivity(ProfileEditActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.change_avatar_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("AddAvatarDialog") as androidx.fragment.app.DialogFragment
        assertNotNull(dialog.dialog!!.findViewById<View>(R.id.galleryButton))
    }
}
