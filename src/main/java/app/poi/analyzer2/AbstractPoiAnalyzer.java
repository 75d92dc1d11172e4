/*
 * Keeps the analyzed items by id and runs a close countdown on them each tick. closeInformState
 * drives the cycle: negative means no countdown has started, positive is the seconds left, and
 * zero means expired. onRemoved, and isHiddenTooLong once an item has waited too long, start the
 * countdown from getDuration. onTick decrements it and passes items that reach zero to onExpired,
 * which queues their ids in closedIds. refresh then drops those ids from analyzedById. Subclasses
 * override only the hooks they need.
 */
package app.poi.analyzer2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.events2.Poi;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.lifecycle.service.MainThreadHandler;
import app.map.poilayer.PoiLayerView;
import app.poi.analysis.PoiAnalyzerService;
import app.poi.model2.AbstractPoi;

public abstract class AbstractPoiAnalyzer<K extends AbstractPoi> implements PoiLayerView<K> {
    private int analyzerId;
    public static final int HIDDEN_TIMEOUT_MS = 60000;

    private ILocation location;
    private PoiAnalyzerService serviceCallback;
    public MainThreadHandler resultHandler;

    public final Map<Long, K> analyzedById = new HashMap<>();
    private final List<K> pendingRemoval = new ArrayList<>();
    /**
     * Milliseconds each item has spent with a negative closeInformState, keyed by id. The entry
     * for an id is removed once its time runs out.
     */
    public final Map<Long, Long> hiddenTimes = new HashMap<>();
    /**
     * Ids whose countdown reached zero, waiting for refresh. It is a set, so repeated onExpired
     * calls for one id add nothing.
     */
    public final Set<Long> closedIds = new HashSet<>();

    public CompositeLogger logger;

    public AbstractPoiAnalyzer(int analyzerId, CompositeLogger logger) {
        this.analyzerId = analyzerId;
        this.logger = logger;
    }

    @Override
    public void onExpired(K status) {
        closedIds.add(status.getId());
    }

    @Override
    public void onTick(int elapsedMillis) {
        int totalUpdated = 0;
        for (K status : analyzedById.values()) {
            AppLogger.logDebug("PoiOnTick " + status.getClass().getSimpleName() + " poiId = " + status.getId() + " closeInformGui = " + status.getCloseInformState());
            boolean hidden = isHiddenTooLong(status, elapsedMillis);
            AppLogger.logDebug("PoiOnTick isHiddenTooLong " + hidden + " for " + status.getClass().getSimpleName() + " id: " + status.getId());
            if (hidden || status.getCloseInformState() > 0) {
                // The state is in seconds and the tick is in milliseconds, and integer division
                // truncates. State 5 with a 500 ms tick gives (5000 - 500) / 1000 = 4. State 1
                // with a 2500 ms tick gives -1, which is clamped to 0.
                int newState = (status.getCloseInformState() * 1000 - elapsedMillis) / 1000;
                if (newState < 0) newState = 0;
                status.setCloseInformState(newState);
                }

            // An item at zero stays in analyzedById until refresh runs, so onExpired is called for
            // it on every tick until then.
            if (status.getCloseInformState() == 0) {
                AppLogger.logDebug("AbstractPoiAnalyzer onPoiClose() => onTick(), poiId = " + status.getId());
                this.onExpired(status);
                totalUpdated++;
            }
        }
        if (totalUpdated > 0) {
            // serviceCallback is set only by showRoute, so showRoute must have been called before
            // any item expires.
            this.serviceCallback.refresh();
        }
    }


    @Override
    public void onChanged(K status) {

    }

    @Override
    public void onAdded(AbstractPoi poi) {
    }

    @Override
    public void onFinished(K status) {

    }

    @Override
    public void onRemoved(K status) {
        K adv = findById(status.getId());
        if (adv != null && adv.getCloseInformState() < 0) {
            adv.setCloseInformState(status.getDuration());
        }
    }

    @Override
    public void showRoute(PoiAnalyzerService showRouteListener) {
        this.serviceCallback = showRouteListener;
    }

    @Override
    public void onNewLocation(ILocation deviceLocation) {
        location = new PelnodexLocation(deviceLocation);
    }

    @Override
    public void setListener(MainThreadHandler listener) {
        resultHandler = listener;
    }

    @Override
    public void setPois(List<Poi> pois) {

    }

    @Override
    public List<K> getVisibleItems() {
        return new ArrayList<>(analyzedById.values());
    }

    @Override
    public void onUpdated(K status) {

    }

    @Override
    public int getVisibleCount() {
        return analyzerId;
    }

    public K findById(long id) {
        return analyzedById.get(id);
    }

    @Override
    public void uninitialize() {
    }

    public boolean isHiddenTooLong(K status, int elapsedMillis) {
        if (status.getCloseInformState() < 0) {
            Long savedTime = hiddenTimes.get(status.getId());
            // The first call for an id records 0 without adding the tick. With 1000 ms ticks, the
            // total passes HIDDEN_TIMEOUT_MS (60,000) on the 62nd call, at 61,000 ms, and the item
            // then starts its countdown from getDuration.
            long newDuration = savedTime == null ? 0 : savedTime + elapsedMillis;
            if (newDuration > HIDDEN_TIMEOUT_MS) {
                hiddenTimes.remove(status.getId());
                status.setCloseInformState(status.getDuration());
                logger.write("updateOldHiddenStatusTimes " + status.getClass().getSimpleName() + " closing");
                return true;
            } else {
                hiddenTimes.put(status.getId(), newDuration);
            }
        }
        return false;
    }

    @Override
    public void refresh() {
        // Matches are collected first and removed in a second loop, because closedIds cannot be
        // changed while it is being iterated. Ids with no item in analyzedById stay in closedIds.
        pendingRemoval.clear();
        for (Long id : closedIds) {
            K poiToRemove = analyzedById.get(id);
            if (poiToRemove != null) {
                pendingRemoval.add(poiToRemove);
            }
        }
        for (K status : pendingRemoval) {
            long id = status.getId();
            closedIds.remove(id);
            analyzedById.remove(id);
        }
    }

}
