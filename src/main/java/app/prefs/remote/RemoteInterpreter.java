/*
 * Base for config interpreters; the name comes from createConfigName, called once during base
 * construction, before subclass fields are initialized.
 */
package app.prefs.remote;

import app.action.model.FeatureConfig;

public abstract class RemoteInterpreter
{
	private final String configName = createConfigName();

	public abstract void applyConfiguration(FeatureConfig remoteConfigValue);

	public abstract String createConfigName();

	public String getConfigName()
	{
		return configName;
	}
}
