/*
 * Lists the user's vehicles as radio rows and lets one be picked, passing loading, selection and
 * activity results to a presenter. The presenter is bound in onStart and released in onStop, so it
 * only drives the screen while it is visible. It pushes data back through updateList,
 * selectItemOnList, showProgress and onError. Each row reports a check to presenter.selectVehicle,
 * while selectItemOnList keeps the radio buttons mutually exclusive. Camera scanning starts only
 * after a runtime permission check on Android M and newer.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.activities.choosecar

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.aztecreader.Scanning.ScanningActivity
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import app.ui.dialog.ProgressDialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.activities.choosecar.AllegroChooseCarContract
import java.util.HashMap

class AllegroChooseCarActivity : AbstractActivity(), AllegroChooseCarContract.ChooseCarView {

    private val presenter: AllegroChooseCarContract.ChooseCarPresenter = ChooseCarPresenterImpl(this)
    /**
     * Links each inflated row to its vehicle. The extra row maps to null, so picking it sends null
     * to the presenter. The map is rebuilt on every updateList.
     */
    private val carsMap = HashMap<View, VehicleModel?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it already holds true while the base class's onCreate
        // runs.
        preCreateFlag = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allegro_choose_car)
        // RESULT_OK is the default result, so leaving with back still reports OK.
        setResult(Activity.RESULT_OK)
    }

    private fun addCheckCarItem(brand: String, model: String, registrationNumber: String): View {
        // The container is passed only for layout params (attachToRoot is false), and the row is
        // attached on the next line.
        val checkCarItem = LayoutInflater.from(this).inflate(R.layout.allegro_car_to_choose_item, findViewById(R.id.chooseCarItemsContainer), false)
        findViewById<LinearLayout>(R.id.chooseCarItemsContainer).addView(checkCarItem)
        checkCarItem.findViewById<TextView>(R.id.itemCarNameText).text = brand + SPACE_TEXT + model + SPACE_TEXT + registrationNumber
        // Only a check reaches the presenter. The vehicle is looked up when the event fires, so
        // the caller must put the returned view into carsMap.
        checkCarItem.findViewById<AppCompatRadioButton>(R.id.carRadioButton).setOnCheckedChangeListener { _, isChecked -> if (isChecked) presenter.selectVehicle(carsMap[checkCarItem]) }
        // Tapping anywhere on the row checks its button, which fires the listener above.
        checkCarItem.setOnClickListener { checkCarItem.findViewById<AppCompatRadioButton>(R.id.carRadioButton).isChecked = true }
        return checkCarItem
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.chooseCarNextButton).isClickable = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
        when {
            // The presenter sees every result first. The screen closes only for this exact request
            // and result code pair.
            requestCode == 65464 && resultCode == 789 -> finish()
        }
    }

    override fun selectItemOnList(model: VehicleModel?) {
        // The buttons share no RadioGroup, so exclusivity is done by hand: every non-matching row
        // is unchecked, then the match is checked. A null model checks the extra row.
        carsMap.filterValues { it != model }.forEach { (k, v) -> k.findViewById<AppCompatRadioButton>(R.id.carRadioButton).isChecked = false }
        carsMap.filterValues { it == model }.forEach { (k, v) -> k.findViewById<AppCompatRadioButton>(R.id.carRadioButton).isChecked = true }
    }

    override fun updateList(models: List<VehicleModel>) {
        findViewById<LinearLayout>(R.id.chooseCarItemsContainer).removeAllViews()
        carsMap.clear()
        models.asSequence().forEach { carsMap.put(addCheckCarItem(it.brand, it.model, it.registration_number), it) }
        // Extra entry for a vehicle that is not on the list
        carsMap.put(addCheckCarItem("Nie ma tego pojazdu na li\u015bcie", "", ""), null)
        // With two vehicles there are three rows and the first vehicle is preselected. An empty
        // list passes null, which selects the extra row.
        presenter.selectVehicle(models.let { if (models.isNotEmpty()) models[0] else null })
    }

    override fun onError(message: String) {
        de.keyboardsurfer.android.widget.crouton.Crouton.makeText(this, message, de.keyboardsurfer.android.widget.crouton.Style.ALERT).show()
    }

    override fun showProgress(show: Boolean) {
        // A new dialog is added only when none with this tag is already shown.
        if (show && supportFragmentManager.findFragmentByTag("ProgressDialogFragment.TAG") == null)
            ProgressDialogFragment.newInstance(R.style.AllegroDialogStyle)
                    .show(supportFragmentManager, "ProgressDialogFragment.TAG")
        else
            (supportFragmentManager.findFragmentByTag("ProgressDialogFragment.TAG") as ProgressDialogFragment?)?.dismiss()
    }

    override fun checkPermissionAndStartCamera(requestCode: Int) {
        when {
            // Below M the permission is granted at install, so the scanner launches straight away.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(AppContext.getContext(), CAMERA) != PERMISSION_GRANTED -> requestPermissions(arrayOf(CAMERA), requestCode)
            else -> launchScanningActivity(requestCode)
        }
    }

    private fun launchScanningActivity(requestCode: Int) = startActivityForResult(ScanningActivity.createIntent(AppContext.getContext()), requestCode)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2543)
            when {
                // An empty grantResults (a cancelled request) falls through to the toast.
                grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED -> launchScanningActivity(requestCode)
                else -> Toast.makeText(AppContext.getContext(), R.string.camera_permission_text, Toast.LENGTH_SHORT).show()
            }
    }

    companion object {
        const val SPACE_TEXT = " "
    }
}
