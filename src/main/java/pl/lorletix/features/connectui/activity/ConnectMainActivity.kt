/*
 * Shows the OBD connection screen. It sets up the toolbar with an up arrow that triggers back and
 * listens for ConnectionResult2 events through an EventReceiver for the activity's whole lifetime.
 * It then picks the first fragment for content_frame: on Android 12 and newer without
 * BLUETOOTH_SCAN and BLUETOOTH_CONNECT it shows BluetoothConnectFragment, and otherwise it shows
 * ConnectFragment through loadMainFragment, which other code can also call to switch over.
 */
package pl.lorletix.features.connectui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import app.events2.EventListener
import app.events2.EventReceiver
import app.events.navigation.ConnectionResult2
import app.connect.simulator.ObdServiceController
import app.ui.widgets.BaseActivity
import app.connect.dashboard.BluetoothConnectFragment
import app.connect.dashboard.ConnectFragment
import pl.lorletix.features.connectui.R
import task.support.PermissionChecker

@Keep
class ConnectMainActivity : BaseActivity() {

    private val receiver = EventReceiver(this)
    private var currentOdbState = ConnectionResult2.ConnectionState.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_main)

        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.obd_title)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }


        // Each ConnectionResult2 event updates the stored state through onUpdateState.
        receiver.subscribeTo(ConnectionResult2::class.java, object : EventListener<ConnectionResult2> {
            override fun onEvent(event: ConnectionResult2) {
                onUpdateState(event.state)
            }
        })

        // Without the nearby-devices permissions on Android 12+, ask for them first
        if (!PermissionChecker.hasPermissions(this, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, BluetoothConnectFragment(), "NearbyDevicesConnectionFragment").commitAllowingStateLoss()
        } else {
            // This branch runs below API 31 whatever the permissions are, and on API 31 and above
            // only once both permissions are granted.
            loadMainFragment()
        }

    }

    override fun onDestroy() {
        // Drops the subscription made in onCreate, so onUpdateState is no longer called for this
        // activity.
        receiver.unsubscribeAll()
        super.onDestroy()
    }

    /**
     * Remembers the latest OBD connection state.
     */
    private fun onUpdateState(state: ConnectionResult2.ConnectionState) {
        currentOdbState = state

        when (state) {
            ConnectionResult2.ConnectionState.UNKNOWN,
            ConnectionResult2.ConnectionState.FAIL -> {
                ObdServiceController.obdState
            }

            else -> {
            }
        }
    }

    fun loadMainFragment() {
        // The tag check keeps an existing ConnectFragment, such as one restored after recreation,
        // so repeated calls do not replace it with a new instance.
        if (supportFragmentManager.findFragmentByTag("ConnectFragment") == null)
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, ConnectFragment.newInstance(), "ConnectFragment").commitAllowingStateLoss()
    }

    override fun provideAnalyticsId(): Int = -1

}
