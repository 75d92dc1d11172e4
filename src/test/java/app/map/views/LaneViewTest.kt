package app.map.views

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The lane view: made in code, without a drawable, it is created and has none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaneViewTest {

    @Test
    fun aLaneMadeInCodeWithoutADrawableIsCreated() {
        assertNull(LaneView(RuntimeEnvironment.getApplication()).drawable)
    }
}
