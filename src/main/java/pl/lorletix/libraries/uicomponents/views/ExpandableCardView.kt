/*
 * A Material card whose header shows a title, a coloured circular icon and an arrow. Tapping the
 * header toggles a container below it, animating both the layout change and the arrow. The layout
 * is inflated first, and addView then sends children declared inside this view in XML into the
 * expandable container rather than the card itself. Title, circle colour and icon come from styled
 * attributes.
 */
package pl.lorletix.libraries.uicomponents.views

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.google.android.material.card.MaterialCardView
import androidx.transition.AutoTransition
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

@Suppress("RemoveExplicitTypeArguments")
class ExpandableCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Starts as true, so the first tap collapses the container.
     */
    private var expanded = true

    init {
        // While inflating, expandableContainer does not exist yet, so addView attaches the
        // inflated layout to the card itself.
        FrameLayout.inflate(context, R.layout.expandable_cardview, this)
        findViewById<RelativeLayout>(R.id.containerParent).layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
        // A missing title attribute shows empty text.
        findViewById<TextView>(R.id.title).text = typedArray.getString(R.styleable.ExpandableCardView_title) ?: ""

        findViewById<MaterialCardView>(R.id.leftIconCircle).setCardBackgroundColor(
            typedArray.getColor(R.styleable.ExpandableCardView_circleColor, resolveColor(R.color.jalmevio_pink_background, context))
        )
        // When circleImage is absent, the resource id falls back to 0.
        findViewById<ImageView>(R.id.leftIconImageView).setImageResource(
            typedArray.getResourceId(R.styleable.ExpandableCardView_circleImage, 0)
        )
        typedArray.recycle()

        findViewById<RelativeLayout>(R.id.headLayout).setOnClickListener {
            toggleExpanded()
        }
    }

    private fun animateArrow(toUp: Boolean) {
        // Only the end value is given, so the arrow rotates from its current angle to 0 when
        // expanding or 180 when collapsing.
        val startAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.arrow),
                "rotation", if (toUp) 0f else 180f)
        startAnimator.duration = 500
        startAnimator.repeatMode = ObjectAnimator.REVERSE
        startAnimator.start()
    }


    private fun toggleExpanded() {
        expanded = !expanded
        animateArrow(expanded)
        // Must run before the visibility change so that AutoTransition records the start state and
        // animates the change.
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.containerParent), AutoTransition())
        findViewById<LinearLayout>(R.id.expandableContainer).visibility = if (expanded) View.VISIBLE else View.GONE
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The lookup is null only before the layout has been inflated. After that, every child is
        // placed inside the expandable container.
        if (findViewById<LinearLayout>(R.id.expandableContainer) == null){
            super.addView(child, index, params)
        } else {
            findViewById<LinearLayout>(R.id.expandableContainer)?.addView(child, index, params)
        }
    }

    fun reset() {
    }
}
