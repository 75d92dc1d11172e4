/*
 * Shows a devices screen where two groups of buttons switch between a single open button and a
 * connect-plus-order pair, while the remaining buttons open external shop pages.
 * ConnectViewModel's modelData picks the Connect group layout from a stored preference, and
 * PelnodexAlertViewModel's connectionState picks the alert group layout from the pairing state.
 * All external pages go through openLink, which shows a toast when nothing can open them. As a
 * ConnectionListener, the activity also starts the steps screen from FeaturesProvider.mapFeature
 * when a device is added or removed.
 */
package pl.lorletix.features.mydevices

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.action2.FeaturesProvider
import app.analytics2.Analytics
import app.callback.ConnectionListener
import app.dashboard.profile.VehicleState
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.connect.dashboard.ConnectViewModel
import ui.binding.MyDevicesBinding
import com.google.android.material.appbar.MaterialToolbar
import app.alert.solnoria.PairingState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.lorletix.features.connectui.activity.ConnectMainActivity
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel

class MyDevicesActivity : BaseActivity(), ConnectionListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the unsynchronized
     * lazy mode relies on the binding being touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MyDevicesBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity through ViewModelProvider and created on first use, so the same
     * instance is kept across configuration changes.
     */
    private val connectViewModel by lazy { ViewModelProvider(this).get(ConnectViewModel::class.java) }
    /**
     * Resolved through Koin's viewModel delegate, unlike connectViewModel above.
     */
    private val alertViewModel: PelnodexAlertViewModel by viewModel()

    override fun provideAnalyticsId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = getString(pl.lorletix.features.connectui.R.string.my_devices)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The toolbar's up arrow goes through onBackClicked to onBackPressed, so it finishes this
        // activity rather than navigating to a parent.
        toolbar.setNavigationOnClickListener(::onBackClicked)

        // Re-runs on each emission: a null model leaves the buttons as they are; otherwise the
        // layout is chosen again and the click listeners are set again.
        connectViewModel.modelData.observe(this) { model ->
            model ?: return@observe

            // When the preference is true, only connectButton is visible and it opens
            // ConnectMainActivity; when false, the connect and order buttons are shown instead,
            // the first opening the same activity and the second the Connect shop page.
            if (AppPreferencesHolder.appPreferences
                    .getBooleanPref(PreferenceKey2.OBD_SHOW_MANGE_BUTTON)
            ) {
                binding.connectConnectButton.visibility = View.GONE
                binding.connectOrderButton.visibility = View.GONE
                binding.connectButton.visibility = View.VISIBLE

                binding.connectButton.setOnClickListener(::openConnectFromButton)
            } else {
                binding.connectConnectButton.visibility = View.VISIBLE
                binding.connectOrderButton.visibility = View.VISIBLE
                binding.connectButton.visibility = View.GONE

                binding.connectConnectButton.setOnClickListener(::openConnectFromManage)
                binding.connectOrderButton.setOnClickListener(::openConnectShop)
            }
        }

        // connectionState may deliver null, which updateAlertButtons handles like any state other
        // than CONNECTED.
        alertViewModel.connectionState.observe(this) { updateAlertButtons(it) }

        binding.terminalButton.setOnClickListener(::openDevicesShop)
        binding.cameraButton.setOnClickListener(::openRecordersShop)
        binding.breathalyzerButton.setOnClickListener(::openBreathalyzersShop)
        binding.locatorButton.setOnClickListener(::openLocatorsShop)
        binding.otherButton.setOnClickListener(::openTravelShop)

        binding.adImage.setOnClickListener(::openGtmShop)
    }

    /**
     * Finishes directly instead of calling the superclass, so both the system back action and the
     * toolbar arrow end here.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun openConnectShop(view: View) {
        openLink("https://www.shop.navi.example/ConnectPLUS?utm_source=app&utm_medium=dashboard")
    }

    private fun openConnectFromButton(view: View) {
        val intent = Intent(this, ConnectMainActivity::class.java)
        startActivity(intent)
    }

    private fun openConnectFromManage(view: View) {
        val intent = Intent(this, ConnectMainActivity::class.java)
        startActivity(intent)
    }

    private fun openGtmShop(view: View?) {
        openLink("https://www.shop.navi.example/GTm-z-dotykowym-ekranem?utm_source=app&utm_medium=baner_dasboard&utm_campaign=GTM")
    }

    /**
     * Only CONNECTED shows the single alertButton; null and every other PairingState show the pair
     * and info buttons. Both alertButton and the pair button lead to
     * MyDevicesAlertContentActivity, and the pair button logs an analytics event first.
     */
    private fun updateAlertButtons(state: PairingState?) {
        when (state) {
            PairingState.CONNECTED -> {
                binding.alertConnectButton.visibility = View.GONE
                binding.alertOrderButton.visibility = View.GONE
                binding.alertButton.visibility = View.VISIBLE

                binding.alertButton.setOnClickListener(::openAlertContent)
            }
            else -> {
                binding.alertConnectButton.visibility = View.VISIBLE
                binding.alertOrderButton.visibility = View.VISIBLE
                binding.alertButton.visibility = View.GONE

                binding.alertConnectButton.setOnClickListener(::onPairAlertClicked)
                binding.alertOrderButton.setOnClickListener(::openAlertInfo)
            }
        }
    }

    private fun openAlertContent(view: View?) {
        val intent = Intent(this, MyDevicesAlertContentActivity::class.java)
        startActivity(intent)
    }

    private fun onPairAlertClicked(v: View?) {
        Analytics.logEvent(applicationContext, "PelnodexAlert_pair_button_clicked")
        this.openAlertContent(v)
    }

    private fun openAlertInfo(v: View?) {
        Analytics.logEvent(applicationContext, "PelnodexAlert_to_know_button_clicked")
        openLink("https://navi.example/alert")
    }

    private fun openDevicesShop(view: View?) {
        openLink("https://www.shop.navi.example/nasze-urzadzenia?utm_source=app&utm_medium=dashboard&utm_campaign=urzadzenia")
    }

    private fun openRecordersShop(view: View?) {
        openLink("https://www.shop.navi.example/Wideorejestratory?utm_source=app&utm_medium=dashboard&utm_campaign=wideorejestratory")
    }

    private fun openBreathalyzersShop(view: View?) {
        openLink("https://www.shop.navi.example/Alkomaty?utm_source=app&utm_medium=dashboard&utm_campaign=alkomaty")
    }

    private fun openLocatorsShop(view: View?) {
        openLink("https://www.shop.navi.example/lokalizatory-notiOne?utm_source=app&utm_medium=dashboard&utm_campaign=lokalizatory")
    }

    private fun openTravelShop(view: View?) {
        openLink("https://www.shop.navi.example/w-podrozy?utm_source=app&utm_medium=dashboard&utm_campaign=wPodrozy")
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; if no installed app can handle it, startActivity
     * throws ActivityNotFoundException and the user sees a long toast with the no_sys_connection
     * message instead of a crash.
     */
    private fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.no_sys_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Starts the steps screen with the vehicle state attached and NoCar as the target fragment,
     * using request code 2389, the same code notifyDeviceRemoved uses.
     */
    override fun notifyDeviceAdded(model: VehicleState) {
        val intent = FeaturesProvider.mapFeature
            .createStepsIntent(this)
        intent.putExtra("GO_TO_FRAGMENT", "NoCar")
        intent.putExtra("CONNECT_MODEL", model)
        startActivityForResult(intent, 2389)

    }

    /**
     * Same as notifyDeviceAdded, except that the steps screen is asked for STEP_ONE_FRAGMENT.
     */
    override fun notifyDeviceRemoved(model: VehicleState) {
        val intent = FeaturesProvider.mapFeature
            .createStepsIntent(this)
        intent.putExtra("GO_TO_FRAGMENT", "STEP_ONE_FRAGMENT")
        intent.putExtra("CONNECT_MODEL", model)
        startActivityForResult(intent, 2389)
    }
}
