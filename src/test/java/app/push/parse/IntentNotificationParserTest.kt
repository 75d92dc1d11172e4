package app.push.parse

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tapped push notification opens the screen its payload names, once; a payload without a screen opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentNotificationParserTest {

    private val parser = IntentNotificationParser()

    @Test
    fun pushPayloadOpensItsScreenOnce() {
        val tapped = Intent().putExtra("pushMessage", """{"appView":12,"extra":"https://app.example/promo?id=5"}""")

        val notification = parser.parse(tapped)!!

        assertEquals(12, notification.appView)
        assertEquals("https://app.example/promo?id=5", notification.url)
        assertEquals("https://app.example/promo?id=5", notification.data)
        assertFalse(notification.isFromServer)
        assertNull(parser.parse(tapped))
        assertNull(parser.parse(Intent().putExtra("pushMessage", """{"extra":"x"}""")))
    }
}
