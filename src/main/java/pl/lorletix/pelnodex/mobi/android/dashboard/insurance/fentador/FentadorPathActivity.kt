/*
 * Runs a multi-step insurance purchase flow in one activity, driven by the shared view model's
 * step value. Each step change replaces the fragment in the container, shows or hides the toolbar
 * and restyles the progress dots. Response statuses from the view model either pass silently, jump
 * to the congratulations step, or store dialog texts on the view model and then open a price info
 * dialog. The observers are registered before the first step is set, so the opening step is
 * rendered through the same path as every later change.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.fentador

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.analytics.model.InsuranceEventBuilder
import app.core.common.device.intDpToPxAppContext
import app.events2.EventBus
import app.insurance.risk.ResponseStatus
import app.insurance.risk.ResponseStatus.*
import app.ui.widgets.BaseActivity
import app.dashboard.binding.PathBinding as FentadorPathBinding
import app.insurance.purchase.CoverageType
import app.insurance.purchase.PurchaseStep
import app.insurance.purchase.PurchaseStep.*
import app.dashboard.labels.PriceInfoDialog
import app.dashboard.labels.FentadorContactDialog
import app.insurance.fentador.viewmodel.FentadorViewModel
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorPathActivity : BaseActivity() {

    /**
     * Intent extra keys that callers set when launching this screen; each is read in onCreate only
     * if present.
     */
    companion object {
        const val EXTRA_VEHICLE_ID = "VehicleId"
        const val EXTRA_OFFER_ID = "OfferId"
        const val EXTRA_OFFER_VARIANT = "OfferVariant"
    }

    /**
     * Inflated on first access in onCreate on the main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FentadorPathBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped, so the fragments and dialogs shown here can share the same step, ids and
     * dialog fields.
     */
    private val viewModel: FentadorViewModel by viewModels()

    override fun provideAnalyticsId(): Int = 12345

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel.progress.observe(this) { observeProgress(it) }
        viewModel.responseStatus.observe(this) { observeResponseStatus(it) }
        viewModel.step.observe(this) { observePathStep(it) }
        // Setting the step after observe means the observer renders VEHICLE_INFO once the activity
        // is started.
        viewModel.step.value = PurchaseStep.VEHICLE_INFO

        // Each value is copied only when its extra exists, so the view model keeps its own default
        // otherwise.
        if (intent.hasExtra(EXTRA_VEHICLE_ID))
            viewModel.vehicleId = intent.getLongExtra(EXTRA_VEHICLE_ID, 0)
        if (intent.hasExtra(EXTRA_OFFER_ID))
            viewModel.offerId = intent.getLongExtra(EXTRA_OFFER_ID, 0)
        if (intent.hasExtra(EXTRA_OFFER_VARIANT)) {
            // A missing or non-CoverageType value falls back to OC_AC.
            val offerVariant =
                intent.getSerializableExtra(EXTRA_OFFER_VARIANT) as? CoverageType
                    ?: CoverageType.OC_AC
            viewModel.coverageType = offerVariant
        }

        binding.contactButton.setOnClickListener { onContactClicked(it) }
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
    }

    // Moves back to the previous purchase step, or closes the screen at the first and last step
    override fun onBackPressed() {
        // Steps not listed here, and a null step, fall to else and leave the screen unchanged.
        when (viewModel.step.value) {
            VEHICLE_INFO -> finish()
            VEHICLE_ADDITIONAL_INFO -> viewModel.step.value = VEHICLE_INFO
            VEHICLE_CHOOSE_VARIANT -> viewModel.step.value = VEHICLE_INFO
            CHOOSE_PACKAGE -> viewModel.step.value = VEHICLE_INFO
            PROTECTION_START -> viewModel.step.value = CHOOSE_PACKAGE
            TOO_EARLY -> viewModel.step.value = PROTECTION_START
            OWNER -> viewModel.step.value = PROTECTION_START
            COOWNER -> viewModel.step.value = COOWNER_USER
            COOWNER_USER -> viewModel.step.value = OWNER
            PAYMENT_METHOD -> viewModel.step.value = COOWNER_USER
            SUMMARY -> viewModel.step.value = PAYMENT_METHOD
            PAYMENT -> viewModel.step.value = CONGRATS
            CONGRATS -> finish()
            else -> Unit
        }
    }

    private fun onContactClicked(view: View) {
        FentadorContactDialog().show(supportFragmentManager, "ContactDialog")
    }

    private fun onBackButtonClicked(view: View) = onBackPressed()

    private fun observeProgress(progress: Boolean) = showProgress(progress)

    private fun observeResponseStatus(status: ResponseStatus) = showResponseStatus(status)

    private fun showResponseStatus(status: ResponseStatus) {
        when (status) {
            OFFER_NOT_EXIST,
            OFFER_EXPIRED,
            OFFER_NOT_AVAILABLE -> {
                // These three statuses share one "offer not available" dialog with no extra
                // button.
                EventBus.postEvent(InsuranceEventBuilder(4210L))
                viewModel.dialogTitle = R.string.very_sorry
                viewModel.dialogMessage = R.string.offer_not_available
                viewModel.dialogButton = null
            }
            POLICY_ACTIVE -> {
                // isStatusResponse picks between a dialog and a direct jump to CONGRATS; the jump
                // returns early so no dialog opens.
                if (viewModel.isStatusResponse) {
                    viewModel.dialogTitle = null
                    viewModel.dialogMessage = R.string.policy_active
                    viewModel.dialogButton = R.string.go_to_my_policy
                    viewModel.shouldOpenPolicy = true
                } else {
                    viewModel.step.value = CONGRATS
                    return
                }
            }
            POLICY_VERIFICATION -> {
                if (viewModel.isStatusResponse) {
                    viewModel.dialogTitle = null
                    viewModel.dialogMessage = R.string.policy_verification
                    viewModel.dialogButton = null
                } else {
                    viewModel.step.value = CONGRATS
                    return
                }
            }
            // Success statuses return before the dialog, so nothing is shown.
            OK, OK_OFFER_CHANGED -> return
            else -> {
                viewModel.dialogTitle = R.string.something_went_wrong
                viewModel.dialogMessage = R.string.return_try_again
                viewModel.dialogButton = null
            }
        }
        // Reached by every branch that did not return, after the dialog fields above were stored
        // on the view model.
        PriceInfoDialog().show(supportFragmentManager, "ResponseStatusDialog")
    }

    private fun observePathStep(step: PurchaseStep) = showFragmentStep(step)

    private fun showFragmentStep(fragment: PurchaseStep) {
        // A fresh fragment from the step's builder replaces the container's content on every step
        // change.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.container.id, fragment.fragmentBuilder.invoke())
            .commit()

        with(fragment.index) {
            // Steps with index -1 hide the toolbar.
            binding.toolbar.setVisible(fragment.index != -1)
        }

        // Past steps get small blue dots, the current step a large one, later steps small white ones
        for (dot in 0..binding.progressDotsContainer.childCount) {
            // For index 2, dots 0 and 1 get 12 dp blue, dot 2 gets 20 dp blue and the rest 12 dp
            // white; with index -1 every dot is white.
            when {
                dot < fragment.index -> styleIndicatorDot(dot, R.color.yu_blue, 12, 12)
                dot == fragment.index -> styleIndicatorDot(dot, R.color.yu_blue, 20, 20)
                dot > fragment.index -> styleIndicatorDot(dot, R.color.white_eleven, 12, 12)
            }
        }
    }

    /**
     * A child that is missing or is not a RelativeLayout fails the safe cast and is left unstyled.
     */
    private fun styleIndicatorDot(index: Int, @ColorRes color: Int, dpx: Int, dpy: Int) {
        (binding.progressDotsContainer.getChildAt(index) as? RelativeLayout)?.let { dot ->
            dot.backgroundTintList = ContextCompat.getColorStateList(this, color)
            // The sizes are converted from dp to pixels, and the params are assigned back so the
            // view lays itself out again.
            val params = dot.layoutParams
            params.height = intDpToPxAppContext(dpy)
            params.width = intDpToPxAppContext(dpx)
            dot.layoutParams = params
        }
    }
}
