package pl.lorletix.features.startappadvert

import android.app.Application
import app.device.awaitMain
import app.device.openAppContext
import app.galvelia.AdvertFileLocator
import app.network.messages.startappadvert.StartAppAdvertsRequest
import app.network.messages.startappadvert.StartAppAdvertsResponse
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Start-up adverts: a campaign the server sends whose banner is already on the device is stored without
 * a new download and becomes the advert shown at start, with that banner file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartAppAdvertServiceTest {

    @Test
    fun aSentCampaignWithItsBannerOnTheDeviceIsTheAdvertShown() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val banner = AdvertFileLocator.getFile(app, "lato.webp")
        banner.parentFile!!.mkdirs()
        banner.writeBytes(byteArrayOf(1, 2, 3))
        val now = System.currentTimeMillis()
        val campaigns = Messages9.Bundle2().apply {
            segments = arrayOf(Messages9.Segment().apply {
                start = 31L
                timing = Messages9.Timing().apply { time = 310L; source = "https://cdn.example/adverts/lato.webp/"; target = "" }
                offset = now - 60_000
                length = now + 60_000
                flags = 1
                mode = 1 // shown once at most, so it is used up when the test ends (the advert store outlives a test)
            })
        }
        val response = StartAppAdvertsResponse().apply { parseFrom(MessageNano.toByteArray(campaigns)) }
        val service = StartAppAdvertService(app)

        service.onSuccess(StartAppAdvertsRequest(), response)

        var shown: Pair<Long, String>? = null
        awaitMain {
            // each resolve counts as one showing, so it is asked only until the advert comes
            if (shown == null) shown = runBlocking(Dispatchers.IO) { service.dataDaoController.resolveAdvert() }
            shown != null
        }
        assertEquals(31L to banner.path, shown)
    }
}
