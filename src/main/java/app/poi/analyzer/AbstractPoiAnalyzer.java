/*
 * Keeps the POIs of one concrete class, narrows them through a chain of filters, and turns them
 * into a map of inform statuses keyed by POI id, which views read through getVisibleItems. setPois
 * and refresh feed data in, onNewLocation stores the position, and refresh calls analyzeLocation.
 * analyzeLocation either keeps the current statuses at low speed or hands off to the subclass's
 * analyzeAndGetResults. onTick counts down per-status close timers. onChanged (confirm),
 * onFinished (cancel) and onExpired mark ids as omitted, and the first two may send a result
 * request. After each refresh the shared id sets are pruned against the filtered list.
 */
package app.poi.analyzer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.device.SpeedUtils;
import app.events2.EventBus;
import app.events2.Poi;
import app.poi.PoiType;
import app.lifecycle.service.MainThreadHandler;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.poifilter.PoiFilter;
import app.map.poilayer.PoiLayerView;
import app.message.DelayedMsgTypeMessage;
import app.navi.events.model.NewOmittedPoisEvent;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.network.messages.poi.MobileCancelPoiRequestMessage;
import app.network.messages.poi.MobileConfirmPoiRequestMessage;
import app.poi.analysis.PoiAnalyzerService;
import app.poi.model.types.MinimizeState;
import app.poi.model2.AbstractPoi;
import app.poi.model2.ActionHolder;

public abstract class AbstractPoiAnalyzer<T extends Poi, K extends AbstractPoi>
        implements PoiLayerView<K>, Downloader.Listener<ProtobufRequest, DelayedMsgTypeMessage> {

    /**
     * pruneOmitted reads this through getDistanceThreshold: an omitted POI whose getDistance() is
     * above 2000 gets its id removed, so a later analysis may show it again.
     */
    public static final int DISTANCE_THRESHOLD = 2000;
    public static final int DELAY_MS = 350;
    /**
     * isHiddenTooLong compares accumulated tick periods with this. With 1000 ms ticks the stored
     * time goes 0, 1000, 2000 and so on, so the close timer starts on the 62nd tick, when 61000
     * first exceeds 60000.
     */
    public static final int MAX_HIDDEN_MS = 60_000;
    /**
     * Stamped on every new status in refresh, used in the request sender's tag, and returned by
     * getVisibleCount.
     */
    private final int analyzerId;

    private final Downloader requestSender;
    /**
     * Ids that were confirmed, canceled or expired. analyzeLocation drops their statuses, and
     * pruneOmitted removes ids whose POI left the filtered list or moved past the distance
     * threshold.
     */
    public final Set<Long> omittedIds = new HashSet<>();
    /**
     * Ids of confirmed or canceled POIs of the dynamic type. Nothing in this class removes
     * entries, and sendDynamicPois posts the whole set.
     */
    public final Set<Long> dynamicPoiIds = new HashSet<>();
    /**
     * Milliseconds accumulated per id while its close state is negative. An entry is removed only
     * when the limit is passed.
     */
    public final Map<Long, Long> hiddenTimes = new HashMap<>();
    /**
     * Canceled ids, which getActivePois excludes. pruneCanceled drops an id once its POI is no
     * longer in the filtered list.
     */
    public final Set<Long> canceledIds = new HashSet<>();
    /**
     * Output of the filter chain after setPois, or after refresh when a filter is active. The
     * subclass analysis works on this list.
     */
    public final List<T> filteredPois = new ArrayList<>();
    /**
     * Class-matching POIs before filtering, kept so refresh can run the filters again without a
     * new setPois.
     */
    private final List<T> allPois = new ArrayList<>();
    /**
     * Current statuses, replaced as a whole on each refresh.
     */
    public final Map<Long, K> informStatuses = new HashMap<>();
    public final CompositeLogger logger;
    /**
     * Speed limit in km/h. analyzeLocation compares the location speed against
     * SpeedUtils.kmhToMs(speed).
     */
    public int speed = 9;
    public int closeInformDistance = RemoteConfigRegistry.getSelectedPrefs().getInt(FeatureConfig.CLOSEST_INFORM_DISTANCE);
    private final PoiFilter[] poiFilters;
    private PoiAnalyzerService serviceCallback;
    private final Class<T> poiClass;
    /**
     * Null until onNewLocation or setLocation runs. refresh and sendPoiResult dereference it, so a
     * location must arrive first.
     */
    private ILocation location;
    /**
     * Previous filter output, compared only to decide whether applyFilters logs.
     */
    private List<Poi> lastPois = new ArrayList<>();

    private int lastCount = 0;

    public AbstractPoiAnalyzer(int analyzerId, PoiFilter[] poiFilters, CompositeLogger logger) {
        this.logger = logger;
        this.analyzerId = analyzerId;
        // The tag calls getVisibleCount, which returns analyzerId, so analyzerId has to be
        // assigned first.
        this.requestSender = new Downloader.Builder<>(this)
                .withTag("poiAnalyzer: " + getVisibleCount())
                .withResponseClasses(DelayedMsgTypeMessage.class)
                .withDelays(10, 10, 10)
                .build();
        this.poiFilters = poiFilters;
        // Reads T from the concrete class's superclass, so the subclass must extend this class
        // directly with concrete type arguments. A deeper subclass, or a type variable in the
        // first argument, makes one of the casts throw ClassCastException.
        Type genericSuperClass = getClass().getGenericSuperclass();
        ParameterizedType parametrized = (ParameterizedType) genericSuperClass;
        Class<T> poiClass = (Class) parametrized.getActualTypeArguments()[0];
        this.poiClass = poiClass;

        // Posts the still-empty dynamic set as soon as the analyzer exists.
        sendDynamicPois();
    }

    private boolean hasInformStatus(final long poiId) {
        return informStatuses.get(poiId) != null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAdded(K view) {

    }

    /**
     * The stored status may be a different object from the view. If its timer is not running
     * (negative), it starts at its full duration.
     */
    @Override
    public void onRemoved(K view) {
        K status = getPoiById(view.getId());
        if (status != null && status.getCloseInformState() < 0) {
            status.setCloseInformState(view.getDuration());
        }
        logger.write("Showing inform true for id " + view.getId());
        view.setShowing(true);
    }

    public int getDistanceThreshold() {
        return DISTANCE_THRESHOLD;
    }

    @Override
    public void showRoute(PoiAnalyzerService serviceCallback) {
        this.serviceCallback = serviceCallback;
        for (PoiFilter filter : poiFilters) {
            filter.initialize();
        }
    }

    @Override
    public void uninitialize() {
        for (PoiFilter filter : poiFilters) {
            filter.uninitialize();
        }
    }

    private boolean isPoiClass(final Poi poi) {
        return poiClass.isAssignableFrom(poi.getClass());
    }

    /**
     * Filters run in array order, each receiving the previous one's output. The input is copied
     * first, so passing filteredPois itself is fine even though it is cleared below.
     */
    private void applyFilters(final List<Poi> pois) {
        List<Poi> afterFiltering = new ArrayList<>(pois);
        for (PoiFilter filter : poiFilters) {
            afterFiltering = filter.filterPois(afterFiltering);
        }

        filteredPois.clear();
        filteredPois.addAll((List) afterFiltering);

        boolean same = true;

        // Compares the new output with the last one: a different size, or any new element missing
        // from lastPois by equals, means a change. Only a change gets logged.
        if (lastPois.size() != afterFiltering.size()) {
            same = false;
        } else {
            for (Poi poi : afterFiltering) {
                if (!lastPois.contains(poi)) {
                    same = false;
                    break;
                }
            }
        }

        if (!same) {
            logger.write("pois: " + pois.size() + " | afterFiltering: " + filteredPois.size());
            if (this instanceof DynamicPoiAnalyzer || this instanceof StaticPoiAnalyzer) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Poi poi : afterFiltering) {
                    stringBuilder.append("\nPOI id: " +
                            poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() + " | location: " + poi.getLocation());
                }
                logger.write("PoiManagerFix AbstractPoiAnalyzer id= " + analyzerId + " filteredPois " + stringBuilder.toString());
            }
        }

        // lastPois is refreshed on every call, whether or not anything changed.
        lastPois.clear();
        lastPois.addAll(afterFiltering);
    }

    @Override
    public void setListener(MainThreadHandler handler) {
        for (PoiFilter filter : poiFilters) {
            filter.setListener(handler);
        }
    }

    @Override
    public void onUpdated(K view) {
        if (informStatuses.get(view.getId()) != null) {
            AbstractPoi abstractPoi = informStatuses.get(view.getId());
            if (abstractPoi instanceof ActionHolder) {
                ((ActionHolder) abstractPoi).setAction(MinimizeState.MINIMIZE_ACTIVE);
            }
        }
    }

    @Override
    public void onChanged(final K view) {
        logger.write("Showing inform false for id " + view.getId());
        view.setShowing(false);
        long poiId = view.getId();
        // getPoiTypeById falls back to the generic type when the id is not in filteredPois, so the
        // logged and sent type can be generic.
        AppLogger.logDebug("AbstractPoiAnalyzer onPoiConfirm(" + getPoiTypeById(poiId).getDebugName() + "), poiId = " + poiId);
        if (hasInformStatus(poiId)) {
            sendPoiResult(true, poiId, app.poi.model.PoiType.invoke(getPoiTypeById(poiId).getTypeId()));
        }
        omittedIds.add(poiId);
        if (app.poi.model.PoiType.invoke(getPoiTypeById(poiId).getTypeId()) == app.poi.model.PoiType.DYNAMIC_POI) {
            dynamicPoiIds.add(poiId);
            sendDynamicPois();
        }
    }

    @Override
    public void onFinished(final K view) {
        logger.write("Showing inform false for id " + view.getId());
        view.setShowing(false);
        long poiId = view.getId();
        AppLogger.logDebug("AbstractPoiAnalyzer onPoiCancel(" + getPoiTypeById(poiId).getDebugName() + "), poiId = " + poiId);
        if (hasInformStatus(poiId)) {
            sendPoiResult(false, poiId, app.poi.model.PoiType.invoke(getPoiTypeById(poiId).getTypeId()));
        }
        omittedIds.add(poiId);
        canceledIds.add(poiId);
        if (app.poi.model.PoiType.invoke(getPoiTypeById(poiId).getTypeId()) == app.poi.model.PoiType.DYNAMIC_POI) {
            dynamicPoiIds.add(poiId);
        }
        sendDynamicPois();
    }

    @Override
    public void refresh() {
        boolean wasFilterForceEnabled = false;
        for (PoiFilter filter : poiFilters) {
            if (filter.isActive()) {
                wasFilterForceEnabled = true;
                AppLogger.logDebug("FILTER_TESTS - force filter - " + filter.getClass().getSimpleName());
                break;
            }
        }
        if (wasFilterForceEnabled) {
            applyFilters((List<Poi>) allPois);
        }

        Map<Long, K> newInformStatuses = analyzeLocation(location, filteredPois);
        if (newInformStatuses != null) {
            // Runs before the clear below, while informStatuses still holds the previous round's
            // statuses to carry timers from.
            updateInformTimers(informStatuses, newInformStatuses);
        }

        // A null result leaves the map empty, which removes every visible status.
        this.informStatuses.clear();
        if (newInformStatuses != null) {
            for (K bubbleStatus : newInformStatuses.values()) {
                bubbleStatus.setAnalyzerId(analyzerId);
            }
            this.informStatuses.putAll(newInformStatuses);
        }

        if (informStatuses.size() != lastCount) {
            logger.write(informStatuses.size() + " statuses: " + informStatuses
                    + " | " + omittedIds.size() + " omitted");
        }
        lastCount = informStatuses.size();
        // Pruning runs after analysis, so ids omitted in this round still suppressed their
        // statuses above.
        pruneOmitted();
        pruneCanceled();
    }

    /**
     * Only ids present in both maps are touched. If the new status has no running timer (negative)
     * and both allow starting, it gets the old status's full duration, for example -1 becomes 8.
     * If its timer is running and both allow stopping, it goes back to -1.
     */
    public void updateInformTimers(final Map<Long, K> oldInformStatuses, final Map<Long, K> newInformStatuses) {
        for (Map.Entry<Long, K> newInform : newInformStatuses.entrySet()) {
            K oldInform = oldInformStatuses.get(newInform.getKey());
            if (oldInform != null) {
                if (newInform.getValue().getCloseInformState() < 0) {
                    if (newInform.getValue().canStartCountingToClose() && oldInform.canStartCountingToClose()) {
                        newInform.getValue().setCloseInformState(oldInform.getDuration());
                        logger.write("informing timer START for id = " + newInform.getValue().getId()
                                + ", value: " + oldInform.getCloseInformState());
                    }
                } else {
                    if (newInform.getValue().canStopCountingToClose() && oldInform.canStopCountingToClose()) {
                        newInform.getValue().setCloseInformState(-1);
                        logger.write("informing timer STOP for id = " + newInform.getValue().getId());
                    }
                }
            }
        }
    }

    // Counts down the close timers of the current informs and closes those that reached zero.
    @Override
    public void onTick(int period) {
        boolean anyClosed = false;
        for (K status : informStatuses.values()) {
            AppLogger.logDebug("PoiOnTick " + status.getClass().getSimpleName() + " poiId = " + status.getId()
                    + " closeInformGui = " + status.getCloseInformState());
            // May itself start the timer by setting the state to the duration, and the same tick
            // then counts it down once.
            boolean hiddenTooLong = isHiddenTooLong(status, period);
            AppLogger.logDebug("PoiOnTick isHiddenTooLong " + hiddenTooLong + " for " + status.getClass().getSimpleName()
                    + " id: " + status.getId());
            if (hiddenTooLong || status.getCloseInformState() > 0) {
                // The state is in seconds and the period in milliseconds. State 5 with period 1000
                // gives 4, and state 5 with period 300 gives 4700/1000 = 4, so any period up to
                // 1000 removes one whole second. A negative result is clamped to 0.
                int remaining = (status.getCloseInformState() * 1000 - period) / 1000;
                if (remaining < 0) {
                    remaining = 0;
                }
                status.setCloseInformState(remaining);
            }
            // A state of 0 expires the status and adds its id to omittedIds. The status stays in
            // the map until the next refresh rebuilds it.
            if (status.getCloseInformState() == 0) {
                logger.write("onPoiClose() => onTick(), poiId = " + status.getId());
                onExpired(status);
                anyClosed = true;
            }
        }
        if (anyClosed) {
            // serviceCallback is null until showRoute has been called.
            serviceCallback.refresh();
        }
    }

    // Accumulates how long an inform stays without a running close timer; after too long its timer is started.
    public boolean isHiddenTooLong(K informStatus, int period) {
        // Time is counted only while no timer runs. The first time an id is seen, 0 is stored
        // rather than the period.
        if (informStatus.getCloseInformState() < 0) {
            Long hiddenTime = hiddenTimes.get(informStatus.getId());
            Long newHiddenTime = hiddenTime != null ? hiddenTime.longValue() + period : 0L;
            if (newHiddenTime > MAX_HIDDEN_MS) {
                hiddenTimes.remove(Long.valueOf(informStatus.getId()));
                informStatus.setCloseInformState(informStatus.getDuration());
                logger.write("updateOldHiddenStatusTimes " + informStatus.getClass().getSimpleName() + " closing");
                return true;
            }
            hiddenTimes.put(informStatus.getId(), newHiddenTime);
        }
        return false;
    }

    @Override
    public void onExpired(final K view) {
        logger.write("Showing inform false for id " + view.getId());
        view.setShowing(false);
        long poiId = view.getId();
        AppLogger.logDebug("AbstractPoiAnalyzer onPoiClose(" + getPoiTypeById(poiId).getDebugName() + "), poiId = " + poiId);
        omittedIds.add(poiId);
    }

    public Map<Long, K> analyzeLocation(final ILocation location, final List<T> filteredPois) {
        // At or below the speed limit no new statuses are created. Existing ones are kept unless
        // their POI left the filtered list, the id was omitted, or isKeepingHidden is true, which
        // drops all of them.
        if (location.getSpeed() <= SpeedUtils.kmhToMs(speed)) {
            // Removals happen on a copy, because refresh still needs the old map for
            // updateInformTimers. The status objects themselves are shared.
            Map<Long, K> newInformStatuses = new HashMap(informStatuses);
            Iterator<Map.Entry<Long, K>> iterator = newInformStatuses.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, K> status = iterator.next();
                if (!containsPoi(filteredPois, status.getKey()) || omittedIds.contains(status.getKey()) || isKeepingHidden())
                    iterator.remove();
            }
            if (this instanceof DynamicPoiAnalyzer || this instanceof StaticPoiAnalyzer) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Poi poi : filteredPois) {
                    stringBuilder.append("\nPOI id: " +
                            poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() + " | location: " + poi.getLocation());
                }
                logger.write("PoiManagerFix AbstractPoiAnalyzer id= " + analyzerId + " analyzeAndGetResults " +
                        " brak analizy gdy predkosc mniejsza niz " + speed + " km/h aktualna: " + SpeedUtils.msToKmh(location.getSpeed()) + " km/h " + stringBuilder.toString());
            }
            return newInformStatuses;
        } else {
            return analyzeAndGetResults(location, filteredPois);
        }
    }

    /**
     * Subclass hook: returning true empties the statuses whenever speed is at or below the limit.
     */
    public boolean isKeepingHidden() {
        return false;
    }

    public abstract Map<Long, K> analyzeAndGetResults(ILocation location, List<T> filteredPois);

    /**
     * Once a canceled POI drops out of the filtered list its id is forgotten, so if it comes back
     * it counts as active again.
     */
    public void pruneCanceled() {
        Iterator<Long> iterator = canceledIds.iterator();
        while (iterator.hasNext()) {
            Long item = iterator.next();
            boolean found = false;
            for (Poi poi : filteredPois) {
                if (item.longValue() == poi.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull ProtobufRequest request, @org.jetbrains.annotations.NotNull DelayedMsgTypeMessage response) {
        AppLogger.logDebug("AbstractPoiAnalyzer onSuccess() " + request.getClass().getSimpleName());
    }

    @Override
    public void onCustomError(@org.jetbrains.annotations.NotNull ProtobufRequest request, @org.jetbrains.annotations.Nullable ProtobufMessage response) {
        AppLogger.logDebug("AbstractPoiAnalyzer onCustomError() " + request.getClass().getSimpleName());
    }

    @Override
    public void onNetworkFail(@org.jetbrains.annotations.NotNull ProtobufRequest request) {
        AppLogger.logDebug("AbstractPoiAnalyzer onNetworkFail() " + request.getClass().getSimpleName());
    }

    @Override
    public void onNewLocation(ILocation location) {
        // The incoming location is wrapped in PelnodexLocation, while setLocation stores its
        // argument unwrapped.
        this.location = new PelnodexLocation(location);
    }

    @Override
    public List<K> getVisibleItems() {
        // Returns a new list, so callers cannot change the map through it.
        return new ArrayList<>(informStatuses.values());
    }

    @Override
    public int getVisibleCount() {
        return analyzerId;
    }

    public void sendPoiResult(final boolean isConfirmed, final long poiId, final app.poi.model.PoiType poiType) {
        // Nothing is sent for locations from a mock provider. Bearing and speed are cut to int
        // before being set.
        if (location.isFromMockProvider()) {
            return;
        }
        if (!isConfirmed) {
            MobileCancelPoiRequestMessage mobileCancelRequestMessage = new MobileCancelPoiRequestMessage();
            mobileCancelRequestMessage.setPoiId(poiId);
            mobileCancelRequestMessage.setCourse((int) location.getBearing());
            mobileCancelRequestMessage.setSpeed((int) location.getSpeed());
            mobileCancelRequestMessage.setTime(location.getTime());
            mobileCancelRequestMessage.setPosition(new Coordinates(location.getLatitude(), location.getLongitude()));
            mobileCancelRequestMessage.setPoiType(poiType);

            requestSender.send(mobileCancelRequestMessage);
            AppLogger.logDebug("AbstractPoiAnalyzer onPoiCancel() poiType = " + mobileCancelRequestMessage.toString());
        } else {
            MobileConfirmPoiRequestMessage mobileConfirmRequestMessage = new MobileConfirmPoiRequestMessage();
            mobileConfirmRequestMessage.setId(poiId);
            mobileConfirmRequestMessage.setCourse((int) location.getBearing());
            mobileConfirmRequestMessage.setSpeed((int) location.getSpeed());
            mobileConfirmRequestMessage.setTime(location.getTime());
            mobileConfirmRequestMessage.setPosition(new Coordinates(location.getLatitude(), location.getLongitude()));
            mobileConfirmRequestMessage.setPoiType(poiType);

            requestSender.send(mobileConfirmRequestMessage);
            AppLogger.logDebug("AbstractPoiAnalyzer onPoiConfirm() poiType = " + mobileConfirmRequestMessage.toString());
        }
    }

    public void sendDynamicPois() {
        EventBus.postEvent(new NewOmittedPoisEvent(dynamicPoiIds), true);
    }

    /**
     * First pass: omitted POIs farther than the threshold become eligible again, so an id at
     * distance 2500 is removed and one at 1500 stays. Second pass: ids whose POI is no longer in
     * filteredPois are dropped.
     */
    public void pruneOmitted() {
        for (T poi : filteredPois) {
            if (omittedIds.contains(poi.getId()) && poi.getDistance() > getDistanceThreshold()) {
                omittedIds.remove(poi.getId());
            }
        }
        Iterator<Long> iterator = omittedIds.iterator();
        while (iterator.hasNext()) {
            Long item = iterator.next();
            boolean found = false;
            for (Poi poi : filteredPois) {
                if (item.longValue() == poi.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                iterator.remove();
            }
        }
    }

    public boolean containsPoi(List<? extends Poi> visiblePois, long poiId) {
        for (Poi poi : visiblePois) {
            if (poi.getId() == poiId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search of filteredPois. If the id is not found, the generic type is returned instead
     * of null.
     */
    public PoiType getPoiTypeById(long poiId) {
        PoiType poiType = PoiType.PoiGenericType.INSTANCE;
        for (Poi poi : filteredPois) {
            if (poi.getId() == poiId) {
                poiType = poi.getPoiType();
                break;
            }
        }
        return poiType;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Null when the id has no current status.
     */
    public K getPoiById(long poiId) {
        return informStatuses.get(poiId);
    }

    public ILocation getLocation() {
        return this.location;
    }

    @Override
    public void setPois(final List<Poi> pois) {
        allPois.clear();
        this.filteredPois.clear();
        for (Poi poi : pois) {
            if (isPoiClass(poi)) {
                filteredPois.add((T) poi);
            }
        }
        allPois.addAll(filteredPois);
        if (this instanceof DynamicPoiAnalyzer || this instanceof StaticPoiAnalyzer) {
            if (filteredPois.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Poi poi : filteredPois) {
                    stringBuilder.append("\nPOI id: " +
                            poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() + " | location: " + poi.getLocation());
                }
                logger.write("PoiManagerFix AbstractPoiAnalyzer id= " + analyzerId + " onNewPois " + stringBuilder.toString());
            }
        }
        applyFilters((List<Poi>) filteredPois);
    }

    public void setLocation(ILocation location) {
        this.location = location;
    }

    /**
     * Filtered POIs minus those whose id is in canceledIds. The list is built new on each call.
     */
    public List<T> getActivePois() {
        List<T> activePois = new ArrayList<>();
        for (T poi : filteredPois) {
            boolean isCanceled = false;
            for (Long canceledId : canceledIds) {
                if (canceledId.equals(poi.getId())) {
                    isCanceled = true;
                    break;
                }
            }
            if (!isCanceled) {
                activePois.add(poi);
            }
        }
        return activePois;
    }

    /**
     * Returns the live list, so changes made by callers affect later analysis.
     */
    public List<T> getFilteredPois() {
        return filteredPois;
    }
}
