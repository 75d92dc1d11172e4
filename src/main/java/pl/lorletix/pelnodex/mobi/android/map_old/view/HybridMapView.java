/*
 * Hosts the OpenGL map surface and connects it to a bound MapService. resumeMap creates a
 * MapPresenter, hands it to the MapRenderer and binds the service; pauseMap unbinds, releases both
 * and detaches the renderer. Until the connection callback stores the service, most calls do
 * nothing or return defaults, while setMapMode and setMapCoordinates keep their values in fields
 * that the callback applies once bound. Touches pass through two detectors: a TouchGestureDetector
 * turns one-pointer moves into tilt-corrected drags and multi-pointer moves into heading changes,
 * and the platform GestureDetector maps taps, double taps and long presses to service calls.
 */
package pl.lorletix.pelnodex.mobi.android.map_old.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop.AdvertShopActivity;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.drop.DropScreen;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.map.events.MapEventListener;
import app.map.model.MapMode;
import app.prefs.PoiType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.PoiInfoActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.util2.OrientationUtil;
import app.device.ScreenUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.map_old.R;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.MapService;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.ZoomLevel;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.objects.MapObject;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.objects.MapObjectListener;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.objects.PoiMarker;
import pl.lorletix.pelnodex.mobi.android.map_old.view.presenter.MapPresenter;

public class HybridMapView extends GLSurfaceView implements GestureDetector.OnDoubleTapListener,
		GestureDetector.OnGestureListener, TouchGestureDetector.Listener<Object> {
	/**
	 * Created once per view and kept across bind cycles; only its presenter is swapped on resume
	 * and pause.
	 */
	private MapRenderer renderer;
	/**
	 * Registered with the service when it connects, so setOnMapEventListener must be called before
	 * resumeMap for the service to report to it; setMapCoordinates also calls it directly.
	 */
	private MapEventListener mapEventListener;
	private MapPresenter mapPresenter;

	private Context context = null;

	/**
	 * Location held while unbound. The connection callback sends it to the service, and pauseMap
	 * clears it so the next connection starts from LocationProvider's last location.
	 */
	private Location lastLocation;
	/**
	 * Map mode requested while unbound; the connection callback applies it and then clears it.
	 */
	private MapMode pendingMapMode;

	/**
	 * Null whenever unbound, so methods check it for null before each use.
	 */
	private MapService mapService = null;
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mapService = ((MapService.LocalBinder) service).getService();
			AppLog.debug("HybridMapView - MapService - onServiceConnected");
			mapService.addMapListener(mapEventListener);
			mapService.getCameraController().addMapObjectListener(mapObjectListener);
			mapService.handleGpsStatus(mapPresenter);

			// With no stored location, the provider's last known one is sent with flag true; a
			// location set by setMapCoordinates while unbound is sent with false.
			if (lastLocation == null) {
				lastLocation = LocationProvider.getLastLocation();
				mapService.updateLocation(lastLocation, true);
			} else {
				mapService.updateLocation(lastLocation, false);
			}

			if (pendingMapMode != null) {
				mapService.setMapSource(pendingMapMode);
				// Clearing it keeps a later rebind from reapplying an old request.
				pendingMapMode = null;
			}
			mapService.refreshMap();
		}
	};

	/**
	 * Routes clicks by object type. Drop and shop PoiMarkers open their screens from the
	 * application context, which needs FLAG_ACTIVITY_NEW_TASK, and PoiMarkers of other types do
	 * nothing. Objects that are not PoiMarkers open PoiInfoActivity with their URL and position,
	 * using the view's own context.
	 */
	private MapObjectListener mapObjectListener = new MapObjectListener() {

		@Override
		public void onMapObjectClicked(MapObject mapObject) {
			if (mapObject instanceof PoiMarker) {
				PoiMarker marker = (PoiMarker) mapObject;
				if (marker.getPoiType() == PoiType.EVLANOR_DROP) {
					Intent intent = new Intent(AppContext.getContext(), DropScreen.getActivityClass());
					intent.putExtra(DropScreen.getExtraKey(), 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppContext.getContext().startActivity(intent);
				} else if (marker.getPoiType() == PoiType.PROFI_AUTO) {
					Intent intent = new Intent(AppContext.getContext(), AdvertShopActivity.class);
					// The id is cast so the extra is stored as a long under the key read from
					// resources.
					intent.putExtra(AppContext.getContext().getString(R.string.profi_auto_shop_id_arg),
							(long) ((PoiMarker) mapObject).getId());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppContext.getContext().startActivity(intent);
				}

			} else {
				final Intent intent = new Intent(getContext(), PoiInfoActivity.class);
				intent.putExtra("poi_info_url", mapObject.getUrl());
				intent.putExtra("poi_info_latitude", mapObject.getPosition().getLatitude());
				intent.putExtra("poi_info_longitude", mapObject.getPosition().getLongitude());
				getContext().startActivity(intent);
			}
		}
	};

	private TouchGestureDetector<Object> rotationDetector;
	private GestureDetector gestureDetector;

	/**
	 * Starts as true until setRotating or resetMapView changes it; it mirrors the compass mode
	 * sent to the service.
	 */
	private boolean rotating = true;

	/**
	 * Time of the last rotation step; isDelayElapsed compares against it to hold back panning for
	 * 100 ms.
	 */
	private long lastTouchTime;

	/**
	 * Previous finger position. applyPanDelta briefly reuses these fields as the delta before
	 * handleGesture stores the new position.
	 */
	private float lastTouchX = 0;
	private float lastTouchY = 0;
	private float lastHeading;

	/**
	 * Drag accumulated since the last touch-up or rotation, compared against moveThreshold.
	 */
	private float totalDeltaX = 0;
	private float totalDeltaY = 0;
	private float moveThreshold;

	float pendingRotation = 0;

	public HybridMapView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Requests 8 bits per RGBA channel with no depth or stencil buffer, matching the RGBA_8888
		// surface format.
		this.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		this.getHolder().setFormat(PixelFormat.RGBA_8888);

		renderer = new MapRenderer(getContext());

		setRenderer(renderer);
		// Without continuous rendering, a frame is drawn only when a render is requested.
		if (!AppConfig.CONTINUOUS_RENDERING) {
			setRenderMode(RENDERMODE_WHEN_DIRTY);
		}

		rotationDetector = new TouchGestureDetector<Object>(this);
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(this);

		// The drag dead zone is 1/24 of the shorter screen side; for a 1080-pixel side that is 45
		// pixels.
		moveThreshold = ScreenUtils.getShorterSide() / 24.0F;
		this.context = context;
	}

	/**
	 * Must be paired with pauseMap. super.onResume restarts the GL thread, and each call builds a
	 * new presenter from the current orientation.
	 */
	public void resumeMap() {
		super.onResume();

		OrientationUtil.Orientation orientation = OrientationUtil.getContextOrientation(this.getContext());
		mapPresenter = new MapPresenter(this, orientation);
		renderer.setPresenter(mapPresenter);

		Intent mapService = new Intent(AppContext.getContext(), MapService.class);
		// Binding is asynchronous, so mapService stays null until onServiceConnected runs.
		AppContext.getContext().bindService(mapService, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void pauseMap() {
		super.onPause();

		// unbindService throws IllegalArgumentException when the connection is not bound, for
		// example on a second pause; the error is logged and cleanup goes on.
		try {
			AppContext.getContext().unbindService(serviceConnection);
		} catch (IllegalArgumentException e) {
			AppLog.error(e);
		}
		if (mapService != null) {
			lastLocation = null;
			mapService.removeMapListener(mapEventListener);

			mapService.getCameraController().removeMapObjectListener(mapObjectListener);
			mapService.release();
			mapService = null;
		}
		if (mapPresenter != null) {
			mapPresenter.stop();
			mapPresenter.release();
			mapPresenter = null;
		}

		renderer.setPresenter(null);
	}

	public void zoomIn() {
		if (mapService != null) {
			mapService.zoomIn();
		}
	}

	public void zoomOut() {
		if (mapService != null) {
			mapService.zoomOut();
		}
	}

	public void setZoom(final ZoomLevel zoomLevel) {
		if (mapService != null) {
			mapService.onSettingChanged(zoomLevel);
		} else {
			// service not bound yet, retry shortly
			Handler handler = new Handler();
			// The runnable calls setZoom again, so it keeps re-posting every 100 ms on the
			// creating thread's looper until the service is bound.
			Runnable r = new Runnable() {

				@Override
				public void run() {
					setZoom(zoomLevel);
				}
			};
			handler.postDelayed(r, 100);
		}
	}

	/**
	 * Turns location following back on and reapplies the stored rotation preference, which also
	 * sets the service's compass mode.
	 */
	public void resetMapView() {
		if (mapService != null) {
			mapService.setLocationActive(true);
		}
		setRotating(AppPreferences.getBoolean(PreferenceKey2.MAP_ROTATING));
	}

	public void setAutoZoomMode(boolean autoZoom) {
		if (mapService != null) {
			mapService.setLocked(autoZoom);
		}
	}

	public boolean isRotating() {
		return this.rotating;
	}

	public void setRotating(boolean rotate) {
		this.rotating = rotate;

		if (mapService != null) {
			mapService.setCompassMode(rotate);
		}
	}

	public MapMode getMapMode() {
		// While unbound this reports DAY_MODE, even if a pending mode is waiting.
		return mapService != null ? mapService.getMapSource() : MapMode.DAY_MODE;
	}

	public void setMapMode(MapMode mapMode) {
		if (mapService != null) {
			mapService.setMapSource(mapMode);
		} else {
			pendingMapMode = mapMode;
		}
	}

	public Coordinates getCenterCoordinate() {
		return mapService != null ? mapService.getCoordinates() : new Coordinates();
	}

	public void setPerspective(boolean perspective) {
		if (mapService != null) {
			mapService.setPerspective(perspective);
		}
	}

	public boolean isPerspective() {
		// Reports true while unbound.
		return mapService != null ? mapService.isPerspective() : true;
	}

	public void setOnMapEventListener(MapEventListener mapEventListener) {
		this.mapEventListener = mapEventListener;
	}

	/**
	 * Converts the coordinates to a Location and either moves the service or keeps the location
	 * for the next connection. The listener is always notified, so one must already be set.
	 */
	public void setMapCoordinates(Coordinates coords) {
		Location location = Coordinates.getLocation(coords);
		if (mapService != null) {
			mapService.onLocationChanged(location);
		} else {
			lastLocation = location;
		}
		mapEventListener.onCoordinatesChanged();
	}

	// Events

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While unbound, the GestureDetector gets no events and touch-up is not forwarded. The
		// rotation detector still sees every event, and its result decides whether the event is
		// consumed.
		if (mapService != null) {
			// Touch-up clears the drag totals, so the next drag must cross the threshold again.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				totalDeltaX = 0;
				totalDeltaY = 0;
				mapService.onTouchEnd();
			}
			gestureDetector.onTouchEvent(event);
		}
		return rotationDetector.onTouchEvent(event);
	}

	@Override
	public Object onTouchPoint(TouchGestureDetector.TouchPoint gesture) {
		// One pointer pans; two or more rotate.
		if (gesture.getPointerCount() == 1) {
			// Handle Pan
			handleGesture(gesture);
		} else {
			// Handle Rotate
			applyHeading(gesture);
		}
		return null;
	}

	private void handleGesture(TouchGestureDetector.TouchPoint gesture) {
		// For 100 ms after a rotation step, single-pointer events only record the finger position
		// and drag totals are zeroed, so lifting one finger after rotating does not make the map jump.
		if (!isDelayElapsed()) {
			lastTouchX = gesture.getX();
			lastTouchY = gesture.getY();
			return;
		}

		// Action 0 re-anchors the finger and clears the heading, so the next rotation starts
		// fresh; action 2 applies one pan step.
		if (gesture.getAction() == 0) {
			lastTouchX = gesture.getX();
			lastTouchY = gesture.getY();
			lastHeading = 0;
			pendingRotation = 0;
		}
		if (gesture.getAction() == 2) {
			applyPanDelta(gesture);
		}
		lastTouchX = gesture.getX();
		lastTouchY = gesture.getY();
	}

	private void applyPanDelta(TouchGestureDetector.TouchPoint gesture) {
		if (mapService != null) {
			// After the subtraction these fields hold the previous position minus the current one,
			// which is movement opposite to the finger.
			lastTouchX -= gesture.getX();
			lastTouchY -= gesture.getY();

			// Rotates the delta by the negative of the service tilt. Example: tilt 90, finger
			// moving from x 100 to 90 gives lastTouchX 10 and lastTouchY 0, so dx = 10·cos(-90°) ≈
			// 0 and dy = 10·sin(-90°) = -10.
			double radians = Math.toRadians(-mapService.getTilt());

			float dx = (float) (lastTouchX * Math.cos(radians) - lastTouchY * Math.sin(radians));
			float dy = (float) (lastTouchX * Math.sin(radians) + lastTouchY * Math.cos(radians));

			totalDeltaX += dx;
			totalDeltaY += dy;

			// Below the threshold, steps pile up but are not sent, so small jitter does not move
			// the map. Once it is crossed, each step is sent on its own, and the held-back steps
			// are not replayed.
			if (isPastThreshold()) {
				mapService.onDrag(dx, dy);
			}
		}
	}

	private boolean isPastThreshold() {
		if (Math.abs(totalDeltaX) > moveThreshold || Math.abs(totalDeltaY) > moveThreshold) {
			return true;
		}
		return false;
	}

	private void applyHeading(TouchGestureDetector.TouchPoint gesture) {
		if (mapService != null) {
			lastTouchTime = System.currentTimeMillis();
			// Converts the angle to degrees, shifts it by 90 and wraps negatives; for example -π
			// gives -180+90 = -90, which becomes 270.
			float heading = (float) Math.toDegrees(gesture.getAngle()) + 90;
			if (heading < 0) {
				heading += 360;
			}
			// A lastHeading of 0 means there is no previous step, so the first step sends a change
			// of 0.
			if (lastHeading == 0) {
				lastHeading = heading;
			}
			// Sends the change since the last step; going from 270 to 260 sends 10.
			mapService.onScale(lastHeading - heading);
			lastHeading = heading;
		}
	}

	private boolean isDelayElapsed() {
		boolean isElapsed = true;
		// Inside the window this also clears the drag totals and the stored position.
		if (System.currentTimeMillis() - lastTouchTime < 100) {
			totalDeltaX = 0;
			totalDeltaY = 0;
			lastTouchX = 0;
			lastTouchY = 0;
			isElapsed = false;
		}
		return isElapsed;
	}

	public float getMapDirection() {
		return mapService == null ? 0 : mapService.getTilt();
	}

	public void clearSelection() {
		if (mapService != null) {
			mapService.stopRendering();
		}
	}

	// GestureDetector callbacks

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	/**
	 * Sends the long-press position to onPanEnd. The analytics call casts the view's context to
	 * Activity, so the view must be created with an Activity context.
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		if (mapService != null) {
			mapService.onPanEnd(e.getX(), e.getY());
		}
		Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_MAP, (Activity) context, "showMarker");
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

	/**
	 * Zooms in one step and returns true only when the zoom was issued.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent arg0) {
		boolean didZoom = false;
		if (mapService != null) {
			mapService.zoomIn();
			didZoom = true;
		}
		return didZoom;
	}

	/**
	 * Passes the confirmed tap position to onPanStart, then returns false.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (mapService != null) {
			mapService.onPanStart(event.getX(), event.getY());
		}
		return false;
	}

	@Override
	public void onStateRequested(Object origin, TouchGestureDetector.GestureState state) {

	}

	@Override
	public boolean onStateChanged(Object origin, TouchGestureDetector.GestureState state,
			TouchGestureDetector.TouchPoint detector) {
		return false;
	}

	@Override
	public void onObjectSelected(Object origin, TouchGestureDetector.TouchPoint detector) {
	}

	/**
	 * Returns null while unbound, unlike getCenterCoordinate, which returns an empty Coordinates.
	 */
	public Coordinates getTapCoordinates() {
		return mapService != null ? mapService.getLastCoordinates() : null;
	}
}
