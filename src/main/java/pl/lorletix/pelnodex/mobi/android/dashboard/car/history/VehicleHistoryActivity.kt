/*
 * Screen for one vehicle's history, hosted in a fragment, with a title, back button and popup menu
 * to change or delete the car. Menu handlers sit in the companion and get the activity passed in.
 * Deleting asks for confirmation and sends a remove request through the Downloader; a response
 * finishes the activity with RESULT_OK. Changing the car checks camera permission, then starts the
 * add-car screen, and an OK result from it also finishes this one.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.action2.FeaturesProvider
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.dashboard.VehicleViewResponseMessage
import app.message.vehicle.CukRemoveVehicleResponseMessage
import app.message.vehicle.RemoveVehicleRequestMessage
import app.message.vehicle.ResultCodeMessage
import app.permission.ui.PermissionRequester
import app.ui.widgets.BaseActivity
import app.accessibility.SimpleDialogFragment
import app.messages.showSnackbar
import app.alert.history.VehicleHistoryFragment
import kotlinx.android.synthetic.main.activity_vehicle_history.*
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import kotlinx.coroutines.Dispatchers

class VehicleHistoryActivity : BaseActivity(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    companion object {
        const val MODEL_KEY = "VehicleHistoryModel"
        /**
         * When this extra is true, "change car" is left out of the menu and the fragment receives
         * false.
         */
        const val VIN_HISTORY_KEY = "VinHistory"
        const val TAG = "VehicleHistoryActivity"

        private fun onBackClicked(activity: VehicleHistoryActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Returning true marks the menu click as handled.
         */
        private fun onChangeCarSelected(activity: VehicleHistoryActivity, item: MenuItem): Boolean {
            activity.tryChangeCar()
            return true
        }

        private fun onDeleteCarSelected(activity: VehicleHistoryActivity, item: MenuItem): Boolean {
            SimpleDialogFragment.build(activity) {
                setTitle(R.string.car_delete_confirmation_title)
                setMessage(R.string.car_delete_confirmation_message)
                setPositiveButton(R.string.remove_text) {
                    activity.requestDeleteVehicle()
                }
                setNegativeButton(R.string.cancel) {
                    it.dismiss()
                }
            }.showIn(activity.supportFragmentManager)
            return true
        }

        /**
         * The popup is anchored to menuButton, not the clicked view; "change car" is added first
         * and only outside VIN history, while "delete car" is always present.
         */
        private fun showMenu(activity: VehicleHistoryActivity, view: View) {
            val popup = PopupMenu(activity, activity.menuButton)

            if (!activity.isVinHistory) {
                popup.menu.add(R.string.change_car).setOnMenuItemClickListener {
                    onChangeCarSelected(activity, it)
                }
            }

            popup.menu.add(R.string.delete_car).setOnMenuItemClickListener {
                onDeleteCarSelected(activity, it)
            }

            popup.show()
        }
    }

    /**
     * The Downloader is built with this activity, CukRemoveVehicleResponseMessage as the response
     * class it is given, and Dispatchers.Main as its dispatcher.
     */
    private val presenter: Downloader<ProtobufRequest, ProtobufMessage> = Downloader.Builder(this)
            .withResponseClasses(CukRemoveVehicleResponseMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()

    /**
     * Both extras are read on first access, which happens in onCreate or later, once the intent is
     * available.
     */
    private val vehicleModel by lazyIntentExtra<VehicleViewResponseMessage>(MODEL_KEY)
    private val isVinHistory by lazyIntentExtra<Boolean>(VIN_HISTORY_KEY)
    private val permissionChecker by lazy { PermissionRequester.cameraPermissionRequest() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_history)

        // With a vehicle present, the title reads brand and model joined by one space, e.g. "Brand
        // Model".
        vehicleModel.vehicle?.let { vehicle ->
            titleTextView.text = vehicle.brand + " " + vehicle.model
        }

        backButton.setOnClickListener { view: View -> onBackClicked(this, view) }
        setupMenuButton()

        // The tag lookup stops a second fragment from being added when the activity is recreated
        // and the fragment manager restores the first.
        if (supportFragmentManager.findFragmentByTag("VehicleHistoryFragment") == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_container, VehicleHistoryFragment.create(vehicleModel, !isVinHistory), "VehicleHistoryFragment")
                    .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed to the permission requester first.
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Open car selection once the permission has been granted
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            // Only the first grant result is checked, against 0
            // (PackageManager.PERMISSION_GRANTED), and the request code is not compared.
            openCarSelection()
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Both known response types hide progress and finish with RESULT_OK; any other type does
        // nothing here.
        when (response) {
            is ResultCodeMessage -> {
                showProgress(false)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is CukRemoveVehicleResponseMessage -> {
                showProgress(false)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        // The activity stays open after a network failure, so the user can try the delete again.
        showProgress(false)
        showSnackbar(R.string.status_network_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any child screen returning RESULT_OK closes this one
        // and passes OK up to its caller.
        if (resultCode != Activity.RESULT_OK) return
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun provideAnalyticsId(): Int = 45

    private fun openCarSelection() {
        startActivityForResult(FeaturesProvider.cameraFeature.createAddPelnodexCarIntent(this), 36574)
    }

    private fun tryChangeCar() {
        // When the check returns false, opening the car screen waits for
        // onRequestPermissionsResult.
        if (permissionChecker.checkPermissions(this)) {
            openCarSelection()
        }
    }

    private fun setupMenuButton() {
        val activity = this
        menuButton.setOnClickListener { view: View ->
            Companion.showMenu(activity, view)
        }
    }

    private fun requestDeleteVehicle() {
        // The request is sent only when both vehicle and vehicleId are non-null, and its outcome
        // arrives in onSuccess or onNetworkFail.
        showProgress(true)
        vehicleModel.vehicle?.vehicleId?.let { vehicleId ->
            presenter.send(RemoveVehicleRequestMessage().apply { this.vehicleId = vehicleId })
        }
    }
}
