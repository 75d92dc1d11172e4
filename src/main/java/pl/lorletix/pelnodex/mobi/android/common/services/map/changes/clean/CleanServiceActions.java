package pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean;

/**
 * The local broadcasts by which a clean of the stored map files ends, for the screens that start
 * CleanService. ACTION_FILES_COUNTED carries the count under "extra-clean-files-count".
 */
public final class CleanServiceActions {

	public static final String ACTION_FILES_COUNTED = "pl.lorletix.pelnodex.clean.FILES_COUNTED";
	public static final String ACTION_CLEAN_FINISHED = "pl.lorletix.pelnodex.clean.FINISHED";
	public static final String ACTION_CLEAN_CANCELLED = "pl.lorletix.pelnodex.clean.CANCELLED";

	private CleanServiceActions() {
	}
}
