package app.features.sell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.sell.coroutines.SellView
import app.ui.extensions.showFragmentSnackbar
import app.ui.widgets.addPriceFormatter
import app.util2.FieldValidation
import offer.model.Offer
import offer.model.Result2
import pictures.upload.AddPicturesViewModel
import pl.jalmevio.features.sell.CongratulationsSellActivity
import pl.jalmevio.features.sell.R

/**
 * The fourth step, opened from the pictures step: takes the price, sends the draft with its uploaded
 * pictures and, once the offer is published, opens the congratulations screen with it (MotoSellActivity
 * shows the result itself).
 */
class Trace : BaseSellFragment() {

	private val picturesViewModel by lazy { ViewModelProvider(requireActivity()).get(AddPicturesViewModel::class.java) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.fragment_sell_step_four, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		hostActivity.setStepShown(4, true)

		if (requireActivity() !is SellView) viewModel.sellResult.observe(viewLifecycleOwner, ::onSellResult)

		val price = requireView().findViewById<EditText>(R.id.priceInputText)
		price.addPriceFormatter()
		requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
			if (!FieldValidation.validateNotBlank(price)) return@setOnClickListener
			viewModel.repository.value.amount = price.text.toString().replace(" ", "").toLong()
			hostActivity.showProgress(true)
			viewModel.submitImages(picturesViewModel.pictures.value)
		}
	}

	private fun onSellResult(result: Result2<Offer>) {
		hostActivity.showProgress(false)
		val offer = result.value
		if (result.isSuccess && offer != null) {
			startActivity(Intent(requireContext(), CongratulationsSellActivity::class.java).putExtra("extra_offer", offer))
			requireActivity().setResult(Activity.RESULT_OK)
			requireActivity().finish()
		} else {
			showFragmentSnackbar("Problem z połączeniem. Spróbuj ponownie później.")
		}
	}
}
