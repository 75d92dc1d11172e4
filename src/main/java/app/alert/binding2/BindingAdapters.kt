/*
 * Static data-binding adapters that generated binding code calls from layout attributes. They set
 * display text with a placeholder, battery status text and icon, view visibility, and an enabled
 * state. In the disabled state, touches are swallowed and a snackbar message is shown. Two private
 * helpers back the visibility and touch logic.
 */
package app.alert.binding2

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic
import pl.lorletix.pelnodex.alert.R

class BindingAdapters {

    companion object Adapters {

        /**
         * Only an explicit false maps to GONE; both true and null map to VISIBLE.
         */
        private fun visibilityOf(visible: Boolean?): Int = if (visible == false) View.GONE else View.VISIBLE

        private fun onTouchEvent(enabled: Boolean, notEnabledMessage: Int, view: View, event: MotionEvent): Boolean {
            // Checking ACTION_DOWN limits the snackbar to one per gesture rather than one per move
            // or up event.
            if (event.action == MotionEvent.ACTION_DOWN && !enabled) {
                Snackbar.make(view.rootView, notEnabledMessage, Snackbar.LENGTH_SHORT).show()
            }
            // Returning true while disabled consumes the touch, so no click reaches the view.
            return !enabled
        }

        @JvmStatic
        @BindingAdapter("android:bindText")
        fun bindText(view: TextView, text: String?) {
            // Both null and "" display as "?", so the field never renders blank.
            view.text = if (text.isNullOrEmpty()) "?" else text
        }

        @JvmStatic
        @BindingAdapter("android:bindBatteryStatus")
        fun bindBatteryStatus(target: TextView, batteryOk: Boolean) {
            if (batteryOk) {
                target.text = target.context.getText(R.string.pelnodex_alert_battery_ok)
                // The icon goes in the start slot; zeros leave the top, end and bottom slots
                // without a drawable.
                target.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icons_bateria_100, 0, 0, 0)
            } else {
                target.text = target.context.getText(R.string.pelnodex_alert_battery_low)
                target.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icons_bateria_50, 0, 0, 0)
            }
        }

        @JvmStatic
        @BindingAdapter("android:bindingVisibility")
        fun bindVisibility(target: View, isVisible: Boolean) {
            val value = visibilityOf(isVisible)
            // Skips the write when the view already has the wanted visibility.
            if (value == target.visibility) {
                return
            }
            target.visibility = when (isVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("android:setEnabled", "android:notEnabledMessage")
        fun bindEnabled(view: View, enabled: Boolean, notEnabledMessage: Int) {
            view.isClickable = enabled
            // Disabled views are dimmed to 30% opacity.
            view.alpha = if (enabled) 1.0f else 0.3f
            // Each binding replaces the listener, so the captured enabled value always matches the
            // latest bound state.
            view.setOnTouchListener { vi, ev -> onTouchEvent(enabled, notEnabledMessage, vi, ev) }
        }
    }

}
