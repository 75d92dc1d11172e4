/*
 * Encodes point-of-interest kinds as a single long. The low 16 bits name one group, and a single
 * bit from bit 16 up names a subtype within that group. For example, a dynamic police report is
 * the subtype bit 1L << 17 ORed with group 1, which gives 131073. The get* builders assemble these
 * values through getSubTypeFromNum, and the is* predicates test them either by masking the group
 * or by exact equality. Static maps built at class load translate full values into
 * app.prefs.PoiType categories and into per-group request enums, and another map turns ids of an
 * older numbering into subtype bits.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.AdvertPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.CheckPointPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.DynamicPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.SectionPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.StaticPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.UndercoverPoiType;

/**
 * All members are static and the class holds no instance state; its three maps are filled once in
 * static initializers, and no method here writes to them after class load.
 */
public final class PoiType {
	/**
	 * Mask for the group type of a poi, held in the lowest 16 bits. The bits above hold the subtype.
	 * <ul> Group types:
	 * <li>dynamic (value {@link #DYNAMIC_POI})</li>
	 * <li>static (value {@link #STATIC_POI})</li>
	 * <li>undercover (value {@link #UNDERCOVER_POI})</li>
	 * <li>section (value {@link #SECTION_POI})</li>
	 * <li>advert (value {@link #ADVERT_POI})</li>
	 * <li>action (value {@link #ACTION_POI})</li>
	 * <li>checkpoint (value {@link #CHECK_POINT_POI})</li>
	 * <li>highway (value {@link #HIGHWAY_POI})</li>
	 * <li>signBoard (value {@link #SIGNBOARD_POI})</li>
	 * </ul>
	 */
	public static final long TYPE_MASK = 0xFFFF;
	/**
	 * How much to shift mask to reach subType
	 */
	public static final int TYPE_MASK_LENGTH = 16;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #DYNAMIC_POI} it
	 * should be interpreted as dynamic poi.
	 */
	public static final long DYNAMIC_POI = 1;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #STATIC_POI} it
	 * should be interpreted as static poi.
	 */
	public static final long STATIC_POI = 2;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #UNDERCOVER_POI}
	 * it
	 * should be interpreted as undercover poi.
	 */
	public static final long UNDERCOVER_POI = 4;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #SECTION_POI} it
	 * should be interpreted as section poi.
	 */
	public static final long SECTION_POI = 8;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #ADVERT_POI} it
	 * should be interpreted as advertisement poi.
	 */
	public static final long ADVERT_POI = 16;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of {@link #ACTION_POI} it
	 * should be interpreted as action poi.
	 */
	public static final long ACTION_POI = 32;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of
	 * {@link #CHECK_POINT_POI} it
	 * should be interpreted as checkpoint poi.
	 */
	public static final long CHECK_POINT_POI = 64;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of
	 * {@link #HIGHWAY_POI} it
	 * should be interpreted as highway poi.
	 */
	public static final long HIGHWAY_POI = 128;

	/**
	 * When received poi value, and masked by mask {@link #TYPE_MASK} will be equals to value of
	 * {@link #SIGNBOARD_POI} it
	 * should be interpreted as signboard poi.
	 */
	public static final long SIGNBOARD_POI = 256;

	// Dynamic subtypes
	public static final long POLICE = 1L << 17;
	/**
	 * Each dynamic subtype constant equals getSubTypeDynamic(n) for the n its builder uses, e.g.
	 * SPEED_CAMERA_DYNAMIC is 1L << 18 from n = 2; the constants hold only subtype bits, so they
	 * equal a full value only after getSubType strips its group.
	 */
	public static final long SPEED_CAMERA_DYNAMIC = 1L << 18;
	public static final long INSPECTION = 1L << 19;
	public static final long DANGER = 1L << 20;
	public static final long STOPPED_VEHICLE = 1L << 21;
	public static final long ACCIDENT = 1L << 22;
	public static final long ROADWORKS = 1L << 23;
	public static final long UNDERCOVER = 1L << 24;

	// Static subtypes
	public static final long SPEED_CAMERA_STATIC = 1L << 17;
	/**
	 * Static subtypes reuse the same bit positions as dynamic ones, so TRAFFIC_LIGHT_SPEED_CAMERA
	 * and SPEED_CAMERA_DYNAMIC are both 1L << 18; only the group bits in a full value tell them
	 * apart.
	 */
	public static final long TRAFFIC_LIGHT_SPEED_CAMERA = 1L << 18;
	public static final long SPEED_CAMERA_STATISTICS = 1L << 19;
	public static final long SPEED_AND_RED_LIGHT_CAMERA = 1L << 20;
	public static final long TRAFFIC_LIGHT_STATISTICS_SPEED_CAMERA = 1L << 21;
	public static final long FEE_CONTROL_CAMERA = 1L << 22;

	// Undercover subtypes
	public static final long INNY = 1L << 16;
	/**
	 * INNY above sits at bit 16, which is n = 0 in getSubTypeFromNum and the lowest bit outside
	 * TYPE_MASK, so undercover subtypes start one bit lower than those of every other group.
	 */
	public static final long SKODA = 1L << 17;
	public static final long RENAULT = 1L << 18;
	public static final long KIA = 1L << 19;
	public static final long OPEL = 1L << 20;
	public static final long PEUGEOT = 1L << 21;
	public static final long FORD = 1L << 22;
	public static final long FIAT = 1L << 23;
	public static final long ALFA = 1L << 24;
	public static final long VW = 1L << 25;
	public static final long MOTOCYKL = 1L << 26;
	public static final long AUDI = 1L << 27;
	public static final long BMW = 1L << 28;
	public static final long MERCEDES = 1L << 29;
	public static final long HYUNDAI = 1L << 30;
	/**
	 * From bit 31 on, the shift must stay on the long literal 1L: an int 1 shifted by 31 is
	 * negative, and shifted by 32 it wraps back to 1, which lies inside the group mask.
	 */
	public static final long MITSUBISHI = 1L << 31;
	public static final long TOYOTA = 1L << 32;
	public static final long CITROEN = 1L << 33;
	public static final long LANCIA = 1L << 34;
	/**
	 * DROP, bit 35, is produced by getUndercoverDROP but is a key in neither lookup map, so
	 * getEnumPoiType gives UNKNOWN for it and getEnumForRequest gives null.
	 */
	public static final long DROP = 1L << 35;

	// Section subtypes
	public static final long SECTION_SPEED_CAMERA_POI = 1L << 17;

	// Advert subtypes
	public static final long ADVERTISING_POI = 1L << 17;
	public static final long PROFI_AUTO_POI = 1L << 18;
	public static final long POPUP_POI = 1L << 19;
	public static final long GAS_STATION = 1L << 20;
	public static final long RESTAURANT_POI = 1L << 21;

	// Checkpoint subtypes
	public static final long SPEED_CHECKER_POI = 1L << 17;
	/**
	 * Checkpoint constants share bits 17 to 19 with the static and dynamic subtypes, and because
	 * their builders add no group, getCheckpointSpeedChecker() is numerically equal to POLICE and
	 * to SPEED_CAMERA_STATIC (131072).
	 */
	public static final long DROP_COUNTER_POI = 1L << 18;
	public static final long SLOW_SCHOOL_POI = 1L << 19;

	/**
	 * Maps a full value (group plus subtype) to a display category. Many keys share one category:
	 * every undercover make and the dynamic undercover report map to UNDERCOVER, and static and
	 * dynamic speed cameras both map to SPEED_CAMERA.
	 */
	private static Map<Long, app.prefs.PoiType> poiTypeToEnumMap = new HashMap<Long, app.prefs.PoiType>();
	/**
	 * Maps a full value to a constant of its group's own enum. The value type is raw Enum because
	 * the groups use different enum classes, so callers must cast the result and handle null for
	 * keys that are not put here.
	 */
	private static final Map<Long, Enum> enumForRequestMap = new HashMap<Long, Enum>();
	/**
	 * Keyed by ids of an older numbering; the values are bare subtype bits or, for one id, a bare
	 * group, and the second static block fills the map.
	 */
	private static final HashMap<Integer, Long> oldPoiTypeId;

	static {
		// The map fields are created by their initializers, which run before this block because
		// they are declared above it. The keys come from the get* builders, which depend only on
		// compile-time constants and so give correct values during class initialization.
		poiTypeToEnumMap.put(getDynamicSpeedCamera(), app.prefs.PoiType.SPEED_CAMERA);
		poiTypeToEnumMap.put(getDynamicPolice(), app.prefs.PoiType.SPEED_CONTROL);
		poiTypeToEnumMap.put(getDynamicUndercover(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverINNY(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverSKODA(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverRENAULT(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverKIA(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverOPEL(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverPEUGEOT(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverFORD(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverFIAT(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverALFA(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverVW(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverMOTOCYKL(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverAUDI(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverBMW(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverMERCEDES(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverHYUNDAI(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverMITSUBISHI(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverTOYOTA(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverLANCIA(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getUndercoverCITROEN(), app.prefs.PoiType.UNDERCOVER);
		poiTypeToEnumMap.put(getDynamicDanger(), app.prefs.PoiType.DANGER);
		poiTypeToEnumMap.put(getDynamicInspection(), app.prefs.PoiType.INSPECTION);
		poiTypeToEnumMap.put(getStaticSpeedCamera(), app.prefs.PoiType.SPEED_CAMERA);
		poiTypeToEnumMap.put(getStaticFeeControl(), app.prefs.PoiType.FEE_CONTROL);
		poiTypeToEnumMap.put(getDynamicSpeedCamera(), app.prefs.PoiType.SPEED_CAMERA);
		poiTypeToEnumMap.put(getStaticTrafficLightSpeedCamera(),
				app.prefs.PoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
		poiTypeToEnumMap.put(getStaticSpeedCameraStatistics(), app.prefs.PoiType.STATISTICS_SPEED_CAMERA);
		// Both traffic-light static kinds collapse onto TRAFFIC_LIGHT_SPEED_CAMERA, and both
		// statistics kinds onto STATISTICS_SPEED_CAMERA, so the exact static subtype cannot be
		// recovered from the category.
		poiTypeToEnumMap.put(getStaticSpeedAndRedLightCamera(),
				app.prefs.PoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
		poiTypeToEnumMap.put(getStaticTrafficLightSpeedCameraStatistic(),
				app.prefs.PoiType.STATISTICS_SPEED_CAMERA);
		poiTypeToEnumMap.put(getDynamicAccident(), app.prefs.PoiType.ACCIDENT);
		poiTypeToEnumMap.put(getDynamicStoppedVehicle(), app.prefs.PoiType.STOPPED_VEHICLE);
		poiTypeToEnumMap.put(getDynamicRoadworks(), app.prefs.PoiType.ROADWORKS);
		poiTypeToEnumMap.put(getDynamicDanger(), app.prefs.PoiType.DANGER);
		// getCheckpointDropCounter() is 1L << 18 = 262144 with no group bits, so only a value of
		// exactly that number finds EVLANOR_DROP.
		poiTypeToEnumMap.put(getCheckpointDropCounter(), app.prefs.PoiType.EVLANOR_DROP);
		poiTypeToEnumMap.put(getAdvertProfiAuto(), app.prefs.PoiType.PROFI_AUTO);


		// Every key here is a full value, so a lookup with a bare subtype constant such as DANGER
		// (1048576) misses and returns null, while getDynamicDanger() (1048577) finds
		// DynamicPoiType.DANGER.
		enumForRequestMap.put(getDynamicPolice(), DynamicPoiType.POLICE);
		enumForRequestMap.put(getDynamicSpeedCamera(), DynamicPoiType.SPEED_CAMERA_DYNAMIC);
		enumForRequestMap.put(getDynamicInspection(), DynamicPoiType.INSPECTION);
		enumForRequestMap.put(getDynamicDanger(), DynamicPoiType.DANGER);
		enumForRequestMap.put(getDynamicStoppedVehicle(), DynamicPoiType.STOPPED_VEHICLE);
		enumForRequestMap.put(getDynamicAccident(), DynamicPoiType.ACCIDENT);
		enumForRequestMap.put(getDynamicRoadworks(), DynamicPoiType.ROADWORKS);
		enumForRequestMap.put(getDynamicUndercover(), DynamicPoiType.UNDERCOVER);

		enumForRequestMap.put(getStaticSpeedCamera(), StaticPoiType.SPEED_CAMERA_STATIC);
		enumForRequestMap.put(getStaticFeeControl(), StaticPoiType.FEE_CONTROL);
		enumForRequestMap.put(getStaticTrafficLightSpeedCamera(),
				StaticPoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
		enumForRequestMap.put(getStaticSpeedCameraStatistics(),
				StaticPoiType.STATISTICS_SPEED_CAMERA);
		// Two static kinds share each of these StaticPoiType constants: TRAFFIC_LIGHT_SPEED_CAMERA
		// stands for both n = 2 and n = 4, and STATISTICS_SPEED_CAMERA for both n = 3 and n = 5.
		enumForRequestMap.put(getStaticSpeedAndRedLightCamera(),
				StaticPoiType.TRAFFIC_LIGHT_SPEED_CAMERA);
		enumForRequestMap.put(getStaticTrafficLightSpeedCameraStatistic(),
				StaticPoiType.STATISTICS_SPEED_CAMERA);

		// Each undercover make has its own UndercoverPoiType constant, keyed by the make's bit
		// ORed with group 4, e.g. INNY is 65540.
		enumForRequestMap.put(getUndercoverINNY(), UndercoverPoiType.INNY);
		enumForRequestMap.put(getUndercoverSKODA(), UndercoverPoiType.SKODA);
		enumForRequestMap.put(getUndercoverRENAULT(), UndercoverPoiType.RENAULT);
		enumForRequestMap.put(getUndercoverKIA(), UndercoverPoiType.KIA);
		enumForRequestMap.put(getUndercoverOPEL(), UndercoverPoiType.OPEL);
		enumForRequestMap.put(getUndercoverPEUGEOT(), UndercoverPoiType.PEUGEOT);
		enumForRequestMap.put(getUndercoverFORD(), UndercoverPoiType.FORD);
		enumForRequestMap.put(getUndercoverFIAT(), UndercoverPoiType.FIAT);
		enumForRequestMap.put(getUndercoverALFA(), UndercoverPoiType.ALFA);
		enumForRequestMap.put(getUndercoverVW(), UndercoverPoiType.VW);
		enumForRequestMap.put(getUndercoverMOTOCYKL(), UndercoverPoiType.MOTOCYKL);
		enumForRequestMap.put(getUndercoverAUDI(), UndercoverPoiType.AUDI);
		enumForRequestMap.put(getUndercoverBMW(), UndercoverPoiType.BMW);
		enumForRequestMap.put(getUndercoverMERCEDES(), UndercoverPoiType.MERCEDES);
		enumForRequestMap.put(getUndercoverHYUNDAI(), UndercoverPoiType.HYUNDAI);
		enumForRequestMap.put(getUndercoverMITSUBISHI(), UndercoverPoiType.MITSUBISHI);
		enumForRequestMap.put(getUndercoverTOYOTA(), UndercoverPoiType.TOYOTA);
		enumForRequestMap.put(getUndercoverLANCIA(), UndercoverPoiType.LANCIA);
		enumForRequestMap.put(getUndercoverCITROEN(), UndercoverPoiType.CITROEN);


		enumForRequestMap.put(getSectionSpeedCamera(), SectionPoiType.SECTION_SPEED_CAMERA_POI);

		// Checkpoint keys are bare subtype bits, 131072, 262144 and 524288, since their builders
		// add no group.
		enumForRequestMap.put(getCheckpointSpeedChecker(), CheckPointPoiType.SPEED_CHECKER_POI);
		enumForRequestMap.put(getCheckpointDropCounter(), CheckPointPoiType.DROP_COUNTER_POI);
		enumForRequestMap.put(getCheckpointSlowSchool(), CheckPointPoiType.SLOW_SCHOOL_POI);

		// Popup maps to EXTENTED_ADVERTISING_POI, while the value from getAdvertAdvertising has no
		// entry and so yields null.
		enumForRequestMap.put(getAdvertPopup(), AdvertPoiType.EXTENTED_ADVERTISING_POI);
		enumForRequestMap.put(getAdvertPetrolStation(), AdvertPoiType.PETROL_STATION);
		enumForRequestMap.put(getAdvertProfiAuto(), AdvertPoiType.PROFI_AUTO_POI);
		enumForRequestMap.put(getAdvertRestaurant(), AdvertPoiType.RESTAURANT_POI);

	}


    /*
        Old types
     */

	static {
		// Static initializers run in source order, so this runs after the maps above are filled;
		// the first block never reads this map, so moving either block does not change its
		// contents.
		oldPoiTypeId = new HashMap<>();
		// Several old ids collapse to one value: 1, 2 and 8 all give SPEED_CAMERA_STATIC, and 5
		// and 26 both give INSPECTION.
		oldPoiTypeId.put(1, SPEED_CAMERA_STATIC);
		oldPoiTypeId.put(2, SPEED_CAMERA_STATIC);
		oldPoiTypeId.put(3, UNDERCOVER);
		oldPoiTypeId.put(4, DANGER);
		oldPoiTypeId.put(5, INSPECTION);
		oldPoiTypeId.put(8, SPEED_CAMERA_STATIC);
		// Id 12 yields SECTION_POI, the bare group 8 with no subtype bit, whereas every other
		// entry yields a subtype with no group bits.
		oldPoiTypeId.put(12, SECTION_POI);
		oldPoiTypeId.put(16, FEE_CONTROL_CAMERA);
		oldPoiTypeId.put(17, TRAFFIC_LIGHT_STATISTICS_SPEED_CAMERA);
		oldPoiTypeId.put(18, ROADWORKS);
		oldPoiTypeId.put(21, DROP_COUNTER_POI);
		oldPoiTypeId.put(26, INSPECTION);
	}

	/**
	 * The containsKey check comes first because get returns null for a missing id, and unboxing
	 * that null to long would throw NullPointerException. An unknown id gives -1, which has all
	 * bits set, so getGroupType(-1) is 0xFFFF and every group check rejects it. Found values lack
	 * group bits: old id 4 gives DANGER, 1048576, and getPoiTypeDynamic turns that into 1048577,
	 * which equals getDynamicDanger().
	 */
	public static long getPoiTypeFromOldValue(int oldId) {
		if (oldPoiTypeId.containsKey(oldId)) {
			return oldPoiTypeId.get(oldId);
		} else {
			return -1;
		}
	}


	@GroupType
	public static long getGroupType(long type) {
		return type & TYPE_MASK;
	}

	/**
	 * Shifting right and then left by 16 clears the group bits and keeps the subtype, so 131073
	 * becomes 131072. The right shift is arithmetic, so -1 becomes -65536 rather than a positive
	 * number.
	 */
	public static long getSubType(long type) {
		return (type >> TYPE_MASK_LENGTH) << TYPE_MASK_LENGTH;
	}

	/**
	 * The lookup needs the exact full value; a bare subtype or any value without an entry returns
	 * UNKNOWN rather than null.
	 */
	public static app.prefs.PoiType getEnumPoiType(long type) {
		app.prefs.PoiType cat = poiTypeToEnumMap.get(type);
		if (cat == null)
			return app.prefs.PoiType.UNKNOWN;
		else
			return cat;
	}

	/**
	 * Returns null for any value without an entry; the caller must cast a non-null result to the
	 * group's enum class.
	 */
	public static Enum getEnumForRequest(long type) {
		return enumForRequestMap.get(type);
	}


	/**
	 * Each group check masks the argument itself, so a full value can be passed. The group must
	 * match exactly: a value whose low bits hold 3 (1 | 2) matches neither dynamic nor static.
	 */
	public static boolean isUndercover(@GroupType long type) {
		return isGroupType(type, UNDERCOVER_POI);
	}

	public static boolean isStatic(@GroupType long type) {
		return isGroupType(type, STATIC_POI);
	}

	public static boolean isDynamic(@GroupType long type) {
		return isGroupType(type, DYNAMIC_POI);
	}

	public static boolean isSection(@GroupType long type) {
		return isGroupType(type, SECTION_POI);
	}

	public static boolean isAdvert(@GroupType long type) {
		return isGroupType(type, ADVERT_POI);
	}

	/**
	 * True only for values whose low 16 bits equal 64; the getCheckpoint* builders leave those
	 * bits at 0, so their values return false here.
	 */
	public static boolean isCheckPoint(@GroupType long type) {
		return isGroupType(type, CHECK_POINT_POI);
	}

	public static boolean isAction(@GroupType long type) {
		return isGroupType(type, ACTION_POI);
	}

	public static boolean isHighway(@GroupType long type) {
		return isGroupType(type, HIGHWAY_POI);
	}

	/**
	 * Each getPoiType* ORs a group into the value without clearing any group already there, so the
	 * input should carry no group bits: getPoiTypeDynamic(2) gives 3, which no group check
	 * accepts.
	 */
	public static long getPoiTypeUndercover(long type) {
		return type | UNDERCOVER_POI;
	}

	public static long getPoiTypeStatic(long type) {
		return type | STATIC_POI;
	}

	public static long getPoiTypeDynamic(long type) {
		return type | DYNAMIC_POI;
	}

	public static long getPoiTypeSection(long type) {
		return type | SECTION_POI;
	}

	public static long getPoiTypeSignboard(long type) {
		return type | SIGNBOARD_POI;
	}

	public static long getPoiTypeAdvert(long type) {
		return type | ADVERT_POI;
	}

	public static long getPoiTypeCheckpoint(long type) {
		return type | CHECK_POINT_POI;
	}


	/**
	 * The advert n values do not follow the method order: advertising is 1, profi-auto 2, popup 3,
	 * petrol station 4 and restaurant 5. With group 16, popup is (1L << 19) | 16 = 524304.
	 */
	public static long getAdvertAdvertising() {
		return getSubTypeAdvert(1) | ADVERT_POI;
	}

	public static long getAdvertPopup() {
		return getSubTypeAdvert(3) | ADVERT_POI;
	}

	public static long getAdvertProfiAuto() {
		return getSubTypeAdvert(2) | ADVERT_POI;
	}

	public static long getAdvertPetrolStation() {
		return getSubTypeAdvert(4) | ADVERT_POI;
	}

	public static long getAdvertRestaurant() {
		return getSubTypeAdvert(5) | ADVERT_POI;
	}

	// Checkpoint values carry no group bits
	public static long getCheckpointSpeedChecker() {
		return getSubTypeCheckpoint(1);
	}

	public static long getCheckpointDropCounter() {
		return getSubTypeCheckpoint(2);
	}

	public static long getCheckpointSlowSchool() {
		return getSubTypeCheckpoint(3);
	}

	/**
	 * Dynamic builders use n from 1 to 8, giving bits 17 to 24, plus group 1; accident, for
	 * example, is n = 6, (1L << 22) | 1 = 4194305.
	 */
	public static long getDynamicPolice() {
		return getSubTypeDynamic(1) | DYNAMIC_POI;
	}

	public static long getDynamicSpeedCamera() {
		return getSubTypeDynamic(2) | DYNAMIC_POI;
	}

	public static long getDynamicInspection() {
		return getSubTypeDynamic(3) | DYNAMIC_POI;
	}

	public static long getDynamicStoppedVehicle() {
		return getSubTypeDynamic(5) | DYNAMIC_POI;
	}

	public static long getDynamicAccident() {
		return getSubTypeDynamic(6) | DYNAMIC_POI;
	}

	public static long getDynamicRoadworks() {
		return getSubTypeDynamic(7) | DYNAMIC_POI;
	}

	public static long getDynamicDanger() {
		return getSubTypeDynamic(4) | DYNAMIC_POI;
	}

	public static long getDynamicUndercover() {
		return getSubTypeDynamic(8) | DYNAMIC_POI;
	}

	/**
	 * Static builders have the same shape with group 2; fee control is n = 6, (1L << 22) | 2 =
	 * 4194306.
	 */
	public static long getStaticSpeedCamera() {
		return getSubTypeStatic(1) | STATIC_POI;
	}

	public static long getStaticFeeControl() {
		return getSubTypeStatic(6) | STATIC_POI;
	}

	public static long getStaticTrafficLightSpeedCamera() {
		return getSubTypeStatic(2) | STATIC_POI;
	}

	public static long getStaticSpeedCameraStatistics() {
		return getSubTypeStatic(3) | STATIC_POI;
	}

	public static long getStaticSpeedAndRedLightCamera() {
		return getSubTypeStatic(4) | STATIC_POI;
	}

	public static long getStaticTrafficLightSpeedCameraStatistic() {
		return getSubTypeStatic(5) | STATIC_POI;
	}

	/**
	 * Undercover makes start at n = 0, so INNY is (1L << 16) | 4 = 65540. CITROEN uses n = 17 and
	 * LANCIA n = 18, which matches their constants 1L << 33 and 1L << 34.
	 */
	public static long getUndercoverINNY() {
		return getSubTypeUndercover(0) | UNDERCOVER_POI;
	}

	public static long getUndercoverSKODA() {
		return getSubTypeUndercover(1) | UNDERCOVER_POI;
	}

	public static long getUndercoverRENAULT() {
		return getSubTypeUndercover(2) | UNDERCOVER_POI;
	}

	public static long getUndercoverKIA() {
		return getSubTypeUndercover(3) | UNDERCOVER_POI;
	}

	public static long getUndercoverOPEL() {
		return getSubTypeUndercover(4) | UNDERCOVER_POI;
	}

	public static long getUndercoverPEUGEOT() {
		return getSubTypeUndercover(5) | UNDERCOVER_POI;
	}

	public static long getUndercoverFORD() {
		return getSubTypeUndercover(6) | UNDERCOVER_POI;
	}

	public static long getUndercoverFIAT() {
		return getSubTypeUndercover(7) | UNDERCOVER_POI;
	}

	public static long getUndercoverALFA() {
		return getSubTypeUndercover(8) | UNDERCOVER_POI;
	}

	public static long getUndercoverVW() {
		return getSubTypeUndercover(9) | UNDERCOVER_POI;
	}

	public static long getUndercoverMOTOCYKL() {
		return getSubTypeUndercover(10) | UNDERCOVER_POI;
	}

	public static long getUndercoverAUDI() {
		return getSubTypeUndercover(11) | UNDERCOVER_POI;
	}

	public static long getUndercoverBMW() {
		return getSubTypeUndercover(12) | UNDERCOVER_POI;
	}

	public static long getUndercoverMERCEDES() {
		return getSubTypeUndercover(13) | UNDERCOVER_POI;
	}

	public static long getUndercoverHYUNDAI() {
		return getSubTypeUndercover(14) | UNDERCOVER_POI;
	}

	public static long getUndercoverMITSUBISHI() {
		return getSubTypeUndercover(15) | UNDERCOVER_POI;
	}

	public static long getUndercoverTOYOTA() {
		return getSubTypeUndercover(16) | UNDERCOVER_POI;
	}

	public static long getUndercoverLANCIA() {
		return getSubTypeUndercover(18) | UNDERCOVER_POI;
	}

	public static long getUndercoverCITROEN() {
		return getSubTypeUndercover(17) | UNDERCOVER_POI;
	}

	public static long getUndercoverDROP() {
		return getSubTypeUndercover(19) | UNDERCOVER_POI;
	}

	/**
	 * All six getSubType* helpers compute the same thing, since the group in the name does not
	 * change the bits: getSubTypeAdvert(1) and getSubTypeDynamic(1) both return 131072.
	 */
	public static long getSubTypeAdvert(int type) {
		return getSubTypeFromNum(type);
	}

	public static long getSubTypeCheckpoint(int type) {
		return getSubTypeFromNum(type);
	}

	public static long getSubTypeDynamic(int type) {
		return getSubTypeFromNum(type);
	}

	public static long getSubTypeStatic(int type) {
		return getSubTypeFromNum(type);
	}

	public static long getSubTypeSection(int type) {
		return getSubTypeFromNum(type);
	}

	public static long getSubTypeUndercover(int type) {
		return getSubTypeFromNum(type);
	}

	/**
	 * n = 1 with group 8 gives 131080, the only section value built here.
	 */
	public static long getSectionSpeedCamera() {
		return getSubTypeSection(1) | SECTION_POI;
	}

	/**
	 * These checks compare the whole value, group and subtype together, so a bare 1L << 18 is not
	 * a dynamic speed camera; only 262145 is.
	 */
	public static boolean isDynamicSpeedCamera(long type) {
		return getDynamicSpeedCamera() == type;
	}

	public static boolean isDynamicPolice(long type) {
		return getDynamicPolice() == type;
	}

	public static boolean isDynamicStoppedVehicle(long type) {
		return getDynamicStoppedVehicle() == type;
	}

	public static boolean isDynamicAccident(long type) {
		return getDynamicAccident() == type;
	}

	public static boolean isDynamicRoadworks(long type) {
		return getDynamicRoadworks() == type;
	}

	public static boolean isDynamicDanger(long type) {
		return getDynamicDanger() == type;
	}

	public static boolean isDynamicInspection(long type) {
		return getDynamicInspection() == type;
	}

	public static boolean isDynamicUndercover(long type) {
		return getDynamicUndercover() == type;
	}

	public static boolean isStaticSpeedAndRedLightCamera(long type) {
		return getStaticSpeedAndRedLightCamera() == type;
	}

	public static boolean isStaticTrafficLightSpeedCamera(long type) {
		return getStaticTrafficLightSpeedCamera() == type;
	}

	public static boolean isStaticTrafficLightSpeedCameraStatistic(long type) {
		return getStaticTrafficLightSpeedCameraStatistic() == type;
	}

	public static boolean isStaticSpeedCamera(long type) {
		return getStaticSpeedCamera() == type;
	}

	public static boolean isStaticFeeControl(long type) {
		return getStaticFeeControl() == type;
	}

	public static boolean isStaticSpeedCameraStatistics(long type) {
		return getStaticSpeedCameraStatistics() == type;
	}

	public static boolean isSectionSpeedCamera(long type) {
		return getSectionSpeedCamera() == type;
	}

	public static boolean isAdvertPopup(long type) {
		return getAdvertPopup() == type;
	}

	public static boolean isAdvertAdvertising(long type) {
		return getAdvertAdvertising() == type;
	}

	public static boolean isAdvertProfiAuto(long type) {
		return getAdvertProfiAuto() == type;
	}

	/**
	 * Compares against getAdvertPetrolStation, which is n = 4 with group 16, i.e. 1048592.
	 */
	public static boolean isGasStation(long type) {
		return getAdvertPetrolStation() == type;
	}

	/**
	 * Checkpoint comparisons use the group-less builder values, so
	 * isCheckPointSpeedChecker(131072) is true, and that same number also equals POLICE and
	 * SPEED_CAMERA_STATIC.
	 */
	public static boolean isCheckPointSpeedChecker(long type) {
		return getCheckpointSpeedChecker() == type;
	}

	public static boolean isCheckPointDropCounter(long type) {
		return getCheckpointDropCounter() == type;
	}

	public static boolean isCheckPointSlowSchool(long type) {
		return getCheckpointSlowSchool() == type;
	}

	/**
	 * Tests against the ALFA builder value, (1L << 24) | 4 = 16777220.
	 */
	public static boolean isUndercoverAlpha(long type) {
		return getUndercoverALFA() == type;
	}

	public static boolean isUndercoverAudi(long type) {
		return getUndercoverAUDI() == type;
	}

	public static boolean isUndercoverBmw(long type) {
		return getUndercoverBMW() == type;
	}

	public static boolean isUndercoverCitroen(long type) {
		return getUndercoverCITROEN() == type;
	}

	public static boolean isUndercoverFiat(long type) {
		return getUndercoverFIAT() == type;
	}

	public static boolean isUndercoverFord(long type) {
		return getUndercoverFORD() == type;
	}

	public static boolean isUndercoverHyundai(long type) {
		return getUndercoverHYUNDAI() == type;
	}

	public static boolean isUndercoverInny(long type) {
		return getUndercoverINNY() == type;
	}

	public static boolean isUndercoverKia(long type) {
		return getUndercoverKIA() == type;
	}

	public static boolean isUndercoverLancia(long type) {
		return getUndercoverLANCIA() == type;
	}

	public static boolean isUndercoverMercedes(long type) {
		return getUndercoverMERCEDES() == type;
	}

	public static boolean isUndercoverMitsubishi(long type) {
		return getUndercoverMITSUBISHI() == type;
	}

	public static boolean isUndercoverMotocykl(long type) {
		return getUndercoverMOTOCYKL() == type;
	}

	public static boolean isUndercoverOpel(long type) {
		return getUndercoverOPEL() == type;
	}

	public static boolean isUndercoverPeugeot(long type) {
		return getUndercoverPEUGEOT() == type;
	}

	public static boolean isUndercoverRenault(long type) {
		return getUndercoverRENAULT() == type;
	}

	public static boolean isUndercoverSkoda(long type) {
		return getUndercoverSKODA() == type;
	}

	public static boolean isUndercoverToyota(long type) {
		return getUndercoverTOYOTA() == type;
	}

	public static boolean isUndercoverVw(long type) {
		return getUndercoverVW() == type;
	}

	/**
	 * n maps to bit n + 16, so n = 0 gives bit 16 and n = 1 gives bit 17. The long literal 1L
	 * keeps n = 16 (shift 32, TOYOTA) from wrapping as an int shift would. A long shift uses only
	 * the low six bits of its count, so n = 48 wraps to bit 0 and collides with DYNAMIC_POI, and a
	 * negative n lands inside TYPE_MASK (n = -1 gives bit 15); valid n is 0 to 47.
	 */
	private static long getSubTypeFromNum(int type) {
		return 1L << (type + TYPE_MASK_LENGTH);
	}

	/**
	 * Uses equality after masking rather than a single-bit test, so a value belongs to a group
	 * only when its low 16 bits equal exactly that group number.
	 */
	private static boolean isGroupType(long type, @GroupType long group) {
		return (type & TYPE_MASK) == group;
	}

	/**
	 * SOURCE retention means the compiler discards this annotation; it only labels parameters and
	 * results that hold a group value.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface GroupType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface StaticType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface DynamicType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface UndercoverType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface SectionType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface AdvertType {
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface CheckpointType {
	}
}
