package pl.jalmevio.features.sell.fresh

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pictures.upload.SendingImageModel
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.network.model.picture.PictureMine

/**
 * Sell a car, the ad's details: the ad's pictures are listed; deleting one removes it from the ad, and a
 * picture opens the full-screen viewer with the pictures left, at the one clicked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdCarDetailsActivityTest {

    @Test
    fun picturesCanBeDeletedAndOpenInTheViewer() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = Robolectric.buildActivity(AdCarDetailsActivity::class.java).setup()
        val details = controller.get()
        val pictures = details.getImageState().pictures
        pictures.value.addAll(listOf(SendingImageModel(Uri.parse("file:///front.jpg")), SendingImageModel(Uri.parse("file:///back.jpg"))))
        pictures.value = pictures.value
        val list = details.findViewById<RecyclerView>(R.id.picturesList)
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1000, 400)
        }
        layOut()
        assertEquals(2, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<android.view.View>(R.id.deleteButton).performClick()
        layOut()
        assertEquals(listOf("file:///back.jpg"), pictures.value.map { it.pictureUri.toString() })
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<android.view.View>(R.id.miniatureImage).performClick()
        val viewer = shadowOf(details).nextStartedActivityForResult
        assertEquals(1234, viewer.requestCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = viewer.intent.getSerializableExtra("TaltaDorActivity.IMAGES") as ArrayList<PictureMine>
        assertEquals(listOf("file:///back.jpg"), images.map { it.url })
        assertEquals(0, viewer.intent.getIntExtra("TaltaDorActivity.POSITION", -1))
        controller.destroy()
    }
}
