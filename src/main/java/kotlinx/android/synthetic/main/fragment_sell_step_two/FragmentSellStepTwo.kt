// The views of layout/fragment_sell_step_two.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_sell_step_two

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.mileageInputText get() = ViewFinder.find<EditText>(this, R.id.mileageInputText)
val Fragment.nextButton get() = ViewFinder.find<Button>(this, R.id.nextButton)
val Fragment.descriptionInputText get() = ViewFinder.find<EditText>(this, R.id.descriptionInputText)
val Fragment.ocValiditySpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.ocValiditySpinner)
val Fragment.fuelSpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.fuelSpinner)
val Fragment.capacityInputText get() = ViewFinder.find<EditText>(this, R.id.capacityInputText)
val Fragment.powerInputText get() = ViewFinder.find<EditText>(this, R.id.powerInputText)
val Fragment.bodyTypeSpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.bodyTypeSpinner)
val Fragment.foreignNo get() = ViewFinder.find<RadioButton>(this, R.id.foreignNo)
val Fragment.foreignYes get() = ViewFinder.find<RadioButton>(this, R.id.foreignYes)
val Fragment.damagedYes get() = ViewFinder.find<RadioButton>(this, R.id.damagedYes)
val Fragment.damagedNo get() = ViewFinder.find<RadioButton>(this, R.id.damagedNo)
val Fragment.manualAirConditioning get() = ViewFinder.find<CheckBox>(this, R.id.manualAirConditioning)
val Fragment.automaticAirConditioning get() = ViewFinder.find<CheckBox>(this, R.id.automaticAirConditioning)
val Fragment.noAirConditioning get() = ViewFinder.find<RadioButton>(this, R.id.noAirConditioning)
val Fragment.firstOwnerYes get() = ViewFinder.find<RadioButton>(this, R.id.firstOwnerYes)
val Fragment.firstOwnerNo get() = ViewFinder.find<RadioButton>(this, R.id.firstOwnerNo)
val Fragment.noAccidentYes get() = ViewFinder.find<RadioButton>(this, R.id.noAccidentYes)
val Fragment.noAccidentNo get() = ViewFinder.find<RadioButton>(this, R.id.noAccidentNo)
val Fragment.noAutoGearbox get() = ViewFinder.find<RadioButton>(this, R.id.noAutoGearbox)
val Fragment.yesAutoGearbox get() = ViewFinder.find<RadioButton>(this, R.id.yesAutoGearbox)
val Fragment.automaticGearBoxContainer get() = ViewFinder.find<FrameLayout>(this, R.id.automaticGearBoxContainer)
val Fragment.aairConditioningContainer get() = ViewFinder.find<FrameLayout>(this, R.id.aairConditioningContainer)
val Fragment.damagedContainer get() = ViewFinder.find<FrameLayout>(this, R.id.damagedContainer)
val Fragment.noAcccidentsContainer get() = ViewFinder.find<FrameLayout>(this, R.id.noAcccidentsContainer)
val Fragment.automaticError get() = ViewFinder.find<View>(this, R.id.automaticError)
val Fragment.firstOwnerErro get() = ViewFinder.find<View>(this, R.id.firstOwnerErro)
val Fragment.noAccidentError get() = ViewFinder.find<View>(this, R.id.noAccidentError)
val Fragment.airConditioningError get() = ViewFinder.find<View>(this, R.id.airConditioningError)
val Fragment.damagedError get() = ViewFinder.find<View>(this, R.id.damagedError)
val Fragment.foreignError get() = ViewFinder.find<View>(this, R.id.foreignError)
