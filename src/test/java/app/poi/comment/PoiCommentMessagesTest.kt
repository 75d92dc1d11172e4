package app.poi.comment

import android.app.Application
import app.device.installAppEnvironment
import app.poi.comment.status.CommentValidationStatus
import app.poi.model.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates

/**
 * POI cards, comments and photos: an edited comment goes to the POI server with the POI,
 * its type, the rating, the text and the place; the server's answer to a photo gives the photo's
 * address, or why it was refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiCommentMessagesTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 5L)
        // The POI server's codec reads its address from the preferences.
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
    }

    @Test
    fun editedCommentCarriesThePoiTheRatingTheTextAndThePlace() = runBlocking {
        val request = EditPoiCommentRequest(4242L, 4, "Szybka naprawa", PoiType.SERVICE_STATION_POI, Coordinates(52.2297, 21.0122))

        val sent = request.communicate() as Messages6.ItemDetails

        assertEquals(4242L, sent.counter)
        assertEquals(PoiType.SERVICE_STATION_POI.value, sent.code)
        assertEquals(4.0, sent.score, 0.0)
        assertEquals("Szybka naprawa", sent.title)
        assertEquals(52.2297f, sent.owner.latitude, 1e-4f)
        assertEquals(21.0122f, sent.owner.longitude, 1e-4f)
    }

    @Test
    fun photoReplyGivesTheAddressOrTheRefusal() {
        fun reply(code: Int, name: String) = AddPoiPhotoResponse().apply {
            parseFrom4(MessageNano.toByteArray(Messages6.Label3().setName(name).also { it.code = code }))
        }

        val accepted = reply(0, "https://img.example/poi/4242/1.jpg")
        assertEquals(CommentValidationStatus.OK, accepted.status)
        assertEquals("https://img.example/poi/4242/1.jpg", accepted.url)

        assertEquals(CommentValidationStatus.SIZE_OVERCROSSED, reply(3, "").status)
    }
}
