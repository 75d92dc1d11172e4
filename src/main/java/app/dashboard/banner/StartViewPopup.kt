/*
 * Shows a startup popup whose buttons each carry their own colours, and tracks how often it is
 * shown and whether the user chose to ignore it. show counts each display per popup id in a
 * CappingStore saved to preferences, then posts a shown event on the analytics bus. Its own
 * bindView binds nothing; the caller fills a button row through populateButtons. A button tap may
 * mark the popup ignored, then opens a link or a dashboard view, posts a click event, notifies the
 * listener and dismisses. Both bus analytics events are skipped when startViewLabel is 1.
 */
package app.dashboard.banner

import app.prefs.getPref
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.addcar.AnalyticsEvent
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent as AnalyticsBusEvent
import app.analytics.model.EventSource
import app.banner.popup.Banner
import app.banner.popup.Position
import app.dashboard.nav.DashboardRegistry
import app.device.DensityUtils
import app.events2.EventBus
import app.log2.AppLogger
import app.model.promo.capping.CappingStore
import app.model.promo.capping.IgnoredViewStore
import app.network.model.ui.ButtonTapEvent
import app.network.model.ui.PositionEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.util2.setMargins
import pl.lorletix.pelnodex.mobi.android.core.R

class StartViewPopup(
    id: Int,
    context: Context,
    private val showTime: Int,
    private val popupPosition: Position,
    val title: String,
    val desc: String,
    val imgUrl: String?,
    val bgColor: Int,
    val textColor: Int,
    private val accentColor: Int,
    private val buttons: List<ActionButton>,
    val capping: Int,
    private val ignoreOnDismiss: Boolean,
    val startViewLabel: Int?,
    val priority: Int,
    val endTime: Long
) : Banner(id, context) {

    private val layoutRes = R.layout.startup_popup
    private var persistent = false
    /**
     * The mutable duration starts at 0 and may be overwritten from outside.
     */
    override var duration = 0L

    /**
     * The popup id is added to the IgnoredViewStore loaded from IGNORED_STARTUP_VIEW_USER; add
     * returns the store, so save can be chained onto it.
     */
    private fun markIgnored() {
        logEvent(21013)
        with(getPref<IgnoredViewStore>(PreferenceKey2.IGNORED_STARTUP_VIEW_USER)) {
            add(bannerId).save()
        }
    }

    override val layoutId: Int
        get() = layoutRes
    override val position: Position
        get() = popupPosition
    override val isPersistent: Boolean
        get() = persistent
    /**
     * The popup reports its accent colour as the banner background colour.
     */
    override val backgroundColor: Int
        get() = accentColor
    /**
     * isShown returns ignoreOnDismiss, and dismiss uses it to decide whether to mark the popup
     * ignored.
     */
    override val isShown: Boolean
        get() = ignoreOnDismiss
    override val defaultDuration: Int
        get() = showTime

    override fun bindView() {}

    // Counts this display in the capping store before reporting it.
    override fun show() {
        super.show()
        // increment updates the count for this popup id, and save persists the revised store and
        // returns the store that is then logged.
        val storeRevised: CappingStore = getPref<CappingStore>(PreferenceKey2.CAPPING_STARTUP_VIEW_USER).increment(bannerId)
        val store: CappingStore = storeRevised.save()
        AppLogger.logDebug("cappingPrefs show() $store")
        trackShown(bannerId, position.positionName)
    }

    fun populateButtons(view: ViewGroup) {
        // Existing views are cleared first, so repeated calls replace the row instead of appending
        // to it.
        view.removeAllViews()
        for (button in buttons) {
            view.addView(createButtonView(button))
        }
    }

    override fun dismiss(canIgnoreOnDismiss: Boolean) {
        // The base class always receives false, and the ignore step is done here only when the
        // caller allows it and ignoreOnDismiss is set.
        super.dismiss(false)
        if (canIgnoreOnDismiss && isShown) {
            markIgnored()
        }
    }

    override fun hide() {
        super.hide()
    }

    override fun remove() {

    }

    private fun createButtonView(button: ActionButton): TextView {
        val textView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textSize = 14f
            val smallPadding = DensityUtils.dpToPx(8f).toInt()
            setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
            // The 4dp margin is applied to the left and right only, giving 8dp between adjacent
            // buttons.
            val internalMargin = DensityUtils.dpToPx(4f).toInt()
            setMargins(
                internalMargin,
                0,
                internalMargin,
                0
            )

            text = button.text
            setTextColor(button.textColor)
            setBackgroundResource(R.drawable.rounded_corners)
            // The cast requires rounded_corners to inflate to a GradientDrawable, which is then
            // filled with this button's colour.
            val gd = background as GradientDrawable
            gd.setColor(button.backgroundColor)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            // The ripple goes into the foreground so that it draws over the coloured rounded
            // background instead of replacing it.
            foreground = ResourcesCompat.getDrawable(
                resources,
                outValue.resourceId,
                null
            )
            isClickable = true
            isClickable = true
            isFocusable = true

            setOnClickListener { v ->
                if (button.buttonType == 1) {
                    markIgnored()
                }
                val link = button.link
                val appView = button.appView
                // A non-empty link wins over appView; appView 0 additionally posts
                // DASHBOARD_POPUP_SOURCE before navigating.
                if (!link.isNullOrEmpty()) {
                    openUrl(link)
                } else if (appView != null) {
                    if (appView == 0) {
                        EventBus.postEvent(EventSource.DASHBOARD_POPUP_SOURCE)
                    }
                    DashboardRegistry.getDashboardStarter().startDashboardView(appView, v.context)
                }
                // The click is tracked and the listener notified before dismiss runs.
                trackButtonClick(bannerId, position.positionName, button.text)
                listener?.onBannerEvent(this@StartViewPopup)
                dismiss()
            }
        }


        return textView
    }


    private fun openUrl(url: String) {
        logEvent(21012)
        try {
            context.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this link; the popup is dismissed without opening it.
        }
    }

    private fun trackButtonClick(id: Int, positionName: String?, buttonName: String?) {
        // The test amounts to startViewLabel != 1: a label of null or 0 posts the event, and a
        // label of 1 suppresses it.
        if (startViewLabel == null || startViewLabel != 1) {
            EventBus.postEvent(
                AnalyticsBusEvent(
                    ButtonTapEvent(
                        id,
                        positionName.orEmpty(),
                        buttonName.orEmpty()
                    ), AnalyticsAction.STARTVIEW_BUTTON_CLICKED
                )
            )
        }
    }

    private fun logEvent(eventId: Int) {
        AnalyticsEvent.newBuilder(eventId)
            .param("popup_id", bannerId)
            .send()
    }

    /**
     * The same label rule applies, and a null position name is sent as an empty string.
     */
    private fun trackShown(id: Int, positionName: String?) {
        if (startViewLabel == null || startViewLabel != 1) {
            EventBus.postEvent(
                AnalyticsBusEvent(
                    PositionEvent(
                        id,
                        positionName.orEmpty()
                    ), AnalyticsAction.STARTVIEW_SHOWN
                )
            )
        }
    }

}
