/*
 * Broadcast receiver that triggers SunPositionUpdater.update on any intent, whatever its action,
 * and logs any exception.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.sunposition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class DayNightReceiver extends BroadcastReceiver {

	public DayNightReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// An exception escaping onReceive would crash the process, so every failure is logged
		// instead.
		try {
		
			AppLog.info("DayNightReceiver - onReceive");
			SunPositionUpdater.update();
		} catch (Exception e) {
			AppLog.error(e);
		}
	}
}
