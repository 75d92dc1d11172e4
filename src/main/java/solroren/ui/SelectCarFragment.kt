/*
 * Shows the user's active cars from the activity-scoped view model as one or two selectable slots,
 * remembers which one was picked, and hands that car's id on to the next screen. Each
 * solrorenLiveData emission goes through onSelectedCarChanged into updateSlots, which redraws the
 * slots and stores each car id as its slot view's tag. Slot clicks set view selection and
 * selectedSlot, and Next reads the id back from those tags. Adding a car runs through
 * CarLimitDialog, an activity result, addCar and then carStatusLiveData. Every method looks views
 * up through requireView, so they may run only while the fragment's view exists.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import app.torbevio.CarStatus
import app.torbevio.ServiceStatusResponse
import solroren.ui.carlimit.CarLimitDialog
import pl.lorletix.features.solroren.R

class SelectCarFragment : BaseSolrorenFragment() {

    /**
     * Scoped to the hosting activity, so the same instance is kept when controller.replaceFragment
     * swaps this fragment out; lazy delays the lookup until first use, because requireActivity
     * throws before the fragment is attached.
     */
    private val solrorenViewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    /**
     * Latest value from solrorenLiveData; in this class it is only forwarded to the car picker
     * dialog.
     */
    private var selectedCar: ServiceStatusResponse? = null
    private val carPicker: CarLimitDialog by lazy { CarLimitDialog() }

    /**
     * Which of the two slots (1 or 2) updateSlots selects again after a redraw, because selection
     * otherwise lives only in view state; starting at 1 preselects the first car when two are
     * shown.
     */
    private var selectedSlot = 1

    private fun onSelectedCarChanged(response: ServiceStatusResponse?) {
        // Shows progress, stores the response, then rebuilds the slots from the view model's
        // active cars.
        controller.showLoading()
        selectedCar = response
        controller.showTitle(solrorenViewModel.statusMessage)
        updateSlots()
    }

    private fun onSlot1Clicked(view: View){
        // Clicking a slot deselects the other one; these handlers are the only code here that
        // enables Next.
        setSlot1Selected(true)
        setSlot2Selected(false)
        requireView().findViewById<Button>(R.id.btnNext).isEnabled = true
        selectedSlot = 1
    }
    private fun onSlot2Clicked(view: View){
        setSlot1Selected(false)
        setSlot2Selected(true)
        requireView().findViewById<Button>(R.id.btnNext).isEnabled = true
        selectedSlot = 2
    }
    private fun onPlanClicked(view: View){
        controller.replaceFragment(ServicesIntroFragment())
    }
    /**
     * Copies the chosen car id into invoiceId; the result is 0 if no slot resolves to a car.
     */
    private fun onNextClicked(view: View){
        solrorenViewModel.invoiceId = getSelectedCarId()
        controller.replaceFragment(DateFragment())
    }
    private fun onAutoAddClicked(view: View){
        // The second argument is passed as null; the dialog receives the last status response and
        // the launcher that delivers its result.
        carPicker.handleCarActivation(requireContext(), null, selectedCar, carPickerLauncher)
    }

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val carPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onCarPickerResult(it)
    }

    private fun onCarPickerResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored; missing extras fall back to 0 or an empty
        // string, so addCar still runs with those defaults.
        if (result.resultCode == Activity.RESULT_OK) {
            val carId = result.data?.getLongExtra("carId", 0L) ?: 0L
            val brand = result.data?.getStringExtra("brand") ?: ""
            val model = result.data?.getStringExtra("model") ?: ""
            val number = result.data?.getStringExtra("number") ?: ""
            // Progress is shown before the request; the result comes back through
            // carStatusLiveData.
            controller.showLoading()
            // The remaining month count from the view model is sent along with the picked car's
            // details.
            solrorenViewModel.addCar(solrorenViewModel.monthsLeft, carId, brand, model, number )
        }
    }

    private fun setSlot1Selected(isSelected: Boolean) {
        // isSelected drives the slot's selected-state appearance, and the icon is tinted with
        // colorPrimary only while selected; the Boolean from hasSelectedCar is not used.
        requireView().findViewById<RelativeLayout>(R.id.slot1).isSelected = isSelected
        if(isSelected) {
            requireView().findViewById<ImageView>(R.id.slot1icon)
                .setColorFilter(requireContext().getColor(R.color.colorPrimary))
        } else {
            requireView().findViewById<ImageView>(R.id.slot1icon).clearColorFilter()
        }
        hasSelectedCar()
    }

    private fun setSlot2Selected(isSelected: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.slot2).isSelected = isSelected
        if(isSelected) {
            requireView().findViewById<ImageView>(R.id.slot2icon)
                .setColorFilter(requireContext().getColor(R.color.colorPrimary))
        } else {
            requireView().findViewById<ImageView>(R.id.slot2icon).clearColorFilter()
        }
        hasSelectedCar()
    }

    // Slot views carry the car id as their tag; 0 when no slot is chosen.
    private fun getSelectedCarId(): Long {
        // The single slot wins whenever it is visible, without checking selection, since
        // onViewCreated marks it selected for good. Otherwise the first visible and selected slot
        // of slot1 then slot2 is used. Example: with two cars and slot 2 chosen, slot1 is visible
        // but not selected, so slot2's tag is returned.
        if(requireView().findViewById<RelativeLayout>(R.id.slotSingle).visibility == View.VISIBLE){
            return (requireView().findViewById<RelativeLayout>(R.id.slotSingle).tag as Long)
        }
        if(requireView().findViewById<RelativeLayout>(R.id.slot1).visibility == View.VISIBLE){
            if(requireView().findViewById<RelativeLayout>(R.id.slot1).isSelected) {
                return (requireView().findViewById<RelativeLayout>(R.id.slot1).tag as Long)
            }
        }
        if(requireView().findViewById<RelativeLayout>(R.id.slot2).visibility == View.VISIBLE){
            if(requireView().findViewById<RelativeLayout>(R.id.slot2).isSelected) {
                return (requireView().findViewById<RelativeLayout>(R.id.slot2).tag as Long)
            }
        }
        return 0L
    }


    @SuppressLint("SetTextI18n")
    private fun updateSlots() {

        // Four layouts: both cars give two slots, exactly one car (first or second) gives the
        // single slot, and no car hides all slots. The auto-add icon and text are hidden only when
        // both slots are filled.
        val car1 = solrorenViewModel.firstActiveCar
        val car2 = solrorenViewModel.secondActiveCar

        // Example: car1 set and car2 set with selectedSlot 2 gives slot1 deselected and slot2
        // highlighted; car1 null and car2 set puts car2 into the single slot.
        if(car1 != null && car2 != null) {
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.slot1).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.slot2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.slot1Name).text = "${car1.carBrand} ${car1.carModel}"
            requireView().findViewById<TextView>(R.id.slot1Number).text = car1.vehicleRegistration
            requireView().findViewById<RelativeLayout>(R.id.slot1).tag = car1.carId
            requireView().findViewById<TextView>(R.id.slot2Name).text = "${car2.carBrand} ${car2.carModel}"
            requireView().findViewById<TextView>(R.id.slot2Number).text = car2.vehicleRegistration
            requireView().findViewById<RelativeLayout>(R.id.slot2).tag = car2.carId
            requireView().findViewById<ImageView>(R.id.autoAddIcon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.autoAddText).visibility = View.GONE
            // Restores the remembered selection after redrawing; any other value of selectedSlot
            // would leave both slots as they were.
            when(selectedSlot){
                1 -> {
                    setSlot1Selected(true)
                    setSlot2Selected(false)
                }
                2 -> {
                    setSlot1Selected(false)
                    setSlot2Selected(true)
                }
            }
        } else if(car1 != null){
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.slot1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.slot2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.slotSingleName).text = "${car1.carBrand} ${car1.carModel}"
            requireView().findViewById<TextView>(R.id.slotSingleNumber).text = car1.vehicleRegistration
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).tag = car1.carId
            requireView().findViewById<ImageView>(R.id.autoAddIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.autoAddText).visibility = View.VISIBLE
        } else if(car2 != null){
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.slot1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.slot2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.slotSingleName).text = "${car2.carBrand} ${car2.carModel}"
            requireView().findViewById<TextView>(R.id.slotSingleNumber).text = car2.vehicleRegistration
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).tag = car2.carId
            requireView().findViewById<ImageView>(R.id.autoAddIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.autoAddText).visibility = View.VISIBLE
        } else {
            // With no active car only the auto-add controls stay visible, so getSelectedCarId
            // falls through to 0.
            requireView().findViewById<RelativeLayout>(R.id.slotSingle).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.slot1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.slot2).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.autoAddIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.autoAddText).visibility = View.VISIBLE
        }

        hasSelectedCar()
    }


    /**
     * A car counts as chosen only for a positive id, so the 0 fallback means none.
     */
    private fun hasSelectedCar(): Boolean {
        return getSelectedCarId() > 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; a
        // recreated view observes again and receives the current value, which redraws the slots.
        solrorenViewModel.solrorenLiveData.observe(viewLifecycleOwner,::onSelectedCarChanged)
        solrorenViewModel.carStatusLiveData.observe(viewLifecycleOwner){
            // A successful add asks the view model for all services again; the three failure
            // statuses show a fixed message, and any other status is ignored.
            when (it.carStatus) {
                CarStatus.SUCCESS_CAR_STATUS -> {
                    solrorenViewModel.requestAllServices()
                }
                CarStatus.CANT_CHANGE_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie można zmienić pojazdu.")
                }
                CarStatus.WRONG_DATA_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Błędne dane.")
                }
                CarStatus.UNKNOWN_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie udało się dodać pojazdu.")
                }
                else -> {}
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.slot1).setOnClickListener(this::onSlot1Clicked)
        requireView().findViewById<RelativeLayout>(R.id.slot2).setOnClickListener(this::onSlot2Clicked)

        // The plan entry and the single slot are permanently marked selected, so they always
        // render as chosen and need no click to select.
        requireView().findViewById<RelativeLayout>(R.id.plan).isSelected = true
        requireView().findViewById<RelativeLayout>(R.id.slotSingle).isSelected = true

        requireView().findViewById<RelativeLayout>(R.id.plan).setOnClickListener(this::onPlanClicked)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this::onNextClicked)
        // Only the auto-add text gets a click listener; the icon beside it has none here.
        requireView().findViewById<TextView>(R.id.autoAddText).setOnClickListener(this::onAutoAddClicked)

    }


}
