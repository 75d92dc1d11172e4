/*
 * A rounded, elevated cloud that shows one navigation status icon and line of text, and hides
 * itself when it has nothing to show. Callers push state through the content and canShowGuide
 * properties. Each setter stores the value and reruns updateVisibility, and content also rebinds
 * the icon, tint and text. Visibility combines both properties with the activity's
 * picture-in-picture mode, and every decision is logged.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.device.intDpToPx
import app.map.controller.ThreadType
import app.navi.progress.BottomCloudViewModel
import app.util2.setPaddings
import app.util4.PipUtils
import kotlinx.android.synthetic.main.navi_cloud.view.*
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class NaviCloud @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val logger = FeatureLogger(LogFeature.MAP, TAG)

    init {
        LinearLayout.inflate(context, R.layout.navi_cloud, this)
        setBackgroundResource(R.drawable.rectangle_radius_16dp)
        backgroundTintList = ColorStateList.valueOf(R.color.colorSurface.resolveColor(context))
        elevation = 4.intDpToPx(context).toFloat()
        gravity = Gravity.CENTER_VERTICAL
        // A TextView needs to be selected for marquee ellipsizing to run.
        bottomCloudText.isSelected = true
        val padding = 8.intDpToPx(context)
        setPaddings(
            left = padding,
            right = padding
        )
    }

    /**
     * Setting null skips binding, so the old icon and text stay, but the view still becomes
     * hidden.
     */
    var content: BottomCloudViewModel.CloudState? = null
        set(value) {
            field = value
            value?.let { bindContent(value) }
            updateVisibility()
        }

    var canShowGuide = true
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * The cloud is shown only when the activity is not in picture-in-picture mode, content is
     * non-null, and either guides are allowed or the content is an error. For example,
     * canShowGuide=false with an error state stays visible, while null content is always hidden.
     */
    private fun updateVisibility() {
        // The view's context must be an Activity, or this cast throws.
        val inPip = PipUtils.isInPipMode(context as Activity)
        val canShow = content?.let { content ->
            !inPip && (canShowGuide || content.isError)
        } ?: false
        logger.log(
            ThreadType.UI,
            "Navi BottomCloud visibility"
                    + " = (" + !inPip
                    + " && " + (content != null)
                    + " && (" + canShowGuide
                    + " || " + (content?.isError ?: false)
                    + ") ) = " + canShow
        )
        setVisible(canShow)
    }

    private fun bindContent(state: BottomCloudViewModel.CloudState) {
        bottomCloudImage.imageTintList = state.getColorStateList(context)
        bottomCloudImage.setImageResource(state.icon)
        // The text is reassigned only when it differs from what is already displayed.
        if (bottomCloudText.text != state.text) {
            bottomCloudText.text = state.text
        }
    }

    companion object {
        private const val TAG = "NaviCloud"
    }
}
