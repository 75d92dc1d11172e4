/*
 * Turns a remote on/off condition into a local call: for on/off-conditions configs it asks a
 * config reader whether the feature is on for this build and device, requires isEnabled too, and
 * runs onEnabled or onDisabled, which do nothing unless overridden. Other config types get no
 * action.
 */
package app.prefs.remote;

import android.os.Build;

import app.device.AppEnvironment;
import app.release.AppVersion;
import app.action.model.FeatureConfig;
import app.config.loader.RemoteConfigReader;

public class DefaultRemoteInterpreter extends RemoteInterpreter
{
	private static final String DEFAULT_TAG = "BaseRemoteInterpreter";

	/**
	 * Each instance builds its own reader from the version code, release channel, device brand and
	 * model.
	 */
	private RemoteConfigReader request = new RemoteConfigReader(AppVersion.versionCode, AppEnvironment.appVersion.getReleaseChannel(), Build.BRAND, Build.MODEL);

	@Override
	public void applyConfiguration(FeatureConfig remoteConfigType)
	{
		if (remoteConfigType.getType() == FeatureConfig.ConfigType.JSON_ON_OFF_CONDITIONS)
		{
			boolean remoteOn = request.isFeatureEnabled(remoteConfigType) && isEnabled();

			if (remoteOn)
			{
				onEnabled();
			}
			else
			{
				onDisabled();
			}
		}
	}

	@Override
	public String createConfigName()
	{
		return DEFAULT_TAG;
	}

	public boolean isEnabled()
	{
		return true;
	}

	public void onDisabled()
	{
		// default implementation do nothing
	};

	public void onEnabled()
	{
		// default implementation do nothing
	};
}
