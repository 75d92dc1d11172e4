/*
 * Tracks whether Bluetooth is enabled from BluetoothStateEvent messages received between start and
 * stop. It answers canStart from the last value seen and notifies its listener on every event.
 */
package app.scan.condition.impl;

import app.beacon.condition.BaseCondition;

import me.ixnobex.sdk.service.events.BluetoothStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;
import me.ixnobex.sdk.util.Log;

import kotlinx.coroutines.Dispatchers;

public class BluetoothStateCondition extends BaseCondition
{
	/**
	 * False until the first event after start, so canStart refuses until a Bluetooth state has
	 * been reported; stop does not reset it.
	 */
	private boolean enabled;

	/**
	 * Created with the IO dispatcher and this instance as owner; start subscribes it and stop
	 * drops every subscription.
	 */
	private EventsReceiver eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());

	// ---------------------------------------------------------------------------------------------

	public BluetoothStateCondition (ConditionListener onConditionChangedListener)
	{
		super(onConditionChangedListener);
	}

	// ---------------------------------------------------------------------------------------------

	private void onBluetoothStateChanged(BluetoothStateEvent event)
	{
		enabled = event.isBluetoothEnabled();

		Log.d("BluetoothStateStartCondition - condition: isBTEnabled " + enabled);

		// The listener is told only after enabled is updated, so a call back into canStart sees
		// the new value.
		notifyConditionChanged();
	}

	@Override
	public boolean canStart()
	{
		return enabled;
	}

	// ---------------------------------------------------------------------------------------------

	@Override
	public void start()
	{
		eventsReceiver.subscribeTo(BluetoothStateEvent.class, this::onBluetoothStateChanged);
	}

	@Override
	public void stop()
	{
		eventsReceiver.unsubscribeAll();
	}
}
