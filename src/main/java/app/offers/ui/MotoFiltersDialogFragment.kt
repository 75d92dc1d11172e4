/*
 * Shows a full-screen dialog where the user edits vehicle search filters kept in the
 * activity-scoped FilterViewModel. selectedFilters is the working list: click handlers and adapter
 * callbacks change it in place and then call updateFilterViews, which redraws every summary text,
 * both adapters and the save/delete button. Searching copies selectedFilters into tempFilters,
 * starts the search and dismisses. onDismiss copies tempFilters back into selectedFilters, so
 * edits made since the last search are dropped, and posts an analytics event built from
 * tempFilters. Saving a favourite filter first checks the account agreements and may open the
 * register screen; add and delete results come back through the searchingState and deleteState
 * observers.
 */
package app.offers.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.fragment_moto_filters.*

import org.joda.time.LocalDateTime

import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.utils.kotlin.setVisible

import app.alvitia.FilterViewModel
import app.jalmevio.account.AccountViewModel
import app.agreement.hasMandatoryAgreements
import jalmevio.analytics.JalmevioAnalyticsViewModel
import app.offer.tracking.model.AnalyticsModel
import app.offer.tracking.model.OfferPayloadModel
import app.offer.tracking.model.SaveFilterModel
import offer.model.BrandsModelFilter
import app.core.features.autoplac.common.Resource
import offer.model.FiltersModel
import offer.model.toFilterItems
import offer.model.Result2
import app.filter.FilterCriterion
import app.filter.FilterKey
import app.filter.criteria.BooleanFilterCriterion
import app.filter.criteria.DistrictFilterCriterion
import app.filter.criteria.EngineCapacityFilterCriterion
import app.filter.criteria.EnginePowerFilterCriterion
import app.filter.criteria.LocationRangeFilterCriterion
import app.filter.criteria.MileageFilterCriterion
import app.filter.criteria.PriceFilterCriterion
import app.filter.criteria.VehicleTypeFilter
import app.filter.criteria.YearRangeFilter
import filter.dialog.BrandFilterDialogFragment as BodyTypeFilterDialogFragment
import app.brandfilter.ui.BrandFilterDialogFragment
import capacity.filter.ui.CapacityFilterDialogFragment
import x.c.c.f.k0.brandfilter.BrandFilterDialogFragment as FuelFilterDialogFragment
import x.c.c.f.k0.geo.LocationFilterFragment
import mileage.filter.ui.MileageFilterDialog
import x.c.c.f.k0.brandfilter2.BrandFilterDialogFragment as EnginePowerFilterDialogFragment
import price.filter.ui.PriceRangeDialogFragment
import app.filter.brand.BrandFilterDialogFragment as YearFilterDialogFragment
import app.events2.EventBus
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import x.c.e.t.v.message.impl.CarSearchMessage
import app.log2.AppLogger
import app.release.AppVersion
import app.ui.widgets.formatWithSpaces

/**
 * Implements four listener interfaces, so the last-search list, the active-filter chips, the
 * category selector and the brand/model list all call back into this fragment.
 */
class MotoFiltersDialogFragment : DialogFragment(), LastSearchAdapter.LastSearchListener,
    ActiveFilterAdapter.FilterRemovedListener, CategoryChosenListener, BrandModelChosenAdapter.OnFilterRemovedListener {

    /**
     * Scoped to the activity, so every fragment of that activity that asks
     * ViewModelProvider(requireActivity()) for FilterViewModel gets this same instance and the
     * same filter lists.
     */
    private val sharedViewModel: FilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    /**
     * Lazy because requireActivity() throws until the fragment is attached; used only for the
     * agreement checks before a filter is saved.
     */
    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AccountViewModel::class.java)
    }

    /**
     * Receives the SAVE_FILTER analytics payload; its saveFilterResult is only logged.
     */
    private val savedFiltersViewModel: JalmevioAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JalmevioAnalyticsViewModel::class.java)
    }

    /**
     * Null when the host activity does not implement FiltersView; calls made through it with ?.
     * then do nothing.
     */
    private val activityCallback by lazy {
        activity as? FiltersView
    }

    /**
     * Assigned in onViewCreated. onSaveInstanceState forwards to it so the chosen category
     * survives recreation.
     */
    private lateinit var categoriesViewController: CategorySelector

    private var location: ILocation? = null

    /**
     * Backing list of brandModelChosenAdapter. It is refilled in place by updateBrandModelFilters
     * and trimmed by the brand/model removal callback; it is never replaced, because the adapter
     * was built around this object.
     */
    private val brandModelChosenFilters = mutableListOf<BrandsModelFilter>()

    /**
     * Lazy because it reads the synthetic brandModelChosenRecyclerView, which exists only after
     * the view is inflated; its first access happens in onViewCreated.
     */
    private val brandModelChosenAdapter: BrandModelChosenAdapter by lazy {
        BrandModelChosenAdapter(
            brandModelChosenFilters,
            brandModelChosenRecyclerView,
            this
        )
    }

    /**
     * Receives the current selectedFilters list object, and !! throws if that LiveData has no
     * value when the adapter is first accessed in onViewCreated.
     */
    private val activeFiltersAdapter: ActiveFilterAdapter by lazy {
        ActiveFilterAdapter(
            sharedViewModel.selectedFilters.value!!,
            activeFiltersRecycler,
            this
        )
    }

    private var pendingCount: Int = 0
    /**
     * Id of the saved filter that equals the current selection, set by updateSaveButton;
     * onDeleteFilterClick does nothing while it is null.
     */
    private var savedFilterId: Long? = null
    /**
     * Both listeners are created once so updateSaveButton can swap them on the same button as the
     * selection starts or stops matching a saved filter.
     */
    private val saveFilterListener = View.OnClickListener { onSaveFilterClick(it) }
    private val deleteFilterListener = View.OnClickListener { onDeleteFilterClick(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MotoFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moto_filters, container, false)
    }

    /**
     * Runs on every way of closing: the close button, search, last-search selection and back.
     * Search paths fill tempFilters before dismiss(), so the searched filters become
     * selectedFilters again; a plain close restores the state of the last search. toMutableList
     * gives a fresh list, so later in-place edits never reach tempFilters.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.selectedFilters.value = sharedViewModel.tempFilters.value!!.toMutableList()
        submitSearch()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        categoriesViewController.onSaveInstanceState(outState)
    }

    private var lastQuery: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // On first creation the chevron stays hidden until onBrandModelStateChanged reports that
        // brands have loaded.
        if (savedInstanceState == null) {
            brandModelChevron.setVisible(false)
        }

        // Seven button/image/text triples, one per vehicle category, with this fragment as the
        // CategoryChosenListener.
        categoriesViewController = CategorySelector(
            requireContext(),
            osoboweButton,
            osoboweImage,
            osoboweText,
            motorcycleButton,
            motorcycleImage,
            motorcycleText,
            vansButton,
            vansImage,
            vansText,
            camperButton,
            campersImage,
            campersText,
            truckButton,
            truckImage,
            truckText,
            trailerButton,
            trailerImage,
            trailerText,
            specialsButton,
            specialsImage,
            specialsText,
            this
        )

        // Picks the first valid VehicleTypeFilter; when none exists, null is passed and the
        // selector gets no category.
        val vehicleTypeFilter = sharedViewModel.selectedFilters.value!!.filterIsInstance<VehicleTypeFilter>().firstOrNull { it.isValid() }
        categoriesViewController.applyCategory(vehicleTypeFilter?.tag)

        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Vertical list of chosen brand/model entries; this is the first access of the lazy
        // adapter.
        brandModelChosenRecyclerView.layoutManager = layoutManager
        brandModelChosenRecyclerView.adapter = brandModelChosenAdapter

        closeButton.setOnClickListener(::onCloseClick)

        // Horizontal strip of chips for every active filter.
        activeFiltersRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        activeFiltersRecycler.adapter = activeFiltersAdapter


        // brandsState switches the brand/model row between progress indicator and chevron.
        sharedViewModel.brandsState.observe(viewLifecycleOwner, ::onBrandModelStateChanged)
        savedFiltersViewModel.saveFilterResult.observe(viewLifecycleOwner, ::logSaveFilterResult)
        locationFilter.setOnClickListener(::onLocationClick)
        brandModelFilter.setOnClickListener(::onBrandModelClick)
        fuelFilter.setOnClickListener(::onFuelClick)
        bodyTypeFilter.setOnClickListener(::onBodyTypeClick)
        historyFilter.setOnClickListener(::onHistoryClick)
        additionalsFilter.setOnClickListener(::onAdditionalsClick)
        // Draws the current filters at once. The observers below react only when
        // selectedFilters.value or refreshEvent is assigned, not to in-place list edits, which is
        // why every handler that mutates the list calls updateFilterViews itself.
        updateFilterViews(sharedViewModel.selectedFilters.value!!)

        sharedViewModel.selectedFilters.observe(this) { map ->
            updateFilterViews(map)
        }

        // Lets other code force a redraw after changing the selectedFilters list in place.
        sharedViewModel.refreshEvent.observe(this) {
            updateFilterViews(sharedViewModel.selectedFilters.value!!)
        }

        // TYPE_NULL blocks typing and the soft keyboard, so these fields only act as click targets
        // that open range dialogs.
        powerInputText.inputType = InputType.TYPE_NULL
        capacityInputText.inputType = InputType.TYPE_NULL

        priceFilter.setOnClickListener(::onPriceClick)
        capacityInputText.setOnClickListener(::onCapacityClick)
        powerInputText.setOnClickListener(::onPowerClick)
        mileageFilter.setOnClickListener(::onMileageClick)
        yearFilter.setOnClickListener(::onYearClick)
        searchButton.setOnClickListener(::onSearchClick)

        // Result of deleteFilter. The button, disabled in onDeleteFilterClick, is re-enabled and
        // its mode is worked out again against the updated saved-filter list.
        sharedViewModel.deleteState.observe(this) { success ->
            if (success) {
                Snackbar.make(
                    buttonContainer,
                    getString(R.string.observed_filter_removed),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(
                    buttonContainer,
                    getString(R.string.exception_connection),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            saveFilterButton.isEnabled = true
            updateSaveButton(sharedViewModel.selectedFilters.value!!)
        }

        // Result of addFavFilter, which saveFilters starts after disabling the button; it shows
        // the added or connection-error message and restores the button.
        sharedViewModel.searchingState.observe(this) { success ->
            if (success) {
                Snackbar.make(
                    buttonContainer,
                    getString(R.string.observed_filter_added),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(
                    buttonContainer,
                    getString(R.string.exception_connection),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            saveFilterButton.isEnabled = true
            updateSaveButton(sharedViewModel.selectedFilters.value!!)
        }

        // Both clear buttons run the same action.
        clearFiltersButton.setOnClickListener(::onClearFiltersClick)
        clearFiltersSecondButton.setOnClickListener(::onClearSecondaryClick)

    }

    /**
     * Central redraw of every filter summary. Each range filter is found by its FROM key and shown
     * in one of three forms: both bounds gives "from - to", only a lower bound gives the "od "
     * prefix and the number, anything else gives the "do " prefix and the upper bound. For example
     * priceFrom 20000 and priceTo 50000 give both numbers passed through formatWithSpaces and
     * joined by " - ".
     */
    @SuppressLint("SetTextI18n")
    private fun updateFilterViews(filterList: List<FilterCriterion>) {
        updateBrandModelFilters(filterList)
        updateLocationText(filterList)
        updateAdditionalsText(filterList)
        clearFiltersButton.isEnabled = filterList.isNotEmpty()
        clearFiltersSecondButton.isEnabled = filterList.isNotEmpty()
        // Every FUEL_TYPE criterion contributes its readable string, joined with ", "; an empty
        // list clears the text.
        val fuelList = filterList.filter { it.key == FilterKey.FUEL_TYPE }
        if (fuelList.isEmpty()) {
            fuelText.text = ""
        } else {
            fuelText.text = fuelList.joinToString(separator = ", ") { it.getHumanReadableString(context) }
        }
        val bodyTypeList = filterList.filter { it.key == FilterKey.BODY_TYPE }
        if (bodyTypeList.isEmpty()) {
            bodyTypeText.text = ""
        } else {
            bodyTypeText.text = bodyTypeList.joinToString(separator = ", ") { it.getHumanReadableString(context) }
        }
        // The price range is looked up only by its PRICE_FROM key, and the cast requires that
        // criterion to be a PriceFilterCriterion, otherwise a ClassCastException is thrown.
        val priceFrom = filterList.firstOrNull { it.key == FilterKey.PRICE_FROM }
        if (priceFrom == null) {
            priceText.text = ""
        } else {
            val priceFromInt = (priceFrom as PriceFilterCriterion).priceFrom
            val priceToInt = priceFrom.priceTo
            if (priceFromInt != null && priceToInt != null) {
                priceText.text = priceFromInt.toString().formatWithSpaces() + " - " + priceToInt.toString().formatWithSpaces()
            } else if (priceFromInt != null) {
                priceText.text = "od " + priceFromInt.toString().formatWithSpaces()
            } else {
                priceText.text = "do " + priceToInt.toString().formatWithSpaces()
            }
        }

        // Same three-way format as price, with the same cast requirement on
        // MileageFilterCriterion.
        if (filterList.firstOrNull { it.key == FilterKey.MILEAGE_FROM } != null) {
            val mileageFrom = filterList.firstOrNull { it.key == FilterKey.MILEAGE_FROM } as MileageFilterCriterion
            val mileageFromInt = mileageFrom.mileageFrom
            val mileageToInt = mileageFrom.mileageTo
            if (mileageFromInt != null && mileageToInt != null) {
                mileageText.text = mileageFromInt.toString().formatWithSpaces() + " - " + mileageToInt.toString().formatWithSpaces()
            } else if (mileageFromInt != null) {
                mileageText.text = "od " + mileageFromInt.toString().formatWithSpaces()
            } else {
                mileageText.text = "do " + mileageToInt.toString().formatWithSpaces()
            }
        } else {
            mileageText.text = ""
        }

        // Capacity and power are shown in input fields, hence setText instead of assigning text.
        if (filterList.firstOrNull { it.key == FilterKey.CAPACITY_FROM } != null) {
            val capacityFrom = filterList.firstOrNull { it.key == FilterKey.CAPACITY_FROM } as EngineCapacityFilterCriterion
            val capacityFromInt = capacityFrom.capacityFrom
            val capacityToInt = capacityFrom.capacityTo
            if (capacityFromInt != null && capacityToInt != null) {
                capacityInputText.setText(capacityFromInt.toString().formatWithSpaces() + " - " + capacityToInt.toString().formatWithSpaces())
            } else if (capacityFromInt != null) {
                capacityInputText.setText("od " + capacityFromInt.toString().formatWithSpaces())
            } else {
                capacityInputText.setText("do " + capacityToInt.toString().formatWithSpaces())
            }
        } else {
            capacityInputText.setText("")
        }

        if (filterList.firstOrNull { it.key == FilterKey.POWER_FROM } != null) {
            val powerFrom = filterList.firstOrNull { it.key == FilterKey.POWER_FROM } as EnginePowerFilterCriterion
            val powerFromInt = powerFrom.powerFrom
            val powerToInt = powerFrom.powerTo
            if (powerFromInt != null && powerToInt != null) {
                powerInputText.setText(powerFromInt.toString().formatWithSpaces() + " - " + powerToInt.toString().formatWithSpaces())
            } else if (powerFromInt != null) {
                powerInputText.setText("od " + powerFromInt.toString().formatWithSpaces())
            } else {
                powerInputText.setText("do " + powerToInt.toString().formatWithSpaces())
            }
        } else {
            powerInputText.setText("")
        }

        // Years use the same three forms but skip formatWithSpaces, so a value such as 2015 stays
        // unseparated.
        if (filterList.firstOrNull { it.key == FilterKey.YEAR_FROM } != null) {
            val yearFrom = filterList.firstOrNull { it.key == FilterKey.YEAR_FROM } as YearRangeFilter
            val yearFromInt = yearFrom.yearFrom
            val yearToInt = yearFrom.yearTo
            if (yearFromInt != null && yearToInt != null) {
                yearText.text = yearFromInt.toString() + " - " + yearToInt.toString()
            } else if (yearFromInt != null) {
                yearText.text = "od $yearFromInt"
            } else {
                yearText.text = "do $yearToInt"
            }
        } else {
            yearText.text = ""
        }
        // A safe cast, so a missing criterion or one of another type leaves the checkbox
        // unchecked.
        val historyFilter = filterList.firstOrNull { it.key == FilterKey.HAS_HISTORY } as? BooleanFilterCriterion
        historyCheckbox.isChecked = historyFilter?.value ?: false
        // updateSaveButton runs on every redraw, so the button mode always follows the current
        // selection.
        updateSaveButton(filterList)
        activeFiltersAdapter.notifyDataSetChanged()
        noActiveFiltersText.setVisible(filterList.isEmpty())
        // INVISIBLE rather than GONE keeps the strip's height while the "no active filters" text
        // shows.
        activeFiltersRecycler.visibility = if (filterList.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The text is the readable strings of every filter whose key is in
     * AdditionalFiltersFragment.keys, joined with the default ", " separator.
     */
    private fun updateAdditionalsText(filters: List<FilterCriterion>) {
        val additionalKeys = AdditionalFiltersFragment.keys
        if (filters.firstOrNull { additionalKeys.contains(it.key) } == null) {
            additionalsText.text = ""
            return
        }
        // retainAll works on a copy, so the caller's filter list is left untouched.
        val otherFilters = filters.toMutableList()
        otherFilters.retainAll { additionalKeys.contains(it.key) }
        additionalsText.text = otherFilters.joinToString { it.getHumanReadableString(context) }
    }

    private fun updateLocationText(filters: List<FilterCriterion>) {
        // Only a RANGE criterion that is a LocationRangeFilterCriterion is shown; anything else
        // clears the text.
        val locationFilter = filters.firstOrNull { it.key == FilterKey.RANGE } as? LocationRangeFilterCriterion
        if (locationFilter == null) {
            locationText.text = ""
        } else {
            locationText.text = locationFilter.getHumanReadableString(requireContext())
        }
    }

    /**
     * Refills the adapter's own list in place. The cast requires every BRAND_MODEL_ID criterion to
     * be a BrandsModelFilter.
     */
    private fun updateBrandModelFilters(filters: List<FilterCriterion>) {
        brandModelChosenFilters.clear()
        val brandModelFilters = filters.filter { it.key == FilterKey.BRAND_MODEL_ID }.map { it as BrandsModelFilter }
        brandModelChosenFilters.addAll(brandModelFilters)
        brandModelChosenAdapter.notifyDataSetChanged()
    }

    /**
     * Turns the selection into a FiltersModel and looks for an equal entry among the saved
     * filters. A match puts the button in delete mode and records its id; no match puts it in save
     * mode. filtersResult.value must be non-null because of !!, while a null list inside it simply
     * means no match.
     */
    private fun updateSaveButton(filters: List<FilterCriterion>) {
        val filter = FiltersModel.fromFilters(filters)
        val foundFilter = sharedViewModel.filtersResult.value!!.value?.find { filtersModel -> filtersModel == filter }

        if (foundFilter != null) {
            savedFilterId = foundFilter.id
            saveFilterButton.setOnClickListener(deleteFilterListener)
            saveFilterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0)
            saveFilterButton.text = getString(R.string.delete_filter)
        } else {
            saveFilterButton.setOnClickListener(saveFilterListener)
            saveFilterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_border, 0, 0, 0)
            saveFilterButton.text = getString(R.string.save_filter)
        }
    }

    /**
     * The save-filter prompt is posted only when the button is in save mode, checked by comparing
     * its text, and the first brand/model filter has both brandId and modelId. Copying
     * selectedFilters into tempFilters before dismiss() is what lets onDismiss keep them.
     */
    private fun onSearchClick(view: View) {
        if (activity is FiltersView) {
            (activity as? FiltersView)?.showProgress(true)
        }
        val brandModels = sharedViewModel.selectedFilters.value!!.firstOrNull { it.key == FilterKey.BRAND_MODEL_ID }
                as? BrandsModelFilter
        if (saveFilterButton.text == getString(R.string.save_filter) && brandModels != null && brandModels.brandId != null && brandModels.modelId != null) {
            activityCallback?.postSaveFiltersSnackBar()
        }

        sharedViewModel.tempFilters.value = sharedViewModel.selectedFilters.value!!.toMutableList()

        SearchFlag.enabled = true
        sharedViewModel.searchWithFilters()
        dismiss()
    }

    /**
     * Only logs; the user sees no result of the analytics save.
     */
    private fun logSaveFilterResult(result: Resource<*>) {
        if (result.status == Resource.Status.SUCCESS) {
            AppLogger.logDebug("MotoFiltersDialogFragment saveFilterResult success")
        } else {
            AppLogger.logDebug("MotoFiltersDialogFragment saveFilterResult fail")
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLocationClick(view: View) {
        // The tag check stops a second location dialog from stacking on a repeated tap.
        if (childFragmentManager.findFragmentByTag("locationFilter") == null) {
            LocationFilterFragment().show(childFragmentManager, "locationFilter")
        }
    }

    private fun onBrandModelClick(view: View) {
        // The brand picker opens only once brandsState holds a non-null value; before that, taps
        // are ignored.
        val brands = sharedViewModel.brandsState.value
        if (brands != null && brands.value != null) {
            BrandFilterDialogFragment.show(childFragmentManager)
        }
    }

    /**
     * checkAccountAndSave may save now, open registration or do nothing, but the SAVE_FILTER
     * analytics payload below is sent in every case. It carries the history flag, a list with zero
     * or one category tag, the readable text of every selected filter, a generated name and a
     * fixed frequency string.
     */
    private fun onSaveFilterClick(view: View) {
        checkAccountAndSave()
        val offers = mutableListOf<AnalyticsModel>()
        val payload = mutableListOf<OfferPayloadModel>()
        val tags = mutableListOf<Int>()
        val category = sharedViewModel.selectedFilters.value!!.firstOrNull { it is VehicleTypeFilter } as? VehicleTypeFilter
        category?.let {
            tags.add(it.tag)
        }
        val filterDescription = sharedViewModel.selectedFilters.value!!.map {
            it.getHumanReadableString(context)
        }
        payload.add(
            OfferPayloadModel(
                "savedFilter",
                SaveFilterModel(
                    historyCheckbox.isChecked,
                    ArrayList(tags),
                    ArrayList(filterDescription),
                    buildFilterName(),
                    "ONCE_PER_DAY"
                )
            )
        )
        offers.add(AnalyticsModel("SAVE_FILTER", ArrayList(payload), "EXAMPLE_APP_ID", AppVersion.versionName))
        savedFiltersViewModel.saveFilter(ArrayList(offers))
    }

    /**
     * The name is a fixed prefix followed by the current local time in the Joda pattern yyyy-MM-dd
     * HH:mm.
     */
    private fun buildFilterName(): String {
        val dateFormat = "yyyy-MM-dd HH:mm"
        return "Zapisany filtr " + LocalDateTime.now().toString(dateFormat)
    }

    /**
     * Decision order: a cached agreementsValid of true saves at once; with no agreements result
     * nothing happens. A successful result with the mandatory agreements saves; one without them
     * opens registration with newUser false. Among failures only a FuelError with HTTP 403 opens
     * registration with newUser true; other failures and a successful result with a null value do
     * nothing.
     */
    private fun checkAccountAndSave() {
        if (accountViewModel.agreementsValid.value == true) {
            saveFilters()
            return
        }

        val result = accountViewModel.agreementsList.value ?: return
        if (result.isSuccess && result.value != null && result.value!!.hasMandatoryAgreements()) {
            saveFilters()
            return
        } else if (result.isSuccess && result.value != null && !result.value!!.hasMandatoryAgreements()) {
            openRegisterActivity(false)
            return
        }

        val exception = result.failure

        if (exception != null && exception is FuelError) {
            val response = exception.response
            if (response.statusCode == 403) {
                openRegisterActivity(true)
            }
        }
    }

    private fun openRegisterActivity(newUser: Boolean) {
        // The new_user extra tells the register screen which case applies; its result arrives in
        // onActivityResult.
        val intent = Intent(requireContext(), JalmevioRegisterActivity::class.java)
        intent.putExtra("new_user", newUser)
        // request code of the register screen, checked in onActivityResult
        startActivityForResult(intent, 1111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful registration the pending save runs, agreementsValid is set to true so
        // the next save skips the checks, and checkAccount refreshes the account state.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            saveFilters()
            accountViewModel.agreementsValid.value = true
            accountViewModel.checkAccount()
        }
    }

    /**
     * Saving needs at least one brand/model filter. The button stays disabled until searchingState
     * re-enables it.
     */
    private fun saveFilters() {
        // Uses the same FiltersModel.fromFilters conversion that updateSaveButton compares against
        // saved entries.
        val filters = sharedViewModel.selectedFilters.value!!
        if (!filters.any { it is BrandsModelFilter }) {
            Snackbar.make(buttonContainer, getString(R.string.save_filter_condition), Snackbar.LENGTH_SHORT).show()
        } else {
            saveFilterButton.isEnabled = false
            sharedViewModel.addFavFilter(FiltersModel.fromFilters(filters))
        }
    }

    private fun onDeleteFilterClick(view: View) {
        // Does nothing while no saved filter matches; otherwise the button stays disabled until
        // the deleteState observer runs.
        val id = savedFilterId ?: return
        saveFilterButton.isEnabled = false
        sharedViewModel.deleteFilter(id)
    }

    private fun onFuelClick(view: View) {
        FuelFilterDialogFragment.show(childFragmentManager)
    }

    private fun onBodyTypeClick(view: View) {
        BodyTypeFilterDialogFragment.show(childFragmentManager)
    }

    /**
     * The checkbox is toggled by hand and the HAS_HISTORY criterion follows it; the cast requires
     * the LiveData to hold a MutableList. For example, unchecked with no criterion: a new
     * criterion with value true is created and added. Checked with an existing criterion: it is
     * removed and not added back.
     */
    private fun onHistoryClick(view: View) {
        val newValue = !historyCheckbox.isChecked
        historyCheckbox.isChecked = newValue
        val filters = sharedViewModel.selectedFilters.value as MutableList<FilterCriterion>
        val filter = filters.firstOrNull { it.key == FilterKey.HAS_HISTORY } ?: BooleanFilterCriterion(FilterKey.HAS_HISTORY).apply {
            value = newValue
        }
        filters.remove(filter)
        if (newValue) {
            filters.add(filter)
        }
        updateFilterViews(filters)
    }

    /**
     * Replaces selectedFilters with a new list, which also fires its observer, and gives
     * tempFilters its own separate list, so onDismiss keeps this search.
     */
    override fun onLastSearchSelected(model: FiltersModel) {
        sharedViewModel.selectedFilters.value = model.toFilterItems().toMutableList()
        if (activity is FiltersView) {
            (activity as? FiltersView)?.showProgress(true)
        }
        sharedViewModel.tempFilters.value = model.toFilterItems().toMutableList()
        sharedViewModel.searchWithFilters()
        SearchFlag.enabled = true
        dismiss()
    }

    /**
     * From the active-filter chips. The list is edited in place, so the redraw is called here.
     */
    override fun onFilterRemoved(filter: FilterCriterion) {
        sharedViewModel.selectedFilters.value!!.remove(filter)
        updateFilterViews(sharedViewModel.selectedFilters.value!!)
    }

    /**
     * Removes the entry from both lists. notifyItemRemoved animates the row, and updateFilterViews
     * then rebuilds the list from selectedFilters anyway.
     */
    override fun onFilterRemoved(filter: BrandsModelFilter, position: Int) {
        sharedViewModel.selectedFilters.value!!.remove(filter)
        brandModelChosenFilters.remove(filter)
        brandModelChosenAdapter.notifyItemRemoved(position)
        updateFilterViews(sharedViewModel.selectedFilters.value!!)
    }

    /**
     * currentFilters is the same object as selectedFilters.value, so the remove, clear and add
     * below all change the shared list. A user-chosen category clears every filter before the new
     * tag is added; with fromUser false, as when restoring a category, the other filters stay.
     * Brands for the new category are then fetched, and progress shows until brandsState answers.
     */
    override fun onCategoryChosen(tag: VehicleTypeFilter, fromUser: Boolean) {
        val currentFilters = sharedViewModel.selectedFilters.value!!
        val oldValidCategory = currentFilters.filterIsInstance<VehicleTypeFilter>().firstOrNull { it.isValid() }
        oldValidCategory?.let {
            currentFilters.remove(it)
        }
        if (fromUser) {
            sharedViewModel.selectedFilters.value!!.clear()
        }
        // the body type filter is shown only for category 1
        bodyTypeFilter.setVisible(tag.tag == 1)
        currentFilters.add(tag)
        updateFilterViews(currentFilters)
        sharedViewModel.getBrandsAndCars(tag.tag)
        brandModelProgress.setVisible(true)
        brandModelChevron.setVisible(false)
    }

    private fun onClearFiltersClick(view: View) {
        // Clears the shared list in place; redrawing with an empty list gives the same result as
        // redrawing the cleared one.
        sharedViewModel.selectedFilters.value!!.clear()
        updateFilterViews(mutableListOf())
    }

    private fun onClearSecondaryClick(view: View) {
        sharedViewModel.selectedFilters.value!!.clear()
        updateFilterViews(mutableListOf())
    }

    private fun onPriceClick(view: View) {
        // Each range picker opens in childFragmentManager, tied to this dialog's lifecycle.
        PriceRangeDialogFragment.show(childFragmentManager)
    }

    private fun onCapacityClick(view: View) {
        CapacityFilterDialogFragment.show(childFragmentManager)
    }

    private fun onPowerClick(view: View) {
        EnginePowerFilterDialogFragment.show(childFragmentManager)
    }

    private fun onMileageClick(view: View) {
        MileageFilterDialog.show(childFragmentManager)
    }

    private fun onYearClick(view: View) {
        YearFilterDialogFragment.show(childFragmentManager)
    }

    private fun onAdditionalsClick(view: View) {
        val tag = "additionalOptions"
        // The tag check stops duplicate option dialogs on repeated taps.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = AdditionalFiltersFragment()
            fragment.show(childFragmentManager, tag)
        }
    }

    /**
     * On success the chevron replaces the progress indicator. On failure the progress indicator
     * stays visible and the chevron hidden, so the row never shows as ready.
     */
    private fun onBrandModelStateChanged(state: Result2<*>) {
        if (state.isSuccess) {
            brandModelChevron.setVisible(true)
            brandModelProgress.setVisible(false)
        } else {
            brandModelProgress.setVisible(true)
            Snackbar.make(brandModelFilter, "Nie udało się pobrać marek i modeli. Spróbuj ponownie później.", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs from onDismiss. It flattens tempFilters into a paramName-to-value map in which a later
     * filter overwrites an earlier one with the same key, so with two brand/model filters only the
     * last brand and model remain. Brand/model and district filters write their fields under their
     * own keys; every other filter contributes its getParams pairs.
     */
    private fun submitSearch() {
        val filtersMap: MutableMap<String, String> = mutableMapOf()

        val currentFilters = sharedViewModel.tempFilters.value!!.toList()

        for (filter in currentFilters) {
            when (filter.key) {
                FilterKey.BRAND_MODEL_ID -> {
                    filter as BrandsModelFilter
                    filter.brandId?.let {
                        filtersMap[FilterKey.BRAND.paramName] = it.toInt().toString()
                    }
                    filter.brandName?.let {
                        filtersMap[FilterKey.BRAND_NAME.paramName] = it
                    }
                    filter.modelId?.let {
                        filtersMap[FilterKey.MODEL.paramName] = it.toInt().toString()
                    }
                    filter.modelName?.let {
                        filtersMap[FilterKey.MODEL_NAME.paramName] = it
                    }
                }
                FilterKey.DISTRICT_NAME -> {
                    filter as DistrictFilterCriterion
                    filter.districtName?.let {
                        filtersMap[FilterKey.DISTRICT_NAME.paramName] = it
                    }
                    filter.voivodeshipName?.let {
                        filtersMap[FilterKey.VOIVODESHIP_NAME.paramName] = it
                    }
                }
                else -> {
                    filter.getParams().forEach {
                        filtersMap[it.first] = it.second
                    }
                }
            }
        }

        // A missing key stays null. Numeric keys are parsed with toInt/toLong, which throw on
        // non-numeric text. String.toBoolean is true only for "true", ignoring case.
        val brand = filtersMap[FilterKey.BRAND.paramName]?.toLong()
        val brandName =  filtersMap[FilterKey.BRAND_NAME.paramName]
        val model = filtersMap[FilterKey.MODEL.paramName]?.toLong()
        val modelName = filtersMap[FilterKey.MODEL_NAME.paramName]
        // Air conditioning and fv become true whenever their key is present, whatever its value.
        val airconditioning = filtersMap[FilterKey.AIR_CONDITIONING.paramName]?.let { true }
        // auction is true only for the value "AUCTION", false for any other value, null when
        // absent.
        val juristicPerson = filtersMap[FilterKey.OFFER_TYPES.paramName]?.let { it == "AUCTION" }
        val bodyType = filtersMap[FilterKey.BODY_TYPE.paramName]
        val brandNew = filtersMap[FilterKey.BRAND_NEW.paramName]?.toBoolean()
        val damaged = filtersMap[FilterKey.DAMAGED.paramName]?.toBoolean()
        val districtName = filtersMap[FilterKey.DISTRICT_NAME.paramName]
        val domestic = filtersMap[FilterKey.DOMESTIC.paramName]?.toBoolean()
        val engineCapacityFrom = filtersMap[FilterKey.CAPACITY_FROM.paramName]?.toInt()
        val engineCapacityTo = filtersMap[FilterKey.CAPACITY_TO.paramName]?.toInt()
        val enginePowerFrom = filtersMap[FilterKey.POWER_FROM.paramName]?.toInt()
        val enginePowerTo = filtersMap[FilterKey.POWER_TO.paramName]?.toInt()
        val fistOwner = filtersMap[FilterKey.FIRST_OWNER.paramName]?.toBoolean()
        val fuelType = filtersMap[FilterKey.FUEL_TYPE.paramName]
        val fv = filtersMap[FilterKey.FV.paramName]?.let { true }
        val hasHistory = filtersMap[FilterKey.HAS_HISTORY.paramName]?.toBoolean()
        val ocValid = filtersMap[FilterKey.OC_VALID.paramName]?.toBoolean()
        val mileageFrom = filtersMap[FilterKey.MILEAGE_FROM.paramName]?.toInt()
        val mileageTo = filtersMap[FilterKey.MILEAGE_TO.paramName]?.toInt()
        val noAccident = filtersMap[FilterKey.NO_ACCIDENT.paramName]?.toBoolean()
        val priceFrom = filtersMap[FilterKey.PRICE_FROM.paramName]?.toInt()
        val priceTo = filtersMap[FilterKey.PRICE_TO.paramName]?.toInt()
        val yearFrom = filtersMap[FilterKey.YEAR_FROM.paramName]?.toInt()
        val yearTo = filtersMap[FilterKey.YEAR_TO.paramName]?.toInt()
        val gearboxType = filtersMap[FilterKey.GEARBOX_TYPE.paramName]
        val voivodeshipName = filtersMap[FilterKey.VOIVODESHIP_NAME.paramName]
        // lpg is true only when the single stored fuel value is exactly "LPG"; with several fuel
        // filters the map holds only the last one.
        val isLpg = filtersMap[FilterKey.FUEL_TYPE.paramName]?.let { it == "LPG" }

        val carSearchMessage = CarSearchMessage(
            brandId = brand,
            brand = brandName,
            modelId = model,
            model = modelName,
            airConditioning = airconditioning,
            auction = juristicPerson,
            bodyType = bodyType,
            brandNew = brandNew,
            damage = damaged,
            districtName = districtName,
            domestic = domestic,
            fromCapacity = engineCapacityFrom,
            toCapacity = engineCapacityTo,
            fromPower = enginePowerFrom,
            toPower = enginePowerTo,
            firstOwner = fistOwner,
            fuelType = fuelType,
            fv = fv,
            hasHistory = hasHistory,
            insuranceActive = ocValid,
            fromMileage = mileageFrom,
            toMileage = mileageTo,
            noAccident = noAccident,
            fromPrice = priceFrom,
            toPrice = priceTo,
            fromYear = yearFrom,
            toYear = yearTo,
            transmissionType = gearboxType,
            voivodeshipName = voivodeshipName,
            lpg = isLpg

        )

        // Posted on every dismiss, including a close without searching, and always describes
        // tempFilters.
        EventBus.postEvent(AnalyticsEvent(carSearchMessage, AnalyticsAction.JALMEVIO_SEARCH))
    }

    companion object {

        /**
         * The tag lookup keeps a second copy of this dialog from opening while one is shown.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                MotoFiltersDialogFragment().show(fragmentManager, TAG)
            }
        }

        private const val ACCOUNT_REQUEST_CODE = 5879

        /**
         * Fragment tag that show() checks for before adding a new instance.
         */
        private const val TAG = "MotoFiltersDialogFragment"

    }

}
