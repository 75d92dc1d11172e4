/*
 * Runs a cascading vehicle search over seven spinners (mark, model, body, doors, year, capacity,
 * fuel). A presenter fills them one level at a time through the YuFillDataView callbacks. Each
 * callback moves to the UI thread, empties every spinner below its level, installs an adapter
 * whose position 0 is a choose entry, and later attaches a listener that sends the selections made
 * so far back to the presenter. The presenter is created in onCreate and paired with onStart and
 * onStop through initialize and uninitialize. A found offer is either returned to the caller or
 * forwarded to the vehicle change screen.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.vehiclevariant.search

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.config.build.UserAccountStore as UserAccount
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.identityOf
import app.insurance.model.form.ParameterValue
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as PreferenceKey
import app.backup.model2.ParameterValue as BackupParameterValue
import app.ui.widgets.BaseActivity
import app.offers.vehicle.search.ItemSpinnerAdapter
import app.offers.vehicle.search.YuSpinnerView
import app.offers.vehicle.search.VehicleSearchPresenter
import app.offers.vehicle.search.YuFillDataView
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuVehicleChangeActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity

/**
 * The spinner, button and image fields are set only by bindViews in onCreate, and nearly every
 * method dereferences them with !!, so any callback that runs before bindViews throws
 * NullPointerException.
 */
class YuVehicleManualSearchActivity : BaseActivity(), YuFillDataView {

    /**
     * These are the intent keys this screen reads and passes on; EXTRA_FROM_VEHICLE_CHANGE and
     * EXTRA_FILL_FROM_PREFS are checked only with hasExtra, so the value stored under them never
     * matters.
     */
    companion object {
        const val EXTRA_INSURANCE_ID = "EXTRA_INSURANCE_ID"
        const val EXTRA_FROM_VEHICLE_CHANGE = "EXTRA_FROM_VEHICLE_CHANGE"
        const val EXTRA_FILL_FROM_PREFS = "EXTRA_FILL_FROM_PREFS"
        const val INFOLINIA_ACTIVE = "infolinia_active"
        const val MANUAL_SEARCH_REQUEST_CODE = 21432
        const val VEHICLE_ID = "vehicle_id"
    }

    /**
     * This is a nullable id read lazily from the launching intent. It is forwarded unchanged to
     * the vehicle change and infolinia screens and, when not null, tags the analytics event sent
     * in onCreate.
     */
    private val vehicleId by lazyIntentExtra<Long>(VEHICLE_ID)

    /**
     * It is declared as the YuSpinnerView interface but built as a VehicleSearchPresenter in
     * onCreate; every use asserts non-null with !!.
     */
    private var presenter: YuSpinnerView? = null

    /**
     * It stays 0 unless the intent carries EXTRA_INSURANCE_ID, and it reaches the presenter only
     * through the search started by the next button.
     */
    private var insuranceId = 0L

    private var infoliniaActive = false

    /**
     * Holds the last count delivered through setSelectedCount, even when the count was not shown;
     * clearResults writes it to preferences.
     */
    private var vehiclesFound = 0

    /**
     * When true, onStart calls presenter.hideLoading instead of showLoading. It is set from the
     * intent extra or by a cancelled return from the vehicle change screen, and nothing in this
     * class sets it back to false.
     */
    private var fillFromPrefs = false

    /**
     * The seven spinners form one cascade with levels 0 to 6 in the order mark, model, body,
     * doors, year, capacity, fuel; collectSelectedParameters and resetSpinnersFrom both use this
     * numbering.
     */
    private var markSpinner: Spinner? = null

    private var modelSpinner: Spinner? = null

    private var doorsSpinner: Spinner? = null

    private var yearSpinner: Spinner? = null

    private var capacitySpinner: Spinner? = null

    private var fuelSpinner: Spinner? = null

    private var bodySpinner: Spinner? = null

    /**
     * Its label and click listener are set only by applyResultsCount, so it starts no search until
     * a count has been shown.
     */
    private var nextButton: TextView? = null

    private var backArrow: ImageView? = null

    /**
     * Opens the infolinia screen; onCreate hides it when the screen came from the vehicle change
     * flow or when the infolinia flag is false.
     */
    private var rightActionImage: ImageView? = null

    /**
     * A single dialog is created on the first show and reused for every later loading toggle.
     */
    private var progressDialog: ProgressDialog? = null

    override fun showErrorMessage(error: Int) {
        // runOnUiThread runs the block at once when the caller is already on the main thread and
        // posts it otherwise, so these view callbacks can be invoked from any thread; the setters
        // below use the same pattern.
        runOnUiThread { showErrorToast(error) }
    }

    override fun setLoading(show: Boolean) {
        runOnUiThread { updateProgressDialog(show) }
    }

    /**
     * Each set* callback fills its own level and empties every level below it, so values reach
     * lower spinners only if the presenter delivers the levels from the top down.
     */
    override fun setYears(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateYearSpinner(values, selection) }
    }

    /**
     * The argument order flips here: applyResultsCount takes the count first and the flag second.
     */
    override fun setSelectedCount(show: Boolean, number: Int) {
        runOnUiThread { applyResultsCount(number, show) }
    }

    override fun showInsuranceOffer(insuranceOffer: InsuranceOffer) {
        // A launch from the vehicle change flow passes the offer on instead of returning it; the
        // same extra also hides the infolinia icon in onCreate.
        if (intent != null && intent.hasExtra(EXTRA_FROM_VEHICLE_CHANGE)) {
            val intent = Intent(this, YuVehicleChangeActivity::class.java)
            // The cast throws ClassCastException if the offer object is not Parcelable. The
            // receiving screen reads it under the literal key "insuranceOffer".
            intent.putExtra("insuranceOffer", insuranceOffer as Parcelable)
            intent.putExtra(VEHICLE_ID, vehicleId)
            // request code of the vehicle change screen
            startActivityForResult(intent, 46221)
        } else {
            // Without the vehicle change extra, the offer goes back as RESULT_OK to whichever
            // screen started this one for a result, and this screen closes.
            val retIntent = Intent()
            retIntent.putExtra("insuranceOffer", insuranceOffer as Parcelable)
            setResult(Activity.RESULT_OK, retIntent)
            finish()
        }
    }

    override fun setDoors(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateDoorsSpinner(values, selection) }
    }

    override fun setModels(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateModelSpinner(values, selection) }
    }

    override fun setCapacities(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateCapacitySpinner(values, selection) }
    }

    override fun setBodies(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateBodySpinner(values, selection) }
    }

    override fun setFuels(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateFuelSpinner(values, selection) }
    }

    /**
     * Marks sit at the top of the cascade, so filling them resets every other spinner.
     */
    override fun setMarks(values: MutableList<ParameterValue>, selection: Int) {
        runOnUiThread { populateMarkSpinner(values, selection) }
    }

    /**
     * Saves a snapshot of the search to preferences rather than clearing anything. It stores the
     * seven selected positions in the fixed cascade order, so mark at 3 and model at 1 with the
     * rest untouched store [3, 1, 0, 0, 0, 0, 0]. It then stores the found count and each
     * spinner's value list. It reads the spinners directly and is not wrapped in runOnUiThread
     * like the other callbacks.
     */
    override fun clearResults() {
        val params = ArrayList<Int>()
        params.add(markSpinner!!.selectedItemPosition)
        params.add(modelSpinner!!.selectedItemPosition)
        params.add(bodySpinner!!.selectedItemPosition)
        params.add(doorsSpinner!!.selectedItemPosition)
        params.add(yearSpinner!!.selectedItemPosition)
        params.add(capacitySpinner!!.selectedItemPosition)
        params.add(fuelSpinner!!.selectedItemPosition)
        // putObjectPref receives an Array<Int> built from the list, not the list itself.
        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_SELECTED, params.toTypedArray())
        // This is the count from the last setSelectedCount call, or 0 if none has arrived.
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey.VEHICLES_FOUND, vehiclesFound)


        // A spinner without an ItemSpinnerAdapter stores null under its key. Otherwise index 0 is
        // left out, because createAdapter puts the choose entry first in the list it hands the
        // adapter, and each remaining value is copied field by field into the backup
        // ParameterValue type. A spinner still holding the placeholder-only adapter gives
        // subList(1, 1), so an empty array is stored, not null. A list with no entries at all
        // would make subList(1, 0) throw.
        val markSpinnerAdapter = markSpinner?.adapter as? ItemSpinnerAdapter
        if (markSpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_MARKS_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_MARKS_2, markSpinnerAdapter.items.subList(1, markSpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }.toTypedArray())
        }

        // Model follows the same rule: null for a missing adapter, otherwise every entry after
        // index 0, converted and stored as an array.
        val modelSpinnerAdapter = modelSpinner?.adapter as? ItemSpinnerAdapter
        if (modelSpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_MODELS_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_MODELS_2, modelSpinnerAdapter.items.subList(1, modelSpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }.toTypedArray())
        }

        val bodySpinnerAdapter = bodySpinner?.adapter as? ItemSpinnerAdapter
        if (bodySpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_BODIES_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_BODIES_2, bodySpinnerAdapter.items.subList(1, bodySpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }
                    .toTypedArray())
        }

        val doorsSpinnerAdapter = doorsSpinner?.adapter as? ItemSpinnerAdapter
        if (doorsSpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_DOORS_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_DOORS_2, doorsSpinnerAdapter.items.subList(1, doorsSpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }
                    .toTypedArray())
        }

        val yearSpinnerAdapter = yearSpinner?.adapter as? ItemSpinnerAdapter
        if (yearSpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_YEARS_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_YEARS_2, yearSpinnerAdapter.items.subList(1, yearSpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }
                    .toTypedArray())
        }

        val capacitySpinnerAdapter = capacitySpinner?.adapter as? ItemSpinnerAdapter
        if (capacitySpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_CAPACITY_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_CAPACITY_2, capacitySpinnerAdapter.items.subList(1, capacitySpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }
                    .toTypedArray())
        }

        // Fuel is the last list saved. In total this method writes VEHICLE_SELECTED,
        // VEHICLES_FOUND and the seven VEHICLE_*_2 lists.
        val fuelSpinnerAdapter = fuelSpinner?.adapter as? ItemSpinnerAdapter
        if (fuelSpinnerAdapter == null) {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_FUEL_2, null)
        } else {
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey.VEHICLE_FUEL_2, fuelSpinnerAdapter.items.subList(1, fuelSpinnerAdapter.items.size).map { it: ParameterValue ->
                BackupParameterValue().apply {
                    parameterType = it.parameterType
                    code = it.code
                    unit = it.unit
                    value = it.value
                }
            }
                    .toTypedArray())
        }
    }

    /**
     * Builds the filter for a presenter request by reading the spinners from the top of the
     * cascade down to the given level: 0 reads mark only, each higher level adds the next spinner,
     * and 6 reads all seven including fuel. A spinner whose selectedItemId is 0, or whose selected
     * item is null, adds nothing, so the list can be shorter than level + 1. For example, level 2
     * with mark and body chosen but a model id of 0 gives [mark, body]. Codes outside 0 to 6
     * return an empty list.
     */
    private fun collectSelectedParameters(_code: Int): List<ParameterValue> {
        val values = ArrayList<ParameterValue>()
        when (_code) {
            0 -> {
                // The nullable cast accepts a null item but throws if the adapter holds an object
                // of another type; every branch below uses the same check.
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            1 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            2 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (bodySpinner!!.selectedItemId != 0L) {
                    val parameterValue = bodySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            3 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (bodySpinner!!.selectedItemId != 0L) {
                    val parameterValue = bodySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (doorsSpinner!!.selectedItemId != 0L) {
                    val parameterValue = doorsSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            4 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (bodySpinner!!.selectedItemId != 0L) {
                    val parameterValue = bodySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (doorsSpinner!!.selectedItemId != 0L) {
                    val parameterValue = doorsSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (yearSpinner!!.selectedItemId != 0L) {
                    val parameterValue = yearSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            5 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (bodySpinner!!.selectedItemId != 0L) {
                    val parameterValue = bodySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (doorsSpinner!!.selectedItemId != 0L) {
                    val parameterValue = doorsSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (yearSpinner!!.selectedItemId != 0L) {
                    val parameterValue = yearSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (capacitySpinner!!.selectedItemId != 0L) {
                    val parameterValue = capacitySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
            // Level 6 is requested only by the next button. Fuel has no selection listener, so
            // this is the only place its choice is read.
            6 -> {
                if (markSpinner!!.selectedItemId != 0L) {
                    val parameterValue = markSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (modelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = modelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (bodySpinner!!.selectedItemId != 0L) {
                    val parameterValue = bodySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (doorsSpinner!!.selectedItemId != 0L) {
                    val parameterValue = doorsSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (yearSpinner!!.selectedItemId != 0L) {
                    val parameterValue = yearSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }

                if (capacitySpinner!!.selectedItemId != 0L) {
                    val parameterValue = capacitySpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
                if (fuelSpinner!!.selectedItemId != 0L) {
                    val parameterValue = fuelSpinner!!.selectedItem as ParameterValue?
                    if (parameterValue != null) {
                        values.add(parameterValue)
                    }
                }
            }
        }
        return values
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 46221 must match the request code used in showInsuranceOffer; results for any other code
        // get only the base class handling.
        if (requestCode == 46221) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An accepted vehicle change is relayed to this screen's caller with the same
                    // result code and data, and this screen then closes too.
                    setResult(resultCode, data)
                    finish()
                }
                // A cancelled vehicle change sets fillFromPrefs, which onStart reads when choosing
                // between hideLoading and showLoading; any other result code is ignored.
                Activity.RESULT_CANCELED -> fillFromPrefs = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // lockOrientation is set before super.onCreate so the base class already sees it during
        // its own setup; portrait is then requested explicitly.
        lockOrientation = true
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_yu_vehicle_manual_search)

        // The analytics event is sent only on a fresh start and not when the activity is rebuilt
        // from saved state. It carries the vehicle's identity only when a vehicle id was passed.
        if(null == savedInstanceState){
            InsuranceEventBuilder(2025L)
                    .setVehicle(
                            vehicleId?.let {
                                UserAccount.getUserProfile().insuranceVehicles.identityOf(it)
                            }
                    )
                    .send()
        }

        if (intent.hasExtra(EXTRA_INSURANCE_ID)) {
            // getLongExtra falls back to 0 if the stored value is not a long, leaving the same
            // value as when the extra is absent.
            insuranceId = intent.getLongExtra(EXTRA_INSURANCE_ID, 0)
        }
        if (intent.hasExtra(EXTRA_FILL_FROM_PREFS)) {
            fillFromPrefs = true
        }
        infoliniaActive = intent.getBooleanExtra(INFOLINIA_ACTIVE, false)
        // The calls below depend on their order: bindViews must run before bindClickListeners and
        // resetAllSpinners, because both dereference the bound views with !!.
        presenter = VehicleSearchPresenter(this)
        bindViews()
        bindClickListeners()
        resetAllSpinners()
        // The infolinia icon stays visible only when the screen was not opened from the vehicle
        // change flow and the infolinia flag is true.
        if (intent.hasExtra(EXTRA_FROM_VEHICLE_CHANGE)) {
            rightActionImage!!.visibility = View.GONE
        }
        if (!infoliniaActive) {
            rightActionImage!!.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Every return to the foreground initializes the presenter again, matching the
        // uninitialize in onStop. Then the else branch of resetSpinnersFrom, reached with -1,
        // empties, disables and unhooks all seven spinners, mark included.
        presenter!!.initialize()
        resetSpinnersFrom(-1)
        if (fillFromPrefs) {
            presenter!!.hideLoading()
        } else {
            presenter!!.showLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter!!.uninitialize()
    }

    /**
     * Each cast throws if a layout id is missing or belongs to a view of another type.
     */
    private fun bindViews() {
        nextButton = findViewById<View>(R.id.nextButton) as TextView
        backArrow = findViewById<View>(R.id.yuBackArrow) as ImageView
        rightActionImage = findViewById<View>(R.id.yuRightActionImage) as ImageView
        markSpinner = findViewById<View>(R.id.mark_spinner) as Spinner
        modelSpinner = findViewById<View>(R.id.model_spinner) as Spinner
        bodySpinner = findViewById<View>(R.id.body_spinner) as Spinner
        doorsSpinner = findViewById<View>(R.id.doors_spinner) as Spinner
        yearSpinner = findViewById<View>(R.id.year_production_spinner) as Spinner
        capacitySpinner = findViewById<View>(R.id.capacity_spinner) as Spinner
        fuelSpinner = findViewById<View>(R.id.fuel_spinner) as Spinner
    }

    /**
     * Clears everything below the given cascade level. Each lower spinner gets the
     * placeholder-only adapter, loses its selection listener and is disabled, while the spinner at
     * the level itself and those above it keep their state. For example, resetSpinnersFrom(2)
     * empties doors, year, capacity and fuel but leaves mark, model and body alone. Level 5 clears
     * only fuel, 6 clears nothing, and any other value, such as -1, also clears mark.
     */
    private fun resetSpinnersFrom(_code: Int) {
        // All cleared spinners share this one adapter instance, which holds only the choose entry.
        val emptyAdapter = createAdapter(ArrayList())
        when (_code) {
            0 -> {
                modelSpinner!!.adapter = emptyAdapter
                bodySpinner!!.adapter = emptyAdapter
                doorsSpinner!!.adapter = emptyAdapter
                yearSpinner!!.adapter = emptyAdapter
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setModelSpinnerListener(false)
                setBodySpinnerListener(false)
                setDoorsSpinnerListener(false)
                setYearSpinnerListener(false)
                setCapacitySpinnerListener(false)
                modelSpinner!!.isEnabled = false
                bodySpinner!!.isEnabled = false
                doorsSpinner!!.isEnabled = false
                yearSpinner!!.isEnabled = false
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
            1 -> {
                bodySpinner!!.adapter = emptyAdapter
                doorsSpinner!!.adapter = emptyAdapter
                yearSpinner!!.adapter = emptyAdapter
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setBodySpinnerListener(false)
                setDoorsSpinnerListener(false)
                setYearSpinnerListener(false)
                setCapacitySpinnerListener(false)
                bodySpinner!!.isEnabled = false
                doorsSpinner!!.isEnabled = false
                yearSpinner!!.isEnabled = false
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
            2 -> {
                doorsSpinner!!.adapter = emptyAdapter
                yearSpinner!!.adapter = emptyAdapter
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setDoorsSpinnerListener(false)
                setYearSpinnerListener(false)
                setCapacitySpinnerListener(false)
                doorsSpinner!!.isEnabled = false
                yearSpinner!!.isEnabled = false
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
            3 -> {
                yearSpinner!!.adapter = emptyAdapter
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setYearSpinnerListener(false)
                setCapacitySpinnerListener(false)
                yearSpinner!!.isEnabled = false
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
            4 -> {
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setCapacitySpinnerListener(false)
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
            // Fuel never gets a selection listener, so at this level there is none to remove.
            5 -> {
                fuelSpinner!!.adapter = emptyAdapter
                fuelSpinner!!.isEnabled = false
            }
            6 -> {
            }
            else -> {
                markSpinner!!.adapter = emptyAdapter
                modelSpinner!!.adapter = emptyAdapter
                bodySpinner!!.adapter = emptyAdapter
                doorsSpinner!!.adapter = emptyAdapter
                yearSpinner!!.adapter = emptyAdapter
                capacitySpinner!!.adapter = emptyAdapter
                fuelSpinner!!.adapter = emptyAdapter
                setMarkSpinnerListener(false)
                setModelSpinnerListener(false)
                setBodySpinnerListener(false)
                setDoorsSpinnerListener(false)
                setYearSpinnerListener(false)
                setCapacitySpinnerListener(false)
                markSpinner!!.isEnabled = false
                modelSpinner!!.isEnabled = false
                bodySpinner!!.isEnabled = false
                doorsSpinner!!.isEnabled = false
                yearSpinner!!.isEnabled = false
                capacitySpinner!!.isEnabled = false
                fuelSpinner!!.isEnabled = false
            }
        }
    }

    /**
     * Does the same as the else branch of resetSpinnersFrom but leaves listeners in place. It is
     * called once from onCreate, before any listener has been attached.
     */
    private fun resetAllSpinners() {
        val emptyAdapter = createAdapter(ArrayList())
        markSpinner!!.adapter = emptyAdapter
        modelSpinner!!.adapter = emptyAdapter
        bodySpinner!!.adapter = emptyAdapter
        doorsSpinner!!.adapter = emptyAdapter
        yearSpinner!!.adapter = emptyAdapter
        capacitySpinner!!.adapter = emptyAdapter
        fuelSpinner!!.adapter = emptyAdapter
        markSpinner!!.isEnabled = false
        modelSpinner!!.isEnabled = false
        bodySpinner!!.isEnabled = false
        doorsSpinner!!.isEnabled = false
        yearSpinner!!.isEnabled = false
        capacitySpinner!!.isEnabled = false
        fuelSpinner!!.isEnabled = false
    }

    private fun createAdapter(items: MutableList<ParameterValue>): ItemSpinnerAdapter {
        // The choose entry is inserted into the passed list itself, so the caller's list grows by
        // one and its values shift up one position; three marks end up at positions 1 to 3.
        items.add(0, ParameterValue(-1, getString(R.string.choose_text)))
        return ItemSpinnerAdapter(this, items)
    }

    /**
     * With true, choosing any mark other than position 0 sends the mark alone to
     * presenter.showItems; with false the listener is removed. The five setters below follow the
     * same shape, each with its own level and presenter method.
     */
    private fun setMarkSpinnerListener(enable: Boolean) {
        if (enable) {
            markSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Position 0 is the choose entry; picking it sends nothing and leaves the
                    // lower spinners as they were.
                    if (position != 0) {
                        presenter!!.showItems(collectSelectedParameters(0))
                    }
                }
            }
        } else {
            markSpinner!!.onItemSelectedListener = null
        }
    }

    /**
     * Level 1 sends mark and model to showFilteredItems.
     */
    private fun setModelSpinnerListener(enable: Boolean) {
        if (enable) {
            modelSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position != 0) {
                        presenter!!.showFilteredItems(collectSelectedParameters(1))
                    }
                }
            }
        } else {
            modelSpinner!!.onItemSelectedListener = null
        }
    }

    /**
     * Level 2 adds body and calls showSelectedItems.
     */
    private fun setBodySpinnerListener(enable: Boolean) {
        if (enable) {
            bodySpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position != 0) {
                        presenter!!.showSelectedItems(collectSelectedParameters(2))
                    }
                }
            }
        } else {
            bodySpinner!!.onItemSelectedListener = null
        }
    }

    /**
     * Level 3 adds doors and calls showSearchItems.
     */
    private fun setDoorsSpinnerListener(enable: Boolean) {
        if (enable) {
            doorsSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position != 0) {
                        presenter!!.showSearchItems(collectSelectedParameters(3))
                    }
                }
            }
        } else {
            doorsSpinner!!.onItemSelectedListener = null
        }
    }

    /**
     * Level 4 adds year and calls showDefaultItems.
     */
    private fun setYearSpinnerListener(enable: Boolean) {
        if (enable) {
            yearSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position != 0) {
                        presenter!!.showDefaultItems(collectSelectedParameters(4))
                    }
                }
            }
        } else {
            yearSpinner!!.onItemSelectedListener = null
        }
    }

    /**
     * Level 5 adds capacity and calls showResults; no level below this one has a selection
     * listener.
     */
    private fun setCapacitySpinnerListener(enable: Boolean) {
        if (enable) {
            capacitySpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position != 0) {
                        presenter!!.showResults(collectSelectedParameters(5))
                    }
                }
            }
        } else {
            capacitySpinner!!.onItemSelectedListener = null
        }
    }

    private fun bindClickListeners() {
        // The next button is not wired here; applyResultsCount adds or removes its listener
        // depending on whether a count is shown.
        backArrow!!.setOnClickListener { onBackArrowClicked(it) }
        rightActionImage!!.setOnClickListener { onInfoliniaClicked(it) }
    }

    private fun onBackArrowClicked(view: View) {
        // Closes without setting a result, so a caller waiting for one receives RESULT_CANCELED.
        finish()
    }

    private fun onInfoliniaClicked(view: View) {
        openInfolinia()
    }

    private fun onSearchClicked(view: View) {
        // Reached only through the listener that applyResultsCount sets on the next button; it
        // sends all seven selections together with insuranceId.
        presenter!!.showItemsWithDelay(collectSelectedParameters(6), insuranceId)
    }

    /**
     * Fills the mark level. It first clears every level below, then installs a new adapter,
     * applies the selection without animation and enables the spinner. The listener is attached
     * through post, so it is installed from the message queue after this call returns rather than
     * while the adapter and selection are being set. The model, body, doors, year and capacity
     * variants below repeat this with their own levels.
     */
    private fun populateMarkSpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(0)
        val adapter = createAdapter(items)
        markSpinner!!.adapter = adapter
        // selection is an adapter position counted with the choose entry at 0, so the presenter's
        // first value is at 1.
        markSpinner!!.setSelection(selection, false)
        markSpinner!!.isEnabled = true
        markSpinner!!.post(this::enableMarkListener)
    }

    private fun populateModelSpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(1)
        val adapter = createAdapter(items)
        modelSpinner!!.adapter = adapter
        modelSpinner!!.setSelection(selection, false)
        modelSpinner!!.isEnabled = true
        modelSpinner!!.post(this::enableModelListener)
    }

    private fun populateBodySpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(2)
        val adapter = createAdapter(items)
        bodySpinner!!.adapter = adapter
        bodySpinner!!.setSelection(selection, false)
        bodySpinner!!.isEnabled = true
        bodySpinner!!.post(this::enableBodyListener)
    }

    private fun populateDoorsSpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(3)
        val adapter = createAdapter(items)
        doorsSpinner!!.adapter = adapter
        doorsSpinner!!.setSelection(selection, false)
        doorsSpinner!!.isEnabled = true
        doorsSpinner!!.post(this::enableDoorsListener)
    }

    private fun populateYearSpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(4)
        val adapter = createAdapter(items)
        yearSpinner!!.adapter = adapter
        yearSpinner!!.setSelection(selection, false)
        yearSpinner!!.isEnabled = true
        yearSpinner!!.post(this::enableYearListener)
    }

    private fun populateCapacitySpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(5)
        val adapter = createAdapter(items)
        capacitySpinner!!.adapter = adapter
        capacitySpinner!!.setSelection(selection, false)
        capacitySpinner!!.isEnabled = true
        capacitySpinner!!.post(this::enableCapacityListener)
    }

    /**
     * Fuel is the last level: resetSpinnersFrom(6) clears nothing and no listener is posted, so a
     * fuel choice changes no other spinner.
     */
    private fun populateFuelSpinner(items: MutableList<ParameterValue>, selection: Int) {
        resetSpinnersFrom(6)
        val adapter = createAdapter(items)
        fuelSpinner!!.adapter = adapter
        fuelSpinner!!.setSelection(selection, false)
        fuelSpinner!!.isEnabled = true
    }

    /**
     * One ProgressDialog is reused, and its message and cancel rules are applied again on every
     * show. Back can cancel it but a touch outside cannot. Hiding before the first show does
     * nothing because the field is still null.
     */
    private fun updateProgressDialog(show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
            }
            progressDialog?.setMessage(getString(pl.lorletix.pelnodex.mobi.android.core.R.string.autosotp_progress_desc))
            progressDialog?.setCancelable(true)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun enableMarkListener() {
        setMarkSpinnerListener(true)
    }

    private fun enableModelListener() {
        setModelSpinnerListener(true)
    }

    private fun enableBodyListener() {
        setBodySpinnerListener(true)
    }

    private fun enableDoorsListener() {
        setDoorsSpinnerListener(true)
    }

    private fun enableYearListener() {
        setYearSpinnerListener(true)
    }

    private fun enableCapacityListener() {
        setCapacitySpinnerListener(true)
    }

    /**
     * vehiclesFound is updated even when show is false, and clearResults stores it.
     * With show false the click listener is removed, so the next button cannot start a search.
     * With show true it runs the search with all seven selections, and the label is formatted with
     * count; for example, 12 is written into the format string as 12.
     */
    private fun applyResultsCount(count: Int, show: Boolean) {
        vehiclesFound = count
        if (show) {
            nextButton!!.setOnClickListener { onSearchClicked(it) }
            val formatString = getString(R.string.yu_search_results_found)
            nextButton!!.text = String.format(formatString, count)
        } else {
            nextButton!!.setOnClickListener(null)
            nextButton!!.setText(R.string.yu_search_no_results_found)
        }
    }

    private fun showErrorToast(error: Int) {
        // error is a string resource id, which matches the Int overload of Toast.makeText.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    private fun openInfolinia() {
        // Starts the infolinia screen without waiting for a result. It passes this class's simple
        // name as the source and the vehicle id, which may be null.
        val infoliniaIntent = Intent(this, YuInfoliniaInactiveActivity::class.java)
        infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.sourceIdExtraKey, YuVehicleManualSearchActivity::class.java.simpleName)
        infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, vehicleId)
        startActivity(infoliniaIntent)
    }

    override fun provideAnalyticsId(): Int {
        // Returns a fixed -1; the analytics event for this screen is the one that onCreate builds
        // and sends on a fresh start.
        return -1
    }
}
