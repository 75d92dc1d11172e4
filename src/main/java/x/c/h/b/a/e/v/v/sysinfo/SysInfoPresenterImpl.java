/*
 * Drives a system-info panel by creating a SysInfoEventRouter with itself as listener. Each update
 * is posted to the Handler and applied there to cached state and the SysInfoView. GPS, network,
 * POI and navigation statuses together decide in updateViews whether the speed view or a warning
 * appears. Route updates pick a nearest status, draw it, and report id changes on the EventBus.
 * uninitialize stops the router before clearing pending posts.
 */
package x.c.h.b.a.e.v.v.sysinfo;

import android.os.Handler;

import app.preferences.Logger;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.events2.EventBus;
import app.location.status.StatusHolder;
import app.image2.ImageLoader;
import app.device.SpeedUnits;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;
import app.advert.AdvertScreen;
import app.advert.AdvertAction;
import app.gps.model.PoiEvent;
import app.poi.model.types.AdvertPoi;
import app.poi.model2.AbstractPoi;
import app.poi.model2.SpeedPoi;
import app.poi.hud.PoiIconResources;
import app.poi.hud.PoiMappingsKt;
import app.status.AdvertStatus;
import app.status.BaseStatus;
import camera.events.CameraEvent;
import app.pager.types.GenericStatusFilter;
import app.pager.types.StatusFilter;
import app.map.views.poi.AdvertPresenter;
import app.map.views.poi.InformStatusFilter;

public class SysInfoPresenterImpl implements ViewLifecycle, SysInfoPresenter.Listener {
    private final CompositeLogger logger = new ConsoleFileTagLogger("SysInfoPresenterImpl", "app-1.txt");
    /**
     * Each listener callback posts its work here, so apart from the constructor and initialize the
     * fields below are changed only by runnables run on this handler.
     */
    private final Handler handler;
    private final SysInfoView view;
    /**
     * Chosen once from the hosting activity and sent with every nearest-POI event.
     */
    private final AdvertScreen screenType;
	private final SysInfoPresenter eventRouter;
	private AdvertPresenter poiPresenter;

	/**
	 * poiName and poiId remember what applyStatus last drew, so the icon is redrawn only when the
	 * image URL or image id changes.
	 */
	private String poiName;
	private long poiId;
    /**
     * Starts at -1, so the first nearest status fires a PoiEvent unless its own id is -1.
     */
    private long nearestPoiId = -1;
    private final StatusFilter<AdvertPoi> poiCache = new GenericStatusFilter();
    private final StatusFilter<SpeedPoi> routeCache = new InformStatusFilter();
	/**
	 * With an ACTIVE GPS, a value of 2 on both counts as the no-warning state in updateViews, and
	 * a value of 1 triggers a message.
	 */
	private int networkStatus = 2, poiStatus = 2;
	private StatusHolder.Status2 gpsStatus = StatusHolder.Status2.INACTIVE;
	/**
	 * Starts at -1, which is neither 1 nor 5, so an INACTIVE GPS is reported until a navigation
	 * status arrives.
	 */
	private int navigationStatus = -1;

	public SysInfoPresenterImpl(final SysInfoView view, Handler handler) {
		this.handler = handler;
		this.view = view;
		this.screenType = view.getActivity() instanceof MainReportActivity
				? AdvertScreen.MAIN_SCREEN
				: AdvertScreen.MAP_SCREEN;
		this.eventRouter = new SysInfoEventRouter(this);
		poiPresenter = new AdvertPresenter(this, view);
	}

	private void setNavigationStatus(int navigationStatus) {
		this.navigationStatus = navigationStatus;
		updateViews();
	}

	/**
	 * Advert statuses are compared by image URL, others by image id. The click listener is
	 * replaced on every call, even when nothing is redrawn.
	 */
	private void applyStatus(BaseStatus status) {
		long statusId = status.getImageId();
		if (status instanceof AdvertStatus) {
			String newName = ((AdvertStatus) status).getImageUrlOrEmpty();
			if (!newName.equals(poiName)) {
				poiName = newName;
				poiId = statusId;
				ImageLoader.with(App.getContext())
						.load(poiName)
						.into(view.getImageView());
				view.showPoiName();
				view.setPoiViewVisibility(true);
			}
		} else if (statusId != poiId) {
			poiId = statusId;
			poiName = "";
			// The image id, narrowed to int, serves both as the HUD style type id and as the icon
			// resource passed to showPoi.
			int typeId = (int) poiId;
			PoiIconResources resources = PoiMappingsKt.getHudStyle(typeId);
			int backgroundId = resources.getPopupBackgroundDrawable();
			int tintColor = resources.getIconTint();
			view.showPoi(null, (int) poiId, backgroundId, tintColor);
			view.setPoiViewVisibility(true);
		}
		view.setOnPoiClick(poiPresenter.getClickListener(status));
	}

	/**
	 * Aktualizuje widoczność prędkości i komunikat o braku połączenia na podstawie statusu GPS, sieci i POI.
	 */
	private void updateViews() {

		logger.write("updateSysState: currentGpsStatus " + gpsStatus + ", currentNetworkStatus " + networkStatus + ", currentPoiStatus " + poiStatus);
		Logger.trace("SysInfoPresenterImpl updateSysState ");
		// Both views are hidden first, so only the branches below turn one back on.
		view.setSpeedViewVisibility(false);
		view.setNoConnectionVisibility(false);
		// Example: with GPS ACTIVE and network and POI both 2, speed shows only on
		// MainReportActivity. With GPS ACTIVE and network 1, main_no_connection shows.
		if ((gpsStatus.equals(StatusHolder.Status2.ACTIVE) && networkStatus == 2 && poiStatus == 2)) {
			if (view.getActivity() instanceof MainReportActivity) {
				view.setSpeedViewVisibility(true);
			}
			view.setNoConnectionVisibility(false);
		} else {
			if (gpsStatus.equals(StatusHolder.Status2.INACTIVE)) {
				// With navigation status 1 or 5, the GPS warning is skipped and the network and
				// POI checks below run instead.
				if (navigationStatus != 1 && navigationStatus != 5) {
					view.setSpeedViewVisibility(false);
					view.setNoConnectionText(R.string.no_gps_signal);
					view.setNoConnectionVisibility(true);
					return;
				}
			}
			// Network status 1 takes precedence, so the POI message appears only when the network
			// value is not 1.
			if (networkStatus == 1) {
				view.setSpeedViewVisibility(false);
				view.setNoConnectionText(R.string.main_no_connection);
				view.setNoConnectionVisibility(true);
			} else {
				if (poiStatus == 1) {
					view.setSpeedViewVisibility(false);
					view.setNoConnectionText(R.string.no_sys_connection);
					view.setNoConnectionVisibility(true);
				}
			}
		}
	}

    @Override
    public void onGpsStatus(final StatusHolder.Status2 status) {
        logger.write("onNewGpsStatus: status " + status);
        handler.post(new Runnable() {
            @Override
            public void run() {
				gpsStatus = status;
				view.showGpsStatus(status);
                updateViews();
            }
        });
    }

	@Override
	public void showNoConnectionView() {
		showMessage("NoConnectionView");
	}

	@Override
	public void onNaviStatus(final int naviStatus) {
        handler.post(() -> setNavigationStatus(naviStatus));
    }

	@Override
    public void onNetworkStatus(final int aNetwork, final int aPoi) {
        logger.write("onNetworkStatus: networkStatus " + aNetwork + ", poiStatus: " + aPoi);
        handler.post(new Runnable() {
            @Override
            public void run() {
				networkStatus = aNetwork;
				poiStatus = aPoi;
                updateViews();
            }
        });
    }

	@Override
	public void onRouteUpdate(final ArrayDeque<AbstractPoi> trace, final List<BaseStatus> sorted) {
        handler.post(new Runnable() {
            @Override
            public void run() {
				// routeCache keeps the trace's SpeedPoi entries for the route view, while poiCache
				// below keeps its AdvertPoi entries.
				view.showRoute(routeCache.filterStatuses(trace));

				BaseStatus nearest = null;
				Deque<AdvertPoi> poiTrace = poiCache.filterStatuses(trace);

				// With adverts present, the nearest status is the sorted entry whose id equals the
				// first advert's id, and it stays null if none matches. Without adverts, the first
				// sorted entry is used.
				if (!poiTrace.isEmpty()) {
					AbstractPoi nearestPoi = poiTrace.getFirst();
					for (BaseStatus baseStatus : sorted) {
						if (baseStatus.getId() == nearestPoi.getId()) {
							nearest = baseStatus;
							break;
						}
					}
				} else if (sorted != null && !sorted.isEmpty()) {
					nearest = sorted.get(0);
				}

				// Resetting poiName and poiId makes applyStatus treat the next status as new and
				// redraw it.
				if (nearest == null) {
					view.setPoiViewVisibility(false);
					poiName = "";
					poiId = 0;

				} else {
					view.setPoiDistance(nearest.getDistance());
					view.setPoiArrowDirection(nearest.getCourse());
					applyStatus(nearest);
					// Posted only when the nearest id changes, so repeated updates for the same
					// POI report it once.
					if (nearest.getId() != nearestPoiId) {
						EventBus.postTransient(new PoiEvent(nearest.getId(), screenType, AdvertAction.NEAREST_VIEW, nearest.getPoiType().getTypeId()));
						nearestPoiId = nearest.getId();
					}
				}
			}
        });
    }

	@Override
	public void onDvrState(final CameraEvent event) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Any other camera action leaves the recording indicator unchanged.
				CameraEvent.ActionType2 action = event.getAction();
				if (action == CameraEvent.ActionType2.RECORD_STARTED) {
					view.showRecordingIndicator();
				} else if (action == CameraEvent.ActionType2.SERVICE_STOPPING) {
					view.hideRecordingIndicator();
				} else if (action == CameraEvent.ActionType2.RECORD_STOPPED) {
					view.hideRecordingIndicator();
				}
			}
		});
	}

	@Override
	public void initialize() {
		// updateViews does not run until the first GPS, network or navigation update, so both
		// views start hidden.
		view.setSpeedViewVisibility(false);
		view.setNoConnectionVisibility(false);

		eventRouter.initialize();
		poiName = "";
	}

	@Override
	public void onNewLocation(final ILocation location) {
		// Null locations are dropped before posting, and the speed is converted through SpeedUnits
		// before display.
		if (location != null) {

			handler.post(new Runnable() {
				@Override
				public void run() {
					int speedValue = SpeedUnits.INSTANCE.getSpeedValue(location.getSpeed());
					view.showNaviStatus(speedValue);
				}
			});
		}

	}

	@Override
	public void showMessage(String message) {

	}

	@Override
    public void uninitialize() {
        // The router is stopped first so no new runnables arrive. Then every callback and message
        // still queued on this handler is removed.
        eventRouter.uninitialize();
		handler.removeCallbacksAndMessages(null);
    }
}
