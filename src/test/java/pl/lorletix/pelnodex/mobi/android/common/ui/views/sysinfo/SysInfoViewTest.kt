package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.core.R

/** Status overlay: the recording mark shows while the dashcam records and changes back when it stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SysInfoViewTest {

    @Test
    fun showsAndHidesTheRecordingMark() {
        val view = SysInfoView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val mark = view.findViewById<ImageView>(R.id.sysInfo_recordImage)

        view.showRecordingIndicator()
        assertEquals(R.drawable.dvr_record_start, shadowOf(mark.drawable).createdFromResId)
        view.hideRecordingIndicator()
        assertEquals(R.drawable.rec, shadowOf(mark.drawable).createdFromResId)
    }
}
