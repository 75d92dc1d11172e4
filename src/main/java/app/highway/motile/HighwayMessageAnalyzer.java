/*
 * Turns successive locations against one highway into welcome (state 1), jam (state 3) and goodbye
 * (state 2) POIs. analyze loads highway data lazily, emits a welcome once the user is inside the
 * polygon and heading along its segments outside a junction, then tracks slow driving as a jam;
 * outside the polygon it emits a goodbye and clears the data. The handlers share the welcomeSent,
 * goodbyeSent, onHighway and jamSent flags, so each message fires once per entry or exit.
 * activePoiId remembers the last POI created, so later calls hand it back while it has time left,
 * unless the source lists it as closed. Jam status goes out over EventBus, not in the returned
 * map.
 */
package app.highway.motile;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.config.model.NotificationConfig;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.device.Clock2;
import app.device.SpeedUtils;
import app.events2.EventBus;
import app.geo.bearing.BearingMatcher;
import app.highway.autopay.AutopayGateParser;
import app.highway.model.Highway;
import app.highway.model.HighwayType;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.identity.InformStatusHolder;
import app.poi.analyzer.NearestCoordinatesKt;
import app.poi.model.types.HighwayJamPoi;
import app.poi.model.types.Speed;
import app.poi.model.types.TimedInformStatus;
import app.poi.model2.SimpleTypedPoi;

public class HighwayMessageAnalyzer implements HighwayAnalyzerPlugin {
	/**
	 * Key under which HighwayPoiAnalyzer registers this plugin.
	 */
	public static final String HIGHWAY_MESSAGE_ANALYZER = "HIGHWAY_MESSAGE_ANALYZER";

	/**
	 * A location speed below this, outside PPO, MOP and junction areas, starts or continues the
	 * jam timer.
	 */
	private static final float JAM_SPEED_THRESHOLD = 5.5555553f;
	private static final float CRUISE_SPEED_THRESHOLD = 9.555555f;
	/**
	 * At or below this speed during a confirmed jam, one TimedInformStatus is posted.
	 */
	private static final float STOP_SPEED_THRESHOLD = 2.7777777f;
	private static final float SLOW_SPEED_THRESHOLD = 4.166667f;
	/**
	 * A slow stretch must last longer than this before it counts as a jam; a timer started at t
	 * reports on the first slow call after t+10000.
	 */
	private static final long JAM_CONFIRM_MS = 10000; // milliseconds
	private static final long POI_TIMEOUT_MS = 5000; // milliseconds

	/**
	 * Set after the one-off TimedInformStatus; onNewLocation clears it once speed reaches
	 * speedLimit again.
	 */
	private boolean speedWarningSent = false;
	/**
	 * In km/h, since onNewLocation passes it through kmhToMsPrecise before comparing.
	 */
	private double speedLimit = 80;

	/**
	 * Server time when the current slow stretch began; 0 means no timer is running.
	 */
	private long jamStartTime = 0;
	/**
	 * Jam POI shown through EventBus; kept across calls so a running jam only gets its km updated.
	 */
	private HighwayJamPoi jamPoi = null;
	private NotificationConfig settings;
	private Highway lastHighway = null;

	/**
	 * Gate data, filled on first use by ensureCacheLoaded.
	 */
	private AutopayGateParser highwayCache = new AutopayGateParser();

	private CompositeLogger logger = new ConsoleFileTagLogger("HighwayMessageAnalyzer", "app-log.txt");

	private boolean goodbyeSent;
	private boolean welcomeSent;
	private boolean onHighway;
	private boolean jamSent;
	/**
	 * Creation server time of the last welcome, jam or goodbye POI, which is also its key in the
	 * returned map; used to fetch it again from the source.
	 */
	private long activePoiId;

	/**
	 * Assigned at the start of every analyze call; the handle methods read it, so they can only
	 * run after that.
	 */
	private HighwayPoiSource pluginsResourcesHolder;

	/**
	 * Clears the highway's Pikietaz, junction, MOP and PPO data only once the user has left and
	 * the goodbye went out; loadRestData parses again when any loaded flag is false.
	 */
	private void resetHighwayData(Highway highway) {
		if (!onHighway && goodbyeSent) {
			highway.clearPikietaz();
			highway.clearJunction();
			highway.clearMOP();
			highway.clearPPO();
		}
	}

	/**
	 * True only when the bearing follows the nearest polygon point pairs and the location is
	 * outside a junction, so crossing traffic or a junction does not count as on the highway.
	 */
	private boolean isOnHighway(Highway highway, ILocation location) {
		boolean isHeadingAlongSegments = BearingMatcher.isHeadingAlongSegments(location,
				NearestCoordinatesKt.findNearestPairs(highway.getPolygon(), location));
		boolean isInjunction = highway.isInJunction(location);

		return isHeadingAlongSegments && !isInjunction;
	}

	/**
	 * Worked case: slow at t sets jamStartTime to t; still slow at t+10001 creates a state-3
	 * jamPoi, records its km and posts it. Later slow calls update the km and post again. Any
	 * faster reading, or being off the highway, drops the jam.
	 */
	private void updateJamState(Highway highway, ILocation location) {
		if (onHighway) {
			if (location.getSpeed() < JAM_SPEED_THRESHOLD) {
				boolean isinPPO = highway.isInPPO(location);
				boolean isinMOP = highway.isInMOP(location);
				boolean isInJunction = highway.isInJunction(location);
				// Slow driving inside PPO, MOP or junction areas neither starts nor resets the
				// timer.
				if (!isinPPO && !isinMOP && !isInJunction) {
					if (jamStartTime == 0) {
						jamStartTime = Clock2.getServerTime();
					}

					if ((Clock2.getServerTime() - jamStartTime) > JAM_CONFIRM_MS && onHighway) {
						jamSent = true;
						if (jamPoi != null) {
							jamPoi.setJamKm(highway.getKM(location));
						} else {
							long poiTime = Clock2.getServerTime();
							jamPoi = new HighwayJamPoi(poiTime, highway);
							// state 3: jam
							jamPoi.setState(3);
							jamPoi.setJamKm(highway.getKM(location));
						}
						// Posted on every qualifying call, so the shown km follows the user.
						EventBus.postTransient(new InformStatusHolder(jamPoi));
						// speedWarningSent keeps this from repeating until onNewLocation re-arms
						// it.
						if (location.getSpeed() <= STOP_SPEED_THRESHOLD && !speedWarningSent) {
							EventBus.postTransient(new TimedInformStatus(jamPoi, Clock2.getServerTime()));
							speedWarningSent = true;
						}
					}
				}
			} else {
				// Resetting the timer means the next slow stretch must again outlast
				// JAM_CONFIRM_MS.
				jamPoi = null;
				if (jamSent) {
					// A null holder clears the shown jam status, sent only if a jam was reported.
					EventBus.postEvent(new InformStatusHolder(null), false);
				}
				jamStartTime = 0;
				jamSent = false;
			}
		} else {
			// Off the highway, for example after a goodbye, the jam is dropped the same way.
			jamPoi = null;
			if (jamSent) {
				EventBus.postEvent(new InformStatusHolder(null), false);
			}
			jamStartTime = 0;
			jamSent = false;
		}
	}

	/**
	 * Parses the polygon from the highway file only while it is empty; analyze needs it before
	 * isInPolygon.
	 */
	public static void loadPolygon(Highway highway) {
		if (highway.getPolygon().size() == 0) {
			highway.parsePolygonJSON(highway.getFile());
		}
	}

	/**
	 * Parses the rest data when any of the MOP, PPO or junction sets is not loaded.
	 */
	public static void loadRestData(Highway highway) {
		if (!highway.isMopLoaded() || !highway.isPpoLoaded() || !highway.isJunctionLoaded()) {
			highway.parseRestJSON(highway.getFile());
		}
	}

	/**
	 * If the last POI is a goodbye with time left, hands it back under its id, or returns empty
	 * once the source lists it as closed. Otherwise, only while on the highway with no goodbye
	 * sent yet, creates a new goodbye POI.
	 */
	private Map<Long, SimpleTypedPoi> handleGoodbye(Highway highway, ILocation location) {
		Map<Long, SimpleTypedPoi> result = new HashMap<>();

		HighwayJamPoi jamPoi = (HighwayJamPoi) pluginsResourcesHolder.getPoiById(activePoiId);
		// state 2: goodbye
		if (jamPoi != null && jamPoi.getState() == 2 && jamPoi.getTimeLeft() > 0) {
			// still active but already closed
			if (pluginsResourcesHolder.getClosedPoiIds().contains(jamPoi.getId())) {
				return result;
			}

			result.put(jamPoi.getId(), jamPoi);
		} else if (!this.goodbyeSent && this.onHighway) {
			AppLogger.logDebug("HighwayPoiAnalyzer: GoodBye message ");
			logger.write(
					"HighwayPoiAnalyzer: GoodBye message: Location - latitude: " + location.getLatitude() + " longitude: "
							+ location.getLongitude() + " altitude: " + location.getAltitude() + " bearing " + location.getBearing()
							+ " time " + location.getTime() + " speed " + location.getSpeed() + " accuracy " + location
							.getAccuracy() + " provider " + location.getProvider() + " isFromMockProvider "
							+ location.isFromMockProvider() + " isLocked " + location.isNetworkSourced());
			logger.write("HighwayPoiAnalyzer: Polygon: " + highway.isInPolygon(location));

			long poiTime = Clock2.getServerTime();
			HighwayJamPoi goodbyePoi = new HighwayJamPoi(poiTime, highway);
			goodbyePoi.setState(2);
			goodbyePoi.setInformTime(goodbyePoi.getCreationTime());

			result.put(poiTime, goodbyePoi);

			// Clearing welcomeSent lets the next entry produce a welcome; the jam fields are reset
			// so a timer cannot carry over to the next visit.
			this.goodbyeSent = true;
			this.welcomeSent = false;
			this.onHighway = false;
			this.jamSent = false;
			this.jamStartTime = 0;
			activePoiId = poiTime;
		}

		return result;
	}

	/**
	 * Same pattern as the other handlers for state 3: returns the live jam POI, or creates one
	 * with the current km when none has been sent and the user is on the highway.
	 */
	private Map<Long, SimpleTypedPoi> handleJam(Highway highway, ILocation location) {
		Map<Long, SimpleTypedPoi> result = new HashMap<>();

		HighwayJamPoi jamPoi = (HighwayJamPoi) pluginsResourcesHolder.getPoiById(activePoiId);
		// state 3: jam
		if (jamPoi != null && jamPoi.getState() == 3 && jamPoi.getTimeLeft() > 0) {
			result.put(jamPoi.getId(), jamPoi);
		} else if (!this.jamSent && this.onHighway) {
			AppLogger.logDebug("HighwayPoiAnalyzer: JAM message ");
			long poiTime = Clock2.getServerTime();
			HighwayJamPoi jamPoi1 = new HighwayJamPoi(poiTime, highway);
			jamPoi1.setState(3);
			jamPoi1.setJamKm(highway.getKM(location));
			jamPoi1.setInformTime(jamPoi1.getCreationTime());

			result.put(poiTime, jamPoi1);

			this.jamSent = true;
			activePoiId = poiTime;
		}

		return result;
	}

	/**
	 * Like handleGoodbye for state 1, but a new welcome needs only welcomeSent false, since
	 * analyze calls this only after isOnHighway passes.
	 */
	private Map<Long, SimpleTypedPoi> handleWelcome(Highway highway, ILocation location) {
		Map<Long, SimpleTypedPoi> result = new HashMap<>();

		HighwayJamPoi jamPoi = (HighwayJamPoi) pluginsResourcesHolder.getPoiById(activePoiId);
		// state 1: welcome
		if (jamPoi != null && jamPoi.getState() == 1 && jamPoi.getTimeLeft() > 0) {
			// still active but already closed
			if (pluginsResourcesHolder.getClosedPoiIds().contains(jamPoi.getId())) {
				return result;
			}

			result.put(jamPoi.getId(), jamPoi);
		} else if (!this.welcomeSent) {
			AppLogger.logDebug("HighwayPoiAnalyzer: Welcome message ");
			logger.write(
					"HighwayPoiAnalyzer: Welcome message:  Location - latitude: " + location.getLatitude() + " longitude: "
							+ location.getLongitude() + " altitude: " + location.getAltitude() + " bearing " + location.getBearing()
							+ " time " + location.getTime() + " speed " + location.getSpeed() + " accuracy " + location
							.getAccuracy() + " provider " + location.getProvider() + " isFromMockProvider "
							+ location.isFromMockProvider() + " isLocked " + location.isNetworkSourced());
			logger.write("HighwayPoiAnalyzer: Polygon: " + highway.isInPolygon(location));

			long poiTime = Clock2.getServerTime();
			HighwayJamPoi welcomePoi = new HighwayJamPoi(poiTime, highway);
			welcomePoi.setState(1);
			welcomePoi.setInformTime(welcomePoi.getCreationTime());

			result.put(poiTime, welcomePoi);

			// Setting onHighway here is what lets the updateJamState call that follows in analyze
			// run.
			this.onHighway = true;
			this.welcomeSent = true;
			this.goodbyeSent = false;
			this.jamSent = false;
			this.jamStartTime = 0;
			activePoiId = poiTime;
		}

		return result;
	}

	/**
	 * Steps: skip F_B highways, load the polygon, then either run the welcome and jam logic inside
	 * it or the goodbye logic outside it.
	 */
	@Override
	public Map<Long, SimpleTypedPoi> analyze(Highway highway, ILocation location, HighwayPoiSource pluginsResourcesHolder) {
		// Stored first because every handle method reads it.
		this.pluginsResourcesHolder = pluginsResourcesHolder;
		Map<Long, SimpleTypedPoi> result = new HashMap<>();

		// F_B highways produce nothing and leave all state unchanged.
		if (highway.getType() == HighwayType.F_B) {
			return result;
		}

		loadPolygon(highway);

		// Inside the polygon but not heading along the road, or in a junction, nothing is emitted
		// and the flags stay as they were.
		if (highway.isInPolygon(location)) {
			loadRestData(highway);
			ensureCacheLoaded();

			if (isOnHighway(highway, location)) {
				AppLogger.logDebug("HighwayPoiAnalyzer: On Highway ");
				result.putAll(handleWelcome(highway, location));
				updateJamState(highway, location);
			}
		} else {
			AppLogger.logDebug("HighwayPoiAnalyzer: Not in Polygon ");
			result.putAll(handleGoodbye(highway, location));
			resetHighwayData(highway);
			jamPoi = null;
			// Posted on every call outside the polygon, unlike updateJamState, which posts only
			// after a jam was reported.
			EventBus.postEvent(new InformStatusHolder(null), false);
		}

		lastHighway = highway;
		return result;
	}

	/**
	 * Loads gates while the list is empty, so an empty load is tried again on the next call inside
	 * a polygon.
	 */
	public void ensureCacheLoaded() {
		if (highwayCache.getGates().size() == 0) {
			highwayCache.loadGates();
		}
	}

	@Override
	public void onCreate() {
		settings = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.AUTOPAY_GATES_VARIABLES, NotificationConfig.class);
	}

	@Override
	public void onNewLocation(ILocation location) {
		// The rounded speed is posted for every location, on or off a highway.
		Speed speedObject = new Speed(Math.round(location.getSpeed()));
		EventBus.postTransient(speedObject);
		// Re-arms the stop warning once speed reaches speedLimit converted to m/s.
		if (location.getSpeed() >= SpeedUtils.kmhToMsPrecise(speedLimit)) {
			speedWarningSent = false;
		}
	}

	@Override
	public void onDestroy() {

	}
}
