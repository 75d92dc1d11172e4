/*
 * Hosts the SDK transaction view for one APTransactionData passed in the fragment arguments.
 * newInstance parcels the data under TRANS_DATA_KEY, and transData reads it back lazily on first
 * use. When the view is created, the transaction starts with the inherited viewModel's shared
 * listener. If the client cannot be configured, the screen stops loading, shows a toast and goes
 * back. The Blik hooks act on the same view's navigation history.
 */
package app.autopay.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util4.showToast
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.teldator.autopay.sdk.views.transaction.APTransactionView
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.core.R

open class TransactionFragment : PaymentFragment() {
	
	companion object {
		const val TRANS_DATA_KEY = "TRANS_DATA_EXTRA"
		
		fun newInstance(
			transData: APTransactionData
		) = TransactionFragment().apply {
			arguments = Bundle().apply {
				putParcelable(TRANS_DATA_KEY, transData)
			}
		}
	}
	
	private val transData by lazyArgument<APTransactionData>(TRANS_DATA_KEY)
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = inflater.inflate(R.layout.fragment_transaction, container, false)
	
	@Suppress("DEPRECATION")
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// Set before starting so loading covers the SDK view setup; only the failure branch below
		// clears it here.
		viewModel.loading.value = true
		
		val result = viewModel.runAutopay {
			it.startTransactionView(
				viewModel.listener, transData,
				requireView().findViewById<APTransactionView>(R.id.transactionView)
			)
		}
		
		// Null only when runAutopay caught a configuration exception.
		if (result == null) {
			viewModel.loading.value = false
			paymentActivity.showToast(R.string.error_try_again)
			paymentActivity.onBackPressed()
		}
	}
	
	/**
	 * Back history inside the SDK view counts as a Blik payment in progress; requireView throws if
	 * the fragment has no view.
	 */
	override fun isBlikInProgress(): Boolean {
		return requireView()
			.findViewById<APTransactionView>(R.id.transactionView)
			.hasHistory()
	}
	
	/**
	 * Moves the SDK view back within its own history rather than leaving the fragment.
	 */
	override fun cancelBlikPayment() {
		requireView()
			.findViewById<APTransactionView>(R.id.transactionView)
			.navigateBack()
	}
}
