/*
 * Wraps child views under a label with an optional required-marker star. Construction inflates a
 * fixed layout and fills the label text and star visibility from XML attributes. After that, every
 * added child is redirected into the inner container, and a specially tagged child is placed at
 * position 1.
 */
package pl.lorletix.libraries.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pl.lorletix.libraries.uicomponents.R

class LabeledView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	// Read from the text attribute once at construction, which is the only time the label text
	// view is filled from it.
	var label: String = ""

	var isRequired: Boolean = false

	init {
		inflate(context, R.layout.labeled_view, this)
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabeledView)
		label = typedArray.getString(R.styleable.LabeledView_text) ?: ""
		findViewById<TextView>(R.id.labelText).text = label

		val checkRequired = typedArray.getBoolean(R.styleable.LabeledView_isRequired, false)
		if (checkRequired) {
			findViewById<ImageView>(R.id.star).visibility = View.VISIBLE
			isRequired = true
		} else {
			findViewById<ImageView>(R.id.star).visibility = View.GONE
		}


		typedArray.recycle()
	}

	// A child tagged as the main child is always placed at index 1
	private fun resolveChildIndex(child: View?, index: Int): Int {
		return if (child?.tag != null && child.tag == child.context.getString(R.string.labeled_view_main_child_tag)) {
			1
		} else {
			index
		}
	}

	override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
		// While inflate() in init is running, the container does not exist yet, so the layout's
		// own views go to this LinearLayout. Once the container is found, later children, such as
		// those declared inside this view in XML, go into the container.
		if (findViewById<LinearLayout>(R.id.container) == null) {
			super.addView(child, resolveChildIndex(child, index), params)
		} else {
			findViewById<LinearLayout>(R.id.container)?.addView(child, resolveChildIndex(child, index), params)
		}
	}
}
