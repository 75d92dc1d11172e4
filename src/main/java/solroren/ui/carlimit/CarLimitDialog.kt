/*
 * Shows a car-limit dialog chosen by the car's state. With no car it offers adding one. With a car
 * whose canChange is true it offers changing it. Otherwise it reports the limit as exhausted until
 * the next change date and offers only a close button. handleCarActivation picks the texts, posts
 * analytics through EventBus and builds a listener for showAlert. Confirming, or fromActivation in
 * the add or change case, launches AddCarActivity through the caller's launcher.
 */
package solroren.ui.carlimit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.torbevio.CarData
import app.torbevio.ServiceStatusResponse
import pl.lorletix.features.solroren.AddCarActivity
import pl.lorletix.features.solroren.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CarLimitDialog {

    /**
     * A null car means the add-car case. The result of AddCarActivity goes to whatever callback
     * the caller registered for launcher.
     */
    fun handleCarActivation(context: Context, car: CarData?,
                            serviceStatus: ServiceStatusResponse?,
                            launcher: ActivityResultLauncher<Intent>, fromActivation: Boolean = false) {
        // This stays null when a car exists but cannot change, so the dialog then gets no positive
        // button.
        var buttonListener: CarLimitListener? = null
        var title = ""
        var msg = ""
        // For any car, the exhausted title and message are set first; the canChange branch below
        // overwrites them.
        if (car != null) {
            title = context.getString(R.string.solroren_car_limit_exhausted)
            val c: Calendar = Calendar.getInstance()
            // nextChangeDate is read as epoch milliseconds and shown as day.month.year in the
            // device's default locale.
            c.setTimeInMillis(car.nextChangeDate)
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val changeDate = dateFormat.format(c.time)
            msg = context.getString(R.string.solroren_car_limit_exhausted_description, changeDate)

            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_CAR_LIMIT_EXHAUSTED.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
        }
        if (car == null || car.canChange) {
            // Coming from activation: open the add-car screen directly, without the dialog
            if (fromActivation) {
                val intent = Intent(context, AddCarActivity::class.java)
                intent.putExtra("carId", car?.carId)
                intent.putExtra("serviceStatus", serviceStatus)
                launcher.launch(intent)
                // Returning here skips the dialog and the add or change analytics events posted
                // below.
                return
            }
            // This is the add label, replaced by the change label when a car is present.
            var buttonTitle = context.getString(R.string.solroren_add_car_text)
            if (car == null) {
                title = context.getString(R.string.solroren_car_limit)
                msg = context.getString(R.string.solroren_car_limit_description)

                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_CAR_LIMIT.actionId),
                    AnalyticsAction.SOLROREN_ANALYTICS_SEND))
            } else {
                buttonTitle = context.getString(R.string.solroren_change)
                title = context.getString(R.string.solroren_car_limit_change)
                msg = context.getString(R.string.solroren_car_limit_change_description)

                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_CAR_LIMIT_CHANGE.actionId),
                    AnalyticsAction.SOLROREN_ANALYTICS_SEND))
            }
            // Only buttonText and onConfirm are used by showAlert. onConfirm builds the same
            // intent as the fromActivation path.
            buttonListener = object : CarLimitListener {
                override fun onChanged(value: String) {
                }

                override val buttonText: String
                    get() = buttonTitle

                override fun onConfirm() {
                    val intent = Intent(context, AddCarActivity::class.java)
                    intent.putExtra("carId", car?.carId)
                    intent.putExtra("serviceStatus", serviceStatus)
                    launcher.launch(intent)
                }
            }
        }
        showAlert(context, title, msg, buttonListener)
    }

    /**
     * showAlert uses buttonText as the positive button's label and calls onConfirm when that
     * button is pressed. This class never calls onChanged.
     */
    interface CarLimitListener {
        val buttonText: String
        fun onConfirm()
        fun onChanged(value: String)
    }

    /**
     * The close button is always added and only dismisses. The positive button is added only for a
     * non-null listener.
     */
    private fun showAlert(context: Context, title: String, msg: String, listener: CarLimitListener?) {
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(msg)
            .setNegativeButton(
                context.getString(R.string.solroren_close)
            ) { _: DialogInterface, _: Int ->
            }
        if (listener != null) {
            builder.setPositiveButton(listener.buttonText
            ) { _: DialogInterface, _: Int ->
                listener.onConfirm()
            }
        }
        // show() creates the dialog and displays it in one call.
        builder.show()
    }
}
