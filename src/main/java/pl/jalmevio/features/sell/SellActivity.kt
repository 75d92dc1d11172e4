/*
 * Runs a step-by-step sell flow: it swaps fragments into the container, draws a strip of step dots
 * and lines, and opens or closes a help panel with a container-transform animation. On creation it
 * shows the progress indicator and observes several view-model streams. The agreements result then
 * decides between opening registration, loading sensitive info for an offer passed as
 * "extra_offer", or showing ChooseAddCarFragment. Values from sellViewModel are written into
 * extraOffer, so those observers depend on that extra having been present at start. A global
 * layout listener hides the step strip and info button while the soft keyboard takes more than 15%
 * of the root height.
 */
package pl.jalmevio.features.sell

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager

import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import com.google.android.material.transition.MaterialContainerTransform

import kotlinx.android.synthetic.main.activity_sell.*
import app.jalmevio.account.AccountViewModel
import app.agreement.UserAgreementWriteDto
import app.agreement.hasMandatoryAgreements
import offer.model.Offer
import offer.model.OfferDraft
import offer.model.Result2
import pictures.upload.AddPicturesViewModel
import pictures.upload.SendingImageModel
import app.sell.coroutines.MotoSellViewModel
import app.features.sell.BaseSellFragment
import app.features.sell.ChooseAddCarFragment
import app.features.sell.NotchEdgeTreatment
import app.features.sell.SellNavigator
import app.features.sell.SellStepFirstFragment
import app.log2.AppLogger
import app.messages.showSnackbar
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.libraries.utils.kotlin.setVisible

@Deprecated("use NewSellActivity instead")
class SellActivity : AppCompatActivity(), SellNavigator {

    /**
     * Set only when the launching intent carries "extra_offer"; the modelName, modelCode and
     * carTitle observers write into it, and the agreements path reads its offerId.
     */
    lateinit private var extraOffer: Offer

    /**
     * Each view model is fetched lazily through a provider scoped to this activity, so the
     * instance survives configuration changes.
     */
    private val sellViewModel by lazy {
        ViewModelProvider(this).get(MotoSellViewModel::class.java)
    }

    private val offersViewModel by lazy {
        ViewModelProvider(this).get(AddPicturesViewModel::class.java)
    }

    private val userViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * Last step number passed to setStepShown; showStepInfo uses it to pick the help text when the
     * info button is pressed.
     */
    private var currentStep = 1

    /**
     * Remembers the last detected keyboard state, so toggleStepsForKeyboard runs only when the
     * state changes and not on every layout pass.
     */
    private var keypadOpen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell)

        // Progress is forced on only on a fresh start; it stays up until an agreements or
        // offer-state result hides it.
        if (savedInstanceState == null) {
            showProgress(true)
        }

        findViewById<MaterialToolbar>(R.id.toolbar)
                .setNavigationOnClickListener { onToolbarNavigationClick(it) }

        // canGoBack and onUserStateChanged test the same key, so this branch decides which path
        // the flow takes.
        if (intent.hasExtra("extra_offer")) {
            extraOffer = intent.getSerializableExtra("extra_offer") as Offer
        }
        // Each of these three streams fills one field of extraOffer; carTitle also pushes the
        // whole offer as an OfferDraft into the repository.
        sellViewModel.modelName.observe(this, Observer(this::onOfferSaved))
        sellViewModel.modelCode.observe(this, Observer(this::onOfferNoteChanged))
        sellViewModel.carTitle.observe(this, Observer(this::onOfferFieldUpdated))
        userViewModel.agreementsList.observe(this, Observer(this::onUserStateChanged))

        //set background
        val step = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                        .setTopEdge(NotchEdgeTreatment(this))
                        .setAllCornerSizes(0f)
                        .build())
                .apply {
                    setTint(ContextCompat.getColor(this@SellActivity, R.color.colorSurface))
                    setPaintStyle(Paint.Style.FILL)
                }

        // The shape built above has square corners and NotchEdgeTreatment on its top edge; the
        // BACKGROUND outline provider makes the shadow and clipping follow that drawable rather
        // than the plain view bounds.
        stepsView.background = step
        stepsView.outlineProvider = ViewOutlineProvider.BACKGROUND

        //set info
        val materialTransform = MaterialContainerTransform().apply {
            // This transform grows the info button into the info container; showInfoPanel builds
            // the reverse one, from container to button. A scrimColor of 0 draws no scrim behind
            // it.
            startView = infoButton
            endView = infoContainer
            addTarget(endView!!)
            duration = 650L
            scrimColor = 0
            fadeMode = 3
        }

        // The transform is built once and reused on every click.
        findViewById<FloatingActionButton>(R.id.infoButton).setOnClickListener { onInfoButtonClicked(materialTransform, it) }

        findViewById<FloatingActionButton>(R.id.infoButtonBack).setOnClickListener { onInfoBackClicked(it) }

        sellViewModel.offersState.observe(this, Observer(this::onOfferStateChanged))

        // set global layout listener
        findViewById<CoordinatorLayout>(R.id.contentView).viewTreeObserver.addOnGlobalLayoutListener { onKeyboardLayoutChanged() }

    }

    /**
     * Back does nothing while progress is visible. If the info panel is open, back only closes it;
     * otherwise the default behaviour pops the fragment back stack or finishes.
     */
    override fun onBackPressed() {
        if (progress.visibility == View.VISIBLE) {
            return
        } else {
            if (infoContainer.visibility == View.VISIBLE) {
                showInfoPanel()
                return
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The fragment is added to the back stack so back returns to the previous step. The enter
     * animation slides in from the right, and popping fades the old step in while the new one
     * slides out to the right.
     */
    override fun openFragment(fragment: BaseSellFragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_right)
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * True only while "extra_offer" is still on the intent; onOfferStateChanged removes it, so
     * this turns false after the first successful offer state.
     */
    override fun canGoBack() = intent.hasExtra("extra_offer")

    override fun setStepShown(stepNumber: Int, show: Boolean) {
        stepsView.setVisible(show)
        infoButton.setVisible(show)
        currentStep = stepNumber
        when (stepNumber) {
            1 -> {
                step2Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step3Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step4Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step2Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
                step3Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
                step4Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
            }
            2 -> {
                step2Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step3Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step4Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step2Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
                step3Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
                step4Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
            }
            3 -> {
                step2Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step3Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step4Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_info, null)
                step2Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
                step3Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
                step4Line.setBackgroundColor(ContextCompat.getColor(this, R.color.greyish))
            }
            4 -> {
                step2Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step3Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step4Dot.background = ResourcesCompat.getDrawable(resources, R.drawable.circle_primary, theme)
                step2Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
                step3Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
                step4Line.setBackgroundColor(ContextCompat.getColor(this, R.color.lipstick))
            }
        }
    }

    /**
     * 1111 is the request code used by openRegistration; any result other than RESULT_OK from
     * registration closes the sell flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode != Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Results are forwarded only to the ChooseAddCarFragment added under the "SellChooseFragment"
     * tag in onUserStateChanged; if another step is showing, the lookup gives null and nothing is
     * forwarded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val fragment = supportFragmentManager.findFragmentByTag("SellChooseFragment") as? ChooseAddCarFragment
        fragment?.forwardPermissionResult(requestCode, permissions as Array<String>, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showProgress(show: Boolean) {
        progress.setVisible(show)
    }

    /**
     * Compares the root view height with the bottom of the visible window frame. For example, a
     * root of 2000 px and a visible bottom of 1400 give a keypad height of 600, which is above 300
     * (15%), so the keyboard counts as open.
     */
    private fun onKeyboardLayoutChanged() {
        val visibleFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = contentView.rootView.height
        val keypadHeight = screenHeight - visibleFrame.bottom

        AppLogger.logDebug("SellActivity keypadHeight = $keypadHeight")

        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            if (!keypadOpen) {
                keypadOpen = true
                toggleStepsForKeyboard(true)
            }
        } else {
            if (keypadOpen) {
                keypadOpen = false
                toggleStepsForKeyboard(false)
            }
        }
    }

    /**
     * Stores the id as the VIN, requests verified numbers, appends the offer's photos to the list
     * held by offersViewModel.pictures, marks the draft and shows progress. A null photoList adds
     * nothing.
     */
    private fun onOfferSaved(id: String) {
        setResult(Activity.RESULT_OK)
        extraOffer.offerDetails.vin = id
        sellViewModel.getUserVerifiedNumbers()
        val list = offersViewModel.pictures.value as MutableList<SendingImageModel>
        val parts: List<SendingImageModel> = extraOffer.photoList.orEmpty().map { SendingImageModel(it) }
        list.addAll(parts)
        sellViewModel.isDraft = true
        showProgress(true)
    }

    private fun onOfferNoteChanged(note: String) {
        extraOffer.offerDetails.phoneNumber = note
    }

    /**
     * The email is set before the draft is built, so the repository receives the offer including
     * this value.
     */
    private fun onOfferFieldUpdated(title: String) {
        extraOffer.offerDetails.email = title
        sellViewModel.repository.value = OfferDraft(extraOffer)
    }

    /**
     * If the result succeeds with mandatory agreements, it loads sensitive info for the passed
     * offer, or without an offer shows the chooser. If it succeeds without them, it opens
     * registration with newUser false. A 403 FuelError opens registration with newUser true, and
     * any other failure shows a snackbar and finishes. A success with a null value only hides
     * progress.
     */
    private fun onUserStateChanged(state: Result2<Any>) {
        if (state.isSuccess && (state.value as ArrayList<UserAgreementWriteDto>?)?.hasMandatoryAgreements() == true) {
            if (intent.hasExtra("extra_offer")) {
                sellViewModel.getOfferSensetiveInfo(extraOffer.offerDetails.offerId)
            } else {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, ChooseAddCarFragment(), "SellChooseFragment")
                        .commit()
                showProgress(false)
            }
        } else {
            showProgress(false)
            if (state.isSuccess && (state.value as ArrayList<UserAgreementWriteDto>?)?.hasMandatoryAgreements() == false) {
                openRegistration(false)
            } else if (state.failure != null) {
                if (state.failure is FuelError && (state.failure as FuelError).response.statusCode == 403) {
                    openRegistration(true)
                } else {
                    showSnackbar(pl.lorletix.feature.talralio.R.string.connection_error_server)
                    finish()
                }
            }
        }
    }

    /**
     * Runs at most once per launch, because removing the extra makes canGoBack false for later
     * successes. It restarts at the first step with the step strip hidden.
     */
    private fun onOfferStateChanged(state: Result2<Any>) {
        if (state.isSuccess && canGoBack()) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SellStepFirstFragment())
                    .commit()
            setStepShown(1, false)
            intent.removeExtra("extra_offer")
            showProgress(false)
        }
    }

    /**
     * Passes the new_user flag on and uses request code 1111, so onActivityResult can finish the
     * flow if registration is not completed.
     */
    private fun openRegistration(newUser: Boolean) {
        startActivityForResult(Intent(this, JalmevioRegisterActivity::class.java).apply {
            putExtra("new_user", newUser)
        }, 1111)
    }

    /**
     * Any step other than 1–3, including 0 or numbers above 4, shows the fourth-step text.
     */
    private fun showStepInfo(currentStep: Int) {
        when (currentStep) {
            1 -> infoText.text = getString(R.string.info_on_first_step)
            2 -> infoText.text = getString(R.string.info_on_second_step)
            3 -> infoText.text = getString(R.string.info_on_third_step)
            else -> infoText.text = getString(R.string.info_on_fourth_step)
        }
    }

    /**
     * Shows the strip and button again when the keyboard closes, whatever show flag setStepShown
     * last received.
     */
    private fun toggleStepsForKeyboard(opened: Boolean) {
        stepsView.setVisible(!opened)
        infoButton.setVisible(!opened)
        AppLogger.logDebug("SellActivity: keyboard $opened")
    }

    /**
     * Collapses the info container back into the info button; both the back press and the panel's
     * back button use it.
     */
    private fun showInfoPanel() {
        val info = MaterialContainerTransform().apply {
            startView = infoContainer
            endView = infoButton
            addTarget(endView!!)
            duration = 650L
            scrimColor = 0
        }

        // The delayed transition must start before the visibility changes, so it can record the
        // start state and animate to the new one.
        TransitionManager.beginDelayedTransition(container, info)

        infoButton.visibility = View.VISIBLE
        infoContainer.visibility = View.GONE
    }

    // actions --------------------------------------

    private fun onToolbarNavigationClick(view: View) {

        // Toolbar navigation is ignored during progress; otherwise it follows the same path as the
        // system back press.
        if (progress.visibility != View.VISIBLE) {
            onBackPressed()
        }

    }

    private fun onInfoButtonClicked(materialTransform: MaterialContainerTransform, view: View) {
        // The text is set before the transition starts, so the container expands already showing
        // the current step's help.
        showStepInfo(currentStep)
        TransitionManager.beginDelayedTransition(container, materialTransform)
        infoButton.visibility = View.GONE
        infoContainer.visibility = View.VISIBLE
    }

    private fun onInfoBackClicked(view: View) {
        showInfoPanel()
    }
}
