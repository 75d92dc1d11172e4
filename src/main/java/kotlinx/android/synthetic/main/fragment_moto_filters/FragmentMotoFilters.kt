// The views of layout/fragment_moto_filters.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_moto_filters

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.brandModelChosenRecyclerView get() = ViewFinder.find<RecyclerView>(this, R.id.brandModelChosenRecyclerView)
val Fragment.activeFiltersRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.activeFiltersRecycler)
val Fragment.brandModelChevron get() = ViewFinder.find<View>(this, R.id.brandModelChevron)
val Fragment.osoboweButton get() = ViewFinder.find<CardView>(this, R.id.osoboweButton)
val Fragment.osoboweImage get() = ViewFinder.find<ImageView>(this, R.id.osoboweImage)
val Fragment.osoboweText get() = ViewFinder.find<TextView>(this, R.id.osoboweText)
val Fragment.motorcycleButton get() = ViewFinder.find<CardView>(this, R.id.motorcycleButton)
val Fragment.motorcycleImage get() = ViewFinder.find<ImageView>(this, R.id.motorcycleImage)
val Fragment.motorcycleText get() = ViewFinder.find<TextView>(this, R.id.motorcycleText)
val Fragment.vansButton get() = ViewFinder.find<CardView>(this, R.id.vansButton)
val Fragment.vansImage get() = ViewFinder.find<ImageView>(this, R.id.vansImage)
val Fragment.vansText get() = ViewFinder.find<TextView>(this, R.id.vansText)
val Fragment.camperButton get() = ViewFinder.find<CardView>(this, R.id.camperButton)
val Fragment.campersImage get() = ViewFinder.find<ImageView>(this, R.id.campersImage)
val Fragment.campersText get() = ViewFinder.find<TextView>(this, R.id.campersText)
val Fragment.truckButton get() = ViewFinder.find<CardView>(this, R.id.truckButton)
val Fragment.truckImage get() = ViewFinder.find<ImageView>(this, R.id.truckImage)
val Fragment.truckText get() = ViewFinder.find<TextView>(this, R.id.truckText)
val Fragment.trailerButton get() = ViewFinder.find<CardView>(this, R.id.trailerButton)
val Fragment.trailerImage get() = ViewFinder.find<ImageView>(this, R.id.trailerImage)
val Fragment.trailerText get() = ViewFinder.find<TextView>(this, R.id.trailerText)
val Fragment.specialsButton get() = ViewFinder.find<CardView>(this, R.id.specialsButton)
val Fragment.specialsImage get() = ViewFinder.find<ImageView>(this, R.id.specialsImage)
val Fragment.specialsText get() = ViewFinder.find<TextView>(this, R.id.specialsText)
val Fragment.closeButton get() = ViewFinder.find<Button>(this, R.id.closeButton)
val Fragment.locationFilter get() = ViewFinder.find<View>(this, R.id.locationFilter)
val Fragment.brandModelFilter get() = ViewFinder.find<View>(this, R.id.brandModelFilter)
val Fragment.fuelFilter get() = ViewFinder.find<View>(this, R.id.fuelFilter)
val Fragment.bodyTypeFilter get() = ViewFinder.find<View>(this, R.id.bodyTypeFilter)
val Fragment.historyFilter get() = ViewFinder.find<View>(this, R.id.historyFilter)
val Fragment.additionalsFilter get() = ViewFinder.find<View>(this, R.id.additionalsFilter)
val Fragment.powerInputText get() = ViewFinder.find<EditText>(this, R.id.powerInputText)
val Fragment.capacityInputText get() = ViewFinder.find<EditText>(this, R.id.capacityInputText)
val Fragment.priceFilter get() = ViewFinder.find<View>(this, R.id.priceFilter)
val Fragment.mileageFilter get() = ViewFinder.find<View>(this, R.id.mileageFilter)
val Fragment.yearFilter get() = ViewFinder.find<View>(this, R.id.yearFilter)
val Fragment.searchButton get() = ViewFinder.find<Button>(this, R.id.searchButton)
val Fragment.buttonContainer get() = ViewFinder.find<FrameLayout>(this, R.id.buttonContainer)
val Fragment.saveFilterButton get() = ViewFinder.find<TextView>(this, R.id.saveFilterButton)
val Fragment.clearFiltersButton get() = ViewFinder.find<Button>(this, R.id.clearFiltersButton)
val Fragment.clearFiltersSecondButton get() = ViewFinder.find<Button>(this, R.id.clearFiltersSecondButton)
val Fragment.fuelText get() = ViewFinder.find<TextView>(this, R.id.fuelText)
val Fragment.bodyTypeText get() = ViewFinder.find<TextView>(this, R.id.bodyTypeText)
val Fragment.priceText get() = ViewFinder.find<TextView>(this, R.id.priceText)
val Fragment.mileageText get() = ViewFinder.find<TextView>(this, R.id.mileageText)
val Fragment.yearText get() = ViewFinder.find<TextView>(this, R.id.yearText)
val Fragment.historyCheckbox get() = ViewFinder.find<CheckBox>(this, R.id.historyCheckbox)
val Fragment.noActiveFiltersText get() = ViewFinder.find<TextView>(this, R.id.noActiveFiltersText)
val Fragment.additionalsText get() = ViewFinder.find<TextView>(this, R.id.additionalsText)
val Fragment.locationText get() = ViewFinder.find<TextView>(this, R.id.locationText)
val Fragment.brandModelProgress get() = ViewFinder.find<ProgressBar>(this, R.id.brandModelProgress)
