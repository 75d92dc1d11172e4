/*
 * A collapsible card that shows a header and a body. The header's title and icon come from XML
 * attributes. The body holds a RecyclerView of equipment items plus any child views declared
 * inside the card in layout XML. Tapping the header switches between expanded and collapsed with
 * an animated transition. The adapter reports selections through a CheckedItemsListener that
 * points back at this card. Each change reaches applyCheckedItems, which rewrites the title with
 * the checked count. A category change is also handed to the listener set by
 * setOnEquipmentChangeListener.
 */
package pl.jalmevio.features.sell.fresh.equipment

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import app.jalmevio.equipment.EquipmentAdapter

import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.EquipmentElement

class EquipmentExpandableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Holds the plain title without the count. It is read once in init, or is empty when the
     * attribute is missing, and updateTitle appends the count to it.
     */
    lateinit var titleText: String
    /**
     * Starts true, so the first header tap collapses the body.
     */
    private var expanded = true
    internal var equipmentChangeListener: OnEquipmentChangeListener? = null
    /**
     * The adapter and its listener are built on first access, which happens in setupRecyclerView
     * during init.
     */
    private val adapterLazy = kotlin.lazy { EquipmentAdapter(CheckedItemsListener(this)) }
    val adapter: EquipmentAdapter get() = adapterLazy.value

    init {
        // Inflating into this card goes through the overridden addView. The expandable container
        // cannot be found yet, so the layout's views are attached to the card itself.
        inflate(context, R.layout.equipment_expandable_cardview, this)

        with(findViewById<RelativeLayout>(R.id.containerParent)) {
            this.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EquipmentExpandableCardView)
        titleText = attributes.getString(R.styleable.EquipmentExpandableCardView_title) ?: ""
        findViewById<TextView>(R.id.title).text = titleText
        val imageSrc = attributes.getResourceId(R.styleable.EquipmentExpandableCardView_imageSrc, 0)

        findViewById<ImageView>(R.id.leftIconIV).setImageResource(imageSrc)
        // The typed array is released only after both attributes have been read.
        attributes.recycle()
        findViewById<RelativeLayout>(R.id.headLayout).setOnClickListener {
            onHeaderClick(it)
        }
        setupRecyclerView()
    }

    fun reset() {

    }

    fun setOnEquipmentChangeListener(listener: OnEquipmentChangeListener) {
        equipmentChangeListener = listener
    }

    private fun onHeaderClick(it: View) {
        toggleExpanded()
    }

    internal fun applyCheckedItems(checkedItems: HashSet<EquipmentElement>) {
        updateTitle(checkedItems)
    }

    private fun updateTitle(checkedItems: HashSet<EquipmentElement>) {
        if (checkedItems.size > 0) {
            // For example, titleText "Audio" with 3 items gives "Audio (3)". The span runs from 5
            // + 2 = 7 to 9 - 1 = 8, which covers just "3".
            val wholeText = "$titleText (${checkedItems.size})"
            val spannable = SpannableString(wholeText)
            // Highlights only the count between the brackets
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                titleText.length + 2, wholeText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.title).setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            // An empty set restores the plain title and drops any earlier span.
            findViewById<TextView>(R.id.title).text = titleText

        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun toggleExpanded() {
        expanded = !expanded
        // Animates the change of the container's content
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.containerParent), AutoTransition())
        // The delayed transition is begun before the visibility changes, so that change is the one
        // that gets animated.
        val visibility = if (expanded) VISIBLE else GONE
        findViewById<LinearLayout>(R.id.expandableContainer).visibility = visibility
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Until the expandable container is inflated, children are added to the card itself
        if (findViewById<LinearLayout>(R.id.expandableContainer) == null) {
            super.addView(child, index, params)
        } else {
            // Children added after inflation go into the container, so they hide and show with it.
            // These include the views declared inside this card in XML, which the inflater adds
            // after the constructor returns.
            findViewById<LinearLayout>(R.id.expandableContainer)?.addView(child, index, params)
        }
    }

    /**
     * Receives the full checked set and the category id from onCategorySelectionChanged.
     */
    interface OnEquipmentChangeListener {
        fun onEquipmentChanged(checkedEquipment: HashSet<EquipmentElement>, categoryId: Int)
    }

}
