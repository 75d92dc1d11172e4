/*
 * Shows the agreement checkboxes for an account, with two phrases of the terms text turned into
 * links, and sends the chosen agreements to AccountViewModel when the next button is tapped. A new
 * user is registered with those agreements. Otherwise they are only added to the existing account.
 * Both view-model results go to one handler, which returns RESULT_OK and closes on success, or
 * shows an error and re-enables the button on failure. The first checkbox must be ticked before
 * anything is sent.
 */
package pl.lorletix.features.jalmevio.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.messages.showSnackbarMessage
import app.device.TextHelper
import app.jalmevio.account.AccountViewModel
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import offer.model.Result2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class JalmevioRegisterActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_NEW_USER = "new_user"
        const val REQUEST_CODE = 1111
    }

    /**
     * This is lazy so the intent is read once it is available. A missing extra counts as a new
     * user.
     */
    private val newUser by lazy {
        intent.getBooleanExtra(EXTRA_NEW_USER, true)
    }

    /**
     * The view model is scoped to this activity, so it and its live data outlive configuration
     * changes, and results are re-observed after recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_jalmevio)

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(::onBackButtonClicked)
        val termsText = getString(R.string.agreements_position_1)
        val textHelper = TextHelper
            .spanBuilder(termsText)

        textHelper.addClickable(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse("https://carmarket.example/regulamin")
                    startActivity(openURL)
                }

                // Calling super first applies the default link styling. The underline, fake bold
                // and lipstick colour then override it.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                    ds.color = ContextCompat.getColor(this@JalmevioRegisterActivity, R.color.lipstick)
                }
            },"Regulaminem"
        )
        textHelper.addClickable(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse("https://carmarket.example/polityka-prywatnosci")
                    startActivity(openURL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                    ds.color = ContextCompat.getColor(this@JalmevioRegisterActivity, R.color.lipstick)
                }
            },"Polityk\u0105 prywatno\u015bci"
        )
        findViewById<TextView>(R.id.checkBoxText).text = textHelper.build()
        // LinkMovementMethod makes the ClickableSpans respond to taps. Without it the links would
        // only be styled.
        findViewById<TextView>(R.id.checkBoxText).movementMethod = LinkMovementMethod.getInstance()

        // A tap anywhere on each row flips its checkbox, so the rows act as larger tap targets.
        findViewById<RelativeLayout>(R.id.termscheckBoxContainer).setOnClickListener(::onTermsCheckBoxClicked)
        findViewById<RelativeLayout>(R.id.termscheckBoxContainer2).setOnClickListener(::onTermsCheckBox2Clicked)

        findViewById<MaterialButton>(R.id.nextButton).setOnClickListener(::onNextButtonClicked)

        viewModel.addAgreementsResult.observe(this) { onRegisterResult(it) }
        viewModel.registerResult.observe(this) { onRegisterResult(it) }
    }

    /**
     * A ticked terms box adds two entries, rules with 1 and privacy policy with 2. The marketing
     * box adds 3. With only the first box ticked the list is [AP_RULES/1, AP_PRIVACY_POLICY/2]. An
     * empty list is never sent, because validateTerms blocks that case first.
     */
    private fun collectSelectedAgreements(): MutableList<UserAgreementWriteDto> {
        val agreements = mutableListOf<UserAgreementWriteDto>()

        if (findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked) {
            agreements.add(UserAgreementWriteDto(AgreementKind.AP_RULES.name, 1))
            agreements.add(UserAgreementWriteDto(AgreementKind.AP_PRIVACY_POLICY.name, 2))
        }

        if (findViewById<MaterialCheckBox>(R.id.termsCheckBox2).isChecked) {
            agreements.add(UserAgreementWriteDto(AgreementKind.AP_MARKETING.name, 3))
        }

        return agreements
    }

    /**
     * Only the first checkbox is required, and the marketing box is optional. A failed check also
     * shows a snackbar.
     */
    private fun validateTerms(): Boolean {
        if (!findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked) {
            showSnackbarMessage("Zaznacz wszystkie wymagane zgody.")
        }

        return findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }


    private fun onTermsCheckBoxClicked(view: View) {
        findViewById<MaterialCheckBox>(R.id.termsCheckBox)
            .setChecked(!findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked)
    }

    private fun onTermsCheckBox2Clicked(view: View) {
        findViewById<MaterialCheckBox>(R.id.termsCheckBox2)
            .setChecked(!findViewById<MaterialCheckBox>(R.id.termsCheckBox2).isChecked)
    }

    private fun onNextButtonClicked(view: View) {
        if (validateTerms()) {
            // Disabling the button and showing progress before the request stops repeated
            // submissions. onRegisterResult undoes both on failure.
            findViewById<MaterialButton>(R.id.nextButton).setEnabled(false)
            findViewById<RelativeLayout>(R.id.progress).setVisible(true)
            if (newUser) {
                viewModel.registerPelnodexUser(collectSelectedAgreements())
            } else {
                viewModel.addAgreements(collectSelectedAgreements())
            }
        }
    }

    /**
     * Results from both registration and adding agreements arrive here. Only isSuccess is read,
     * and the String payload is ignored.
     */
    private fun onRegisterResult(result: Result2<String>) {
        if (result.isSuccess) {
            // RESULT_OK tells the screen that started this one for a result that the agreements
            // were saved.
            setResult(RESULT_OK)
            finish()
        } else {
            showSnackbarMessage("Problem z połączeniem. Spróbuj ponownie później")
            findViewById<RelativeLayout>(R.id.progress).setVisible(false)
            findViewById<MaterialButton>(R.id.nextButton).setEnabled(true)
        }
    }
}
