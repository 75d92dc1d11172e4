/*
 * Compound view with a title, a subtitle, an action label and icon, and an error line. It switches
 * between an add state, a change state and a custom state, where the custom state takes its own
 * label and optional icon. Labels come from XML attributes and fall back to string resources. init
 * puts the view in the add state with an empty title and hides the error. Every touch release
 * reports the current mode to the registered SolrorenButtonListener. The error line and
 * subtitleVisible are set independently of the state methods, except that each state method makes
 * the subtitle visible again.
 */
package pl.lorletix.features.solroren.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.solroren.state.SolrorenButtonListener
import app.solroren.state.SolrorenState
import pl.lorletix.features.solroren.R

class SolrorenButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the state passed to the listener on touch release; the custom state also reports
     * Change.
     */
    private var mode: SolrorenState = SolrorenState.Add

    private var addText: String = ""
    private var changeText: String = ""

    private lateinit var actionImage: ImageView
    private lateinit var actionText: TextView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var errorView: TextView

    private var clickListener: SolrorenButtonListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.solroren_button_view, this, true)
        // recycle runs in finally, so the TypedArray is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SolrorenButton, 0, 0).apply {
            try {
                addText = getString(R.styleable.SolrorenButton_addText)
                    ?: resources.getString(R.string.solroren_add_text)
                changeText = getString(R.styleable.SolrorenButton_changeText)
                    ?: resources.getString(R.string.solroren_change_text)
            } finally {
                recycle()
            }
        }
        actionImage = findViewById(R.id.solrorenButtonActionImage)
        actionText = findViewById(R.id.solrorenButtonActionText)
        titleView = findViewById(R.id.solrorenButtonTitle)
        subtitleView = findViewById(R.id.solrorenButtonSubtitle)
        errorView = findViewById(R.id.solrorenButtonError)
        // These calls set the initial state, so the visible text matches mode from the start.
        showAddState("")
        setError(null)
    }

    fun showAddState(title: String) {
        mode = SolrorenState.Add
        titleView.text = title
        // Clears any earlier subtitle but keeps the subtitle view VISIBLE, which undoes an earlier
        // subtitleVisible = false; set that property after calling a show method.
        subtitleView.text = ""
        titleView.visibility = View.VISIBLE
        subtitleView.visibility = View.VISIBLE
        actionText.text = addText
        actionImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_solroren_plus))
    }

    /**
     * Takes a CharSequence title, so styled text can be passed.
     */
    fun showChangeState(title: CharSequence, subtitle: String) {
        mode = SolrorenState.Change
        titleView.text = title
        subtitleView.text = subtitle
        titleView.visibility = View.VISIBLE
        subtitleView.visibility = View.VISIBLE
        actionText.text = changeText
        actionImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_solroren_edit))
    }

    /**
     * Reports Change like showChangeState. A null drawable hides the icon. showAddState and
     * showChangeState set the drawable but not the icon's visibility, so the icon stays hidden
     * until a later call here passes a drawable.
     */
    fun showCustomState(title: CharSequence, subtitle: String, buttonText: String, drawable: Int?) {
        mode = SolrorenState.Change
        titleView.text = title
        subtitleView.text = subtitle
        titleView.visibility = View.VISIBLE
        subtitleView.visibility = View.VISIBLE
        actionText.text = buttonText
        if (drawable == null) {
            actionImage.visibility = View.INVISIBLE
        } else {
            actionImage.visibility = View.VISIBLE
            actionImage.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
        }
    }

    /**
     * Fires on every ACTION_UP that reaches this view, before its children handle it and even if
     * the finger moved off, and then passes the event on to normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            clickListener?.onStateChanged(this, mode)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Hiding uses GONE, which frees the subtitle's space, unlike the state methods, which always
     * show the subtitle.
     */
    var subtitleVisible: Boolean
        get() = subtitleView.visibility == View.VISIBLE
        set(value) {
            subtitleView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A non-null error shows the error line; null clears the text and removes the line from the
     * layout.
     */
    fun setError(error: String?) {
        errorView.text = error ?: ""
        errorView.visibility = if (error != null) View.VISIBLE else View.GONE
    }

    /**
     * An overload taking SolrorenButtonListener; View's own OnClickListener is separate and not
     * replaced.
     */
    fun setOnClickListener(listener: SolrorenButtonListener) {
        clickListener = listener
    }


}
