/*
 * Runs a vehicle sale: it loads the user's vehicles through MotoSellViewModel, drops those whose
 * ids arrive in the ACTIVE_IDS_EXTRA extra, and shows either a vehicle list or an add-car form in
 * the container. Observers on the view model's LiveData move the flow on: a saved vehicle opens
 * the first sell step, and a successful sell result opens MotoDetailsNewActivity and finishes.
 * Starting a code scan needs camera permission and a key in UserAccountStore. When no key is
 * stored, one is fetched through the Downloader, whose success callback stores it and calls
 * hideKeyboard again. Fragments drive the activity through the SellView and SellNavigator
 * interfaces.
 */
package pl.lorletix.features.jalmevio.sell

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.build.UserAccountStore
import app.action2.FeaturesProvider
import app.log2.CrashReporter
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.vehicle.LicenseRequestMessage
import app.message.vehicle.LicenseResponseMessage
import app.permission.ui.PermissionRequester
import app.ui.widgets.BaseActivity
import app.jalmevio.account.AccountViewModel
import app.carlist.CarListFragment2
import app.carlist.MotoAddCarFragment
import app.offers.ui.DetailsViewModel
import offer.model.Offer
import pictures.upload.AddPicturesViewModel
import app.sell.coroutines.MotoSellViewModel
import app.sell.coroutines.SellFragment
import app.sell.coroutines.SellView
import app.features.sell.BaseSellFragment
import app.features.sell.SellNavigator
import app.features.sell.SellStepFirstFragment
import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.io.Serializable

@Deprecated(message = "use SellActivity")
class MotoSellActivity : BaseActivity(), SellView, SellNavigator, Downloader.Listener<LicenseRequestMessage, LicenseResponseMessage> {
	
	/**
	 * If no vehicles are loaded there is nothing to fall back to, so the screen closes after
	 * showing the error.
	 */
	override fun onCustomError(request: LicenseRequestMessage, response: ProtobufMessage?) {
		showError(getString(R.string.exception_conenction_to_server))
		if (sellViewModel.carModelsState.value?.value.isNullOrEmpty()) finish()
	}
	
	override fun onNetworkFail(request: LicenseRequestMessage) {
		showProgress(false)
		showError(getString(R.string.exception_conenction_to_server))
		if (sellViewModel.carModelsState.value?.value.isNullOrEmpty()) finish()
	}
	
	/**
	 * Once the key is stored, the repeated hideKeyboard call finds a non-blank key and launches
	 * the scan intent instead of sending another request.
	 */
	override fun onSuccess(request: LicenseRequestMessage, response: LicenseResponseMessage) {
		val aztecKey = response.aztecKey
		UserAccountStore.setAztecKey(aztecKey)
		hideKeyboard()
	}
	
	/**
	 * The throwable goes to CrashReporter only when one is given; the message is always shown as a
	 * long snackbar on the container.
	 */
	override fun showError(msg: String, error: Throwable?) {
		error?.let { CrashReporter.logException(it) }
		Snackbar.make(findViewById<FrameLayout>(R.id.container), msg, Snackbar.LENGTH_LONG).show()
	}
	
	/**
	 * A missing extra yields an empty array, so no vehicle is filtered out of the list.
	 */
	private val activeVehicleIds by lazy { intent.getLongArrayExtra(ACTIVE_IDS_EXTRA) ?: longArrayOf() }
	override fun getOfferIds(): LongArray = activeVehicleIds
	
	private val permissionHelper = PermissionRequester.cameraPermissionRequest()
	
	/**
	 * Each transaction is pushed to the back stack whatever addToBackStack holds, and
	 * onBackPressed counts those entries. commitAllowingStateLoss lets observers replace fragments
	 * even after the state has been saved.
	 */
	override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
		val hasNoAnimations = arrayListOf<Class<out Fragment>>(CarListFragment2::class.java)
		supportFragmentManager.beginTransaction().apply {
			// CarListFragment2 appears without a slide; every other fragment slides in from the
			// right and reverses on pop.
			if (fragment.javaClass !in hasNoAnimations) {
				setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
			}
			replace(R.id.container, fragment)
			addToBackStack(null)
			commitAllowingStateLoss()
		}
	}
	
	/**
	 * Callbacks are dispatched on Main, so onSuccess and the error handlers can touch views
	 * directly.
	 */
	private val requestManager = Downloader.Builder<LicenseRequestMessage, LicenseResponseMessage>(this)
		.withTag("motoSell")
		.withDispatcher(Dispatchers.Main)
		.build()
	
	private val sellViewModel by lazy { ViewModelProvider(this).get(MotoSellViewModel::class.java) }
	private val vehicleViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }
	private val offerDetailsViewModel by lazy { ViewModelProvider(this).get(DetailsViewModel::class.java) }
	private val vehiclesViewModel by lazy { ViewModelProvider(this).get(AddPicturesViewModel::class.java) }
	
	/**
	 * When present, its details are loaded on first creation and canGoBack returns true.
	 */
	private val offer by lazy { intent?.getSerializableExtra("extra_offer") as Offer? }
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQUEST_CODE_LOGIN -> {
				val result = when (resultCode) {
					Activity.RESULT_OK -> data?.getStringExtra(FeaturesProvider.searchFeature.aztecContentKey)
					else -> {
						// The safe call makes this null when carModelsState has no value yet, and
						// null is not true, so the progress is hidden instead of finishing.
						val isNoCarAdded = sellViewModel.carModelsState.value?.value?.isNullOrEmpty()
						if (isNoCarAdded == true) { finish() } else { showProgress(false) }
						null
					}
				}
				// RETURN_VALUE opens the manual add-car form, null or empty is ignored, and any
				// other string goes to noteAztecCode.
				when(result) {
					RETURN_VALUE -> showAddCarFragment()
					null, "" -> {}
					else -> sellViewModel.noteAztecCode(result)
				}
			}
		}
	}
	
	override fun onBackPressed() {
		// Popping the only remaining fragment would leave the container empty, so the activity
		// finishes instead.
		if (supportFragmentManager.backStackEntryCount <= 1) {
			finish()
		} else {
			supportFragmentManager.popBackStack()
		}
		findViewById<MaterialToolbar>(R.id.toolbar).setTitle(R.string.module_title)
	}
	
	@SuppressLint("SourceLockedOrientationActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
		setContentView(R.layout.activity_moto_sell)
		
		val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
		toolbar.setNavigationOnClickListener { onBackPressed() }
		
		// The view model outlives recreation, so the details are requested only on first creation.
		if (offer != null && savedInstanceState == null) {
			offerDetailsViewModel.getOfferDetails(offer!!.offerDetailsValue.offerId)
		}
		
		sellViewModel.carState.observe(this) { }
		
		sellViewModel.carModelsState.observe(this) { data ->
			if (data.isSuccess) {
				// For example, with models 1, 2, 3 and active ids [2], the filtering leaves 1 and
				// 3; if every model is filtered out, the add-car form is shown.
				var models = data.value.orEmpty()
				// skip vehicles that already have an active offer
				activeVehicleIds.forEach { removeId -> models = models.filter { it.id != removeId } }
				// On recreation the container fragment is restored, so a fragment is added only on
				// first creation: the list, or the form for a first car when no car is left.
				if (savedInstanceState == null) {
					if (models.isNotEmpty()) replaceFragment(CarListFragment2()) else showAddCarFragment()
				}
			} else {
				// The error waits until the activity is started, and the 300 ms delay keeps it on
				// screen briefly before finishing.
				lifecycleScope.launchWhenStarted {
					showError(getString(R.string.exception_download_vehicles), data.failure)
					delay(300)
					finish()
				}
			}
			// Runs after every emission, whether loading succeeded or failed.
			vehicleViewModel.checkAccount()
		}
		
		sellViewModel.vehicleState.observe(this) { result ->
			result?.let {
				// The car picked from the list or added by hand is saved: the offer's steps follow.
				if (result.isSuccess && supportFragmentManager.findFragmentById(R.id.container) is SellFragment) {
					sellViewModel.carState.value = result
					replaceFragment(SellStepFirstFragment())
				}
				showProgress(false)
			}
		}
		
		sellViewModel.sellResult.observe(this) { result ->
			result?.let {
				if (result.isSuccess) {
					val intent = Intent(this, MotoDetailsNewActivity::class.java)
					
					// The offer goes under the same key this activity reads in offer.
					intent.putExtra("extra_offer", result.value as Serializable?)
					setResult(Activity.RESULT_OK)
					startActivity(intent)
					finish()
				} else {
					showProgress(false)
					// A FuelError with status 400 gets the forbidden message; other statuses and
					// non-Fuel failures get the generic one.
					val error = result.failure as? FuelError
					when (error) {
						null -> showError(getString(R.string.exception_post_offer), result.failure)
						else -> {
							when (error.response.statusCode) {
								400 -> showError(getString(R.string.exception_post_offer_forbidden), result.failure)
								else -> showError(getString(R.string.exception_post_offer), result.failure)
							}
						}
					}
				}
			}
		}
		
		// After the permission result, the scan is retried only when no offer was passed in.
		permissionHelper.setCallback {
			when {
				offer == null -> hideKeyboard()
			}
		}
		
		// The progress stays visible until a list, form or error replaces it; loading is skipped
		// when a retained view model already holds vehicles.
		showProgress(true)
		if (sellViewModel.carModelsState.value == null) sellViewModel.loadVehicles()
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Without full permission the flow falls back to entering the car by hand.
		if (!permissionHelper.isAllGranted(grantResults)) showAddCarFragment()
	}
	
	override fun onStop() {
		super.onStop()
		requestManager.uninitialize()
	}
	
	override fun openFragment(fragment: BaseSellFragment) = replaceFragment(fragment)
	
	override fun canGoBack() = offer != null
	
	/** This screen has no step bar: the toolbar keeps its title. */
	override fun setStepShown(stepNumber: Int, show: Boolean) {}
	
	override fun setTitle(title: String) {
		findViewById<MaterialToolbar>(R.id.toolbar).title = title
	}
	
	override fun showProgress(show: Boolean) {
		findViewById<RelativeLayout>(R.id.progress).setVisible(show)
	}
	
	/**
	 * Does nothing without camera permission; a blank stored key sends a LicenseRequestMessage,
	 * and a key that is present starts the scan intent, whose result returns under
	 * REQUEST_CODE_LOGIN.
	 */
	override fun hideKeyboard() {
		if (permissionHelper.checkPermissions(this)) {
			showProgress(true)
			val aztecKey = UserAccountStore.getAztecKey()
			when {
				aztecKey.isNullOrBlank() -> requestManager.send(LicenseRequestMessage())
				else -> {
					@Suppress("DEPRECATION")
					startActivityForResult(
						FeaturesProvider.searchFeature.createScanIntent(this, aztecKey),
						REQUEST_CODE_LOGIN
					)
				}
			}
		}
	}
	
	/**
	 * Also serves as the fallback when there are no vehicles, the permission is denied or the scan
	 * returns RETURN_VALUE.
	 */
	private fun showAddCarFragment() {
		showProgress(false)
		replaceFragment(MotoAddCarFragment())
		findViewById<MaterialToolbar>(R.id.toolbar).setTitle(R.string.add_car_text)
	}
	
	override fun provideAnalyticsId(): Int = -1
	
	companion object {
		private const val REQUEST_CODE_LOGIN = 3435
		const val REQUEST_CODE_SECONDARY = 4257
		const val RETURN_VALUE = "return"
		const val ACTIVE_IDS_EXTRA = "active_ids"
	}
}
