package poi.sound;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.log2.CompositeLogger;
import app.pager.types.LimitedStatusFilter;
import app.pager.types.StatusFilter;
import app.poi.model2.AbstractPoi;
import app.poi.model2.DistancePoi;
import poi.notifier.PoiNotifierSnapshot;

/**
 * Sends each distance POI status to the player for its analyzer id. The four sets live across
 * updates and are passed to every player.
 */
public class DistancePoiSoundsDispatcher {
	final private CompositeLogger logger;
	/**
	 * Statuses whose analyzer id has no entry here play no sound.
	 */
	private Map<Integer, DistancePoiSoundsPlayer> handlers = new HashMap<Integer, DistancePoiSoundsPlayer>();

	final private Set<DistancePoi> shownPois = new HashSet<DistancePoi>();
	final private Set<DistancePoi> warnedPois = new HashSet<DistancePoi>();
	final private Set<DistancePoi> pendingPois = new HashSet<DistancePoi>();
	final private Set<DistancePoi> passedPois = new HashSet<DistancePoi>();

	final private StatusFilter statusFilter = new LimitedStatusFilter();
	/**
	 * Null when the last status given to setCurrentStatus did not pass the filter or was not a
	 * DistancePoi.
	 */
	private DistancePoi currentStatus = null;
	private boolean soundOnlyIfShown = false;

	public DistancePoiSoundsDispatcher(CompositeLogger logger) {
		this.logger = logger;
		// players keyed by the analyzer id of the status
		handlers.put(1, new DynamicPoiPlayer(logger));
		handlers.put(3, new StaticPoiPlayer(logger));
		handlers.put(4, new UndercoverPoiPlayer(logger));
		handlers.put(5, new SectionPoiPlayer(logger));
		handlers.put(12, new MotilePoiPlayer(logger));
	}

	/**
	 * Use this method to set the current status.
	 * 
	 * Used only if {@link #soundOnlyIfShown} is <code>true</code>
	 */
	public void setCurrentStatus(AbstractPoi status) {
		if(statusFilter.matchesFilter(status)) {
			if(status instanceof DistancePoi) {
				this.currentStatus = (DistancePoi) status;
			}else {
				currentStatus = null;
			}
		}else {
			currentStatus = null;
		}
	}
	
	/**
	 * Call when the statuses list is updated. Use to trim sets of statuses 
	 * that already have a sound prompt played
	 */
	public void onPoisUpdated(PoiNotifierSnapshot poiNotifierSnapshot) {
		final ArrayDeque<AbstractPoi> statuses = poiNotifierSnapshot.getStatuses();
		final Deque<AbstractPoi> filteredStatuses = statusFilter.filterStatuses(statuses);

		// make sure that those sets contain DistancePoi instances that are in statuses collection
		shownPois.retainAll(filteredStatuses);
		warnedPois.retainAll(filteredStatuses);
		pendingPois.retainAll(filteredStatuses);
		passedPois.retainAll(filteredStatuses);

		for (AbstractPoi statusObject : filteredStatuses) {
			// Every filtered status must be a DistancePoi; anything else throws
			// ClassCastException.
			DistancePoi status = (DistancePoi) statusObject;
			final DistancePoiSoundsPlayer handler = handlers.get(status.getAnalyzerId());
			if (handler == null) {
				continue;
			}

			handler.play(
				status,
				shownPois,
				warnedPois,
				pendingPois,
				passedPois);

		}
	}

	/**
	 * Call when the statuses list is updated. Use to trim sets of statuses that are no longer on the list
	 */
	public void onStatusesChanged(ArrayDeque<AbstractPoi> statuses) {
		// In shown-only mode nothing happens, not even trimming, until setCurrentStatus has stored
		// a matching status.
		if(currentStatus == null && soundOnlyIfShown) {
			return;
		}

		final Deque<AbstractPoi> filteredStatuses = statusFilter.filterStatuses(statuses);
		boolean contains = false;

		// make sure that those sets contain DistancePoi instances that are in statuses collection
		shownPois.retainAll(filteredStatuses);
		warnedPois.retainAll(filteredStatuses);
		pendingPois.retainAll(filteredStatuses);
		passedPois.retainAll(filteredStatuses);

		for(AbstractPoi status : filteredStatuses) {
			// Outside shown-only mode, the current status is always the first filtered status,
			// which replaces whatever setCurrentStatus stored. An empty filtered list leaves
			// contains false, so nothing plays.
			if (!soundOnlyIfShown && filteredStatuses.size() !=0){
				currentStatus = (DistancePoi) filteredStatuses.getFirst();
			}


			// The current status is matched to the list by id, not by object.
			if(currentStatus.getId() == status.getId()) {
				contains = true;
			}
		}

		// Sound plays only while the current status is still in the filtered list.
		if(!contains) {
			return;
		}

		final DistancePoiSoundsPlayer handler = handlers.get(currentStatus.getAnalyzerId());
		if (handler == null) {
			return;
		}

		handler.play(
			currentStatus,
			shownPois,
			warnedPois,
			pendingPois,
			passedPois);

	}
	
	/**
	 * If set <code>true</code>, the {@link #setCurrentStatus(AbstractPoi)}
	 * must be called to set the status to be used for playing sounds
	 */
	public void setSoundOnlyIfShown(boolean soundOnlyIfShown) {
		this.soundOnlyIfShown = soundOnlyIfShown;
	}

}
