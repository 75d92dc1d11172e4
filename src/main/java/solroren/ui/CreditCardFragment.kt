/*
 * Collects credit card input. On view creation, each of the four fields is bound to a
 * FormValidator holding a not-blank rule followed by a field-specific rule, with messages shown on
 * its matching layout. The save button runs isValid on all four fields, then again through
 * validateCreditCard. A clickable span inside the cancel-subscription text opens an informational
 * dialog that has only a close button.
 */
package solroren.ui

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.device.TextHelper
import app.form.validation.CardNumberRule
import app.form.validation.EditTextValidation
import app.form.validation.ExpiryDateRule
import app.form.validation.FormValidator
import app.form.validation.FullNameRule
import app.form.validation.NotBlankRule
import app.form.validation.PostalPrefixRule
import app.solroren.BaseSolrorenFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.features.solroren.R
import androidx.core.content.ContextCompat

/**
 * This class handles the input of data for credit card information
 */
internal class CreditCardFragment : BaseSolrorenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_creditcard, container, false)
    }

    /**
     * Validators are bound before the save listener is set, so each isValid call has rules
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        bindCreditCardValidators()
        setupCancelSubscriptionText()

        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener {
            clearCreditCardErrors()
            validateCreditCard()
        }
    }

    /**
     * Each field gets NotBlankRule added first and its specific rule second. Messages come from
     * string resources resolved now, in the current locale.
     */
    private fun bindCreditCardValidators() {
        EditTextValidation.bindValidation(
            requireView().findViewById(R.id.creditcardNumber),
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(CardNumberRule(getString(R.string.solroren_field_incorrect_creditcard_number))),
            requireView().findViewById(R.id.creditcardNumberLayout)
        )
        EditTextValidation.bindValidation(
            requireView().findViewById(R.id.creditcardName),
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(FullNameRule(getString(R.string.solroren_field_incorrect_creditcard_name))),
            requireView().findViewById(R.id.creditcardNameLayout)
        )
        EditTextValidation.bindValidation(
            requireView().findViewById(R.id.creditcardDate),
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(ExpiryDateRule(getString(R.string.solroren_field_incorrect_creditcard_date))),
            requireView().findViewById(R.id.creditcardDateLayout)
        )
        EditTextValidation.bindValidation(
            requireView().findViewById(R.id.creditcardCvv),
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(PostalPrefixRule(getString(R.string.solroren_field_incorrect_creditcard_cvv))),
            requireView().findViewById(R.id.creditcardCvvLayout)
        )
    }

    /**
     * Calls isValid on every field without short-circuiting, so all four fields are checked even
     * when an earlier one fails.
     */
    private fun clearCreditCardErrors() {
        EditTextValidation.isValid(requireView().findViewById(R.id.creditcardNumber))
        EditTextValidation.isValid(requireView().findViewById(R.id.creditcardName))
        EditTextValidation.isValid(requireView().findViewById(R.id.creditcardDate))
        EditTextValidation.isValid(requireView().findViewById(R.id.creditcardCvv))
    }

    /**
     * The trimmed text is wrapped in TextHelper's span builder, and a ClickableSpan is attached
     * for the trimmed hint text.
     */
    private fun setupCancelSubscriptionText() {
        val cancelText = getString(R.string.solroren_cancel_subscription)
        val hint = getString(R.string.solroren_cancel_subscription)
        val spannable = TextHelper.spanBuilder(cancelText.trim())
        spannable.addClickable(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // super runs first, then underline, fake bold and the lipstick color replace the
                // default link styling.
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.lipstick)
            }

            override fun onClick(widget: View) {
                showCancelDialog()
            }
        }, hint.trim())
        requireView().findViewById<TextView>(R.id.cancelSubscriptionText).text = spannable.build()
        // A ClickableSpan receives taps only while the TextView uses LinkMovementMethod, so
        // removing this line makes the span inert.
        requireView().findViewById<TextView>(R.id.cancelSubscriptionText).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showCancelDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.solroren_creditcard_cancel_title))
            .setMessage(getString(R.string.solroren_creditcard_cancel_description))
            .setPositiveButton(getString(R.string.solroren_close)) { _, _ -> }
            .show()
    }

    private fun validateCreditCard(): Boolean {
        // The && chain stops at the first invalid field, so later fields are not checked again. It
        // returns true only when all four pass.
        return EditTextValidation.isValid(requireView().findViewById(R.id.creditcardNumber))
            && EditTextValidation.isValid(requireView().findViewById(R.id.creditcardName))
            && EditTextValidation.isValid(requireView().findViewById(R.id.creditcardDate))
            && EditTextValidation.isValid(requireView().findViewById(R.id.creditcardCvv))
    }
}
