/*
 * Finds a device location in two stages and hands one result to a BeaconLocationListener.
 * startScan() starts the coarse provider, and every coarse fix goes into a LocationTracker. When
 * the coarse stage ends, a non-empty best fix within the configured maximum accuracy is delivered.
 * Otherwise the fine provider starts, each fine fix also goes to the tracker, and the end of the
 * fine stage delivers the tracker's best fix. The scanning flag is true from startScan() until a
 * result is delivered, and screen events, once subscribed, stop fine listening whenever the screen
 * is not off.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.config2.ConfigRegistry;
import app.location.best.BestLocation;
import app.location.best.LocationTracker;
import app.location.coarse.CoarseLocationProvider;
import app.location.fine.FineLocationProvider;
import app.state.ScreenState;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.events.ScreenStateEvent;
import me.ixnobex.sdk.service.events.bus.EventsReceiver;
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.service.location.types.ILocationInterface;
import me.ixnobex.sdk.util.Log;

import kotlinx.coroutines.Dispatchers;

public class BeaconLocationController implements LocationProvidersListener {

	private EventsReceiver eventsReceiver;

	private CoarseLocationProvider coarseScanner;

	private FineLocationProvider fineScanner;

	private LocationTracker bestTracker;

	private BeaconLocationListener listener;

	private boolean scanning;

	public BeaconLocationController(Context context, BeaconLocationListener listener,
									ILocationInterface<FineLocationChangeListener> fineInterface,
									ILocationInterface<LocationProvidersListener>[] coarseInterface) {
		this.eventsReceiver = new EventsReceiver(this, Dispatchers.getIO());
		this.coarseScanner = new CoarseLocationProvider(context, this, coarseInterface);
		this.fineScanner = new FineLocationProvider(context, this, fineInterface);
		this.bestTracker = new LocationTracker();
		this.listener = listener;
	}

	public void startScan() {
		Log.d("BeaconLocation connectIfDisconnected() ");

		// Set before the coarse stage starts, so isScanning() reports true across both stages.
		scanning = true;

		bestTracker.stop();
		coarseScanner.start(ScanTimeout.COARSE_SHORT_TIMEOUT);

	}

	public void onScreenStateChanged(ScreenStateEvent screenEvent) {
		final ScreenState state =  screenEvent.getScreenState();

		Log.d("ListeningLocations isLocationScanning onNewScreenStateEvent " + state);

		// Only SCREEN_OFF leaves the fine provider running; any other state stops it.
		if (state == ScreenState.SCREEN_OFF)
			return;

		fineScanner.stopListening();
	}

	public void subscribeScreenEvents(){
		eventsReceiver.subscribeTo(ScreenStateEvent.class, this::onScreenStateChanged);
	}

	public boolean isScanning() {
		Log.d("BeaconLocation isLocationScanning " + scanning);
		return scanning;
	}

	public void unsubscribe() {
		eventsReceiver.unsubscribeAll();
	}

	@Override
	public void onCoarseLocationChanged(Location location, ProviderType providerType) {

		// Coarse fixes are only collected here; the decision waits for
		// onCoarseLocationScanningFinished.
		bestTracker.onLocation(location, providerType);

		Log.dToSd("GpsLog.txt","LocationManager onCoarseLocationChanged location" + location + " providerType " + providerType);

		Log.d("BeaconLocation onCoarseLocationChanged  is MainThread " + (Looper.myLooper() == Looper.getMainLooper()) + location + " Provider " + providerType);

	}

	@Override
	public void onCoarseLocationScanningFinished() {
		BestLocation bestLocation = bestTracker.getState();
		Log.d("BeaconLocation onCoarseLocationScanningFinished " + bestLocation.getLocation());
		Log.dToSd("GpsLog.txt","LocationManager onCoarseLocationScanningFinished best location" + bestLocation.toString());

		// Accuracy is in metres and larger is worse, and a fix equal to the limit passes: with a
		// limit of 100, accuracy 100 is delivered and 150 falls through to the fine stage.
		if (!bestLocation.isEmpty() && !(bestLocation.getLocation().getAccuracy() > ConfigRegistry.getBasicConfig().getLocationSettings().locationMaxAccuracy)) {

			listener.onLocation(bestLocation.getLocation(), bestLocation.getProvider());

			scanning = false;

		} else {
			Log.dToSd("GpsLog.txt","LocationManager onCoarseLocationScanningFinished concect to fine location because location is empty or accuracy > "
					+ ConfigRegistry.getBasicConfig().getLocationSettings().locationMaxAccuracy + " location - " + bestLocation.toString());
			fineScanner.start(ScanTimeout.FINE_SHORT_TIMEOUT);
		}

	}

	@Override
	public void onFineLocationChanged(Location location, ProviderType providerType) {

		Log.dToSd("GpsLog.txt","LocationManager onFineLocationChanged location" + location + " providerType " + providerType);

		Log.d("BeaconLocation onFineLocationChanged " + location + " provider " +  providerType);

		// Fine fixes join the same tracker as the coarse ones, so the best of both stages is
		// compared.
		bestTracker.onLocation(location, providerType);
		fineScanner.stopListening();
	}

	@Override
	public void onFineLocationScanningFinished() {
		BestLocation bestLocation = bestTracker.getState();
		Log.d("BeaconLocation onFineLocationScanningFinished " + bestLocation.getLocation());
		Log.dToSd("GpsLog.txt","LocationManager onFineLocationScanningFinished best location" + bestLocation.toString());


		// Unlike the coarse stage there is no emptiness or accuracy check, so the listener gets
		// whatever the tracker holds.
		listener.onLocation(bestLocation.getLocation(), bestLocation.getProvider());

		scanning = false;


	}

	public void stopScan() {

	}
}
