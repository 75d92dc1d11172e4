package pl.lorletix.features.connectui

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode

/** Engine-load tile: it shows how many trouble codes the car reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObdEngineLoadFragmentViewTest {

    @Test
    fun showsTheCountOfTroubleCodes() {
        val view = ObdEngineLoadFragmentView(RuntimeEnvironment.getApplication())
        view.onNewTroubleCodes(listOf(ObdTroubleCode("P0301", "Cylinder 1 misfire detected")))
        assertEquals("1", view.findViewById<TextView>(R.id.error_small_text).text.toString())
    }
}
