package pl.lorletix.pelnodex.mobi.android.common.newmap

import android.app.Application
import androidx.databinding.DataBindingUtil
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.events2.EventReceiver
import app.network.messages.poi.PoiResponseMessage
import app.poi.model2.AbstractPoi
import app.poi2.DynamicPoi
import app.proto.messages2.Messages6
import app.ui.binding.MapInformDynamicBinding
import com.google.protobuf.nano.MessageNano
import inform.status.InformStatusFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import poi.notifier.PoiNotifierActionEvent
import poi.notifier.PoiNotifierSnapshot
import standin.StandInServer

/**
 * Job 26 (confirm and deny on the map): a report of another driver ahead, as the POI analyzer publishes it, shows in
 * the map's inform panel, and its confirm button hands the confirmation on to the POI manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NewMapInformTest {

    private lateinit var server: StandInServer

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun reportAheadIsConfirmedFromTheMapsInformPanel() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        EventBus.clearAll()
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        val actions = mutableListOf<PoiNotifierActionEvent<*>>()
        EventReceiver(this).subscribeTo(PoiNotifierActionEvent::class.java, { actions += it }, true)

        val download = PoiResponseMessage().apply {
            parseFrom(MessageNano.toByteArray(Messages6.CacheSnapshot().apply {
                header = Messages6.Stats()
                sections = arrayOf(Messages6.Event3().apply {
                    timestamp = 41L
                    setKind(1)
                    location = Messages6.Header3().apply { latitude = 52.004f; longitude = 21.0f }
                })
            }))
        }
        val report = InformStatusFactory.fromPoi<AbstractPoi>(DynamicPoi.fromPoi(download.dynamicPois.single()))
        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(report), emptyList()), true)

        val panel = map.findViewById<CustomSwipeView>(R.id.topNewInformContainer)
        awaitMain { panel.childCount == 1 }
        val inform = DataBindingUtil.getBinding<MapInformDynamicBinding>(panel.getChildAt(0))!!
        inform.buttonInformConfirm!!.performClick()
        awaitMain { actions.any { it.type == PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM } }

        val confirmed = actions.single { it.type == PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM }
        assertEquals(41L, confirmed.id)
    }
}
