/*
 * Registers on the app event bus, collects POI actions started by intents, feeds each new location
 * to every one of them, and stops itself once none are left. onStartCommand adds a
 * DefaultPoiAction or an UrlOnArrivePoiAction for action POIs, chosen by action type. For intents
 * without a Poi extra it either gives the intent to an existing section-start action or adds a new
 * DefaultPoiAction. Each LocationEvent runs notifyLocation, removeCompletedActions and stopIfEmpty
 * in that order; an action counts as completed once its poi field is null. The action list is
 * static, so it outlives a single service instance until onDestroy or stopIfEmpty sets it to null.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi.actionPoi;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.LocationEvent;
import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Poi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.PoiTypeAction;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class ActionPoiService extends Service {

    /**
     * Guards the action list while locations are delivered and while completed actions are
     * removed.
     */
    private Object lock;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock is created before registering on the bus, so a location event that arrives
        // right after registration has an object to synchronize on.
        lock = new Object();
        AppLog.info("ActionPoiService onCreate");
        AppContext.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Actions are stopped before the list is cleared, so each one gets its stop call.
        stopActions();
        if (actionPoiTypeList != null) {
            actionPoiTypeList.clear();
            actionPoiTypeList = null;
        }
        AppContext.getEventBus().unregister(this);
    }

    /**
     * A null list means no actions are pending; onStartCommand creates it lazily, and stopIfEmpty
     * and onDestroy reset it to null.
     */
    private static List<PoiAction> actionPoiTypeList = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppContext.ensureInitialized();

        // During app shutdown no action is added and the service stops at once.
        if (AppState.isShuttingDown()) {
            stopSelf();
        } else {
            if (actionPoiTypeList == null) {
                actionPoiTypeList = new ArrayList<>();
            }

            if (intent.hasExtra(Poi.class.getName())) {
                Poi poi = intent.getParcelableExtra(Poi.class.getName());
                // Poi extras of any type other than ACTION_POI add no action.
                if (poi.getPoiType().equals(PoiType.ACTION_POI)) {
                    AppLog.info("ActionPoiService poiAction startCommand: " + poi.getPoiTypeAction());
                    // ACCIDENT, SCHOOL, EVLANOR_SCHOOL and UNKNOWN share the default action.
                    // URL_ON_ARRIVE gets its own action, and other action types add nothing.
                    if ((poi.getPoiTypeAction() == PoiTypeAction.ACCIDENT) || (poi.getPoiTypeAction() == PoiTypeAction.SCHOOL) || (poi.getPoiTypeAction() == PoiTypeAction.EVLANOR_SCHOOL) || (poi.getPoiTypeAction() == PoiTypeAction.UNKNOWN)) {
                        PoiAction poiAction = new DefaultPoiAction();
                        poiAction.attach(this);
                        poiAction.setIntent(intent);
                        actionPoiTypeList.add(poiAction);
                    } else if (poi.getPoiTypeAction() == PoiTypeAction.URL_ON_ARRIVE) {
                        PoiAction poiAction = new UrlOnArrivePoiAction();
                        poiAction.attach(this);
                        poiAction.setIntent(intent);
                        actionPoiTypeList.add(poiAction);
                    }
                }
            } else {
                AppLog.info("ActionPoiService poiAction startCommand: SectionPoi");
                boolean isSectionPoiAlreadyStarted = false;
                if (actionPoiTypeList.size() > 0) {
                    for (PoiAction poiAction : actionPoiTypeList) {
                        // Only the first section-start action found gets the new intent; the loop
                        // stops there.
                        if (poiAction.poi.getPoiType() == PoiType.SECTION_POI_START) {
                            poiAction.setIntent(intent);
                            isSectionPoiAlreadyStarted = true;
                            AppLog.info("ActionPoiService SectionPoiAlreadyStarted");
                            break;
                        }
                    }
                }
                if (!isSectionPoiAlreadyStarted) {
                    PoiAction poiAction = new DefaultPoiAction();
                    poiAction.attach(this);
                    poiAction.setIntent(intent);
                    actionPoiTypeList.add(poiAction);
                }
            }

        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until another
        // start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void notifyLocation(Location location) {
        synchronized (lock) {
            if (actionPoiTypeList == null) {
                AppLog.info("ActionPoiService onLocationChangedAction  actionPoiTypeList == null");
            } else {
                for (PoiAction poiAction : actionPoiTypeList) {
                    poiAction.onLocation(location);
                }
            }
        }
    }

    private void stopActions() {
        if (actionPoiTypeList == null) {
            AppLog.info("ActionPoiService onActionPoiServiceStop  actionPoiTypeList == null");
        } else {
            for (PoiAction poiAction : actionPoiTypeList) {
                poiAction.stop();
            }
        }
    }

    @Subscribe
    public void onNewLocation(LocationEvent event) {
        Location location = event.getLocation();
        if (location != null) {
            notifyLocation(location);
            // Removal runs after delivery, so actions that finished on this location are dropped
            // right away; stopIfEmpty then stops the service if that left the list empty.
            removeCompletedActions();
            stopIfEmpty();
        }
    }

    public void removeCompletedActions() {
        synchronized (lock) {
            if (actionPoiTypeList == null) {
                AppLog.info("ActionPoiService actionPoiTypeList == null");
            } else {
                // Finished actions are collected first and removed afterwards, because removing
                // inside the for-each loop would throw ConcurrentModificationException.
                List<PoiAction> poiToRemove = new ArrayList<>();
                for (PoiAction poiAction : actionPoiTypeList) {
                    if (poiAction.poi == null) {
                        poiToRemove.add(poiAction);
                    }
                }
                AppLog.info("actionpoiservice actionPoiTypeList: " + actionPoiTypeList.size() + " poiToRemove: " + poiToRemove.size());
                for (PoiAction poiAction : actionPoiTypeList) {
                    if (poiAction.poi != null) {
                        AppLog.info("actionpoiservice action: " + poiAction.poi.getPoiTypeAction().toString());
                    }
                }
                actionPoiTypeList.removeAll(poiToRemove);

                poiToRemove.clear();
            }
        }

    }

    private void stopIfEmpty() {
        if (actionPoiTypeList != null) {
            if (actionPoiTypeList.size() == 0) {
                // The list is set to null before stopSelf, so a later start command builds a fresh
                // list.
                actionPoiTypeList = null;
                stopSelf();
                AppLog.info("ActionPoiService stopService - stopping!");
            }
        }
    }
}
