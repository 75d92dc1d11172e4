/*
 * Collects a policy's registration, end date and optional price for a photo whose path arrives as
 * an intent extra, and hands the upload to a PolicyPhotoPresenter. onCreate inflates the layout
 * and attaches the date and price watchers that validateInput later reads. The add button
 * validates first and then asks the presenter to upload, passing the calendar title string. The
 * presenter pulls the typed values back through getPolicyData and reports through showMessage,
 * showProgress and showRetryPrompt. onStart initialises the presenter and onStop cancels it and
 * clears the handler, so its work is tied to the period the screen is visible.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import com.google.android.material.snackbar.Snackbar

import app.ui.widgets.BaseActivity
import app.ui.binding.ActivityPolicyFillDataBinding
import app.policy.DateTextWatcher
import app.policy.ZlotyTextWatcher
import oc.policy.model.InsurancePolicy2
import oc.policy.presenter.PhotoPresenter
import oc.policy.presenter.PolicyPhotoPresenter
import oc.policy.view.PolicyPhotoView
import pl.lorletix.pelnodex.mobi.android.core.R

class PolicyFillDataActivity : BaseActivity(),
                               PolicyPhotoView {

    override fun provideAnalyticsId() = -1

    val binding: ActivityPolicyFillDataBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPolicyFillDataBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use, which at the earliest is the init call in onStart, so the intent can be
     * read by then; a missing extra gives a null path.
     */
    private val presenter: PhotoPresenter by lazy {
        PolicyPhotoPresenter(this, intent.getStringExtra(EXTRA_FILE_PATH), this)
    }

    private lateinit var policyDateWatcher: DateTextWatcher
    private lateinit var priceTextWatcher: ZlotyTextWatcher

    /**
     * Created in onCreate; it is nullable only until then.
     */
    private var handler: Handler? = null

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            // A cancelled result tells the starting activity that nothing was added.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.addPolicyText.setOnClickListener {
            if (validateInput()) {
                presenter.uploadPhoto(getResources().getString(R.string.calendar_policy_title))
            }
        }
    }

    /**
     * Runs every check without stopping at the first failure, so each bad field shows its own
     * error in one pass. If both date checks fail, the invalid_input message set later replaces
     * required_field.
     */
    private fun validateInput(): Boolean {
        var result = true
        binding.apply {
            if (editRegistration.text.isEmpty()) {
                editRegistration.error = getString(R.string.required_field)
                result = false
            }
            if (editPolicyEndDate.text.isEmpty()) {
                editPolicyEndDate.error = getString(R.string.required_field)
                result = false
            }
            if (!policyDateWatcher.isValidDate) {
                editPolicyEndDate.error = getString(R.string.invalid_input)
                result = false
            }
            // the price is optional, but has to be valid once entered
            if (editOcPrice.text.isNotEmpty() && !priceTextWatcher.isValidAmount) {
                editOcPrice.error = getString(R.string.invalid_input)
                result = false
            }
        }
        return result
    }

    override fun showMessage(messageId: Int) {
        Snackbar.make(binding.policyFillDataLayout, getResources().getString(messageId), Snackbar.LENGTH_LONG).setBackgroundTint(getResources().getColor(R.color.red_background)).show()
    }

    /**
     * Read by the presenter when it builds the upload; the price text is passed as typed and may
     * be empty.
     */
    override fun getPolicyData(): InsurancePolicy2 {
        binding.apply {
            return InsurancePolicy2(editPolicyEndDate.text.toString(),
                editRegistration.text.toString(),
                editOcPrice.text.toString())
        }
    }

    /**
     * Ends with RESULT_OK, unlike the close button's RESULT_CANCELED, so the caller can tell the
     * two outcomes apart.
     */
    override fun showRetryPrompt() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        policyDateWatcher = DateTextWatcher(binding.editPolicyEndDate)
        binding.editPolicyEndDate.addTextChangedListener(policyDateWatcher)
        priceTextWatcher = ZlotyTextWatcher(binding.editOcPrice)
        binding.editOcPrice.addTextChangedListener(priceTextWatcher)
        handler = Handler()
        setupClickListeners()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        presenter.init()
    }

    override fun onStop() {
        super.onStop()
        presenter.cancel()
        // The !! relies on onCreate having set the handler before the first onStop.
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun showProgress(show: Boolean) {
        super<BaseActivity>.showProgress(show)
    }

    companion object {

        const val REQUEST_CODE = 27377

        const val EXTRA_FILE_PATH = "extra_file_path"
    }
}
