package app.snackbar.location

import android.app.Application
import app.dashboard.mvp.PresenterContract
import app.device.installAppEnvironment
import app.net.message.ProtobufMessage
import app.network.dashboard.AlnozaViewResponse
import app.proto.cache.ProtoCache
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Fuel-brand loyalty card: the card view the server sent last is kept in the response cache, and the
 * dashboard's card data source shows it from there, found through the request's paired response type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationModelImplTest {

    @Test
    fun cachedCardViewIsShownWithoutAskingTheServer() {
        RuntimeEnvironment.getApplication().installAppEnvironment(true, "driver", 1L, 2L, 0L)
        val card = Messages3.Record4().setName("7001 2345").setSize(1200).setLabel("https://coupons.example/c/1")
            .setLevel(150).setDepth(90).apply {
                createdTime = 40L
                updatedTime = 1_700_000_000_000L
                priority = 60
                detail = Messages2.GeoPoint().apply { latitude = 52.25f; longitude = 21.0f }
            }
        // as the socket layer does with each passthrough reply
        ProtoCache.save(AlnozaViewResponse(), MessageNano.toByteArray(card))

        val results = mutableListOf<Pair<ProtobufMessage, Boolean>>()
        val source = LocationModelImpl()
        source.setResultCallback(object : PresenterContract.ResultCallback<ProtobufMessage> {
            override fun onResult(response: ProtobufMessage, fromCache: Boolean) { results += response to fromCache }
            override fun onRefreshTick() {}
            override fun onRefreshRequested() {}
        })
        source.initialize()

        assertFalse(source.loadData())
        val (shown, fromCache) = results.single()
        assertEquals(true, fromCache)
        shown as AlnozaViewResponse
        assertEquals("7001 2345", shown.city)
        assertEquals(1200, shown.status)
        assertEquals("https://coupons.example/c/1", shown.address)
        assertEquals(60, shown.accuracyLevel)
        assertEquals(150, shown.zoneCode)
        assertEquals(52.25, shown.coordinates!!.latitude, 1e-6)
        // no extra points in this reply: the field keeps its default
        assertEquals(0, shown.source)
        source.uninitialize()
    }
}
