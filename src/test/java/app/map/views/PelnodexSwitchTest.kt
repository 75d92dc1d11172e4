package app.map.views

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The switch with a label: the label's right padding leaves room for the switch drawn there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelnodexSwitchTest {

    @Test
    fun aLabelledSwitchKeepsItsLabelClearOfTheSwitch() {
        val switch = PelnodexSwitch(RuntimeEnvironment.getApplication())
        switch.trackDrawable = ColorDrawable(Color.GRAY)
        switch.thumbDrawable = ColorDrawable(Color.WHITE)
        switch.text = "Sound"
        switch.switchMinWidth = 200
        switch.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        assertTrue(switch.compoundPaddingRight >= 200)
    }
}
