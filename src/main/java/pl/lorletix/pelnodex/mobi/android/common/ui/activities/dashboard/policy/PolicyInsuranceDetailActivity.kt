/*
 * Shows a saved policy for editing. The photo is loaded from a URL built from the user id and file
 * hash, and the registration, end date and price come from intent extras that start packs. A
 * progress indicator is raised in onCreate and lowered by the image load listener, the URL error
 * path, onError or onSuccess. Save validates the fields and calls uploadPolicy on a
 * PolicyUploadPresenter, which reads the values back through getPolicyData and answers with
 * onSuccess or onError. The presenter is created at the end of onCreate, initialised in onStart
 * and cancelled in onStop.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

import app.image2.ImageLoader
import app.action2.AppIntents
import app.log2.CrashReporter
import app.ui.widgets.BaseActivity
import app.accessibility.SimpleDialogFragment
import app.messages.MessageDisplay
import app.ui.binding.ActivityPolicyDetailsBinding
import app.policy.DateTextWatcher
import app.policy.ZlotyTextWatcher
import oc.policy.model.InsurancePolicy2
import oc.policy.presenter.PolicyDataPresenter
import oc.policy.presenter.PolicyUploadPresenter
import oc.policy.view.PolicyDataView
import pl.lorletix.libraries.network.model.IPolicy
import pl.lorletix.pelnodex.mobi.android.core.R

class PolicyInsuranceDetailActivity : BaseActivity(), PolicyDataView {

    override fun provideAnalyticsId() = 59

    val binding: ActivityPolicyDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPolicyDetailsBinding.inflateView(layoutInflater)
    }

    /**
     * Assigned at the end of onCreate, before onStart calls init and before any listener set in
     * setupListeners can fire.
     */
    private lateinit var presenter: PolicyDataPresenter

    private lateinit var policyDateWatcher: DateTextWatcher
    private lateinit var priceTextWatcher: ZlotyTextWatcher

    /**
     * Stays null when the URL could not be built in onCreate.
     */
    private var photoUrl: URL? = null

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.deleteButton.setOnClickListener {
            val builder = SimpleDialogFragment.Builder(applicationContext)
            builder.setMessage(R.string.delete_policy_question)
            builder.setNegativeBtnText(R.string.no_text)
            builder.setPositiveBtnText(R.string.yes_text)
            // Runs only after the user picks the positive button in the dialog.
            builder.setPositiveAction {
                // Both onSuccess and onError hide the progress again.
                showProgress(true)
                presenter.reload()
            }
            val dialog = builder.build()
            dialog.showIn(getSupportFragmentManager())
        }
        binding.policyImage.setOnClickListener {
            // If photoUrl is null, Kotlin's nullable toString passes the text "null".
            PolicyFullscreenActivity.startActivity(this, photoUrl.toString())
        }
        binding.legalBasis.setOnClickListener {
            AppIntents.openExternalUrl(OC_INFO_URL, this)
        }
        binding.buttonSave.setOnClickListener {
            if (validateInput()) {
                showProgress(true)
                presenter.uploadPolicy(getResources().getString(R.string.calendar_policy_title))
            }
        }
    }

    /**
     * Uses the same checks as the fill-data screen. All four run, so every bad field is marked at
     * once, and a price left blank is accepted.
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

    /**
     * Lowers the progress raised by save or delete and keeps the screen open so the user can try
     * again.
     */
    override fun onError() {
        showProgress(false)
        showMessage(getString(R.string.account_network_error), MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    /**
     * Returns the text as shown, so a prefilled price carries the formatting of
     * zloty_with_space_and_number_value.
     */
    override fun getPolicyData(): InsurancePolicy2 {
        binding.apply {
            return InsurancePolicy2(editPolicyEndDate.text.toString(),
                editRegistration.text.toString(),
                editOcPrice.text.toString())
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Lowered by whichever runs first among the image listener callbacks and the catch below.
        showProgress(true)

        val userId = intent.getLongExtra(EXTRA_USER_ID, -1)
        val fileHash = intent.getStringExtra(EXTRA_FILE_HASH) ?: ""

        try {
            // userId defaults to -1 and fileHash to empty when their extras are missing, and both
            // are still formatted into the URL.
            photoUrl = URL(String.format(URL_TEMPLATE, userId, fileHash))
            ImageLoader.with(this)
                .load(photoUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets the loader still put the drawable into policyImage; the
                    // listener only lowers the progress.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        showProgress(false)
                        return false
                    }

                    // Logs the URL and returns false, so the loader's own failure handling still
                    // applies.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        showProgress(false)
                        CrashReporter.logException(Exception("Policy photo load fail for url: $photoUrl"))
                        return false
                    }
                })
                .into(binding.policyImage)
        } catch (e: MalformedURLException) {
            showProgress(false)
            CrashReporter.logException(e)
        }

        val stringIntent = intent
        val registration: String = stringIntent.getStringExtra(EXTRA_REGISTRATION) ?: ""
        // A missing extra gives -1 ms, an instant just before the 1970 epoch, which is then
        // formatted like any other date.
        val policyEndDate = Date(stringIntent.getLongExtra(EXTRA_END_DATE, -1))
        // Formats in the device's default time zone, so the day shown can differ between zones.
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy")
        val endDate = dateFormatter.format(policyEndDate)
        // Integer division drops the remainder, so 123456 becomes 1234 and 99 becomes 0.
        val ocPriceZloty = stringIntent.getIntExtra(EXTRA_OC_PRICE, 0) / 100

        binding.apply {
            topBarTitle.text = registration
            editRegistration.setText(registration)
            editPolicyEndDate.setText(endDate)
            // A zero result leaves the field empty, which validateInput accepts as no price.
            if (ocPriceZloty > 0) {
                editOcPrice.setText(getString(R.string.zloty_with_space_and_number_value, ocPriceZloty))
            }
        }
        // Watchers are attached after the setText calls above, so the prefilled text does not pass
        // through them.
        policyDateWatcher = DateTextWatcher(binding.editPolicyEndDate)
        binding.editPolicyEndDate.addTextChangedListener(policyDateWatcher)

        priceTextWatcher = ZlotyTextWatcher(binding.editOcPrice)
        binding.editOcPrice.addTextChangedListener(priceTextWatcher)

        presenter = PolicyUploadPresenter(this, this)
        setupListeners()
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
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED, the same as with the
     * close button.
     */
    override fun onSuccess() {
        showProgress(false)
        finish()
    }

    companion object {

        private const val URL_TEMPLATE = " https://storage.example/vehicle-insurance/%s/%s"

        const val REQUEST_CODE = 12334

        const val EXTRA_FILE_HASH = "extra_file_hash"

        const val OC_INFO_URL = "http://insurance.example/_app/site/oc/?utm_medium=in-app&utm_source=mobileapp&utm_campaign=mobile-in-app"

        const val EXTRA_USER_ID = "extra_userId"

        const val EXTRA_REGISTRATION = "extra_registration"

        const val EXTRA_END_DATE = "extra_end_date"

        const val EXTRA_OC_PRICE = "extra_oc_price"

        @JvmStatic
        fun start(activity: Activity, startingCode: Int, policy: IPolicy, userId: Long) {
            val intentDashboard = Intent(activity, PolicyInsuranceDetailActivity::class.java)
            intentDashboard.putExtra(EXTRA_FILE_HASH, policy.email)
            intentDashboard.putExtra(EXTRA_USER_ID, userId)
            intentDashboard.putExtra(EXTRA_REGISTRATION, policy.url)
            intentDashboard.putExtra(EXTRA_END_DATE, policy.createdTime)
            intentDashboard.putExtra(EXTRA_OC_PRICE, policy.status)
            activity.startActivityForResult(intentDashboard, startingCode)
        }
    }
}
