/*
 * Runs a floating window drawn over other apps that shows speed and POI alerts and can be dragged
 * and widened. onCreate prepares the window parameters, binds LocationService for speed updates,
 * listens on a local broadcast for show and hide requests, and starts the lifecycle controllers. A
 * show request builds an AlertsOverlayView and a BackgroundAlertView inside one LinearLayout
 * container added to the WindowManager; after that, GPS provider changes add or remove the window.
 * showBackgroundView sets alertsView and backgroundView, hideBackgroundView resets them to null,
 * and several paths test them to tell whether the window is built.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.background;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationService;
import app.poi.analysis.PoiManager;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AlertViewType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.LifecycleController;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.PoiOverlayController;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.ServiceBoundController;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts.BackgroundAlertView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.AlertsOverlayView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.device.SpeedUnits;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class BackgroundAlertsService extends Service implements BackgroundViewCallbacks,
        AlertsOverlayView.AlertsViewListener {

    /**
     * Created in the constructor and returned for every bind; BackgroundAlertsBinder offers no
     * accessor methods.
     */
    private final IBinder binder;
    private Context context;
    private WindowManager windowManager;
    private LinearLayout container;

    private ViewGroup.LayoutParams containerParams;
    /**
     * One parameter object is shared by window creation, the drag listener and both resize
     * methods, so position and width changes all go through it.
     */
    private WindowManager.LayoutParams layoutParams;
    private DisplayMetrics displayMetrics;

    private AlertsOverlayView alertsView;
    private BackgroundAlertView backgroundView;

    private DragGestureListener dragListener;
    private GestureDetector gestureDetector;

    private LocationService locationService;
    private LocationManager locationManager;

    /**
     * Filled in onCreate, initialized in insertion order and uninitialized in onDestroy.
     */
    private List<LifecycleController> controllers;
    private PoiManager poiManager;

    public BackgroundAlertsService() {
        binder = new BackgroundAlertsBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * When the alerts view is expanded, the window spans the full display width, read fresh from
     * the display; otherwise it wraps its content. updateViewLayout throws
     * IllegalArgumentException when the container is not attached, so that case is only logged.
     */
    @Override
    public void updateWidth() {
        if (alertsView != null && alertsView.isExpanded()) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.width = displayMetrics.widthPixels;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        try {
            windowManager.updateViewLayout(container, layoutParams);
        } catch (IllegalArgumentException exception) {
            AppLog.log(exception);
        }
    }

    @Override
    public void showAlertsView() {
        // Hides the drag view; the alerts view becomes visible only when the NOTIFY_VIEW
        // preference is set, otherwise both stay hidden.
        if (alertsView != null && backgroundView != null) {
            backgroundView.setVisibility(View.GONE);

            if (AppPreferences.getBoolean(PreferenceKey2.NOTIFY_VIEW)) {
                alertsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClose() {
        // onClose and refreshPois are callbacks from the overlay views and simply forward to
        // poiManager.
        poiManager.stop();
    }

    @Override
    public void refreshPois() {
        poiManager.refresh();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.update();
        // If the app is stopping, the service stops itself before creating any window, binding or
        // controller. This is why onDestroy checks controllers, container and backgroundView for
        // null.
        if (AppState.isAppStopping()) {
            stopSelf();
        } else {
            context = this;
            controllers = new ArrayList<>();
            poiManager = new PoiManager(this);
            displayMetrics = new DisplayMetrics();
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // TYPE_SYSTEM_ALERT draws above other apps, FLAG_NOT_FOCUSABLE leaves key input to the
            // app underneath, and TRANSLUCENT allows see-through areas.
            layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            // With top-left gravity, x and y are offsets from that corner, so the stored NOTIFY_X
            // and NOTIFY_Y place the window directly.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = AppPreferences.getInt(PreferenceKey2.NOTIFY_X);
            layoutParams.y = AppPreferences.getInt(PreferenceKey2.NOTIFY_Y);
            container = new LinearLayout(this);
            bindService(new Intent(this, LocationService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            // Registered through LocalBroadcastManager, so only in-process ACTION_SERVICE_STATE
            // broadcasts reach it.
            registerLocalReceiver(serviceStateReceiver, BackgroundServiceActions.ACTION_SERVICE_STATE);
            containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            locationManager = (LocationManager) AppContext.appContext.getSystemService(Context.LOCATION_SERVICE);
            AppContext.update();
            // Shown at once only when background alerts are enabled; otherwise the window waits
            // for a STATE_SHOW broadcast.
            if (AppState.isBackgroundAlertsEnabled()) {
                this.showBackgroundView();
            }
            // create controllers
            controllers.add(new PoiOverlayController(context.getApplicationContext(), poiManager));
            controllers.add(new ServiceBoundController(this));
            // Runs after poiManager exists, because PoiOverlayController receives it.
            for (LifecycleController controller : controllers) {
                controller.initialize();
            }
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder must be a LocationService.LocationBinder; the listener is attached before
            // refresh2 is called.
            locationService = ((LocationService.LocationBinder) service).getService();
            locationService.addListener(locationListener);
            locationService.refresh2();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onGpsLocationChanged(final Location iLocation) {
            // Reads speed from LocationProvider.currentLocation rather than the passed location.
            // Nothing happens when no view is built, there is no current location, or background
            // alerts are disabled.
            if (LocationProvider.currentLocation != null && alertsView != null) {
                AppContext.update();
                if (AppState.isBackgroundAlertsEnabled()) {
                    alertsView.setSpeedView(SpeedUnits.INSTANCE.formatSpeed(context, LocationProvider.currentLocation.getSpeed()));
                }
            }
        }

        @Override
        public void onCoarseLocationChanged(final Location iLocation) {

        }

        @Override
        public void onGpsStatusChanged(GpsStatus gpsStatus) {

        }
    };

    private BroadcastReceiver locationProvidersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Builds the window when none exists and GPS is on, and removes it when GPS is off and
            // the container is on screen.
            if (backgroundView == null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showBackgroundView();
                AppLog.log("BackgroundAlertService alertsReceiver: showBackgroundView()");
            } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && container.isShown()) {
                hideBackgroundView();
                AppLog.log("BackgroundAlertService alertsReceiver: hideBackgroundView()");
            }
        }
    };

    private BroadcastReceiver serviceStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppContext.update();
            if (!AppState.isAppStopping() && intent != null) {
                final String state = intent.getStringExtra(BackgroundServiceActions.EXTRA_STATE);
                // STATE_SHOW builds the window only if none exists and GPS is on. It registers the
                // provider receiver either way, so enabling GPS later can still show the window.
                // Registration goes through the application context because this class's
                // unregisterReceiver override talks only to LocalBroadcastManager.
                if (state.equals(BackgroundServiceActions.STATE_SHOW) && backgroundView == null) {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showBackgroundView();
                    }
                    getApplicationContext().registerReceiver(locationProvidersReceiver,
                            new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
                } else if (state.equals(BackgroundServiceActions.STATE_HIDE)) {
                    // STATE_HIDE removes the window only while it is shown. Unregistering throws
                    // IllegalArgumentException when the receiver is not registered, and swallowing
                    // it keeps repeated hides harmless.
                    if (container.isShown()) {
                        hideBackgroundView();
                    }
                    try {
                        getApplicationContext().unregisterReceiver(locationProvidersReceiver);
                    } catch (IllegalArgumentException e) {
                    }
                }
            }
        }
    };

    /**
     * createAlertsView must run first because it creates the gestureDetector that
     * BackgroundAlertView receives. The container holds the alerts view first and the drag view
     * second, both wrapping their content, and the drag view starts hidden.
     */
    public void showBackgroundView() {
        // create and setup the alertsView
        createAlertsView();

        // create the drag and drop window
        backgroundView = new BackgroundAlertView(this, AlertViewType.BACKGROUND, gestureDetector);
        backgroundView.setRefreshListener(this);
        backgroundView.setVisibility(View.GONE);
        container.addView(alertsView, containerParams);
        container.addView(backgroundView, containerParams);

        if (!AppPreferences.getBoolean(PreferenceKey2.NOTIFY_VIEW))
            alertsView.setVisibility(View.GONE);

        // load the layout
        try {
            // Adding an overlay throws SecurityException when drawing over other apps is not
            // permitted. The error is logged and passed to handleWindowError, and both view
            // references stay set.
            windowManager.addView(container, layoutParams);
        } catch (SecurityException exception) {
            AppLog.log(exception);
            BackgroundServiceActions.handleWindowError();
        }
    }

    /**
     * Needs a preceding showBackgroundView, since both views are dereferenced. Both are cleared
     * and nulled so the next show builds fresh ones, and poiManager is refreshed before being
     * detached from the view.
     */
    public void hideBackgroundView() {
        try {
            windowManager.removeView(container);
        } catch (IllegalArgumentException exception) {
            AppLog.log(exception);
        }
        container.removeAllViews();
        alertsView.release();
        alertsView = null;
        backgroundView.removeAllViews();
        backgroundView = null;
        poiManager.refresh();
        poiManager.setView(null);
    }

    /**
     * Same width rule as updateWidth, but it assumes alertsView is non-null.
     */
    public void resizeWindow() {
        if (alertsView.isExpanded()) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.width = displayMetrics.widthPixels;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        try {
            windowManager.updateViewLayout(container, layoutParams);
        } catch (IllegalArgumentException exception) {
            AppLog.log(exception);
        }
    }

    /**
     * The drag listener moves the window by editing the shared layoutParams of the container. Long
     * press is disabled, so only scroll and tap gestures are detected, and touches on the alerts
     * view feed the detector.
     */
    private void createAlertsView() {
        alertsView = new AlertsOverlayView(this);
        poiManager.setView(alertsView);
        alertsView.setRefreshListener(this);
        alertsView.setPoiStateListener(this);
        alertsView.setPoiOnClickListener(poiClickListener);
        alertsView.setHomeOnClickListener(homeClickListener);

        dragListener = new DragGestureListener(windowManager, layoutParams, container);
        gestureDetector = new GestureDetector(this, dragListener);
        gestureDetector.setIsLongpressEnabled(false);
        alertsView.setOnTouchListener(touchListener);
    }

    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertsView != null) {
                // Skipped while dragging, so moving the window does not also resize it.
                if (!dragListener.isDragging()) {
                    resizeWindow();
                }
            }
        }
    };

    private View.OnClickListener homeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            Class<?> launchTarget = AppConfig.getMainActivityClass();
            Intent mainActivity;

            // Opens the configured main activity once it has been started before, and
            // LauncherActivity otherwise.
            if (AppPreferences.getBoolean(PreferenceKey2.APP_ACTIVITY_STARTED)) {
                mainActivity = new Intent(context, launchTarget);
            } else {
                mainActivity = new Intent(context, LauncherActivity.class);
            }

            AppLog.log("BackgroundAlertsService - homeOnClickListener, class: " + AppConfig.getMainActivityClass().getName());

            mainActivity.setAction(Intent.ACTION_MAIN);
            mainActivity.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required because the activity is started from a Service context rather
            // than an Activity.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(mainActivity);

            resizeWindow();
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returns the detector's verdict on whether it consumed the event.
            return gestureDetector.onTouchEvent(motionEvent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Because unregisterReceiver is overridden, this removes the local serviceStateReceiver.
        // The provider receiver lives on the application context and may never have been
        // registered, hence the swallowed exception.
        unregisterReceiver(serviceStateReceiver);
        try {
            getApplicationContext().unregisterReceiver(locationProvidersReceiver);
        } catch (IllegalArgumentException e) {
        }

        // destroy controllers
        if (controllers != null) {
            for (LifecycleController controller : controllers) {
                controller.uninitialize();
            }
        }

        try {
            // Throws IllegalArgumentException when the service is not bound, as when onCreate
            // stopped early.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException exception) {
            AppLog.log(exception);
        }
        if (locationService != null) {
            locationService.removeListener(locationListener);
            locationService = null;
        }
        // A null backgroundView means the window was never built or was already removed by
        // hideBackgroundView.
        if (container != null && backgroundView != null) {
            try {
                windowManager.removeView(container);
            } catch (IllegalArgumentException exception) {
                AppLog.log(exception);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        AppContext.update();
        // Rebuilds the window after a configuration change such as rotation, so the views are
        // inflated for the new configuration.
        if (AppState.isBackgroundAlertsEnabled() && backgroundView != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            hideBackgroundView();
            showBackgroundView();
        }
    }

    public class BackgroundAlertsBinder extends Binder {

    }

    public void registerLocalReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter(action));
    }

    /**
     * Affects every caller on this service: any receiver passed is removed only from
     * LocalBroadcastManager, so receivers registered with the system must be unregistered through
     * the application context.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Returns null while no window is built.
     */
    public BackgroundAlertView getBackgroundView() {
        return backgroundView;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public AlertsOverlayView getAlertsView() {
        return alertsView;
    }
}
