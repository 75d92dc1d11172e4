/*
 * Registers the workshop appointment feature under SCREEN_KEY. It builds the intent for
 * "action.workshop.appointment.make" with an optional vehicle model, an optional workshop id and a
 * maintenance flag. The remaining constants define extra names, appointment types, discounts and
 * request codes for use elsewhere.
 */
package app.workshop2

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory
import java.io.Serializable

class WorkshopAppointmentAction : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String get() {
        return title
    }

    override val key: String get() {
        return key_
    }

    companion object {
        const val SCREEN_KEY = "WorkshopAppointment"
        const val EXTRA_WORKSHOP_ID = "WORKSHOP_ID_EXTRA"
        const val EXTRA_VEHICLE_MODEL = "VEHICLE_MODEL_EXTRA"
        const val EXTRA_TECHNICAL_MAINTENANCE = "TECHNICAL_MAINTENANCE_EXTRA"
        const val EXTRA_FINISHED_APPOINTMENT = "FINISHED_APPOINTMENT"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_FILTER = "EXTRA_FILTER"
        const val TYPE_TECHNICAL_MAINTENANCE = "technical_maintenance"
        const val TYPE_VULCANIZATION = "vulcanization"
        const val TYPE_ELECTRICITY = "electricity"
        const val TYPE_ASSISTANCE = "assistance"
        const val TYPE_LPG = "lpg"
        const val TYPE_DOOR_TO_DOOR = "door_to_door"
        /**
         * The two request codes are distinct, so results of the make and finish flows can be told
         * apart.
         */
        const val REQUEST_CODE_MAKE = 6542
        const val REQUEST_CODE_FINISH = 6543
        const val DISCOUNT_5 = "discount5"
        const val DISCOUNT_10 = "discount10"
        const val DISCOUNT_ALL = "discount_all"
    }

    private val key_ = SCREEN_KEY
    private val title = "Umawianie wizyt w warsztatach"


    /**
     * With every default in place, the vehicle model and workshop id extras are written with null
     * values, and the maintenance flag is false.
     */
    fun buildIntent(context: Context,
                    vehicleModel: Serializable? = null,
                    workshopId: Long? = null,
                    isTechnicalMaintenance: Boolean = false): Intent {
        return IntentFactory.actionIntent(context, "action.workshop.appointment.make").apply {
            putExtra(EXTRA_VEHICLE_MODEL, vehicleModel)
            // A nullable Long can only bind to the Serializable overload, so the id is stored as a
            // boxed Long. When the id is null, the key is still present with a null value.
            putExtra(EXTRA_WORKSHOP_ID, workshopId)
            // Always written, so a receiver cannot tell an explicit false from the default.
            putExtra(EXTRA_TECHNICAL_MAINTENANCE, isTechnicalMaintenance)
        }
    }
}
