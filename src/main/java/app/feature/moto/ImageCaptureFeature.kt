/*
 * Builds the intent that starts image capture, passing the current image count and the maximum
 * under fixed extra keys. It also exposes the result-data key string through a getter.
 */
package app.feature.moto

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class ImageCaptureFeature : BaseStringListHolder<AlwaysAvailable>(){

    private val resultDataKey = "uris_result_data"

    override val label: String
        get() = "Robienie zdjęć w autoplacu."

    override val key: String
        get() = "ImageCaptureFeature"

    /**
     * Both counts go in unchanged; this method does not check them against each other.
     */
    fun createCaptureIntent(context: Context, currentCount: Int, maxCount: Int): Intent {
        return IntentFactory.actionIntent(context, "action.capture.image.lorletix").apply {
            putExtra("current_count", currentCount)
            putExtra("max_count", maxCount)
        }
    }

    fun getResultDataKey() = resultDataKey
}
