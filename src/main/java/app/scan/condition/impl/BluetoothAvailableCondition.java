/*
 * Allows start only when BluetoothUtil finds a Bluetooth adapter for the stored context, and logs
 * the outcome of each check.
 */
package app.scan.condition.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.beacon.condition.ScanCondition;

import me.ixnobex.sdk.util.BluetoothUtil;
import me.ixnobex.sdk.util.Log;

public class BluetoothAvailableCondition implements ScanCondition
{
	/**
	 * Kept so that each canStart call can repeat the adapter lookup.
	 */
	private Context context;

	// ---------------------------------------------------------------------------------------------

	public BluetoothAvailableCondition (Context context)
	{
		this.context = context;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public boolean canStart()
	{
		BluetoothAdapter adapter = BluetoothUtil.getBluetoothAdapter(context);

		// Only the adapter's presence decides the result; whether Bluetooth is switched on is not
		// checked here, since BluetoothStateCondition follows that state.
		boolean hasAdapter = adapter != null;

		Log.d("BluetoothAvailableCondition canStart() hasAdapter: " + hasAdapter);

		return hasAdapter;
	}
}
