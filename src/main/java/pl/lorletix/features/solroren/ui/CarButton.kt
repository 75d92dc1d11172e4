/*
 * Compound view that shows either an add-car prompt or a chosen car's name and number, switching
 * the action label and icon to match. Labels come from XML attributes and fall back to string
 * resources. setAddMode and showCar set carId and mode together. Every touch release reports the
 * current mode to the registered CarButtonListener. mode starts as AddCar, but init calls neither
 * method, so the child views keep their layout defaults until one of them is called.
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
import app.solroren.state.CarButtonListener
import app.solroren.state.CarState
import pl.lorletix.features.solroren.R

class CarButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * -1 means no car is shown; setAddMode resets it to that value.
     */
    var carId = -1L

    /**
     * This is the state passed to the listener on touch release.
     */
    private var mode: CarState = CarState.AddCar
        private set

    private var addCarText: String = ""
    private var changeCarText: String = ""

    private lateinit var actionImage: ImageView
    private lateinit var actionText: TextView
    private lateinit var carImage: ImageView
    private lateinit var nameView: TextView
    private lateinit var numberView: TextView

    private var clickListener: CarButtonListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.car_button_view, this, true)
        // recycle runs in finally, so the TypedArray is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CarButton, 0, 0).apply {
            try {
                addCarText = getString(R.styleable.CarButton_addCarText)
                    ?: resources.getString(R.string.solroren_add_car_text)
                changeCarText = getString(R.styleable.CarButton_changeCarText)
                    ?: resources.getString(R.string.solroren_change_car_text)
            } finally {
                recycle()
            }
        }
        // The layout is inflated with attachToRoot true, so its children are found through this
        // view.
        actionImage = findViewById(R.id.carButtonActionImage)
        actionText = findViewById(R.id.carButtonActionText)
        carImage = findViewById(R.id.carButtonImageView)
        nameView = findViewById(R.id.carButtonName)
        numberView = findViewById(R.id.carButtonNumber)
    }

    fun setAddMode() {
        carId = -1L
        mode = CarState.AddCar
        // INVISIBLE rather than GONE keeps the space of the name and number, so both modes take
        // the same layout room.
        nameView.visibility = View.INVISIBLE
        numberView.visibility = View.INVISIBLE
        carImage.visibility = View.VISIBLE
        actionText.text = addCarText
        actionImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_solroren_plus))
    }

    fun showCar(id: Long, name: String, number: String) {
        carId = id
        mode = CarState.ChangeCar
        nameView.text = name
        numberView.text = number
        nameView.visibility = View.VISIBLE
        numberView.visibility = View.VISIBLE
        carImage.visibility = View.INVISIBLE
        actionText.text = changeCarText
        actionImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_solroren_edit))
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
     * An overload taking CarButtonListener; View's own OnClickListener is separate and not
     * replaced.
     */
    fun setOnClickListener(listener: CarButtonListener) {
        clickListener = listener
    }
}
