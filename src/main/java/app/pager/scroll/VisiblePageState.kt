package app.pager.scroll

import android.view.View
import androidx.annotation.Px

/**
 * Fields are mutable because instances are pooled and overwritten on each scroll; one held past
 * the callback shows later values.
 */
data class VisiblePageState(
        /**
         * The child index.
         */
        var index: Int,

        /**
         * The child view.
         */
        var view: View,

        /**
         * The child view's absolute center offset from the x-axis.
         */
        @Px
        var viewCenterX: Int,

        /**
         * Offset in pixels of the [view]'s center from the center of the screen.
         */
        @Px
        var distanceToSettledPixels: Int,

        /**
         * Ratio of the [view]'s right edge to the right edge it has when centered; 1.0f if centered.
         */
        var distanceToSettled: Float)
