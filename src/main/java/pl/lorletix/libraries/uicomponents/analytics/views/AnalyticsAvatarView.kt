/*
 * An avatar view that adds analytics: layout attributes go to a helper built around this view, the
 * extra-params listener is handed to the same helper, and each click has the helper collect its
 * parameters before the normal click handling runs.
 */
package pl.lorletix.libraries.uicomponents.analytics.views

import android.content.Context
import android.util.AttributeSet
import app.analytics.AnalyticsViewHelper
import app.analytics.PairListProvider
import app.analytics.aware.AnalyticsAware
import pl.lorletix.libraries.uicomponents.views.AvatarView

class AnalyticsAvatarView : AvatarView, AnalyticsAware {

  private val analyticsHelper = AnalyticsViewHelper(this)

  constructor(context: Context?) : super(context)
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  override fun resetState() {
  }

  override fun readAttributes(context: Context?, attrs: AttributeSet?) {
    analyticsHelper.readAttributes(context, attrs)
  }

  override fun reset() {
    analyticsHelper.collectParams()
  }

  override fun performClick(): Boolean {
    // Collecting first means the parameters are gathered before super.performClick invokes any
    // click listener.
    reset()
    return super.performClick()
  }

  override fun setAnalyticsAdditionalParamsListener(listener: PairListProvider?) {
    analyticsHelper.setListener(listener)
  }
}
