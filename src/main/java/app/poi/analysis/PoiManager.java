/*
 * Fans incoming POI batches and locations out to location appliers and to every registered
 * analyzer, then gathers what the analyzers currently show. Visible items from NearestPoiAnalyzer
 * become secondary statuses; all others go through a PoiStatusQueue that keeps them ordered. Each
 * refresh builds a PoiNotifierSnapshot, hands the queued statuses to the distance sound dispatcher
 * and posts the snapshot on the EventBus. User actions on notices arrive as
 * PoiNotifierActionEvent, are moved onto the main-thread handler and are routed to the analyzer
 * stored under the POI's analyzer id. setEventHandler must be called before ticks and actions are
 * handled, init before events are received, and refresh does nothing until the first location
 * arrives.
 */
package app.poi.analysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import kotlin.collections.CollectionsKt;

import app.poi.adjust.LocationPoiAdjuster;
import app.poi.adjust.PoiApplier;
import app.poi.adjust.PoiClickCounter;
import app.navi.poi.filter.NaviPoiFilter;
import app.poi.status.DefaultStatusMapper;
import poi.sound.DistancePoiSoundsDispatcher;
import app.map.poilayer.PoiLayerView;
import app.poi.analyzer.AbstractPoiAnalyzer;
import app.poi.analyzer2.NearestPoiAnalyzer;
import app.poi.analyzer.thanks.ThanksMessageAnalyzer;
import app.map.poi2.PoiFilter;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events2.Poi;
import app.events.navigation.NewPoiInformAdsEvent;
import app.poi.PoiType.SpecialType;
import poi.notifier.PoiNotifierActionEvent;
import poi.notifier.PoiNotifierSnapshot;
import poi.notifier.SoundOnlyFlag;
import app.poi.model2.AbstractPoi;
import app.poi.model2.TypedPoi;
import app.status.BaseStatus;
import app.poi.model.types.SectionPoi;
import app.poi.hud.PoiMappingsKt;
import app.log2.CompositeLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;
import app.lifecycle.service.MainThreadHandler;
import app.ticker.Ticker;

public class PoiManager<K extends AbstractPoi> implements PoiAnalyzerService {

    private final NaviPoiFilter naviPoiFilter;

    /**
     * Built on first use by getUniqueAnalyzers and never rebuilt afterwards.
     */
    private Collection<AbstractPoiAnalyzer> analyzerSet;
    private MainThreadHandler eventHandler;
    /**
     * Subscriptions are added in init and all removed in shutdown.
     */
    private final EventReceiver eventBus = new EventReceiver(this);

    /**
     * Stays null until onNewLocation runs. Until then refresh returns at once, so nothing is
     * published.
     */
    private ILocation location;

    /**
     * Holds only the LocationPoiAdjuster added in the constructor.
     */
    private final List<PoiApplier> locationListeners = new ArrayList<>();
    /**
     * Holds the latest batch, plus the retained special POIs when the batch has none of its own.
     * It is re-applied on every new location.
     */
    private final List<Poi> pendingPois = new LinkedList<>();
    /**
     * Holds the special-type POIs from the last batch that contained any, so later batches without
     * them keep them for the appliers.
     */
    private final List<Poi> specialPois = new LinkedList<>();

    /**
     * Starts with two empty lists and is replaced on each refresh that gets past the location
     * check.
     */
    private PoiNotifierSnapshot currentState = new PoiNotifierSnapshot(new ArrayList<AbstractPoi>(), new ArrayList<BaseStatus>());

    private final CompositeLogger logger;

    /**
     * Rebuilt on each refresh. handleInformEvent also searches it by id when an event carries no
     * POI.
     */
    private final List<AbstractPoi> informStatuses = new ArrayList<>();
    private final List<BaseStatus> secondaryStatuses = new ArrayList<>();

    private final Map<Integer, PoiLayerView> analyzersById;

    private final Ticker timer;

    /**
     * Ticks that arrive before a handler is set are dropped. Otherwise each tick is posted to the
     * handler and passed to every analyzer in registration order.
     */
    private Ticker.TickListener timerListener = new Ticker.TickListener() {
        @Override
        public void onTick(final int tick) {
            if (PoiManager.this.eventHandler == null) {
                return;
            }

            PoiManager.this.eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (PoiLayerView analyzer : PoiManager.this.getAnalyzers()) {
                        analyzer.onTick(tick);
                    }
                }
            });
        }
    };
    private DistancePoiSoundsDispatcher notifier;
    private PoiStatusQueue statusQueue;


    /**
     * Keeps the registry's own map, not a copy. The timer gets its listener here but is only
     * started in init.
     */
    public PoiManager(final Ticker timer, AnalyzerRegistry analyzerConfiguration, CompositeLogger logger) {
        this.logger = logger;
        this.timer = timer;
        analyzersById = analyzerConfiguration.getAnalyzers();

        timer.setListener(timerListener);

        notifier = new DistancePoiSoundsDispatcher(logger);
        statusQueue = new PoiStatusQueue(new DefaultStatusMapper());

        locationListeners.add(new LocationPoiAdjuster());
        naviPoiFilter = new NaviPoiFilter(this, logger);
    }

    /**
     * Applies every applier to every pending POI; for example, one applier and three pending POIs
     * give three applyToPoi calls.
     */
    private void notifyListenersOfPois() {
        for (PoiApplier applier : locationListeners) {
            for (Poi poi : pendingPois) {
                applier.applyToPoi(poi);
            }
        }
    }

    private Collection<PoiLayerView> getAnalyzers() {
        return this.analyzersById.values();
    }

    /**
     * The HashSet drops a view registered under two keys and skips views that are not
     * AbstractPoiAnalyzer. It does not keep registration order.
     */
    private Collection<AbstractPoiAnalyzer> getUniqueAnalyzers() {
        if (this.analyzerSet == null) {
            this.analyzerSet = new HashSet<>();
            for (PoiLayerView analyzer : getAnalyzers()) {
                if (analyzer instanceof AbstractPoiAnalyzer) {
                    this.analyzerSet.add((AbstractPoiAnalyzer) analyzer);
                }
            }
        }
        return this.analyzerSet;
    }

    /**
     * Finds the POI from the event first, falling back to the last refresh's inform statuses.
     * Nothing else runs for a negative id.
     */
    private void handleInformEvent(final PoiNotifierActionEvent event) {
        AbstractPoi informPoi;

        if (event.getInformStatus() != null) {
            informPoi = event.getInformStatus();

        } else {
            informPoi = CollectionsKt.firstOrNull(informStatuses, map -> map.getId() == event.getId());
        }

        final long id = event.getId();

        if (id < 0) {
            return;
        }

        // Counting the click happens before the null check, so a CLOSE still counts for an active
        // POI even when no inform POI was found.
        if (event.getType().equals(PoiNotifierActionEvent.PoiNotifierActionType.CLOSE)) {
            for (Poi poi : getAllPois()) {
                if (poi.getId() == id) {
                    PoiClickCounter.increaseClickCount(poi.getPoiType());
                    break;
                }
            }

        }

        if (informPoi == null) {
            return;
        }

        // Assumes the POI's analyzer id has an entry in the map; the log line below dereferences
        // the result directly.
        PoiLayerView result = analyzersById.get(informPoi.getAnalyzerId());

        this.logger.write("onNewInformActionEvent: " + event.getType().name() + " | id: " + result.getVisibleCount());

        // Each action type maps to one analyzer callback: CONFIRM to onChanged, CANCEL to
        // onFinished, CLOSE to onExpired, INFORM_VISIBLE to onRemoved and MINIMIZE to onUpdated.
        // BRING_TO_FRONT and INFORM_BACKGROUND only change the dispatcher and the queue.
        switch (event.getType()) {
            case CONFIRM:
                // Section POIs keep the dispatcher's current status when confirmed or cancelled;
                // every other POI clears it.
                if (informPoi instanceof SectionPoi == false) {
                    notifier.setCurrentStatus(null);
                }

                if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
                    playSound(id, SoundPrompt.POI_NOTIFY_CONFIRMED);
                }

                result.onChanged(informPoi);
                logger.write(informPoi.toString() + " confirmed");
                ((ThanksMessageAnalyzer) analyzersById.get(10)).confirmThanksNow();
                break;
            case CANCEL:
                if (informPoi instanceof SectionPoi == false) {
                    notifier.setCurrentStatus(null);
                }
                if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
                    playSound(id, SoundPrompt.POI_NOTIFY_CANCELLED);
                }

                result.onFinished(informPoi);
                logger.write(informPoi.toString() + " cancelled");
                break;
            case CLOSE:
                notifier.setCurrentStatus(null);
                result.onExpired(informPoi);
                logger.write(informPoi.toString() + " closed");
                break;

            case BRING_TO_FRONT:
                notifier.setCurrentStatus(informPoi);
                // The refresh below keeps this head in place, because PoiStatusQueue.update
                // re-sorts everything except the first entry.
                statusQueue.bringToFront(informPoi);

                logger.write(informPoi.toString() + " bringed to front");
                break;
            case INFORM_VISIBLE:
                notifier.setCurrentStatus(informPoi);

                result.onRemoved(informPoi);
                logger.write(informPoi.toString() + " visible");
                break;
            case MINIMIZE:
                result.onUpdated(informPoi);
                logger.write(informPoi.toString() + " minimized");
                break;

            case INFORM_BACKGROUND:
                notifier.setCurrentStatus(informPoi);
                break;
        }

        // Runs after every action type, so analyzer changes show up in the next published snapshot
        // at once.
        refresh();
    }

    /**
     * Moves action handling onto the main-thread handler. Events are dropped while no handler is
     * set.
     */
    private void postInformEvent(final PoiNotifierActionEvent<K> informStatusEvent) {
        if (eventHandler == null) {
            return;
        }

        eventHandler.post(new Runnable() {

            @Override
            public void run() {
                handleInformEvent(informStatusEvent);
            }
        });
    }

    /**
     * Plays the prompt with the matching active POI's marker sound when one exists, otherwise
     * without a source.
     */
    private void playSound(long id, SoundPrompt sound) {
        SoundSource source = findSoundSource(id);

        if (source != null) {
            SoundPlayer2.INSTANCE.playSounds(sound, source);

        } else {
            SoundPlayer2.INSTANCE.playSounds(sound);
        }
    }

    /**
     * Returns the first active POI with this id, or null when no analyzer currently has one.
     */
    private SoundSource findSoundSource(long id) {
        for (Poi poi : getAllPois()) {
            if (poi.getId() == id) {
                return PoiMappingsKt.getMarkerStyle(poi.getPoiType()).getSound();
            }
        }

        return null;
    }

    /**
     * The second event carries true when pollFirst on the snapshot's status list returns a
     * non-null element, and false when it returns null.
     */
    private void publishState() {
        EventBus.postEvent(this.currentState, true);
        EventBus.postEvent(new NewPoiInformAdsEvent((this.currentState.getStatuses().pollFirst()) != null), true);
    }

    private void handleFeedbackEvent(SoundOnlyFlag event) {
        notifier.setSoundOnlyIfShown(event.getSoundOnlyIfShown());
    }

    /**
     * Undoes init: it releases the navigation filter, uninitializes the analyzers, stops the timer
     * and drops all event subscriptions.
     */
    @Override
    public void shutdown() {
        naviPoiFilter.release();

        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.uninitialize();
        }

        timer.stop();
        eventBus.unsubscribeAll();
    }

    /**
     * Example: a batch of [S special, P1] sets specialPois to [S] and pending to [S, P1]. A later
     * batch of [P2] leaves specialPois as is and makes pending [S, P2].
     */
    @Override
    public void onNewPois(List<Poi> pois) {
        pendingPois.clear();

        if (PoiFilter.INSTANCE.containsSpecialPoi(pois)) {
            specialPois.clear();

            for (Poi poi : pois) {
                if (poi.getPoiType() instanceof SpecialType) {
                    specialPois.add(poi);
                }
            }

        } else {
            pendingPois.addAll(specialPois);
        }

        pendingPois.addAll(pois);

        StringBuilder builder = new StringBuilder();

        for (Poi poi : pois) {
            if (poi.getPoiType() instanceof SpecialType) {
                continue;
            }

            builder.append("\nPOI id: " + poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() +
                    " | location: " + poi.getLocation());
        }

        logger.write("PoiManagerFix PoiAnalyzerService onNewFilteredPois " + builder.toString());

        // Analyzers receive only this batch; retained special POIs reach the appliers alone.
        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.setPois(pois);
        }

        notifyListenersOfPois();

        refresh();
    }

    /**
     * Must be called before ticks or notice actions can be handled, since both post to this
     * handler.
     */
    @Override
    public void setEventHandler(MainThreadHandler handler) {
        eventHandler = handler;
        naviPoiFilter.setHandler(handler);

        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.setListener(handler);
        }
    }

    /**
     * Lists the active POIs of each distinct analyzer in HashSet order, so the order can differ
     * from registration order.
     */
    public List<Poi> getAllPois() {
        final List<Poi> pois = new ArrayList<>();

        for (AbstractPoiAnalyzer analyzer : getUniqueAnalyzers()) {
            pois.addAll(analyzer.getActivePois());
        }

        return pois;
    }

    /**
     * Clears and refills both status lists from every analyzer, updates the queue, then publishes
     * a new snapshot and passes it to the sound dispatcher.
     */
    @Override
    public void refresh() {
        if (location == null) {
            return;
        }

        informStatuses.clear();
        secondaryStatuses.clear();

        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.refresh();

            if (analyzer instanceof NearestPoiAnalyzer) {
                secondaryStatuses.addAll(analyzer.getVisibleItems());

            } else {
                informStatuses.addAll(analyzer.getVisibleItems());
            }
        }

        // Changed when the count differs or a status is not queued yet
        boolean hasChanged = true;

        // This flag only decides whether the new list is logged. For example, a queue of [A, B]
        // with new statuses [B, A] counts as unchanged, while [A, C] counts as changed.
        if (informStatuses.size() == statusQueue.getStatuses().size()) {
            hasChanged = false;

            for (AbstractPoi poi : informStatuses) {
                if (!statusQueue.getStatuses().contains(poi)) {
                    hasChanged = true;
                    break;
                }
            }
        }

        // Runs before the snapshot is built, so the snapshot holds the reordered queue list.
        statusQueue.update(informStatuses);

        final ArrayList<AbstractPoi> statuses = statusQueue.getStatuses();

        if (hasChanged) {
            StringBuilder builder = new StringBuilder();

            for (AbstractPoi status : statuses) {
                builder.append("\nPOI id: " + status.getId());

                if (status instanceof TypedPoi) {
                    builder.append(" " + ((TypedPoi) status).getPoiType().getDebugName());
                }
            }

            logger.write("PoiManagerFix PoiAnalyzerService post new inform statuses " + builder.toString());
        }

        currentState = new PoiNotifierSnapshot(statuses, secondaryStatuses);

        notifier.onStatusesChanged(currentState.getStatuses());

        publishState();
    }

    /**
     * Initializes the analyzers through showRoute(this) and starts the timer.
     * PoiNotifierActionEvent is moved to the handler, while SoundOnlyFlag is handled on the thread
     * that delivers it.
     */
    @Override
    public void init() {
        naviPoiFilter.initialize();

        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.showRoute(this);
        }

        timer.init();

        eventBus.subscribeTo(
                PoiNotifierActionEvent.class,
                event -> {
                    PoiManager.this.postInformEvent(event);
                })
                .subscribeTo(SoundOnlyFlag.class,
                        event -> {
                            PoiManager.this.handleFeedbackEvent(event);
                        });
    }

    /**
     * Returns the queue's live list rather than a copy.
     */
    public List<AbstractPoi> getInformStatuses() {
        return statusQueue.getStatuses();
    }

    @Override
    public void onCreate() {
        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.onDestroy();
        }
    }

    /**
     * Stores a PelnodexLocation built from the input, but passes the original object to appliers
     * and analyzers. Appliers see the location before the pending POIs are re-applied, and the
     * final refresh now runs because a location is set.
     */
    @Override
    public void onNewLocation(ILocation location) {
        this.location = new PelnodexLocation(location);

        for (PoiApplier applier : locationListeners) {
            applier.onNewLocation(location);
        }

        notifyListenersOfPois();

        for (PoiLayerView analyzer : getAnalyzers()) {
            analyzer.onNewLocation(location);
        }

        refresh();
    }

    /**
     * Only forwards the list to the navigation filter; analyzers are not touched here.
     */
    @Override
    public void updatePois(List<Poi> newPois) {
        naviPoiFilter.updatePois(newPois);
    }

}
