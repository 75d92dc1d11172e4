// The views of layout/fragment_yu_vehicle_own_variant.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_yu_vehicle_own_variant

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.vehicleName get() = ViewFinder.find<TextView>(this, R.id.vehicleName)
val Fragment.vehicleBody get() = ViewFinder.find<TextView>(this, R.id.vehicleBody)
val Fragment.vehicleDoors get() = ViewFinder.find<TextView>(this, R.id.vehicleDoors)
val Fragment.vehicleCapacity get() = ViewFinder.find<TextView>(this, R.id.vehicleCapacity)
val Fragment.vehicleFuel get() = ViewFinder.find<TextView>(this, R.id.vehicleFuel)
val Fragment.vehiclePower get() = ViewFinder.find<TextView>(this, R.id.vehiclePower)
val Fragment.vehicleEquipment get() = ViewFinder.find<TextView>(this, R.id.vehicleEquipment)
val Fragment.showOthers get() = ViewFinder.find<Button>(this, R.id.showOthers)
val Fragment.steeringWheelRadioGroup get() = ViewFinder.find<RadioGroup>(this, R.id.steeringWheelRadioGroup)
