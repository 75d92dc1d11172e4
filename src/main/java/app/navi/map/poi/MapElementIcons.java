/*
 * Maps numeric POI type codes to drawable resource ids and marks which codes are overlay types.
 * Both lookups are static tables filled once when the class loads, so callers only pass a type
 * code to getIconResource or isOverlayType.
 */
package app.navi.map.poi;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R;

public class MapElementIcons {

	public static final int RESTAURANT_TYPE = 25;
	public static final int RECOMMENDED_RESTAURANT_TYPE = 26;
	public static final int WORKSHOP_TYPE = 27;
	public static final int RECOMMENDED_WORKSHOP_TYPE = 28;
	public static final int SANDBLASTER_TYPE = 29;
	public static final int AUTOKOMIS_TYPE = 30;
	public static final int PROMOTED_WORKSHOP_TYPE = 31;
	public static final int RECOMMENDED_PROMOTED_WORKSHOP_TYPE = 32;
	public static final int WORKSHOP_PROMOTION_TYPE = 33;
	public static final int ROADWORKS_TYPE = 85;
	public static final int FERRY_TYPE = 117;
	public static final int EVLANOR_TYPE = 147;
	public static final int ELECTRO_STATION_TYPE = 347;
	public static final int PETROL_ELECTRO_TYPE = 348;
	public static final int ALERT_TYPE = 131;
	public static final int PROFI_AUTO_TYPE = 551;
	public static final int PPO_TYPE = 292;
	public static final int MOP_TYPE = 290;

	/**
	 * An anonymous subclass whose instance initializer fills the table with 20 entries: codes 4
	 * and 9 as bare numbers plus every named constant above. All codes differ, so no put
	 * overwrites another, and SparseArray keeps the int keys unboxed.
	 */
	private static final SparseArray<Integer> iconByType = new SparseArray<Integer>() {
		{
			put(4, R.drawable.v_poi_gas_station);
			put(9, R.drawable.v_poi_rail_crossing);
			put(RESTAURANT_TYPE, R.drawable.v_poi_restaurant);
			put(RECOMMENDED_RESTAURANT_TYPE, R.drawable.v_poi_restaurant_recommended);
			put(WORKSHOP_TYPE, R.drawable.v_poi_workshop);
			put(RECOMMENDED_WORKSHOP_TYPE, R.drawable.v_poi_workshop_recommended);
			put(WORKSHOP_PROMOTION_TYPE, R.drawable.y_poi_workshop_promotion);
			put(PROMOTED_WORKSHOP_TYPE, R.drawable.v_poi_workshop_promoted);
			put(RECOMMENDED_PROMOTED_WORKSHOP_TYPE, R.drawable.v_poi_workshop_promoted_recommended);
			put(ROADWORKS_TYPE, R.drawable.v_poi_roadworks);
			put(FERRY_TYPE, R.drawable.v_poi_ferry);
			put(EVLANOR_TYPE, R.drawable.v_poi_evlanor);
			put(PROFI_AUTO_TYPE, R.drawable.profi_auto_logo_small);
			put(ELECTRO_STATION_TYPE, R.drawable.v_poi_electro_station);
			put(PETROL_ELECTRO_TYPE, R.drawable.v_poi_petrol_electro_petrol);
			put(ALERT_TYPE, R.drawable.v_alert);
			put(PPO_TYPE, R.drawable.v_ppo);
			put(MOP_TYPE, R.drawable.v_mop);
			put(SANDBLASTER_TYPE, R.drawable.ic_sandblaster);
			put(AUTOKOMIS_TYPE, R.drawable.ic_autokomis);
		}
	};

	/**
	 * Holds ALERT_TYPE, which also has an icon, and code 353, which has no entry in iconByType;
	 * for 353, isOverlayType is true while getIconResource returns null.
	 */
	private static final Set<Integer> overlayTypes = new HashSet<Integer>() {
		private static final long serialVersionUID = -1317448753868424662L;

		{
			add(ALERT_TYPE);
			add(353);
		}
	};

	/**
	 * Returns null rather than 0 for a code with no entry, as SparseArray.get does for missing
	 * keys. For example, getIconResource(5) is null and getIconResource(25) is the restaurant
	 * drawable. Unboxing a null result to int throws NullPointerException.
	 */
	public static Integer getIconResource(int type) {
		return iconByType.get(type);
	}

	/**
	 * Autoboxes the code for the HashSet lookup; only 131 and 353 give true.
	 */
	public static boolean isOverlayType(int type) {
		return overlayTypes.contains(type);
	}
}
