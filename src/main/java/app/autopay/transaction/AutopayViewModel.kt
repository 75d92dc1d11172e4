/*
 * Holds the payment SDK configuration and relays SDK callbacks to the UI. The config is built on
 * first use from serviceId, sharedKey and merchantId, and each call to loadGateways or runAutopay
 * builds a new client from it. initTransaction must run before buildTransactionData, because
 * amount and orderId are lateinit and are read there. SDK results reach screens only through
 * updates as PaymentUpdate values, while loading starts true and is cleared when gateways load.
 */
package app.autopay.transaction

import androidx.lifecycle.ViewModel
import app.config.build.UserAccountStore
import app.core.runtime.config.AppConfig
import app.log2.AppLogger
import app.payment.callback.GatewayListCallback
import app.payment.callback.ResultCallback
import app.payment.model.PageEventMessage
import app.payment.model.PaymentError
import app.payment.model.TransactionResult
import app.payment.model.type.Environment2
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.payments.sdk.client.PaymentClient as AutopayClient
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException
import pl.teldator.autopay.sdk.model.gateway.items.APGateway
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView

abstract class AutopayViewModel : ViewModel() {
	
	abstract val serviceId: String
	abstract val sharedKey: String
	
	open val merchantId = "YOUR_MERCHANT_ID"
	/**
	 * Lazy, so the abstract serviceId and sharedKey are read after the subclass has set them, not
	 * during base construction. The environment is DEV when AppConfig.pushEnabled is true and PROD
	 * otherwise.
	 */
	private val config by lazy {
		APConfig(
			"", serviceId, sharedKey,
			if (AppConfig.pushEnabled) Environment2.DEV else Environment2.PROD
		).setTitle(merchantId)
	}
	val updates = SingleEvent<PaymentUpdate>()
	/**
	 * Starts true so screens show loading until gateways arrive or a screen clears it.
	 */
	val loading = StateLiveData(true)
	
	/**
	 * One callback shared with the SDK transaction view; each event is wrapped in the matching
	 * PaymentUpdate and posted to updates.
	 */
	val listener: ResultCallback = object : ResultCallback {
		override fun onResult(result: TransactionResult) {
			updates.post(PaymentUpdate.Result(result.status))
		}
		
		override fun onError(error: PaymentError) {
			updates.post(PaymentUpdate.Error(error))
		}
		
		override fun onPageEvent(event: PageEventMessage) {
			updates.post(PaymentUpdate.Event(event.event))
		}
	}
	private lateinit var orderId: String
	private lateinit var amount: String
	
	/**
	 * The SDK fills the given view itself; on success only the loading flag changes and the list
	 * is not kept. A configuration exception is only logged, so loading stays true and nothing is
	 * posted.
	 */
	fun loadGateways(gatewayCategoriesView: APGatewayCategoriesView) {
		try {
			val client = AutopayClient(config)
			client.getGatewayCategories(object : GatewayListCallback {
				override fun onGateways(gatewayList: List<APGateway>) {
					loading.value = false
				}
				
				override fun onError(error: PaymentError) {
					AppLogger.logException(Exception("${error.errorType} - ${error.description}"))
					updates.post(PaymentUpdate.Error(error))
				}
			}, gatewayCategoriesView)
			
		} catch (e: APConfigurationException) {
			AppLogger.logError("Problem while getting gateway list: ", e)
		}
	}
	
	override fun onCleared() {
		super.onCleared()
	}
	
	fun initTransaction(
		orderId: String,
		token: String,
		amount: String
	) {
		// Changes the shared config, so every client built afterwards uses token as its service
		// id.
		config.setServiceId(token)
		this.amount = amount
		this.orderId = orderId
	}
	
	// Returns null when the client could not be configured
	fun runAutopay(action: (AutopayClient) -> Unit): Unit? = try {
		action(AutopayClient(config))
	} catch (e: APConfigurationException) {
		AppLogger.logException(e)
		null
	}
	
	// Strips the "+48" country code and all whitespace
	private fun getNormalizedPhone() =
		UserAccountStore.getPhoneNumber().orEmpty()
			.replace("+48", "")
			.replace(Regex("\\s"), "")
	
	/**
	 * Throws UninitializedPropertyAccessException if initTransaction has not run. The action runs
	 * after email and phone are set and before build, so it can add further fields. Example: "+48
	 * 600 100 200" becomes "600100200".
	 */
	fun buildTransactionData(action: (APTransactionData.Builder) -> Unit): APTransactionData {
		val phone = getNormalizedPhone()
		val builder = APTransactionData.Builder(amount, this.orderId)
			.withCustomerEmail(UserAccountStore.getEmail())
			.withCustomerPhone(phone)
		action(builder)
		
		return builder.build()
	}
}
