/*
 * Connects location, network, route and debug events to POI download and analysis. Subscribed
 * events are re-posted to the service handler, where locations pass a distance-jump filter and
 * then reach the analyzer and the download state context. The downloader callback sends each
 * download down two paths. The map and PoiCache get the debug-filtered list. The analyzer gets the
 * priority-filtered list plus POIs from registered providers. onCreateAsync wires the handlers and
 * callback before starting the collaborators, and onDestroyAsync tears them down.
 */
package app.poi.analysis;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import kotlinx.coroutines.Dispatchers;

import app.core.runtime.config.AppConfig;
import app.debug.menu.PoiState;
import app.events.navigation.PoiAnalyzerEvent;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events2.LastLocationStore;
import app.events2.Poi;
import app.location.filter.DistanceJumpFilter;
import app.location.filter.LocationFilter;
import app.location.status.CurrentLocationEvent;
import app.location.status.LocationEvent2;
import app.map.overlay.PoiCache;
import app.map.poifilter.ClosestPoiFilter;
import app.map.poifilter.DebugPoiFilter;
import app.map.poifilter.PoiFilter;
import app.map.poifilter.PriorityPoiFilter;
import app.network.connectivity.NetworkStatusEvent;
import app.navigation.progress.RouteProgressHolder;
import app.navigation.progress.RouteStub;
import app.poi.HighwayPoiEvent;
import app.poi.NewRestaurantPoiListEvent;
import app.poi.PoiList;
import app.poi.PoiType;
import app.poi.download.PoiDownloaderBase;
import app.poi.download.PoiResponseType;
import app.poi.download.state.PoiDownloadStateContext;
import app.poi.model.PoiStatistics;
import app.crashlog.crypto.LogFileManager;
import app.service2.BaseService;
import app.simulator.Simulator;
import app.traffic.poi.RalleVikProvider;
import poi.provider.HighwayPoiProvider;
import poi.provider.MockPoiProvider;
import poi.provider.PoiProvider;
import poi.statistics.PoiStatisticsManager;

public class PoiServiceManager extends BaseService implements LocationHandler {

	/**
	 * Only stores collaborators and builds the state context and filters. Nothing is subscribed,
	 * started or wired to a handler until onCreateAsync runs.
	 */
	public PoiServiceManager(PoiDownloaderBase poiDownloader, RalleVikProvider ralleVikDownloader, PoiAnalyzerService poiAnalyzerService, Context context) {
		super(context);
		this.poiDownloader = poiDownloader;
		this.ralleVikProvider = ralleVikDownloader;
		this.poiAnalyzerService = poiAnalyzerService;
		this.downloadStateContext = new PoiDownloadStateContext(this);
		this.priorityFilter = new PriorityPoiFilter();
		this.debugFilter = new DebugPoiFilter();
		this.closestFilter = new ClosestPoiFilter();
	}

	/**
	 * Chooses which stream drives analysis: true uses LocationEvent2, false uses
	 * CurrentLocationEvent. It starts true, so adjusted locations are used until a NORMAL
	 * PoiAnalyzerEvent arrives.
	 */
	private boolean useAdjustedLocation = true;
	private final LocationFilter locationFilter = new DistanceJumpFilter();
	/**
	 * Keyed by provider tag and insertion-ordered, so providers are queried in registration order
	 * and registering the same tag again replaces the provider rather than adding a second.
	 */
	private final Map<String,PoiProvider> poiProviders = new LinkedHashMap<>();


	private final EventReceiver eventReceiver = new EventReceiver(this);

	/**
	 * Installed on the downloader in onCreateAsync, so no download result can be delivered before
	 * that.
	 */
	private PoiDownloaderBase.PoiDownloadCallback callback = new PoiDownloaderBase.PoiDownloadCallback() {
		@Override
		public void onDownloadCompleted(final List<? extends Poi> poiList, final ISimpleLocation downloadLocation) {


			// Both log loops skip PoiGenericType entries, so generic POIs never appear in the logs
			// but are still passed on.
			StringBuilder poiLog = new StringBuilder();
			for (Poi poi : poiList) {
				if (poi.getPoiType() instanceof PoiType.PoiGenericType){
					continue;
				}
				poiLog.append("\n NEW POI id: " + poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() + " | location: " + poi.getLocation());

			}
			getLogger().write("PoiManagerFix pois downloaded: " + poiLog.toString());

			// Copy of the incoming list, so the filters and later addAll calls never modify the
			// downloader's list.
			List<Poi> filteredPoiList = new ArrayList<Poi>(poiList);

			// An empty HighwayPoiEvent is posted on every successful download, before any
			// filtering.
			EventBus.postTransient(new HighwayPoiEvent(new ArrayList<>()));

			// With push enabled, the debug filter's result replaces the list and mock POIs are
			// appended. Both therefore reach the map as well as the priority filter.
			if (AppConfig.pushEnabled) {
				filteredPoiList = debugFilter.filterPois(filteredPoiList);
				filteredPoiList.addAll(MockPoiProvider.INSTANCE.createPois());
			}
			// A separate list from filteredPoiList. Provider POIs are added to it later without
			// affecting what the map receives.
			List<Poi> priorityPoiList = priorityFilter.filterPois(filteredPoiList);

			StringBuilder filteredPoiLog = new StringBuilder();
			for (Poi poi : priorityPoiList) {
				if (poi.getPoiType() instanceof PoiType.PoiGenericType){
					continue;
				}
				filteredPoiLog.append("\nPOI id: " + poi.getId() + " | poitype: " + poi.getPoiType().getDebugName() + " | location: " + poi.getLocation());
			}
			getLogger().write("PoiManagerFix pois after PriorityPoiFilter" + filteredPoiLog.toString());

			// Checks the unfiltered download, so debug filtering and mock POIs never change which
			// response type the state context records.
			if (app.map.poi2.PoiFilter.INSTANCE.containsSpecialPoi(poiList)) {
				downloadStateContext.onDownloadSuccess(downloadLocation, PoiResponseType.RESPONSE_SPEEDCHECKER);
			} else {
				downloadStateContext.onDownloadSuccess(downloadLocation, PoiResponseType.RESPONSE_POI);
			}

			// the map receives the list before the priority filter
			EventBus.postEvent(new PoiList(filteredPoiList), true);
			// The cache receives the same list object that was just posted in the PoiList event.
			PoiCache.setPois(filteredPoiList);

			// Provider POIs go only to the analyzer list, never to the map or cache. A provider
			// returning null is skipped.
			for(PoiProvider poiProvider: poiProviders.values()){
				List<Poi> pois = poiProvider.getPoisNear(downloadLocation);
				if(pois != null){
					priorityPoiList.addAll(pois);
				}
			}

			poiAnalyzerService.updatePois(priorityPoiList);

			// Logs the unfiltered list built at the top, not the priority-filtered one.
			LogFileManager.writeLog("======================== PoiServiceManager -> POI DOWNLOAD SUCCESS ========================> " + poiLog.toString());
		}

		@Override
		public void onDownloadFailed(final ISimpleLocation downloadLocation) {
			// Failures carry no response detail, so the state context always receives
			// RESPONSE_UKNOWN here.
			downloadStateContext.onDownloadFail(downloadLocation, PoiResponseType.RESPONSE_UKNOWN);
			LogFileManager.writeLog("======================== PoiServiceManager -> POI DOWNLOAD FAIL ========================");
		}

		@Override
		public void onPoisReceived(final List<? extends Poi> poiList, final ISimpleLocation downloadLocation) {
			// Separate from full downloads: the list is debug-filtered when push is enabled and
			// then closest-filtered. It is posted only if anything remains. Neither the analyzer
			// nor the state context is involved.
			List<Poi> filteredPoiList = new ArrayList<Poi>(poiList);

			if (AppConfig.pushEnabled) {
				filteredPoiList = debugFilter.filterPois(filteredPoiList);
			}

			filteredPoiList = closestFilter.filterPois(filteredPoiList);

			if (0 < filteredPoiList.size()) {
				EventBus.postEvent(new NewRestaurantPoiListEvent(filteredPoiList), true);
			}
		}

		@Override
		public void onStatisticsReceived(final PoiStatistics statistics) {
			// Null statistics are ignored. Otherwise the POI distance updates the download radius
			// before the statistics manager sees the data.
			if (statistics == null) {
				return;
			}

			downloadStateContext.onRadiusChanged(statistics.getPoisDistance());

			poiStatisticsManager.onNewPoiStatistics(statistics);
		}
	};


	/**
	 * Reset in onCreateAsync and released in onDestroyAsync.
	 */
	private PoiStatisticsManager poiStatisticsManager = new PoiStatisticsManager();
	private PoiDownloaderBase poiDownloader;
	private RalleVikProvider ralleVikProvider;
	private PoiAnalyzerService poiAnalyzerService;
	private PoiDownloadStateContext downloadStateContext;
	private PoiFilter priorityFilter, debugFilter, closestFilter;

	/**
	 * Moves location handling off the event dispatcher thread onto the service handler, where
	 * filtering and downstream calls run.
	 */
	private void postLocation(final ILocation location) {
		getHandler().post(() -> handleLocation(location));
	}

	private void handleLocation(ILocation location) {
		// Rejected locations reach neither consumer. The analyzer is notified before the download
		// state context.
		if(locationFilter.accept(location)){
			poiAnalyzerService.onNewLocation(location);
			downloadStateContext.onNewLocation(location);
		}
	}

	private void handleNetworkStatus(NetworkStatusEvent event) {
		// Only a status of 2 is acted on. Every other status is ignored.
		if(event.getStatus() == 2){
			downloadStateContext.onNetworkAvailable();
		}
	}


	private void onLocationAdjusted(LocationEvent2 adjustedLocationEvent) {
		ILocation location = adjustedLocationEvent.getLocation();
		// Null locations are dropped, and adjusted locations are ignored while useAdjustedLocation
		// is false.
		if(useAdjustedLocation && location != null) {
			postLocation(location);
		}
	}


	/**
	 * When enabled, simulator POIs go to the map, cache and analyzer with no filtering or
	 * providers. When disabled, a fresh download at the best known location is requested, and its
	 * result returns through the callback.
	 */
	private void onFakePoi(final PoiState fakePoiEvent) {
		if(fakePoiEvent.getEnabled())
		{
			EventBus.postEvent(new PoiList(Simulator.pointsOfInterest), true);
			PoiCache.setPois(Simulator.pointsOfInterest);
			poiAnalyzerService.updatePois(Simulator.pointsOfInterest);
		}
		else {
			poiDownloader.getPois(LastLocationStore.INSTANCE.getBestLocation());

		}
	}


	private void onNewLocation(final CurrentLocationEvent newLocationEvent) {
		ILocation location = newLocationEvent.getLocation();
		// Mirror of onLocationAdjusted: raw locations are forwarded only when adjusted mode is
		// off.
		if(useAdjustedLocation == false && location != null){
			postLocation(location);
		}
	}

	private void onNetworkStatus(final NetworkStatusEvent event) {
		getHandler().post(() -> handleNetworkStatus(event));
	}

	private void onPoiAnalyzerEvent(PoiAnalyzerEvent event) {
		// Modes other than ADJUSTED and NORMAL leave the flag unchanged.
		switch(event.getMode()){
			case ADJUSTED:
				useAdjustedLocation = true;
				break;
			case NORMAL:
				useAdjustedLocation = false;
				break;
		}
	}

	private void onRouteProgress(RouteProgressHolder event) {
		ralleVikProvider.setRouteId(event.getRouteProgress().getRoute().getRouteId());
	}

	/**
	 * A route stub clears the route id that onRouteProgress sets.
	 */
	private void onRouteStub(RouteStub event) {
		ralleVikProvider.setRouteId(null);
	}

	/**
	 * Called once from onCreateAsync, after the subscriptions are set up.
	 */
	private void registerProviders() {
		poiProviders.put(HighwayPoiProvider.HIGHWAY_PROVIDER,new HighwayPoiProvider());
	}

	/**
	 * Reports active only while the downloader is downloading.
	 */
	@Override
	public boolean isActive() {
		return poiDownloader.isDownloading();
	}

	/**
	 * Location updates are forwarded only to a ralleVikProvider that is non-null and already
	 * started.
	 */
	@Override
	public void onLocationAdded(ILocation location) {

		if(ralleVikProvider != null && ralleVikProvider.isStarted()) {
			ralleVikProvider.updateLocation(location);
		}

	}

	/**
	 * A removed location triggers a POI download for that location.
	 */
	@Override
	public void onLocationRemoved(ILocation location) {
		poiDownloader.getPois(location);
	}

	/**
	 * The shared handler and callback are given to collaborators before initialize, init and
	 * start, so their first work already has a handler. A pending download is cancelled before
	 * ralleVikProvider starts. Event subscriptions and provider registration come last.
	 */
	@Override
	public void onCreateAsync() {
		super.onCreateAsync();

		this.poiAnalyzerService.setEventHandler(getHandler());
		this.poiDownloader.setHandler(getHandler());
		this.ralleVikProvider.setSource(getHandler());
		this.poiDownloader.setCallback(callback);

		this.downloadStateContext.initialize();
		this.poiAnalyzerService.init();
		this.poiDownloader.cancel();
		this.ralleVikProvider.start();
		this.poiStatisticsManager.reset();
		this.poiAnalyzerService.onCreate();


		eventReceiver.withDispatcher(Dispatchers.getDefault())
				.subscribeTo(PoiAnalyzerEvent.class, poiAnalyzerEvent -> onPoiAnalyzerEvent(poiAnalyzerEvent))
				.subscribeTo(CurrentLocationEvent.class, (newLocationEvent) -> onNewLocation(newLocationEvent))
				.subscribeTo(LocationEvent2.class, (adjustedLocationEvent) -> onLocationAdjusted(adjustedLocationEvent))
				.subscribeTo(NetworkStatusEvent.class, (networkEvent) -> onNetworkStatus(networkEvent))
				.subscribeTo(PoiState.class, (fakePoiEvent) -> onFakePoi(fakePoiEvent))
				.subscribeTo(RouteProgressHolder.class, (routeProgressEvent) -> onRouteProgress(routeProgressEvent))
				.subscribeTo(RouteStub.class, (routeStubEvent) -> onRouteStub(routeStubEvent));
		registerProviders();

	}

	/**
	 * Tears down the state context, downloader, ralleVikProvider, analyzer and statistics, then
	 * removes all event subscriptions.
	 */
	@Override
	public void onDestroyAsync() {
		super.onDestroyAsync();
		this.downloadStateContext.uninitialize();
		this.poiDownloader.onDestroy();
		this.ralleVikProvider.stop();
		this.poiAnalyzerService.shutdown();
		this.poiStatisticsManager.release();
		this.poiAnalyzerService.onDestroy();
		this.eventReceiver.unsubscribeAll();
	}

	/**
	 * Location updates request only speed checkers, not a full POI download.
	 */
	@Override
	public void onLocationUpdated(ILocation location) {
		poiDownloader.getSpeedCheckers(location);
	}

	@Override
	public boolean shouldRunOnUiThread() {
		return false;
	}

	@Override
	public String provideUniqueServiceTag() {
		return "PoiServiceManager";
	}

}
