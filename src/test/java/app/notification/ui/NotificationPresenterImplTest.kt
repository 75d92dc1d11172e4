package app.notification.ui

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dashboard.view.panel.PanelState
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.network.dashboard.NotificationListMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel

/**
 * Notification centre: the home tab shows the cards the server holds for the user, those that fit, the rest
 * as icons, all when expanded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPresenterImplTest {

    private var shown: List<NotificationModel> = emptyList()
    private var icons: List<NotificationIcon> = emptyList()
    private var opened: NotificationModel? = null
    private var badges: Map<Int, Int> = emptyMap()
    private val view = object : YuOfferStatusView {
        override fun showNotificationIcons(icons: List<NotificationIcon>) { this@NotificationPresenterImplTest.icons = icons }
        override fun getNotificationCount() = 2
        override fun showNotificationList(models: List<NotificationModel>) { shown = models }
        override fun setRefreshing(b: Boolean) {}
        override fun showNotificationItem(modelN: NotificationModel) { opened = modelN }
        override fun getActionBinder() = PanelState.COLLAPSED
        override fun setProgressVisible(visible: Boolean) {}
        override fun setButtonsEnabled(enabled: Boolean) {}
        override fun showRetry() {}
        override fun showLoading2() {}
        override fun hideNotificationIcons() { icons = emptyList() }
        override fun updateBadges(populated: Map<Int, Int>) { badges = populated }
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun hideContent() {}
        override fun hideLoading() {}
        override fun isViewActive() = true
        override fun setContentAlpha(alpha: Float) {}
        override fun setBackgroundColor(backgroundColor: Int) {}
        override fun setProgress(height: Int) {}
        override fun showContent() {}
        override fun showEmpty() {}
        override fun showError(message: String) {}
        override fun showLoading() {}
        override fun showMessage(message: String) {}
        override fun getHandler() = Handler(Looper.getMainLooper())
    }

    private fun serverList(vararg appViews: Int): NotificationListMessage {
        val list = Messages3.ItemList3()
        list.items = Array(appViews.size) { i ->
            Messages3.ItemInfo2().apply { index = i + 1; name = "https://icons.test/$i.png"; title = "card $i"; label = "" }
                .setPriority(appViews[i])
        }
        return NotificationListMessage().apply { parseFrom4(MessageNano.toByteArray(list)) }
    }

    @Test
    fun collapsedShowsCardsThatFitAndIconsForTheRestThenExpandsAndOpens() {
        val presenter = NotificationPresenterImpl(view, ArrayList())

        presenter.onDataLoaded(serverList(0, 3, 4), false)

        assertEquals(listOf(1, 2), shown.map { it.id })
        assertEquals(listOf("https://icons.test/2.png"), icons.map { it.url })
        assertEquals(mapOf(0 to 0, 1 to 1, 2 to 1, 3 to 1), badges)

        presenter.showError()
        assertEquals(listOf(1, 2, 3), shown.map { it.id })
        assertEquals(emptyList<NotificationIcon>(), icons)

        presenter.hideLoading()
        assertEquals(listOf(1, 2), shown.map { it.id })

        presenter.showNotification(shown[1])
        assertSame(shown[1], opened)
    }

    @Test
    fun theCardsComeFromTheServerForTheUser() {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            server.addNotification(0L, 7, "Inspection", "due in 14 days", 0)
            val presenter = NotificationPresenterImpl(view, ArrayList())
            presenter.initialize()
            presenter.onRefreshRequested()
            // The refresh goes out half a second after it is asked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            awaitMain { shown.isNotEmpty() }
            assertEquals(listOf(7 to "Inspection"), shown.map { it.id to it.title })
        } finally {
            server.stop()
        }
    }
}
