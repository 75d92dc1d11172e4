/*
 * Allows start only on API level 18 (JELLY_BEAN_MR2) or newer, logging the device's level each
 * time it is checked.
 */
package app.scan.condition.impl;

import android.os.Build;

import app.beacon.condition.ScanCondition;

import me.ixnobex.sdk.util.Log;

public class MinSdkVersionCondition implements ScanCondition
{
	@Override
	public boolean canStart()
	{
		int sdkVersion = Build.VERSION.SDK_INT;

		Log.d("MinSdkVersionCondition sdk:" + sdkVersion);

		return sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}
}
