/*
 * Holds one interpreter instance per remote config key, built once when the class loads, so a
 * caller can look up the handler for a key and pass that key to its applyConfiguration. A key
 * without an entry has no handler, and the map lookup returns null for it.
 */
package app.prefs.remote;

import java.util.HashMap;
import java.util.Map;

import app.action.model.FeatureConfig;
import app.remote.feature.AgpsClearDataTimeInterpreter;
import app.remote.feature.BbcConfigInterpreter;
import app.remote.feature.BeaconConfigFeature;
import app.remote.feature.BtsConfigInterpreter;
import app.remote.feature.ClearMapCacheInterpreter;
import app.remote.feature.CompassFeature;
import app.remote.feature.DistanceFilterInterpreter;
import app.remote.feature.DropsThresholdInterpreter;
import app.remote.feature.FutureLocationFeature;
import app.remote.feature.LocationToJsonInterpreter;
import app.remote.feature.PoiAnalyzerInterpreter;
import app.remote.feature.SensorsConfigInterpreter;
import app.remote.feature.ServiceLowMemoryInterpreter;
import app.remote.feature.StatscanFeature;
import app.remote.feature.VinInfoJalmevioFeature;
import app.remote.feature.VinInfoFeature;
import app.remote.feature.VoiceRecordingReportFeature;
import app.cache.clear.ClearAppCacheTask;

public class RemoteInterpreterRegistry
{
	/**
	 * Filled only in the static block below, with 18 distinct keys, so no put overwrites another.
	 */
	private static Map<FeatureConfig, RemoteInterpreter> interpreters = new HashMap<FeatureConfig, RemoteInterpreter>();
	static
	{
		interpreters.put(FeatureConfig.BEACON_CONFIGURATION, new BeaconConfigFeature());
		interpreters.put(FeatureConfig.BTS_CONFIGURATION, new BtsConfigInterpreter());
		interpreters.put(FeatureConfig.STATSCAN_CONFIGURATION, new StatscanFeature());

		// For the interpreters shown here, construction also builds a RemoteConfigReader from the
		// current version and device.
		interpreters.put(FeatureConfig.CLEAR_MAP_CACHE, new ClearMapCacheInterpreter());
		interpreters.put(FeatureConfig.DISTANCE_FILTER_CONFIGURATION, new DistanceFilterInterpreter());
		interpreters.put(FeatureConfig.LOCATION_TO_JSON_SAVING, new LocationToJsonInterpreter());
		interpreters.put(FeatureConfig.POI_ANALYZER_LOCATION_TYPE, new PoiAnalyzerInterpreter());
		interpreters.put(FeatureConfig.SENSORS_CONFIGURATION, new SensorsConfigInterpreter());
		interpreters.put(FeatureConfig.SERVICE_ON_LOW_MEMORY_HANDLING, new ServiceLowMemoryInterpreter());
		// ClearAppCacheTask is registered like the others, so it must be a RemoteInterpreter
		// subtype.
		interpreters.put(FeatureConfig.CLEAR_APP_CACHE, new ClearAppCacheTask());
		interpreters.put(FeatureConfig.EVLANOR_DROPS_THRESHOLD, new DropsThresholdInterpreter());
		interpreters.put(FeatureConfig.BBC_CONFIGURATION, new BbcConfigInterpreter());
		interpreters.put(FeatureConfig.VOICE_RECORDING_REPORT_CONFIGURATION, new VoiceRecordingReportFeature());
		interpreters.put(FeatureConfig.AGPS_CLEAR_DATA_TIME_CONFIG, new AgpsClearDataTimeInterpreter());
		interpreters.put(FeatureConfig.COMPASS_CONFIG, new CompassFeature());
		interpreters.put(FeatureConfig.FUTURE_LOCATION_CONFIG, new FutureLocationFeature());
		interpreters.put(FeatureConfig.VIN_INFO_CONFIGURATION, new VinInfoFeature());
		interpreters.put(FeatureConfig.VIN_INFO_JALMEVIO_CONFIGURATION, new VinInfoJalmevioFeature());
	};

	/**
	 * Returns the live map rather than a copy, so a caller's put or remove changes what every
	 * later lookup sees.
	 */
	public static Map<FeatureConfig, RemoteInterpreter> getInterpreters()
	{
		return interpreters;
	}
}
