/*
 * Shows a five-star rating row whose star views are looked up lazily into a map keyed 1 to 5. A
 * rate chosen by tapping a star or by calling selectRate goes through updateStars, which stores it
 * in rate and recolors every star against it. Only taps also notify the listener. The layout must
 * be inflated before the map is first read, and init does that before wiring the clicks.
 */
package pl.lorletix.libraries.poicards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.utils.kotlin.setVisible

class RateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Built on the first read of map. Each entry groups the card, label and icon found by id for
     * one star, so the lookups run once against the inflated layout and are then cached.
     */
    private val starsLazy = lazy {
        mapOf(
            1 to Model(
                findViewById(R.id.star1),
                findViewById(R.id.star1Text),
                findViewById(R.id.star1Image)
            ),
            2 to Model(
                findViewById(R.id.star2),
                findViewById(R.id.star2Text),
                findViewById(R.id.star2Image)
            ),
            3 to Model(
                findViewById(R.id.star3),
                findViewById(R.id.star3Text),
                findViewById(R.id.star3Image)
            ),
            4 to Model(
                findViewById(R.id.star4),
                findViewById(R.id.star4Text),
                findViewById(R.id.star4Image)
            ),
            5 to Model(
                findViewById(R.id.star5),
                findViewById(R.id.star5Text),
                findViewById(R.id.star5Image)
            )
        )
    }

    /**
     * Called only from star taps, not from selectRate. With no listener set, a tap still repaints
     * the stars.
     */
    var listener: RateListener? = null

    /**
     * Written only by updateStars. Assigning it directly does not repaint the stars.
     */
    var rate: Int? = null

    init {
        // Inflates view_rate and attaches it to this layout. This has to come before
        // setUpStarClicks, because that call is the first read of map and so runs the lookups.
        LayoutInflater.from(context)?.inflate(R.layout.view_rate, this, true)!!
        setUpStarClicks()
    }

    // Stars below the rate are filled without label, the selected one is filled with label, the rest are outlined.
    private fun updateStars(rate: Int) {
        this.rate = rate
        // mapOf keeps insertion order, so stars are visited 1 to 5. For rate 3, stars 1 and 2 are
        // filled without a label, star 3 is filled with a white icon and label, and stars 4 and 5
        // are grey-outlined on a transparent background. A rate of 0 outlines all five, and 6
        // fills all five without labels.
        for (i in map) {
            when {
                i.key < rate -> {
                    i.value.cardView.apply {
                        val standardColor = ContextCompat.getColorStateList(context, R.color.orange_yellow)
                        setStrokeColor(standardColor)
                        setCardBackgroundColor(standardColor)
                    }
                    i.value.imageView.apply {
                        setVisible(false)
                    }
                    i.value.textView.setVisible(false)
                }
                i.key == rate -> {
                    i.value.cardView.apply {
                        val standardColor = ContextCompat.getColorStateList(context, R.color.orange_yellow)
                        setStrokeColor(standardColor)
                        setCardBackgroundColor(standardColor)
                    }
                    val standardColor = ContextCompat.getColorStateList(context, R.color.white)
                    i.value.imageView.apply {
                        setVisible(true)
                        imageTintList = standardColor
                    }
                    i.value.textView.apply {
                        setVisible(true)
                        setTextColor(standardColor)
                    }
                }
                else -> {
                    i.value.cardView.apply {
                        val standardColor = ContextCompat.getColorStateList(context, R.color.greyish)
                        setStrokeColor(standardColor)
                        setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.transparent))
                    }
                    val standardColor = ContextCompat.getColorStateList(context, R.color.greyish)
                    i.value.imageView.apply {
                        setVisible(true)
                        imageTintList = standardColor
                    }
                    i.value.textView.apply {
                        setVisible(true)
                        setTextColor(standardColor)
                    }
                }
            }
        }
    }

    val map: Map<Int, Model>
        get() = starsLazy.value

    /**
     * Repaints for the given rate without calling the listener.
     */
    fun selectRate(rate: Int) {
        updateStars(rate)
    }

    private fun setUpStarClicks() {
        for (entry in map) {
            // Each card's handler captures its own key, so a tap repaints for that star and then
            // reports the same number to the listener.
            entry.value.cardView.setOnClickListener {
                val rate = entry.key
                updateStars(rate)
                listener?.onRateSelected(rate)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Views for one star: the card that takes clicks and colors, its label and its icon.
     */
    data class Model(
        val cardView: MaterialCardView,
        val textView: TextView,
        val imageView: ImageView
    )

    interface RateListener {
        fun onRateSelected(rate: Int)
    }
}
