package app.workshop

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.user.User2
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.workshopappointment.R

/** A failed workshop booking becomes a mail to the help desk naming the user, the workshop and the phone given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkshopMailerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun failedAppointmentMailsHelpDeskWithUserWorkshopAndPhone() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) } // as BaseApplication registers them
        UserAccountStore.saveUser(User2().apply { userDb.setNick("Kierowca7") }) // as the login does
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        WorkshopMailer.sendAppointmentFailureEmail(activity, "600100200", 42L)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(activity.getString(R.string.bok_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Kierowca7"))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("Kierowca7") && body.contains("42") && body.contains("600100200"))
    }
}
