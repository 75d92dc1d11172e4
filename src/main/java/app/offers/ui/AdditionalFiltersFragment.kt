/*
 * Shows a full-screen dialog of chips for additional offer filters and keeps it in step with the
 * criterion list in an activity-scoped FilterViewModel. On first creation, restoreChipStates
 * checks chips from that list. On save, onSaveClick first removes every criterion whose key is in
 * keys, then adds one criterion for each checked chip. It then posts a refresh event and closes
 * the dialog. The list in selectedFilters.value is edited in place through removeAll and add and
 * is never replaced.
 */
package app.offers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.accessibility.FullScreenDialogFragment
import app.filter.FilterCriterion
import app.filter.FilterKey
import app.filter.criteria.BooleanFilterCriterion
import app.alvitia.FilterViewModel
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import offer.model.AirConditioning
import offer.model.GearboxType
import offer.model.OfferType
import offer.model.VatRate
import pl.lorletix.feature.talralio.R

class AdditionalFiltersFragment : FullScreenDialogFragment() {

    /**
     * Scoped to the hosting activity, so this dialog gets the same FilterViewModel instance as
     * anything else that asks that activity's ViewModelProvider for it.
     */
    private val viewModel: FilterViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(FilterViewModel::class.java)
    }

    /**
     * Evaluated once, on first use in restoreChipStates, and kept for the fragment's lifetime;
     * onSaveClick does not use it and reads selectedFilters.value directly.
     */
    private val filters: List<FilterCriterion> by lazy {
        viewModel.selectedFilters.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_additional_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(this::onToolbarNavigate)
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.saveButton).setOnClickListener(this::onSaveClick)

        // Chips are set from the view model only on first creation; when a saved state exists,
        // restoreChipStates is skipped, so the stored list does not overwrite the chips.
        if (savedInstanceState == null)
            restoreChipStates(filters)
    }

    /**
     * Reads each criterion group and checks its matching chip. Enum criteria are matched by type
     * with filterIsInstance, and boolean criteria by key. For boolean keys the first match
     * decides: true checks the "yes" chip, anything else checks the "no" chip, and a missing
     * criterion checks the "all" chip. For example, a list holding only DAMAGED=false checks
     * damagedNoChip, and it checks the "all" chip for origin, accidents, brand new and OC.
     */
    private fun restoreChipStates(filters: List<FilterCriterion>) {
        // Gearbox values other than MANUAL and AUTOMATIC leave both gearbox chips unchecked.
        filters.filterIsInstance<GearboxType>().forEach {
            when (it) {
                GearboxType.MANUAL -> requireView().findViewById<Chip>(R.id.manualGearboxChip).isChecked = true
                GearboxType.AUTOMATIC -> requireView().findViewById<Chip>(R.id.autoGearboxChip).isChecked = true
                else -> Unit
            }
        }

        // Unlike gearbox, any other AirConditioning value checks the "all" chip rather than being
        // ignored.
        filters.filterIsInstance<AirConditioning>().forEach {
            when (it) {
                AirConditioning.AUTOMATIC -> requireView().findViewById<Chip>(R.id.automaticAirconditioningChip).isChecked =
                    true
                AirConditioning.MANUAL -> requireView().findViewById<Chip>(R.id.manualAirconditioningChip).isChecked =
                    true
                else -> requireView().findViewById<Chip>(R.id.allAirConditioning).isChecked =
                    true
            }
        }

        // Without a stored criterion the "all" chip is selected
        val domestic = filters.firstOrNull { it.key == FilterKey.DOMESTIC }.let { it as? BooleanFilterCriterion }
        // Because of the as? cast, a DOMESTIC criterion that is not a BooleanFilterCriterion
        // counts as missing and falls through to the "all" chip.
        if (domestic != null) {
            // Any value other than true selects the foreign chip.
            if (domestic.value == true) requireView().findViewById<Chip>(R.id.domesticOriginChip).isChecked =
                true
            else requireView().findViewById<Chip>(R.id.foreignOriginChip).isChecked =
                true
        }
        if (domestic == null) {
            requireView().findViewById<Chip>(R.id.allOriginChip).isChecked =
                true
        }

        // Only FV23 and MARZA have chips here; other VatRate values check nothing.
        filters.filterIsInstance<VatRate>().forEach {
            when (it) {
                VatRate.FV23 -> requireView().findViewById<Chip>(R.id.fv23Chip).isChecked =
                    true
                VatRate.MARZA -> requireView().findViewById<Chip>(R.id.fvMarzaChip).isChecked =
                    true
                else -> Unit
            }
        }

        filters.filterIsInstance<OfferType>().forEach {
            when (it) {
                OfferType.AUCTION -> requireView().findViewById<Chip>(R.id.auctionChip).isChecked =
                    true
                OfferType.STANDARD -> requireView().findViewById<Chip>(R.id.standardOfferChip).isChecked =
                    true
            }
        }

        // Same three-way rule as origin: true gives damagedYesChip, any other value gives
        // damagedNoChip, and no DAMAGED criterion gives notDamagedAllChip.
        val damaged = filters.firstOrNull { it.key == FilterKey.DAMAGED }.let { it as? BooleanFilterCriterion }
        if (damaged != null) {
            if (damaged.value == true) requireView().findViewById<Chip>(R.id.damagedYesChip).isChecked = true
            else requireView().findViewById<Chip>(R.id.damagedNoChip).isChecked = true
        }
        if (damaged == null) {
            requireView().findViewById<Chip>(R.id.notDamagedAllChip).isChecked = true
        }


        val noAccident = filters.firstOrNull { it.key == FilterKey.NO_ACCIDENT }.let { it as? BooleanFilterCriterion }
        if (noAccident != null) {
            if (noAccident.value == true) requireView().findViewById<Chip>(R.id.noAccidentsYesChip).isChecked = true
            else requireView().findViewById<Chip>(R.id.noAccidentsNoChip).isChecked = true
        }
        if (noAccident == null) {
            requireView().findViewById<Chip>(R.id.noAccidentsAllChip).isChecked = true
        }


        val brandNew = filters.firstOrNull { it.key == FilterKey.BRAND_NEW }.let { it as? BooleanFilterCriterion }
        if (brandNew != null) {
            if (brandNew.value == true) requireView().findViewById<Chip>(R.id.brandNewYesChip).isChecked = true
            else requireView().findViewById<Chip>(R.id.brandNewNoChip).isChecked = true
        }
        if (brandNew == null) {
            requireView().findViewById<Chip>(R.id.brandNewAllChip).isChecked = true
        }


        val ocValid = filters.firstOrNull { it.key == FilterKey.OC_VALID }.let { it as? BooleanFilterCriterion }
        if (ocValid != null) {
            if (ocValid.value == true) requireView().findViewById<Chip>(R.id.validOcYesChip).isChecked = true
            else requireView().findViewById<Chip>(R.id.validOcNoChip).isChecked = true
        }
        if (ocValid == null) {
            requireView().findViewById<Chip>(R.id.validOcAllChip).isChecked = true
        }

        // When there is no FIRST_OWNER criterion, neither first-owner chip is checked by this
        // method.
        val firstOwner = filters.firstOrNull { it.key == FilterKey.FIRST_OWNER }.let { it as? BooleanFilterCriterion }
        if (firstOwner != null) {
            if (firstOwner.value == true) requireView().findViewById<Chip>(R.id.yesFirstOwnerChip).isChecked = true
            else requireView().findViewById<Chip>(R.id.noFirstOwnerChip).isChecked = true
        }
    }

    /**
     * Closes without writing anything back, so the view model list keeps the criteria it had
     * before the dialog opened.
     */
    private fun onToolbarNavigate(view: View) {
        dismiss()
    }

    /**
     * Rebuilds this dialog's share of the list from the chips. Clearing the owned keys first means
     * saving twice does not duplicate criteria. For example, if DAMAGED=true was stored and
     * damagedNoChip is now checked, the old entry is removed and DAMAGED=false is added. Criteria
     * with keys outside keys are left untouched.
     */
    private fun onSaveClick(view: View) {
        // Drop every criterion handled by this dialog before adding the ones selected by the chips
        viewModel.selectedFilters.value.removeAll { keys.contains(it.key) }

        // A gearbox criterion is added only when exactly one gearbox chip is checked
        if (requireView().findViewById<Chip>(R.id.manualGearboxChip).isChecked
            && !requireView().findViewById<Chip>(R.id.autoGearboxChip).isChecked) viewModel.selectedFilters.value.add(
            GearboxType.MANUAL
        )

        // Checking both gearbox chips or neither adds no gearbox criterion, so that choice saves
        // the same as an empty selection.
        if (!requireView().findViewById<Chip>(R.id.manualGearboxChip).isChecked
            && requireView().findViewById<Chip>(R.id.autoGearboxChip).isChecked) viewModel.selectedFilters.value.add(
            GearboxType.AUTOMATIC
        )

        if (requireView().findViewById<Chip>(R.id.automaticAirconditioningChip).isChecked) viewModel.selectedFilters.value.add(
            AirConditioning.AUTOMATIC
        )

        if (requireView().findViewById<Chip>(R.id.manualAirconditioningChip).isChecked)
            viewModel.selectedFilters.value.add(AirConditioning.MANUAL)

        // Placed after both air-conditioning adds, so a checked "all" chip removes every entry
        // keyed AIR_CONDITIONING last and wins over the other two chips.
        if (requireView().findViewById<Chip>(R.id.allAirConditioning).isChecked)
            viewModel.selectedFilters.value.removeAll(viewModel.selectedFilters.value.filter { it.key == FilterKey.AIR_CONDITIONING })

        // With the "all" origin chip checked nothing is added, which matches restoreChipStates
        // treating a missing DOMESTIC criterion as "all".
        if (requireView().findViewById<Chip>(R.id.domesticOriginChip).isChecked)
            viewModel.selectedFilters.value.add(BooleanFilterCriterion(FilterKey.DOMESTIC).also { it.value = true })

        if (requireView().findViewById<Chip>(R.id.foreignOriginChip).isChecked)
            viewModel.selectedFilters.value.add(BooleanFilterCriterion(FilterKey.DOMESTIC).also { it.value = false })

        if (requireView().findViewById<Chip>(R.id.fv23Chip).isChecked)
            viewModel.selectedFilters.value.add(VatRate.FV23)

        if (requireView().findViewById<Chip>(R.id.fvMarzaChip).isChecked)
            viewModel.selectedFilters.value.add(VatRate.MARZA)

        if (requireView().findViewById<Chip>(R.id.auctionChip).isChecked)
            viewModel.selectedFilters.value.add(OfferType.AUCTION)

        if (requireView().findViewById<Chip>(R.id.standardOfferChip).isChecked)
            viewModel.selectedFilters.value.add(OfferType.STANDARD)


        // The "all" chips for damaged, accidents, brand new and OC have no branch here: with them
        // checked no criterion is added, and restoreChipStates reads that absence back as the
        // "all" chip.
        if (requireView().findViewById<Chip>(R.id.damagedNoChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.DAMAGED).also { it.value = false })
        if (requireView().findViewById<Chip>(R.id.damagedYesChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.DAMAGED).also { it.value = true })

        if (requireView().findViewById<Chip>(R.id.noAccidentsYesChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.NO_ACCIDENT).also { it.value = true })
        if (requireView().findViewById<Chip>(R.id.noAccidentsNoChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.NO_ACCIDENT).also { it.value = false })

        if (requireView().findViewById<Chip>(R.id.brandNewYesChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.BRAND_NEW).also { it.value = true })
        if (requireView().findViewById<Chip>(R.id.brandNewNoChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.BRAND_NEW).also { it.value = false })

        if (requireView().findViewById<Chip>(R.id.validOcYesChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.OC_VALID).also { it.value = true })
        if (requireView().findViewById<Chip>(R.id.validOcNoChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.OC_VALID).also { it.value = false })

        if (requireView().findViewById<Chip>(R.id.yesFirstOwnerChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.FIRST_OWNER).also { it.value = true })
        if (requireView().findViewById<Chip>(R.id.noFirstOwnerChip).isChecked) viewModel.selectedFilters.value.add(
            BooleanFilterCriterion(FilterKey.FIRST_OWNER).also { it.value = false })

        // Posted only after every list edit, so whatever reacts to refreshEvent sees the finished
        // criterion list.
        viewModel.refreshEvent.postUnit()

        // Closes only after the list is rebuilt and the event is posted.
        dismiss()
    }


    companion object {
        /**
         * Keys owned by this dialog. onSaveClick removes every criterion with one of these keys
         * before adding the chip selections. A criterion whose key is missing here would not be
         * cleared on save, so old entries would stay next to newly added ones.
         */
        private val filterKeys = listOf(
            FilterKey.OC_VALID,
            FilterKey.BRAND_NEW,
            FilterKey.NO_ACCIDENT,
            FilterKey.DAMAGED,
            FilterKey.DOMESTIC,
            FilterKey.FIRST_OWNER,
            FilterKey.OFFER_TYPES,
            FilterKey.AIR_CONDITIONING,
            FilterKey.GEARBOX_TYPE,
            FilterKey.FV,
        )

        /**
         * Exposes the owned keys as a read-only List for the removal in onSaveClick, without
         * exposing the private backing value.
         */
        val keys: List<FilterKey>
            get() = filterKeys
    }
}
