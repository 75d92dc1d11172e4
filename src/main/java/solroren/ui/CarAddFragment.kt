/*
 * Shows a form for a car's brand, model and registration number, prefilled from fragment
 * arguments, and hands the entered values to the controller as Intent extras. When the view is
 * created it observes the activity-scoped CarCommunication brand data, requests brands, fills the
 * three fields, binds validators and wires the save button. When brands arrive, the brand dropdown
 * is filled, and picking a brand fills the model dropdown with that brand's models. Saving
 * validates the fields first and builds the Intent only if they pass. newInstance stores the
 * prefill values under the same keys that save writes.
 */
package solroren.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.form.validation.FormValidator
import app.form.validation.NotBlankRule
import app.form.validation.UpperCaseRule
import app.form.validation.bindValidation
import app.form.validation.isValid
import app.login.oauth.CarCommunication
import app.login.oauth.NamedValue
import app.solroren.BaseSolrorenFragment
import app.spinner.setItems
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import offer.model.Result2
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.solroren.R

internal class CarAddFragment : BaseSolrorenFragment() {
    /**
     * Scoped to the activity, so fragments of the same activity that ask ViewModelProvider for
     * CarCommunication share this instance and its brand data. It is lazy because requireActivity
     * only works once the fragment is attached.
     */
    private val viewModel: CarCommunication by lazy {
        ViewModelProvider(requireActivity()).get(CarCommunication::class.java)

    }

    /**
     * Runs for every brand result the LiveData delivers. A failed result leaves both dropdowns as
     * they were, but the controller call at the end runs in either case.
     */
    private fun onBrandsLoaded(result: Result2<List<Brand>>) {
        if (result.isSuccess) {
            val brands = mutableListOf<NamedValue>()
            // A successful result with a null value gives an empty brand list. Each entry keeps
            // its Brand object so the selection listener can reach that brand's models.
            result.value?.forEach { brands.add(NamedValue(it.brandName, it)) }
            // Selecting a brand rebuilds the model dropdown from that brand's models and replaces
            // any earlier model list. The cast holds because every brand item here was built from
            // a Brand.
            requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).setItems(
                brands,
                null,
                listener = {
                    val models = mutableListOf<NamedValue>()
                    val brand = it.value as Brand
                    brand.models.forEach { models.add(NamedValue(it.modelName, it)) }
                    requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).setItems(
                        models,
                        null
                    )
                },
            )
        }
        controller.showLoading()
    }

    /**
     * Each field gets its own FormValidator, bound to the TextInputLayout that wraps it. The
     * dropdowns can be looked up as EditText because AutoCompleteTextView extends EditText.
     */
    private fun bindValidators() {
        val brandValidator =
            FormValidator().addRule(NotBlankRule(getString(R.string.solroren_field_required)))
        requireView().findViewById<EditText>(R.id.brandSpinner)
            .bindValidation(
                brandValidator,
                requireView().findViewById<TextInputLayout>(R.id.brandTextLayout)
            )
        val modelValidator =
            FormValidator().addRule(NotBlankRule(getString(R.string.solroren_field_required)))
        requireView().findViewById<EditText>(R.id.modelSpinner)
            .bindValidation(
                modelValidator,
                requireView().findViewById<TextInputLayout>(R.id.modelTextLayout)
            )

        // The registration number must be non-blank and must also satisfy UpperCaseRule.
        val numberValidatorRules = FormValidator()
            .addRule(UpperCaseRule())
            .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
            .addRule(UpperCaseRule())
        requireView().findViewById<EditText>(R.id.number)
            .bindValidation(
                numberValidatorRules,
                requireView().findViewById<TextInputLayout>(R.id.numberLayout)
            )
    }

    private fun clearErrors() {
        requireView().findViewById<EditText>(R.id.brandSpinner).isValid()
        requireView().findViewById<EditText>(R.id.modelSpinner).isValid()
        requireView().findViewById<EditText>(R.id.number).isValid()
    }

    /**
     * Checks brand, then model, then number, and stops at the first failure. For example, a blank
     * brand returns false without evaluating model or number.
     */
    private fun validateFields(): Boolean {
        return requireView().findViewById<EditText>(R.id.brandSpinner).isValid() &&
            requireView().findViewById<EditText>(R.id.modelSpinner).isValid() &&
            requireView().findViewById<EditText>(R.id.number).isValid()
    }

    private fun onSaveClicked(view: View) {
        clearErrors()
        if (validateFields()) {

            // Values are read as plain field text, so a brand that was typed rather than picked is
            // passed exactly as typed. The keys match those that newInstance stores and that
            // CarListFragment2 writes on save.
            val intent = Intent().apply {
                putExtra(
                    "brand",
                    requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).text.toString()
                )
                putExtra(
                    "model",
                    requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).text.toString()
                )
                putExtra(
                    "number",
                    requireView().findViewById<TextInputEditText>(R.id.number).text.toString()
                )
            }
            controller.startIntent(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_caradd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_caradd)
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed.
        // LiveData also delivers a value it already holds as soon as the observer becomes active.
        viewModel.brandsLiveData.observe(viewLifecycleOwner, {
            onBrandsLoaded(it)
        })

        controller.showProgress()

        viewModel.getBrandsAndCars(1)
        // If the arguments are missing or lack a key, that field starts empty.
        requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner)
            .setText(arguments?.getString("brand") ?: "")
        requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner)
            .setText(arguments?.getString("model") ?: "")
        requireView().findViewById<TextInputEditText>(R.id.number)
            .setText(arguments?.getString("number") ?: "")
        bindValidators()
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { onSaveClicked(it) }

        // Posts one analytics event every time onViewCreated runs.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_CARADD.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    companion object {

        /**
         * Stores the three values under the keys that onViewCreated reads back. A fragment created
         * without these arguments starts with all fields empty.
         */
        fun newInstance(brand: String, model: String, number: String): CarAddFragment {
            val fragment = CarAddFragment()
            fragment.arguments = Bundle().apply {
                putString("brand", brand)
                putString("model", model)
                putString("number", number)

            }
            return fragment
        }
    }
}
