/*
 * Describes the optional error panel an overlay shows, giving its title, icon, button text, tints,
 * button action and the pixel height it needs. Every resource is nullable and the action is a
 * no-op unless a subclass supplies them. EmptyErrorState needs no space. ExpandedErrorState
 * returns its constructor arguments through the overridden getters and measures from a dimension
 * resource. BigErrorState keeps those values and only measures from a different dimension.
 */
package app.overlay.state

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.getDimensionInPixels

sealed class OverlayErrorState {

    @StringRes
    open val titleRes: Int? = null

    @DrawableRes
    open val iconRes: Int? = null

    @StringRes
    open val buttonTextRes: Int? = null

    @ColorRes
    open val iconTintRes: Int? = null

    @ColorRes
    open val backgroundTintRes: Int? = null

    open val action: () -> Unit = {}

    /**
     * Pixel height read from resources through the given Context; ExpandedSize treats zero as no
     * panel and then adds no margin above it.
     */
    @Px
    abstract fun measureHeight(context: Context): Int

    object EmptyErrorState : OverlayErrorState() {

        override fun measureHeight(context: Context): Int = 0
    }

    /**
     * Open so that BigErrorState can reuse all getters and replace only the height; tints default
     * to the white icon on a lipstick background.
     */
    open class ExpandedErrorState(
            @StringRes private val text: Int,
            @DrawableRes private val icon: Int,
            @ColorRes private val iconTint: Int = R.color.white,
            @ColorRes private val iconBgTintRes: Int = R.color.lipstick,
            @StringRes private val expandedButtonText: Int? = null,
            private val expandedButtonClickAction: () -> Unit = {}
    ) : OverlayErrorState() {

        // These getters return constructor arguments, so in this subclass every resource except
        // buttonTextRes is non-null.
        override val titleRes: Int get() = text

        override val iconRes: Int get() = icon

        override val iconTintRes: Int get() = iconTint

        override val backgroundTintRes: Int get() = iconBgTintRes

        // null when no button text is given.
        override val buttonTextRes: Int? get() = expandedButtonText

        // Returns the constructor lambda, so a state built without a button still has a callable
        // no-op action.
        override val action: () -> Unit get() = expandedButtonClickAction

        override fun measureHeight(context: Context): Int {
            return R.dimen.overlay_expanded_height_error.getDimensionInPixels(context)
        }
    }

    /**
     * Unlike its parent, every argument here must be passed explicitly, including a possibly null
     * button text and the click action.
     */
    class BigErrorState(
            @StringRes text: Int,
            @DrawableRes icon: Int,
            @ColorRes iconTintRes: Int,
            @ColorRes iconBgTintRes: Int,
            @StringRes expandedButtonText: Int?,
            expandedButtonClickAction: () -> Unit
    ) : OverlayErrorState.ExpandedErrorState(text, icon, iconTintRes, iconBgTintRes, expandedButtonText, expandedButtonClickAction) {

        override fun measureHeight(context: Context): Int {
            return R.dimen.overlay_expanded_height_bigerror.getDimensionInPixels(context)
        }
    }
}
