/*
 * A dashboard row with an icon and a title that shows either an end date or a mileage, and
 * switches to a warning layout with an action button when the end date is near. The constructor
 * reads the title, button text and icon from styled attributes, then `setEndDate` or `setMileage`
 * decides which child views are visible. `setButtonAction` wires both the button and the whole
 * row, so a tap on the row runs the action only while the button is shown. Height and vertical
 * padding are fixed once the view is attached.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car2.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.device.Clock2
import app.device.intDpToPx
import app.util2.AttributeReader
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.car_info_view.view.*
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.time.milliseconds

class CarInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    private val title: String
    private val shortTitle: String

    init {
        // Values come from the XML attributes and the `defStyleAttr` style, and all of them are
        // read before the array is recycled below.
        val typedStyle = context.theme.obtainStyledAttributes(attrs, R.styleable.CarInfoView, defStyleAttr, 0)

        title = AttributeReader.getStringOrDefault(typedStyle, R.styleable.CarInfoView_title, "")
        shortTitle = AttributeReader.getStringOrDefault(typedStyle, R.styleable.CarInfoView_titleShort, "")
        val buttonText = AttributeReader.getStringOrDefault(typedStyle, R.styleable.CarInfoView_buttonText, "")
        val iconBackgroundColor = AttributeReader.getColorOrDefault(typedStyle, R.styleable.CarInfoView_iconBackground, 0)
        val iconDrawable = AttributeReader.getDrawableOrDefault(typedStyle, R.styleable.CarInfoView_iconResource)

        // After `recycle` the array goes back to the pool and must not be read again.
        typedStyle.recycle()

        // Inflating adds the layout's children to this view, and the synthetic view references
        // used below resolve only after this.
        inflate(context, R.layout.car_info_view, this)

        titleTextViewDefault.text = title
        titleTextViewWithWarning.text = title
        buttonTextView.text = buttonText
        image.setImageDrawable(iconDrawable)
        // When no `iconBackground` is given, the default colour 0 is fully transparent.
        image.backgroundTintList = ColorStateList.valueOf(iconBackgroundColor)

        val outValue = TypedValue()
        // This resolves the theme's selectable background to a resource id, which gives the button
        // card touch feedback as its foreground.
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        buttonCard.foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent sets the layout params, so they exist once the view is attached; assigning
        // them back below applies the 64dp height.
        val params = layoutParams

        params.height = intDpToPx(64, context)
        val paddingTop = intDpToPx(12, context)
        val paddingBottom = intDpToPx(12, context)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        layoutParams = params
    }

    fun setButtonAction(action: () -> Unit) {
        buttonCard.setOnClickListener { action() }

        // A tap on the row forwards to the button only while the button is visible, so hidden
        // buttons never fire.
        setOnClickListener {
           if (buttonCard.visibility == View.VISIBLE)
               buttonCard.performClick()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun setEndDate(timestamp: Long) {
        // This is the time left against the server clock, and it is negative once the end date has
        // passed.
        val daysLeftMS = timestamp - Clock2.getServerTime()
        val daysLeft = daysLeftMS.milliseconds().days
        timeEnd.text = SimpleDateFormat("dd.MM.yyyy").format(timestamp)
        timeLeft.text = resources.getQuantityString(R.plurals.policy_days_left, daysLeft.toInt(), daysLeft)
        // For example, 10 days left shows the button, the days-left text and the warning title and
        // hides the date; 20 days left does the reverse.
        val shouldShowWarning = daysLeft <= 14
        buttonCard.setVisible(shouldShowWarning)
        timeLeft.setVisible(shouldShowWarning)
        layoutTitleLayoutWithWarning.setVisible(shouldShowWarning)
        titleTextViewDefault.setVisible(shouldShowWarning.not())
        timeEnd.setVisible(shouldShowWarning.not())

        timeEnd.text = SimpleDateFormat("dd.MM.yyyy").format(timestamp)
        timeLeft.text = resources.getQuantityString(R.plurals.policy_days_left, daysLeft.toInt(), daysLeft)
        titleTextViewDefault.text = title
        titleTextViewWithWarning.text = title

        // The whole row is hidden once the end time is reached or passed, whatever the warning
        // state.
        setVisible(daysLeftMS > 0)
    }

    fun setMileage(kms: Int) {
        // A mileage of zero or less hides the whole row; the button and days-left text are always
        // hidden here.
        setVisible(kms > 0)
        buttonCard.setVisible(false)
        timeLeft.setVisible(false)
        timeEnd.setVisible(true)

        // Groups the digits in threes from the right, e.g. 1234 -> "1 234 km"
        timeEnd.text =  kms.toString().reversed().chunked(3) { it.reversed() }.reversed().plus("km").joinToString(" ")
    }
}
