/*
 * Base for the appointment screens that lazily reads the host activity's launch extras and gets an
 * AppointmentViewModel scoped to that activity, so sibling fragments share one instance.
 */
package app.workshop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.workshop.appointment.AppointmentViewModel
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

abstract class WorkshopAppointmentFragment : Fragment() {
    val controller: WorkshopView by lazy { activity as WorkshopView }
    val vehicleModel: VehicleModel? by lazy { activity?.intent?.getSerializableExtra("VEHICLE_MODEL_EXTRA") as VehicleModel? }
    /**
     * Yields -1 when the extra is absent; null only when there is no activity.
     */
    val workshopId: Long? by lazy { activity?.intent?.getLongExtra("WORKSHOP_ID_EXTRA", -1) }
    val viewModel by lazy { ViewModelProviders.of(activity!!).get(AppointmentViewModel::class.java) }
}
