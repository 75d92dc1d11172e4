/*
 * Builds and shows a startup popup banner with a title, a description, an optional image and a row
 * of action buttons. Callers get instances only through the staged builder: newBuilder, then
 * withHeader, then withColors, then optional setters, then create. bindView fills the inflated
 * layout: it loads or hides the image, colours the texts and adds one tappable view per button. A
 * button tap may store the popup id in the ignored startup views preference, then opens a link or
 * a dashboard view, and always dismisses the popup.
 */
package app.dashboard.banner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.addcar.AnalyticsEvent
import app.analytics.model.EventSource
import app.banner.popup.Banner
import app.banner.popup.Position
import app.dashboard.nav.DashboardRegistry
import app.device.DensityUtils
import app.events2.EventBus
import app.image2.ImageLoader
import app.model.promo.capping.IdList
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.prefs.setPref
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * The constructor is private, so only PopupBuilder.create builds instances; it packs title,
 * description and image URL into contents, and background, text and accent colours into colors.
 */
class ImageStartupPopup private constructor(
        id: Int,
        context: Context,
        private val showTime: Int,
        private val popupPosition: Position,
        contents: Triple<String, String, String?>,
        colors: Triple<Int, Int, Int>,
        private val buttons: List<ActionButton>
) : Banner(id, context) {

    private val layoutRes = R.layout.startup_popup
    private val title: String = contents.first
    private val description: String = contents.second
    private val imageUrl: String? = contents.third
    /**
     * colors.first is exposed as secondaryColor, colors.second colours the title and description,
     * and colors.third becomes primaryColor, which tints the button labels.
     */
    private val backgroundColor2: Int = colors.first
    private val textColor: Int = colors.second
    override val primaryColor: Int = colors.third
    private var dismissed = false

    // A button whose extra contains "ignorable" adds this popup to the ignored startup views.
    private fun recordIgnorable(extra: String) {
        if (extra.contains("ignorable")) {
            logEvent(21013)
            // This is a read, modify and write of the stored IdList: the list is loaded, this
            // popup's id is added and the whole list is written back under the same key.
            val ignoredViews: IdList = getPref(PreferenceKey2.IGNORED_STARTUP_VIEWS)
            ignoredViews.addId(bannerId)
            setPref(PreferenceKey2.IGNORED_STARTUP_VIEWS, ignoredViews)
        }
    }

    override val secondaryColor: Int
        get() = backgroundColor2

    override val layoutId: Int
        get() = layoutRes

    override val isPersistent: Boolean
        get() = dismissed

    override val defaultDuration: Int
        get() = showTime

    override val position: Position
        get() = popupPosition

    /**
     * Each ActionButton becomes a borderless, wrap-content text button whose tap runs the ignore,
     * navigate and dismiss sequence.
     */
    private fun createButtonView(button: ActionButton): TextView {
        val wrapContent = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        return TextView(context).apply {
            layoutParams = wrapContent
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            textSize = 14f
            // The 14dp padding is converted to pixels so that the touch area scales with screen
            // density.
            val padding = DensityUtils.dpToPx(14f).toInt()
            setPadding(padding, padding, padding, padding)
            val typedValue = TypedValue()
            // Resolving selectableItemBackground yields the theme's pressed-state drawable, and
            // passing true resolves references so that resourceId is filled in.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            setBackgroundResource(typedValue.resourceId)
            text = button.text
            setTextColor(primaryColor)
            isClickable = true
            isFocusable = true
            setOnClickListener { view ->
                recordIgnorable(button.extra ?: "")
                val link = button.link
                val appView = button.appView
                // A non-empty link takes precedence, so a button with both a link and an appView
                // only opens the link; a button with neither just dismisses.
                if (!link.isNullOrEmpty()) {
                    openUrl(link)
                } else if (appView != null) {
                    // appView 0 also posts DASHBOARD_POPUP_SOURCE on the event bus before the
                    // dashboard view is started.
                    if (appView == 0) {
                        EventBus.postEvent(EventSource.DASHBOARD_POPUP_SOURCE)
                    }
                    DashboardRegistry.getDashboardStarter().startDashboardView(appView, view.context)
                }
                // Dismissal runs after every branch, including when the link could not be opened.
                dismiss()
            }
        }
    }

    private fun openUrl(url: String) {
        logEvent(21012)
        try {
            // FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a
            // Context that may not be an Activity.
            context.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this link; the popup is dismissed without opening it.
        }
    }

    private fun logEvent(eventId: Int) {
        AnalyticsEvent.newBuilder(eventId)
                .param("popup_id", bannerId)
                .send()
    }

    override fun bindView() {
        // takeUnless maps a null, empty or whitespace-only URL to the hide branch; otherwise
        // ImageLoader loads the image into imageView.
        imageUrl?.takeUnless { it.isBlank() }?.let { url ->
            ImageLoader.with(context).load(url).into(requireView().findViewById<ImageView>(R.id.imageView))
        } ?: run {
            requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        }

        // container may be null, in which case the card's foreground is left unchanged.
        container?.findViewById<CardView>(R.id.cardViewContainer)?.foreground = null

        requireView().findViewById<TextView>(R.id.titleTextView).apply {
            text = title
            setTextColor(textColor)
        }
        requireView().findViewById<TextView>(R.id.descTextView).apply {
            text = description
            setTextColor(textColor)
        }

        var button: ActionButton
        var buttonView: TextView
        // Buttons are appended in list order to whatever buttonsContainer already holds.
        for (aButton in buttons) {
            button = aButton
            buttonView =  createButtonView(button)
            (requireView().findViewById<LinearLayout>(R.id.buttonsContainer)).addView(buttonView)
        }

        // The display event is logged once binding has finished.
        logEvent(21011)
    }

    /**
     * Each step returns the next step's type, so a header and colours must be supplied before
     * create becomes reachable.
     */
    companion object Factory : BannerBuilderFactory {

        @JvmStatic
        override fun newBuilder(context: Context): BannerBuilderFactory.HeaderStep {
            return TitleStep(context)
        }

        private class TitleStep internal constructor(private val context: Context) : BannerBuilderFactory.HeaderStep {
            override fun withHeader(id: Int, title: String, desc: String): ColorStep {
                return ColorStep(id, context, title, desc)
            }
        }

        private class ColorStep internal constructor(
                private val id: Int,
                private val context: Context,
                private val title: String,
                private val desc: String
        ) : BannerBuilderFactory.ColorStep {

            override fun withColors(background: Int, text: Int, accent: Int): BannerBuilderFactory.BannerBuilder {
                return PopupBuilder(id, context, title, desc, background, text, accent)
            }

            private class PopupBuilder internal constructor(
                    private val id: Int,
                    private val context: Context,
                    private val title: String,
                    private val desc: String,
                    private val background: Int,
                    private val text: Int,
                    private val accent: Int
            ) : BannerBuilderFactory.BannerBuilder {

                /**
                 * Defaults: no image (the image view is hidden), showTime 0, no buttons and
                 * Position.TOP.
                 */
                private var imageUrl: String? = null
                private var showTime = 0
                private var buttons: List<ActionButton> = emptyList()
                private var popupPosition = Position.TOP

                /**
                 * Each call builds a new popup from the builder's current values, so one builder
                 * can produce several popups.
                 */
                override fun create(): ImageStartupPopup {
                    return ImageStartupPopup(
                            id = id,
                            context = context,
                            popupPosition = popupPosition,
                            showTime = showTime,
                            contents = Triple(title, desc, imageUrl),
                            colors = Triple(background, text, accent),
                            buttons = buttons
                    )
                }

                override fun withButtons(buttons: List<ActionButton>): PopupBuilder {
                    this.buttons = buttons
                    return this
                }

                override fun withUrl(url: String): PopupBuilder {
                    imageUrl = url
                    return this
                }

                override fun withPosition(position: Position): PopupBuilder {
                    popupPosition = position
                    return this
                }

                override fun withShowTime(showTime: Int): PopupBuilder {
                    this.showTime = showTime
                    return this
                }
            }
        }
    }
}
