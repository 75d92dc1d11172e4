package pl.lorletix.pelnodex.mobi.android.common.services.newpoi

import android.app.Application
import android.location.Location
import app.device.awaitMain
import app.device.openAppContext
import app.events2.EventBus
import app.location.status.AccurateLocationEvent
import org.apache.http.client.methods.HttpPost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.App

/**
 * Adding a point of interest: one submitted before the first fix waits for it and is sent when the fix arrives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewPoiServiceTest {

    @After
    fun tearDown() {
        EventBus.clearAll()
    }

    @Test
    fun aPoiSubmittedBeforeTheFirstFixIsSentWhenTheFixArrives() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        EventBus.clearAll()
        val statuses = mutableListOf<String>()
        val service = Robolectric.buildService(NewPoiService::class.java).create().get()
        service.setListener(object : NewPoiListener {
            override fun setStatus(visible: Boolean, text: String) { statuses.add(text) }
            override fun showToast(msg: String) {}
            override fun onPoiCompleted() {}
            override fun showLocation(location: Location) {}
        })

        service.setPoiDetails("Bar", "Obiady", "ola@example.com", 4, "")
        assertEquals(listOf(app.getString(R.string.new_poi_no_gps)), statuses)

        EventBus.postEvent(AccurateLocationEvent(PelnodexLocation("gps", 52.2, 21.0)))
        awaitMain { statuses.size > 1 }
        assertEquals(app.getString(R.string.new_poi_sending), statuses.getOrNull(1))
    }

    @Test
    @Config(instrumentedPackages = ["org.apache.http.client.methods"], shadows = [ShadowRecordedPost::class])
    fun aPoiIsPostedOverHttps() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        EventBus.clearAll()
        ShadowRecordedPost.urls.clear()
        val service = Robolectric.buildService(NewPoiService::class.java).create().get()

        service.setPoiDetails("Bar", "Obiady", "ola@example.com", 4, "")
        EventBus.postEvent(AccurateLocationEvent(PelnodexLocation("gps", 52.2, 21.0)))
        awaitMain { ShadowRecordedPost.urls.isNotEmpty() }

        assertEquals("https", ShadowRecordedPost.urls.firstOrNull()?.substringBefore(':'))
    }

    /** Records the address each post is made to, and sends nothing. */
    @Implements(HttpPost::class)
    class ShadowRecordedPost {
        companion object {
            val urls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        }

        @Implementation
        protected fun __constructor__(uri: String) {
            urls.add(uri)
        }
    }
}
