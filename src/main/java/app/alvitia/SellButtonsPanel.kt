/*
 * Groups the controls of one toolbar panel. showOfferControls and hideOfferControls switch between
 * the filter, sort and separator set and the lone sell button. The scale animations are loaded
 * once and played on parentView. hidden and locked are plain flags for callers; nothing in this
 * class reads or sets them.
 */
package app.alvitia

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class SellButtonsPanel(
    val sellButton: View,
    val filterButton: View,
    val sortButton: View,
    val separator: View,
    val context: Context,
    val parentView: View
) {

    private val scaleInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_in)
    private val scaleOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
    private val scaleOutInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_in)
    var hidden = false
    var locked = false
    fun animateScaleIn() = parentView.startAnimation(scaleInAnimation)
    fun animateScaleOut() = parentView.startAnimation(scaleOutAnimation)
    fun animateScaleOutIn() = parentView.startAnimation(scaleOutInAnimation)

    /**
     * The two methods are opposites: the sell button is visible exactly when the other three are
     * hidden.
     */
    fun showOfferControls() {
        filterButton.setVisible(true)
        sortButton.setVisible(true)
        sellButton.setVisible(false)
        separator.setVisible(true)
    }

    fun hideOfferControls() {
        filterButton.setVisible(false)
        sortButton.setVisible(false)
        sellButton.setVisible(true)
        separator.setVisible(false)
    }
}
