/*
 * Runs a multi-step car-listing flow as ViewPager pages and drives the next and back buttons, step
 * counter and title from the page adapter. Mode flags read from intent extras choose the page set,
 * the analytics path type and the result code set when the screen closes, while the offer data
 * sits in a view model that is saved and restored across recreation. Page fragments call back
 * through the controller interface to toggle the next button, show an error overlay or open a
 * payment page whose return closes the flow. onCreate builds the adapter, onPostCreate wires
 * buttons and listeners, and onStart sends analytics for the visible page.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.activities

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import kotlinx.android.synthetic.main.activity_exhibit_car.*
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import pl.lorletix.pelnodex.mobi.android.common.conf.services.model.AllegroModel
import pl.lorletix.pelnodex.mobi.android.common.conf.services.model.AllegroOfferMessageViewModel
import pl.lorletix.pelnodex.mobi.android.common.services.allegro.AllegroOffersUpdate
import app.events2.EventBus
import app.crashlog.feature.ConsoleFileTagLogger
import app.vehicle.spec.CarCategory
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.common.services.updates.UpdateKind
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator
import app.util2.KeyboardUtil
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.adapters.AllegroSliderAdapter
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.controllers.AllegroExhibitController
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.controllers.provider.AllegroExhibitControllerProvider
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.controllers.provider.IAllegroExhibitControllerProvider
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.controllers.view.AllegroActivityController
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.fragments.AllegroErrorFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.fragments.AllegroStepFragment

class AllegroExhibitCarActivity : AbstractActivity(), AllegroActivityController {

    /**
     * Created in onCreate for the cars category, and its createPages call supplies the list of
     * step pages given to the adapter.
     */
    lateinit var controller: AllegroExhibitController

    private val exhibitCarController: IAllegroExhibitControllerProvider by lazy {
        AllegroExhibitControllerProvider()
    }
    private lateinit var viewModel: AllegroOfferMessageViewModel
    lateinit var adapter: AllegroSliderAdapter
    override val allegroLogger: ConsoleFileTagLogger = ConsoleFileTagLogger("Allegro", "pelnodex-log.txt")
    /**
     * Stays -1 when the launching intent has no matching extra, and vehicleIdFromServer below
     * follows the same rule.
     */
    private var offerId: Long = -1L
    private var vehicleIdFromServer: Long = -1L

    /**
     * Holds the page index restored from saved state, and onStart uses it once for analytics
     * before resetting it to -1, which means "use the pager's current item".
     */
    private var currentFragmentNumber = -1
    private var renewMode = false
    private var workingVersion = false
    private var extendMode = false
    private var editMode = false
    /**
     * While true, the system back action saves and closes instead of stepping back a page.
     */
    private var isErrorShowing = false
    /**
     * Set when state is saved while progress is shown, so the next onStart re-runs page selection
     * and the current page refreshes itself.
     */
    private var refreshFragmentOnStart = false

    override fun isInEditMode(): Boolean = editMode

    override fun isInRenewMode(): Boolean = renewMode

    override fun isInExtendMode(): Boolean = extendMode

    override fun isWorkingVersion(): Boolean = workingVersion

    override fun getOfferId(): Long = offerId

    override fun getVehicleIdFromServer(): Long = vehicleIdFromServer

    /**
     * Each branch needs an exact flag combination, for example edit=true, renew=true, extend=true,
     * working=false gives EXTEND, while edit=true, renew=true, working=true matches no branch and
     * falls to NORMAL, as does any case with edit=false.
     */
    override fun getMode(): AllegroActivityController.Mode =
        if (!isInExtendMode() && isInEditMode() && !isWorkingVersion() && !isInRenewMode()) AllegroActivityController.Mode.EDIT
        else if (!isInExtendMode() && isInEditMode() && isInRenewMode() && !isWorkingVersion()) AllegroActivityController.Mode.RENEW
        else if (!isInExtendMode() && isInEditMode() && isWorkingVersion() && !isInRenewMode()) AllegroActivityController.Mode.WORKING
        else if (isInExtendMode() && isInEditMode() && isInRenewMode() && !isWorkingVersion()) AllegroActivityController.Mode.EXTEND
        else AllegroActivityController.Mode.NORMAL

    /**
     * EXTEND reports the same "Renew" path type as RENEW, and WORKING and NORMAL both report
     * "Add".
     */
    override fun getAdditionalParamsList(): List<android.util.Pair<String, String>> = when (getMode()) {
        AllegroActivityController.Mode.EDIT -> listOf(android.util.Pair("allegroPathType", "Edit"))
        AllegroActivityController.Mode.RENEW -> listOf(android.util.Pair("allegroPathType", "Renew"))
        AllegroActivityController.Mode.EXTEND -> listOf(android.util.Pair("allegroPathType", "Renew"))
        else -> listOf(android.util.Pair("allegroPathType", "Add"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isCreating = true
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_exhibit_car)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { saveAndClose() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.allegro_title_sell_car)
        controller = exhibitCarController.createController(CarCategory.CARS)
        viewModel = ViewModelProviders.of(this).get(AllegroOfferMessageViewModel::class.java)
        viewModel.vehicleTypeLiveData.value = CarCategory.CARS
        // On a first launch the offer comes from the intent, but on recreation the saved model and
        // page index replace it, so edits made before rotation are kept.
        if (savedInstanceState == null) {
            if (intent.hasExtra(ALLEGRO_OFFER_MODEL)) viewModel.loadModel(intent.extras.getSerializable(ALLEGRO_OFFER_MODEL) as AllegroModel)
        } else {
            viewModel.loadModel(savedInstanceState.getSerializable("viewModel") as AllegroModel)
            currentFragmentNumber = savedInstanceState.getInt(CURRENT_FRAGMENT_NUMBER)
        }
        // The vehicle model and mode flags are read from the intent on every creation, since they
        // are not part of the saved bundle.
        intent.extras.getParcelable<VehicleModel>(VEHICLE_MODEL)?.let {
            viewModel.vehicleModelLiveData.value = it
        }
        if (intent.hasExtra(ALLEGRO_OFFER_EDIT)) editMode = intent.extras.getBoolean(ALLEGRO_OFFER_EDIT)
        if (intent.hasExtra(ALLEGRO_VEHICLE_ID_FROM_SERVER)) vehicleIdFromServer = intent.extras.getLong(ALLEGRO_VEHICLE_ID_FROM_SERVER)
        if (intent.hasExtra(ALLEGRO_OFFER_RENEW)) renewMode = intent.extras.getBoolean(ALLEGRO_OFFER_RENEW)
        if (intent.hasExtra(ALLEGRO_OFFER_EXTEND)) extendMode = intent.extras.getBoolean(ALLEGRO_OFFER_EXTEND)
        if (intent.hasExtra(ALLEGRO_OFFER_WORKING_VERSION)) workingVersion = intent.extras.getBoolean(ALLEGRO_OFFER_WORKING_VERSION)
        if (intent.hasExtra(ALLEGRO_OFFER_ID)) offerId = intent.extras.getLong(ALLEGRO_OFFER_ID)
        allegroLogger.i("Created ${javaClass.simpleName} editMode=$editMode workingVersion=$workingVersion renewMode=$renewMode offerId=$offerId vehicleId=$vehicleIdFromServer")
        allegroLogger.i("ViewModel: ${viewModel.model}")
        // A new offer (no flags) passes true, while a plain edit, or any extend, passes false, and
        // an edit that is also a working version or renewal passes true.
        val steps = controller.createPages(!extendMode && (!editMode || workingVersion || renewMode))
        adapter = AllegroSliderAdapter(viewPager, this, supportFragmentManager, steps)
        viewPager.adapter = adapter
        // Photos are queued for upload only for new offers or working versions, not for plain
        // edits or renewals.
        if (workingVersion || !editMode) startUploadingPhotos()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // The progress flag is cleared here so the restored screen does not think progress is
        // still showing, and onStart refreshes the page instead.
        if (isProgressShown) {
            isProgressShown = false
            refreshFragmentOnStart = true
        }
        super.onSaveInstanceState(outState)
        outState?.putSerializable("viewModel", viewModel.model)
        outState?.putInt(CURRENT_FRAGMENT_NUMBER, viewPager.currentItem)
    }

    override fun onStart() {
        super.onStart()
        if (refreshFragmentOnStart) {
            refreshFragmentOnStart = false
            onPageChangeListener.onPageSelected(viewPager.currentItem)
        }
        // After a restore the saved page index is reported, because the pager may not yet be back
        // on that page when onStart runs.
        sendAnalytics(adapter.getFragmentAt(if (currentFragmentNumber == -1) viewPager.currentItem else currentFragmentNumber))
        currentFragmentNumber = -1
    }

    override fun sendAnalytics(fragment: Fragment) {
        AppConfig.getInstance().trackFragment(fragment, this, getAdditionalParamsList())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateStepText(viewPager.currentItem)
        updateNextButtonText(viewPager.currentItem)
        nextButton.setOnClickListener(onNextClickListener)
        backButton.setOnClickListener(onBackClickListener)
        viewPager.addOnPageChangeListener(onPageChangeListener)
        // Posted so the first page selection runs after the pager has laid out its pages, giving
        // the initial page its onShown call and button state.
        viewPager.post { onPageChangeListener.onPageSelected(viewPager.currentItem) }
        // Default result for a normal close, which the finishing paths below replace with
        // RESULT_FINISH_PREVIOUS for new offers.
        setResult(RESULT_OK)
    }

    private fun startUploadingPhotos() {
        // The bus keeps each update until it is read, so none is dropped before the uploader observes it.
        // only offers whose local file (named by the key's letters and digits) still exists are queued
        viewModel.offerLiveData.value?.let {
            // The file name is the key with every other character removed, so a key "ab-12/x" is
            // checked as "ab12x".
            if (getFileStreamPath(it.first.filter { c -> c.isLetterOrDigit() }).exists()) {
                EventBus.postEvent(AllegroOffersUpdate(listOf(it.first), UpdateKind.Action.ADD))
            }
        }
        // Posts an update for the filtered list even when no file matched, in which case the list
        // is empty.
        viewModel.offersLiveData.value?.let { list ->
            list.filter { getFileStreamPath(it.first.filter { c -> c.isLetterOrDigit() }).exists() }
                    .map { it.first }
                    .let { EventBus.postEvent(AllegroOffersUpdate(it, UpdateKind.Action.ADD)) }
        }
    }

    private fun saveAndClose() {
        // A cleared update is posted before closing, so the uploader's queue is reset whatever
        // branch follows.
        EventBus.postEvent(AllegroOffersUpdate.EMPTY.clear())
        // Only new or working-version flows past the second page (index above 1) save the visible
        // step and advance the model on close.
        if ((workingVersion || !editMode) && viewPager.currentItem > 1) {
            adapter.saveStep(viewPager.currentItem)
            viewModel.moveToNextStep()
        } else if (editMode && workingVersion) {
            viewModel.moveToNextStep()
        }
        // New offers (not edit, not renew) return RESULT_FINISH_PREVIOUS so the caller can close
        // itself as well.
        if (!isInEditMode() && !isInRenewMode()) {
            setResult(RESULT_FINISH_PREVIOUS)
        }
        finish()
    }

    override fun setFragmentTitle(title: Int) {
        setTitle(title)
    }

    override fun finishActivity() {
        if (!isInEditMode() && !isInRenewMode()) {
            setResult(RESULT_FINISH_PREVIOUS)
        }
        finish()
    }

    /**
     * The error fragment covers the error container, and its retry runs the given action first and
     * then removes the overlay and clears the flag.
     */
    override fun setError(retryAction: () -> Unit) {
        AllegroErrorFragment.newInstance().let {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.errorContainer, it)
                    .commit()
            isErrorShowing = true
            it.setRetryAction {
                retryAction()
                supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                isErrorShowing = false
            }
        }
    }

    override fun setNextEnabled(fragment: AllegroStepFragment, enabled: Boolean) {
        // Calls from fragments other than the visible page are ignored, so an off-screen page
        // cannot change the shared next button.
        if (adapter.getFragmentAt(viewPager.currentItem) == fragment) setNextEnabled(enabled)
    }

    override fun setNextButtonText(fragment: AllegroStepFragment, @StringRes textResId: Int) {
        if (adapter.getFragmentAt(viewPager.currentItem) == fragment) setNextButtonText(textResId)
    }

    private fun setNextButtonText(@StringRes textResId: Int) {
        nextButton.setText(textResId)
    }

    private fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
        // Enabled and disabled states differ in text colour as well as clickability.
        nextButton.setTextColor(ContextCompat.getColor(this, if (enabled) R.color.bright_orange else R.color.grayish))
    }

    private fun updateNextButtonText(position: Int) {
        setNextButtonText(adapter.getNextButtonTextRes(position))
    }

    private fun updateStepText(position: Int) {
        // Steps are shown one-based, so position 0 of 5 steps is formatted with 1 and 5, and
        // optional pages use a different text.
        currentStepDescription.text = getString(
                if (adapter.isOptional(position)) R.string.exhibit_car_steps_optional else R.string.exhibit_car_steps,
                position + 1, adapter.getTotalSteps())
    }

    override fun startPaymentWebView(url: String) {
        // The URL and current mode travel to the web screen, and the request code is matched in
        // onActivityResult to close this flow on return.
        startActivityForResult(Intent(this, AllegroWebActivity::class.java).apply {
            putExtra("EXTRA_URL", url)
            putExtra("AllegroWebActivity.EXTRA_MODE", getMode())
        }, 12396)
    }

    override fun onBackPressed() {
        if (isErrorShowing) {
            saveAndClose()
        } else {
            backButton.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the payment page finishes this screen, whatever its result code, with
        // the same result rule as finishActivity.
        if (requestCode == 12396) {
            if (!isInEditMode() && !isInRenewMode()) {
                setResult(RESULT_FINISH_PREVIOUS)
            }
            finish()
            ActivityNavigator.closeActivity(this)
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Takes the first recognition result, or an empty string when the list is missing or
            // empty; data is assumed non-null when the result is OK.
            val text = (data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.takeIf { it.size > 0 })
                    ?.get(0)
                    ?: ""
            // Blank text (only characters at or below a space) is ignored, otherwise it replaces
            // the current page's description field with the cursor placed after it.
            if (text.trim { it <= ' ' }.isNotEmpty()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                adapter.getFragmentAt(viewPager.currentItem).requireView().findViewById<TextInputEditText>(R.id.descriptionEditText).setText(text)
                adapter.getFragmentAt(viewPager.currentItem).requireView().findViewById<TextInputEditText>(R.id.descriptionEditText).setSelection(text.length)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded only to the visible page's fragment.
        adapter.getFragmentAt(viewPager.currentItem).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private val onNextClickListener = View.OnClickListener {
        val currentItem = viewPager.currentItem
        // A blocked page swallows the click without checking whether it may proceed.
        if (adapter.getFragmentAt(viewPager.currentItem).isBlocked) return@OnClickListener
        if (adapter.canProceed(currentItem)) {
            KeyboardUtil.hideKeyboard(this@AllegroExhibitCarActivity)
            // The pager moves before saveStep, but saveStep uses the index captured earlier, so
            // the page just left is saved; the model advances only after the first page.
            viewPager.setCurrentItem(currentItem + 1, true)
            adapter.saveStep(currentItem)
            if (currentItem > 0 && (workingVersion || !editMode)) viewModel.moveToNextStep()
        }
    }

    private val onBackClickListener = View.OnClickListener {
        val currentItem = viewPager.currentItem
        if (adapter.canGoBack(currentItem)) {
            // Going back from the first page closes the screen, and the step save and keyboard
            // hide below still run for that page.
            if (viewPager.currentItem - 1 < 0) {
                finish()
                ActivityNavigator.closeActivity(this@AllegroExhibitCarActivity)
            } else viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            adapter.saveStep(currentItem)
            // The model only advances when leaving a page past index 1 in new or working-version
            // flows, matching the rule used in saveAndClose.
            if (currentItem > 1 && (workingVersion || !editMode)) viewModel.moveToNextStep()
            KeyboardUtil.hideKeyboard(this@AllegroExhibitCarActivity)
        }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Every newly selected page starts with the next button enabled, and the page may
            // disable it again from onShown.
            setNextEnabled(true)
            updateStepText(position)
            updateNextButtonText(position)
            adapter.getFragmentAt(position).onShown()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; every flag is optional and defaults to false or -1
         * when absent.
         */
        const val VEHICLE_MODEL = "ExhibitCarActivity.VEHICLE_MODEL"
        const val ALLEGRO_OFFER_MODEL = "ExhibitCarActivity.ALLEGRO_OFFER_MODEL"
        const val ALLEGRO_OFFER_EDIT = "ExhibitCarActivity.ALLEGRO_OFFER_EDIT"
        const val ALLEGRO_OFFER_RENEW = "ExhibitCarActivity.ALLEGRO_OFFER_RENEW"
        const val ALLEGRO_OFFER_EXTEND = "ExhibitCarActivity.ALLEGRO_OFFER_EXTEND"
        const val ALLEGRO_OFFER_WORKING_VERSION = "ExhibitCarActivity.ALLEGRO_OFFER_WORKING_VERSION"
        const val ALLEGRO_OFFER_ID = "ExhibitCarActivity.ALLEGRO_OFFER_ID"
        const val ALLEGRO_VEHICLE_ID_FROM_SERVER = "ExhibitCarActivity.ALLEGRO_VEHICLE_ID_FROM_SERVER"

        const val CURRENT_FRAGMENT_NUMBER = "ExhibitCarActivity.CURRENT_FRAGMENT_NUMBER"

        /**
         * Result code set when a new offer's flow closes, read by the launching screen.
         */
        const val RESULT_FINISH_PREVIOUS = 789
    }
}
