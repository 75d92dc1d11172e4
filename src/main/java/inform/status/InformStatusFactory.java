/*
 * Maps poi classes to status classes and builds the statuses reflectively through ObjectFactory.
 * fromPoi chooses a status class by the poi's exact class. nearestFor chooses a BaseStatus class
 * by the status's exact class and falls back to BaseStatus. createResult chooses a result status
 * by an integer type. The static block fills the three maps and then runs verifyMappings, so a poi
 * class that cannot be created, or a status that cannot be built from it, makes class
 * initialisation fail.
 */
package inform.status;

import java.util.HashMap;
import java.util.Map;

import app.core.common.util.factory.ObjectFactory;
import app.events2.Poi;
import app.log2.AppLogger;
import app.poi2.AdvertPoi;
import app.poi2.DynamicPoi;
import app.poi2.SectionPoi;
import app.poi2.StaticPoi;
import app.poi2.UndercoverPoi;
import app.poi.model2.AbstractPoi;
import app.poi.model2.GamificationPoi;
import app.status.AdvertStatus;
import app.status.BaseStatus;
import app.status.PoiStatus;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionResultPoi;
import app.poi.model.types.UserPoi;

public class InformStatusFactory {

	/**
	 * Keys are matched by exact class, so a subclass of a mapped poi has no entry.
	 */
	private static final Map<Class<? extends Poi>, Class<? extends AbstractPoi>> poiToStatus;
	/**
	 * Only type 0 has an entry.
	 */
	private static final Map<Integer, Class<? extends GamificationPoi>> resultStatusById;
	/**
	 * Status classes with no entry get a plain BaseStatus from nearestFor.
	 */
	private static final Map<Class<? extends AbstractPoi>, Class<? extends BaseStatus>> statusToNearest;
	private static String logTag = "InformStatusFactory testInformStatuses";

	static {
		poiToStatus = new HashMap<>();
		resultStatusById = new HashMap<>();
		statusToNearest = new HashMap<>();

		poiToStatus.put(DynamicPoi.class, UserPoi.class);
		poiToStatus.put(StaticPoi.class, PolygonPoi.class);
		poiToStatus.put(SectionPoi.class, app.poi.model.types.SectionPoi.class);
		poiToStatus.put(AdvertPoi.class, app.poi.model.types.AdvertPoi.class);
		poiToStatus.put(UndercoverPoi.class, RoadPoiInform.class);

		resultStatusById.put(0, SectionResultPoi.class);

		statusToNearest.put(app.poi.model.types.AdvertPoi.class, AdvertStatus.class);
		statusToNearest.put(UserPoi.class, PoiStatus.class);
		statusToNearest.put(PolygonPoi.class, PoiStatus.class);

		// Must run after the maps are filled, or there would be nothing to verify.
		verifyMappings();
	}

	public static <T extends BaseStatus, K extends AbstractPoi> T nearestFor(K informStatus) {
		Class statusClass = statusToNearest.get(informStatus.getClass());
		if (statusClass == null) {
			statusClass = BaseStatus.class;
		}
		// The status itself is passed as the constructor argument.
		return (T) ObjectFactory.createWithArgs(statusClass, informStatus);
	}

	public static <T extends AbstractPoi> T createResult(int type, long poiId, boolean presented) {
		// The poi id and the presented flag become the result status's constructor arguments.
		return (T) ObjectFactory.createWithArgs(resultStatusById.get(type), poiId, presented);
	}

	public static <T extends AbstractPoi> T fromPoi(Poi poi) {
		// Exact-class lookup, as in nearestFor. A poi class with no entry has no status (see hasStatus).
		return (T) ObjectFactory.createWithArgs(poiToStatus.get(poi.getClass()), poi);
	}

	/**
	 * Whether fromPoi makes a status of this poi: only the classes above have one. Highways, signboards,
	 * speed checkers and motile POIs have their own analyzers and no status.
	 */
	public static boolean hasStatus(Poi poi) {
		return poiToStatus.containsKey(poi.getClass());
	}

	// Instantiates every mapped class once, so a broken mapping fails at class load.
	public static void verifyMappings() {
		for (Class<? extends Poi> poiClass : poiToStatus.keySet()) {
			try {
				// Requires a no-arg constructor that can be reached. Failures are rethrown as
				// IllegalStateException, which aborts class initialisation.
				Poi poi = poiClass.newInstance();
				AbstractPoi status = InformStatusFactory.fromPoi(poi);
				AppLogger.logDebug(logTag + " instantiate status"
						+ status.getClass().getSimpleName() + " from poi "
						+ poiClass.getSimpleName());

				// Only statuses with an entry exercise nearestFor. The BaseStatus fallback is not
				// exercised here.
				if (statusToNearest.containsKey(status.getClass())) {
					BaseStatus nearestStatus = InformStatusFactory.nearestFor(status);
					AppLogger.logDebug(logTag + " instantiate nearest "
							+ nearestStatus.getClass().getSimpleName() + " from status "
							+ status.getClass().getSimpleName());
				}
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		for (Integer integer : resultStatusById.keySet()) {
			// Id 1 and true are sample arguments, used only to build each mapped result class
			// once.
			AbstractPoi status = createResult(integer, 1l, true);
			AppLogger.logDebug(logTag + " instantiate result status "
					+ status.getClass().getSimpleName() + " from integer " + integer);
		}
	}
}
