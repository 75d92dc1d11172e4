/*
 * Shows the device's bonded Bluetooth devices as a vertical list where each row has a checkbox for
 * a per-device flag. onCreate reads the bonded set once from the system BluetoothManager and hands
 * it to DeviceAdapter. The adapter binds each device's name and address and restores its checkbox
 * from the app preferences, and any checkbox change is written through saveAutoConnectFlag. Both
 * sides use the key "BT_AUTO" followed by the device address, so a flag belongs to an address, not
 * to a list position.
 */
package pl.lorletix.features.settings.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.prefs.AppPreferencesHolder
import app.settings2.BaseSettingsActivity
import pl.lorletix.features.settings.R

class BluetoothDevicesListActivity : BaseSettingsActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_devices_list)
        val toolbar = findViewById<View>(R.id.pelnodex_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The toolbar's up arrow behaves the same as the system back button.
        toolbar.setNavigationOnClickListener { view: View -> navigateBack(this, view) }
        setTitle(R.string.preferences_bluetooth_speakerphone_device_spinner_prompt)
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val recyclerView = findViewById<RecyclerView>(R.id.preferences_bluetooth_autostart_devices_listview)
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // Bonded devices are read only here, so a device paired while the screen is open appears
        // only after the screen is created again. The list order is whatever order the set
        // iterates in.
        val bondedDevices: Set<BluetoothDevice> = bluetoothAdapter.bondedDevices
        val list: List<BluetoothDevice> = bondedDevices.toList()
        recyclerView.setAdapter(DeviceAdapter(list))
    }

    override fun provideAnalyticsId(): Int {
        return 55
    }

    /**
     * A null list is treated as empty: getItemCount reports zero rows, and onBindViewHolder
     * returns without touching the holder.
     */
    inner class DeviceAdapter(val devices: List<BluetoothDevice>?) :
        RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(
                R.layout.view_bluetooth_devices_list_adapter, parent, false)
            return DeviceViewHolder(inflate)
        }

        public override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            if (devices == null) return
            val device = devices[position]
            // The listener is replaced before the stored state is applied, so a recycled holder
            // never writes to the device of its previous row. Setting isChecked below also fires
            // this new listener, which writes back the value just read for this device.
            holder.checkBox.setOnCheckedChangeListener { button, b ->
                this@BluetoothDevicesListActivity.saveAutoConnectFlag(
                    this@BluetoothDevicesListActivity, device, button, b
                )
            }
            holder.nameView.text = device.name
            holder.addressView.text = device.address
            val preferences = AppPreferencesHolder.appPreferences.getPreferences(applicationContext)
            // A missing key defaults to false, so a device that was never toggled shows unchecked.
            val isChecked = preferences.getBoolean("BT_AUTO" + device.address, false)
            holder.checkBox.isChecked = isChecked
        }

        public override fun getItemCount(): Int {
            return if (devices == null) 0 else devices.size
        }

        inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var nameView: TextView = view.findViewById(R.id.view_bluetooth_devices_list_name)
            var addressView: TextView = view.findViewById(R.id.view_bluetooth_devices_list_address)
            val checkBox: CheckBox = view.findViewById(R.id.view_bluetooth_devices_list_checkbox)

        }
    }

    /**
     * Writes the flag with apply(), which updates the in-memory preferences at once and saves to
     * disk in the background. onBindViewHolder reads the same key whenever rows are bound again.
     */
    private fun saveAutoConnectFlag(
        activity: BluetoothDevicesListActivity, device: BluetoothDevice,
        compoundButton: CompoundButton,
        state: Boolean
    ) {
        AppPreferencesHolder.appPreferences.getPreferences(applicationContext).edit()
            .putBoolean("BT_AUTO" + device.address, state)
            .apply()
    }

    companion object {
        private fun navigateBack(activity: BluetoothDevicesListActivity, view: View?) {
            activity.onBackPressed()
        }
    }
}
