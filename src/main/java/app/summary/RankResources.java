/*
 * Maps fixed rank and month name strings to string and drawable resource ids. Five static HashMaps
 * are filled once in the static initializer when the class loads and are only read afterwards.
 * Each rank key appears in all four rank maps, and the twelve month keys only in the month map.
 * Every getter looks up the exact key and unboxes the Integer, so an absent name throws
 * NullPointerException. The two Context getters turn the string id into text.
 */
package app.summary;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.features.summary.R;

public class RankResources {

	/**
	 * Rank keys. Lookups must match them exactly, including case, spaces, the "St. " and "Marsz. "
	 * abbreviations and non-ASCII letters such as ż and ł, because HashMap compares keys with
	 * equals.
	 */
	private static final String KADET = "Kadet";
	private static final String SZEREGOWY = "Szeregowy";
	private static final String ST_SZEREGOWY = "St. Szeregowy";
	private static final String KAPRAL = "Kapral";
	private static final String ST_KAPRAL = "St. Kapral";
	private static final String SIERZANT = "Sierżant";
	private static final String CHORAZY = "Chorąży";
	private static final String PORUCZNIK = "Porucznik";
	private static final String KAPITAN = "Kapitan";
	private static final String MAJOR = "Major";
	private static final String PULKOWNIK = "Pułkownik";
	private static final String GENERAL = "Generał";
	private static final String MARSZALEK_POLNY = "Marsz. Polny";
	private static final String MARSZALEK_KORONNY = "Marsz. Koronny";

	/**
	 * Month keys, used only by the month icon map. The same exact-match rule applies, so "Styczen"
	 * without the accent finds nothing.
	 */
	private static final String STYCZEN = "Styczeń";
	private static final String LUTY = "Luty";
	private static final String MARZEC = "Marzec";
	private static final String KWIECIEN = "Kwiecień";
	private static final String MAJ = "Maj";
	private static final String CZERWIEC = "Czerwiec";
	private static final String LIPIEC = "Lipiec";
	private static final String SIERPIEN = "Sierpień";
	private static final String WRZESIEN = "Wrzesień";
	private static final String PAZDZIERNIK = "Październik";
	private static final String LISTOPAD = "Listopad";
	private static final String GRUDZIEN = "Grudzień";

	/**
	 * Rank key to postcard title string id, read by getPostcardTitleRes and getPostcardTitle.
	 */
	private static final Map<String, Integer> postcardTitleResIds = new HashMap<>();
	/**
	 * Rank key to rank title string id, read by getRankTitleRes and getRankTitle.
	 */
	private static final Map<String, Integer> rankTitleResIds = new HashMap<>();
	/**
	 * Rank key to small icon drawable id, read by getRankIconRes.
	 */
	private static final Map<String, Integer> rankIconResIds = new HashMap<>();
	/**
	 * Rank key to large icon drawable id, read by getRankBigIconRes.
	 */
	private static final Map<String, Integer> rankBigIconResIds = new HashMap<>();
	/**
	 * Month key to month icon drawable id, read by getMonthIconRes. It holds no rank keys.
	 */
	private static final Map<String, Integer> monthIconResIds = new HashMap<>();

	static {
		// Runs once at class load, before any getter can read the maps. A new rank must be added
		// to all four rank maps below, or each getter whose map lacks it throws on unboxing.
		postcardTitleResIds.put(KADET, R.string.summary_poscard_kadet);
		postcardTitleResIds.put(SZEREGOWY, R.string.summary_poscard_szeregowy);
		postcardTitleResIds.put(ST_SZEREGOWY, R.string.summary_poscard_starszy_szeregowy);
		postcardTitleResIds.put(KAPRAL, R.string.summary_poscard_kapral);
		postcardTitleResIds.put(ST_KAPRAL, R.string.summary_poscard_starszy_kapral);
		postcardTitleResIds.put(SIERZANT, R.string.summary_poscard_sierzant);
		postcardTitleResIds.put(CHORAZY, R.string.summary_poscard_chorazy);
		postcardTitleResIds.put(PORUCZNIK, R.string.summary_poscard_porucznik);
		postcardTitleResIds.put(KAPITAN, R.string.summary_poscard_kapitan);
		postcardTitleResIds.put(MAJOR, R.string.summary_poscard_major);
		postcardTitleResIds.put(PULKOWNIK, R.string.summary_poscard_pulkownik);
		postcardTitleResIds.put(GENERAL, R.string.summary_poscard_general);
		postcardTitleResIds.put(MARSZALEK_POLNY, R.string.summary_poscard_marszalek_polny);
		postcardTitleResIds.put(MARSZALEK_KORONNY, R.string.summary_poscard_marszalek_koronny);

		// The same fourteen rank keys, pointing at rank title strings.
		rankTitleResIds.put(KADET, R.string.summary_rank_kadet);
		rankTitleResIds.put(SZEREGOWY, R.string.summary_rank_szeregowy);
		rankTitleResIds.put(ST_SZEREGOWY, R.string.summary_rank_starszy_szeregowy);
		rankTitleResIds.put(KAPRAL, R.string.summary_rank_kapral);
		rankTitleResIds.put(ST_KAPRAL, R.string.summary_rank_starszy_kapral);
		rankTitleResIds.put(SIERZANT, R.string.summary_rank_sierzant);
		rankTitleResIds.put(CHORAZY, R.string.summary_rank_chorazy);
		rankTitleResIds.put(PORUCZNIK, R.string.summary_rank_porucznik);
		rankTitleResIds.put(KAPITAN, R.string.summary_rank_kapitan);
		rankTitleResIds.put(MAJOR, R.string.summary_rank_major);
		rankTitleResIds.put(PULKOWNIK, R.string.summary_rank_pulkownik);
		rankTitleResIds.put(GENERAL, R.string.summary_rank_general);
		rankTitleResIds.put(MARSZALEK_POLNY, R.string.summary_rank_marszalek_polny);
		rankTitleResIds.put(MARSZALEK_KORONNY, R.string.summary_rank_marszalek_koronny);

		rankIconResIds.put(KADET, R.drawable.kadet);
		rankIconResIds.put(SZEREGOWY, R.drawable.szeregowy);
		rankIconResIds.put(ST_SZEREGOWY, R.drawable.st_szeregowy);
		rankIconResIds.put(KAPRAL, R.drawable.kapral);
		rankIconResIds.put(ST_KAPRAL, R.drawable.st_kapral);
		rankIconResIds.put(SIERZANT, R.drawable.sierzant);
		rankIconResIds.put(CHORAZY, R.drawable.chorozy);
		rankIconResIds.put(PORUCZNIK, R.drawable.porucznik);
		rankIconResIds.put(KAPITAN, R.drawable.kapitan);
		rankIconResIds.put(MAJOR, R.drawable.major);
		rankIconResIds.put(PULKOWNIK, R.drawable.pulkownik);
		rankIconResIds.put(GENERAL, R.drawable.general);
		rankIconResIds.put(MARSZALEK_POLNY, R.drawable.marszalek_polny);
		rankIconResIds.put(MARSZALEK_KORONNY, R.drawable.marszalek_koronny);

		// Large variants, one per rank key.
		rankBigIconResIds.put(KADET, R.drawable.kadet_big);
		rankBigIconResIds.put(SZEREGOWY, R.drawable.szeregowy_big);
		rankBigIconResIds.put(ST_SZEREGOWY, R.drawable.starszy_szeregowy_big);
		rankBigIconResIds.put(KAPRAL, R.drawable.kapral_big);
		rankBigIconResIds.put(ST_KAPRAL, R.drawable.starszy_kapral_big);
		rankBigIconResIds.put(SIERZANT, R.drawable.sierzant_big);
		rankBigIconResIds.put(CHORAZY, R.drawable.chorazy_big);
		rankBigIconResIds.put(PORUCZNIK, R.drawable.porucznik_big);
		rankBigIconResIds.put(KAPITAN, R.drawable.kapitan_big);
		rankBigIconResIds.put(MAJOR, R.drawable.major_big);
		rankBigIconResIds.put(PULKOWNIK, R.drawable.pulkownik_big);
		rankBigIconResIds.put(GENERAL, R.drawable.general_big);
		rankBigIconResIds.put(MARSZALEK_POLNY, R.drawable.marszalek_polny_big);
		rankBigIconResIds.put(MARSZALEK_KORONNY, R.drawable.marszalek_koronny_big);

		// Twelve month entries. No rank key is present here, so passing a rank to getMonthIconRes
		// throws.
		monthIconResIds.put(STYCZEN, R.drawable.styczen);
		monthIconResIds.put(LUTY, R.drawable.luty);
		monthIconResIds.put(MARZEC, R.drawable.marzec);
		monthIconResIds.put(KWIECIEN, R.drawable.kwiecien);
		monthIconResIds.put(MAJ, R.drawable.maj);
		monthIconResIds.put(CZERWIEC, R.drawable.czerwiec);
		monthIconResIds.put(LIPIEC, R.drawable.lipiec);
		monthIconResIds.put(SIERPIEN, R.drawable.sierpien);
		monthIconResIds.put(WRZESIEN, R.drawable.wrzesien);
		monthIconResIds.put(PAZDZIERNIK, R.drawable.pazdziernik);
		monthIconResIds.put(LISTOPAD, R.drawable.listopad);
		monthIconResIds.put(GRUDZIEN, R.drawable.grudzien);
	}

	/**
	 * Large icon for a rank. An unknown or null rank gives a null Integer, and unboxing it throws
	 * NullPointerException.
	 */
	@DrawableRes
	public static int getRankBigIconRes(String rank) {
		return rankBigIconResIds.get(rank);
	}

	/**
	 * Month icon id for an exact month key. An unknown name fails on unboxing in the same way.
	 */
	@DrawableRes
	public static int getMonthIconRes(String month) {
		return monthIconResIds.get(month);
	}

	@StringRes
	public static int getPostcardTitleRes(String rank) {
		return postcardTitleResIds.get(rank);
	}

	/**
	 * Resolves the postcard title id through the context's resources, so the text follows the
	 * current locale.
	 */
	public static String getPostcardTitle(Context context, String rank) {
		return context.getString(getPostcardTitleRes(rank));
	}

	@StringRes
	public static int getRankTitleRes(String rank) {
		return rankTitleResIds.get(rank);
	}

	/**
	 * Same as getPostcardTitle, but reads the rank title map.
	 */
	public static String getRankTitle(Context context, String rank) {
		return context.getString(getRankTitleRes(rank));
	}

	/**
	 * Small icon id for a rank key. An unknown key fails the same way as in the other getters.
	 */
	@DrawableRes
	public static int getRankIconRes(String rank) {
		return rankIconResIds.get(rank);
	}
}
