/*
 * Provides the base for popup banners. Subclasses supply a layout and may override colours,
 * position, persistence and duration. Showing and dismissing are delegated to a controller that
 * BannerControllerProvider returns for this instance. show() registers the banner with that
 * controller if it is not yet known; if it is registered and the controller is showing, it posts a
 * BannerModel wrapping it on the EventBus, and otherwise it does nothing. dismiss() and hide()
 * both run the onHide hook first, then tell the controller, and differ only in the flag they pass
 * to onBannerDismiss.
 */
package app.banner.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.banner.controller.BannerController
import app.banner.controller.BannerControllerProvider
import app.events2.EventBus
import app.log2.AppLogger
import app.util4.getColorFromRes
import pl.lorletix.pelnodex.mobi.android.core.R

abstract class Banner(
        val bannerId: Int,
        val context: Context,
        private val clickAction: Banner.() -> Unit = {}
) {
    private var persistent: Boolean = false
    private var shown: Boolean = false

    var listener: BannerListener? = null

    lateinit var view: View

    var container: ViewGroup? = null

    open var duration = 0L

    abstract val layoutId: Int

    open val backgroundColor = Color.RED
    open val primaryColor = R.color.lipstick.getColorFromRes(context)
    open val secondaryColor = R.color.white_four.getColorFromRes(context)
    open val position = Position.TOP

    // The controller is fetched on first access, so the provider sees a fully constructed banner,
    // and every later read of component returns that same controller.
    private val componentLazy by lazy { BannerControllerProvider.forBanner(this) }
    val component: BannerController
        get() = componentLazy

    open val isPersistent: Boolean
        get() = persistent

    open val defaultDuration: Int = 4000

    @JvmName("setterForPopupListener")
    fun setPopupListener(listener: BannerListener?) {
        this.listener = listener
    }

    open fun bindView() {

    }

    val containerHeight: Int
        get() {
            // A container that has not been laid out reports 0, so it is measured unconstrained to
            // get its natural height; a null container yields 0.
            if (container?.measuredHeight == 0) {
                container?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            }

            return container?.measuredHeight ?: 0
        }

    fun requireView() = view

    open fun onHide() { }

    open fun dismiss(canIgnoreOnDismiss: Boolean = false) {
        onHide()
        component.onBannerDismiss(this)
    }

    open fun show() {
        when {
            !component.hasBanner(this) -> component.addBanner(this)
            component.isShowing() -> {
                AppLogger.logDebug("onShowBannerEvent PelnodexChannels.post AbstractBanner")
                EventBus.postEvent(BannerModel(this), false)
            }
        }
    }

    open fun remove() {
        component.getBannerOffset(this)
    }

    open fun hide() {
        onHide()
        component.onBannerDismiss(this, false)
    }

    open val isShown: Boolean
        get() = shown

    open fun onCancel() {

    }

    interface BannerListener {
        fun onBannerEvent(banner: Banner)
    }
}
