/*
 * Lists the phone's paired Bluetooth devices, each with its name, address and a checkbox, and
 * stores in the default shared preferences whether each device's box is checked. The list is built
 * once in onCreate from the adapter's bonded devices. The inner adapter binds every row from the
 * same preference key it writes on click, so the checkbox shows the stored value each time a row
 * is displayed.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class BluetoothDevicesListActivity extends BaseSettingsActivity {

    private BluetoothAdapter bluetoothAdapter;
    private ListView deviceListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_devices_list);

        Toolbar toolbar = findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.preferences_bluetooth_speakerphone_device_spinner_prompt);

        Logger.d("BluetoothDevicesListActivity - onCreate()");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        deviceListView = findViewById(R.id.preferences_bluetooth_autostart_devices_listview);

        // getBondedDevices returns a Set, which is copied into a List because ArrayAdapter needs
        // indexed items; the order is whatever the set's iteration gives.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

        List<BluetoothDevice> devList = new ArrayList<>(devices.size());
        for (BluetoothDevice device : devices) {
            devList.add(device);
        }

        DeviceListAdapter adapter = new DeviceListAdapter(this,
                R.layout.view_bluetooth_devices_list_adapter,
                devList);
        deviceListView.setAdapter(adapter);

        // Turns on nested scrolling for the list so it can cooperate with a nested-scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(deviceListView, true);
    }

    private class DeviceListAdapter extends ArrayAdapter<BluetoothDevice> {

        /**
         * Caches the row's views in the row tag so recycled rows skip findViewById.
         */
        private class ViewHolder {
            private TextView nameView;
            private TextView addressView;
            private CheckBox checkBox;
        }

        public DeviceListAdapter(Context context, @LayoutRes int resource, List<BluetoothDevice> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Logger.d("DeviceListAdapter - getView()");
            View row = convertView;
            ViewHolder holder;
            // Listeners are attached only when a row is first inflated, and recycled rows keep
            // them. That is why the click handler looks up its data from the view rather than from
            // the position passed here.
            if (row == null) {
                LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.view_bluetooth_devices_list_adapter, parent, false);
                holder = new ViewHolder();
                holder.nameView = row.findViewById(R.id.view_bluetooth_devices_list_name);
                holder.addressView = row.findViewById(R.id.view_bluetooth_devices_list_address);
                holder.checkBox = row.findViewById(R.id.view_bluetooth_devices_list_checkbox);
                row.setTag(holder);

                final View clickedRow = row;
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("DeviceListAdapter - setOnClickListener()");
                        // The position is resolved at click time because a recycled row may now
                        // show a different device from the one it was created for.
                        BluetoothDevice device = getItem(deviceListView.getPositionForView(clickedRow));
                        ViewHolder holder = (ViewHolder) clickedRow.getTag();

                        // A click on the row layout (not the checkbox) toggles the checkbox manually
                        try {
                            // When the view is the CheckBox, the cast succeeds and nothing is
                            // toggled here, because a CheckBox flips its own state before its
                            // click listener runs.
                            CheckBox checkBox = (CheckBox) view;
                        } catch (Exception e) {
                            Logger.d("DeviceListAdapter - LinearLayout");
                            holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                        // This second cast only decides what gets logged; it changes no state.
                        try {
                            LinearLayout linearLayout = (LinearLayout) view;
                        } catch (Exception e) {
                            Logger.d("DeviceListAdapter - CheckBox");
                        }


                        SharedPreferences.Editor editor = PreferencesProvider.getPreferenceManager().getDefaultPreferences().edit();
                        // The key is "BT_AUTO" followed by the device's hardware address, the same
                        // key that is read when a row is bound. commit() writes synchronously on
                        // the UI thread.
                        editor.putBoolean("BT_AUTO" + device.getAddress(), holder.checkBox.isChecked());
                        editor.commit();
                    }
                };

                LinearLayout linearLayout = row.findViewById(R.id.view_bluetooth_devices_list_layout);
                linearLayout.setOnClickListener(clickListener);

                CheckBox checkBox = row.findViewById(R.id.view_bluetooth_devices_list_checkbox);
                checkBox.setOnClickListener(clickListener);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            // Binding runs for new and recycled rows alike and overwrites whatever the row showed
            // before.
            BluetoothDevice device = getItem(position);

            holder.nameView.setText(device.getName());
            holder.addressView.setText(device.getAddress());
            // An unset key reads as false, so a device that was never clicked appears unchecked.
            boolean checked = PreferencesProvider.getPreferenceManager().getDefaultPreferences().getBoolean("BT_AUTO" + device.getAddress(), false);
            holder.checkBox.setChecked(checked);

            return row;
        }
    }
}
