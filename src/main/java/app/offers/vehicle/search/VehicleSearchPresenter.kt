/*
 * Drives a chain of vehicle parameter spinners (marks, models, bodies, doors, years, capacities,
 * fuels) for a fill-data view, using an inner manual-search presenter created with this object as
 * its listener. Each show* entry point sends the caller's selections in a request tagged with a
 * scope number from 0 to 6. onSearchResult routes a response carrying the same numbers back to the
 * matching spinner, with its first item selected. Loading is switched on before every request and
 * off in each result and error callback. hideLoading rebuilds the spinners from stored preferences
 * instead, and initialize and uninitialize pass straight through to the inner presenter.
 */
package app.offers.vehicle.search

import app.backup.model2.ParameterValue as ParameterValueJson
import app.insurance.messages.InsuranceApplicationResponseMessage
import app.insurance.messages.OfferParametersRequestMessage
import app.insurance.messages.ParameterSelectionRequestMessage
import app.insurance.messages.ParameterSelectionResponseMessage
import app.insurance.model.form.ParameterValue
import app.prefs.AppPreferencesHolder.appPreferences
import app.prefs.PreferenceKey2
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleSearchPresenter(private val view: YuFillDataView) : YuSpinnerView, YuManualSearchPresenter.Listener {
    /**
     * The inner presenter both sends requests and reports back through the Listener callbacks
     * below, so its lifecycle follows initialize and uninitialize.
     */
    private val presenter: YuManualSearchPresenter = YuManualSearchPresenterImpl(this)


    /**
     * Unlike the scoped requests, this clears existing results and sends the selections with the
     * caller's requestId through the search path rather than the renew path.
     */
    override fun showItemsWithDelay(scopedParameters: List<ParameterValue>, requestId: Long) {
        view.setLoading(true)
        view.clearResults()
        presenter.sendSearchRequest(OfferParametersRequestMessage(requestId).apply {
            selectedParameters = scopedParameters
        })

    }

    override fun showFilteredItems(scopedParameters: List<ParameterValue>) {
        requestData(1, scopedParameters)
    }

    override fun showSelectedItems(scopedParameters: List<ParameterValue>) {
        requestData(5, scopedParameters)
    }

    override fun showSearchItems(scopedParameters: List<ParameterValue>) {
        requestData(4, scopedParameters)
    }

    override fun showItems(scopedParameters: List<ParameterValue>) {
        requestData(2, scopedParameters)
    }

    /**
     * Scope 0 with no parameters asks for the top level, which onSearchResult places in the marks
     * list.
     */
    override fun showLoading() {
        requestData(0, scopedParameters = emptyList())
    }

    override fun showDefaultItems(scopedParameters: List<ParameterValue>) {
        requestData(3, scopedParameters)
    }

    // Restores the saved spinner contents and selections, stopping at the first empty level
    override fun hideLoading() {

        // The stored count falls back to 0, which shows the count as not selected.
        onVehicleSelected(appPreferences.getIntPref(PreferenceKey2.VEHICLES_FOUND, 0))

        // selected holds one index per level in spinner order, from 0 for marks up to 6 for fuels.
        val selected = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_SELECTED, IntArray::class.java)
        val marks = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_MARKS_2, Array<ParameterValueJson>::class.java)
                .map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        // With no saved marks there is nothing to restore, so the marks list is requested fresh
        // instead.
        if (marks.isEmpty()) {
            showLoading()
            return
        } else {
            view.setMarks(marks, selected[0])
        }
        val models = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_MODELS_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (models.isEmpty()) return
        view.setModels(models, selected[1])
        val bodies = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_BODIES_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (bodies.isEmpty()) return
        view.setBodies(bodies, selected[2])
        val doors = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_DOORS_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (doors.isEmpty()) return
        view.setDoors(doors, selected[3])
        val years = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_YEARS_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (years.isEmpty()) return
        view.setYears(years, selected[4])
        val capacities = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_CAPACITY_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (capacities.isEmpty()) return
        view.setCapacities(capacities, selected[5])
        val fuels = appPreferences.getObjectPref(PreferenceKey2.VEHICLE_FUEL_2, Array<ParameterValueJson>::class.java).map { ParameterValue(it.parameterType, it.code).apply { unit = it.unit } }
        if (fuels.isEmpty()) return
        view.setFuels(fuels, selected[6])
    }

    /**
     * The scope number picks which level is wanted, and onSearchResult uses the same numbers 0 to
     * 6; for example, scope 2 from showItems lines up with setBodies.
     */
    private fun requestData(scope: Int, scopedParameters: List<ParameterValue>) {
        view.setLoading(true)
        presenter.sendRenewRequest(ParameterSelectionRequestMessage(scopedParameters, scope))
    }

    /**
     * Loading is cleared first so the error is not left behind a spinner.
     */
    private fun failed(errorResource: Int) {
        view.setLoading(false)
        view.showErrorMessage(errorResource)
    }

    override fun onRequestError() {
        failed(R.string.data_error)
    }

    override fun onSearchFailed() {
        failed(R.string.yu_search_results_offer_not_prepared)
    }

    override fun onRenewError() {
        failed(R.string.data_error)
    }

    /**
     * The flag is true for any nonzero count, so 3 gives (true, 3) and 0 gives (false, 0).
     */
    override fun onVehicleSelected(vehicleCount: Int) {
        if (vehicleCount != 0) {
            view.setSelectedCount(true, vehicleCount)
        } else {
            view.setSelectedCount(false, vehicleCount)
        }
    }

    override fun showResults(scopedParameters: List<ParameterValue>) {
        requestData(6, scopedParameters)
    }

    /**
     * Fresh lists always start at index 0, and a requestType outside 0 to 6 only clears loading.
     */
    override fun onSearchResult(result: ParameterSelectionResponseMessage) {
        view.setLoading(false)
        when (result.requestType) {
            0 -> {
                view.setMarks(result.otherParameters, 0)
            }
            1 -> {
                view.setModels(result.otherParameters, 0)
            }
            2 -> {
                view.setBodies(result.otherParameters, 0)
            }
            3 -> {
                view.setDoors(result.otherParameters, 0)
            }
            4 -> {
                view.setYears(result.otherParameters, 0)
            }
            5 -> {
                view.setCapacities(result.otherParameters, 0)
            }
            6 -> {
                view.setFuels(result.otherParameters, 0)
            }
        }
    }

    /**
     * The insurance offer is handed to the view as it is, after loading is cleared.
     */
    override fun onRenewResult(result: InsuranceApplicationResponseMessage) {
        view.setLoading(false)
        view.showInsuranceOffer(result.insuranceOffer)
    }

    override fun initialize() {
        presenter.initialize()
    }

    override fun uninitialize() {
        presenter.uninitialize()
    }
}
