package solroren.ui

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.solroren.SolrorenController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.features.solroren.R

/** The message screen reaches its views through kotlinx.android.synthetic and shows its arguments in them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageFragmentTest {

    class Host : FragmentActivity(), SolrorenController {
        var shownTitle = ""
        var progressHidden = false
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
        override fun navigateBack() {}
        override fun showMessage(message: String) {}
        override fun finishActivity() {}
        override fun showTitle(title: String) { shownTitle = title }
        override fun hideProgress() { progressHidden = true }
        override fun setVisible(visible: Boolean) = super<FragmentActivity>.setVisible(visible)
    }

    @Test
    fun showsTitleAndBodyAndClosesThroughTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(R.id.container, MessageFragment.newInstance("Top", "Hello", "<b>World</b>")).commitNow()

        assertEquals("Hello", host.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("World", host.findViewById<TextView>(R.id.body).text.toString())
        assertEquals("Top", host.shownTitle)
        host.findViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(host.progressHidden)
    }
}
