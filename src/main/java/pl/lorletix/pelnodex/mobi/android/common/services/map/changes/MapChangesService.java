/*
 * Sends users' map change reports over HTTP through a bound HttpNetworkService and passes the
 * outcome to a single registered Listener. onCreate starts the bind, and the connection callback
 * stores the network service and registers this service as its HttpNetworkCallback. The two send
 * methods build a URL and form fields, then post them. The result comes back through onError,
 * onSuccess or onImageSuccess, and each of these calls the listener if one is set. onDestroy
 * removes the callback and unbinds.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.map.changes;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pl.lorletix.pelnodex.mobi.android.common.BuildInfo;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.libraries.network.model.Coordinates;

public class MapChangesService extends Service implements HttpNetworkCallback {

	/**
	 * Returned from onBind, so clients in the same process get this instance through getService.
	 */
	private final LocalBinder	binder	= new LocalBinder();

	private HttpNetworkService	network;
	private boolean				bound;
	private Listener			listener;

	/**
	 * The network service and the bound flag are only set here, on connect, and cleared on
	 * disconnect.
	 */
	private ServiceConnection	connection	= new ServiceConnection() {

												@Override
												public void onServiceDisconnected(ComponentName name) {
													MapChangesService.this.network = null;
													MapChangesService.this.bound = false;
												}

												@Override
												public void onServiceConnected(ComponentName name, IBinder service) {
													// The cast assumes the binder comes from
													// HttpNetworkService in this process.
													MapChangesService.this.network = ((HttpNetworkService.HttpNetworkBinder) service).getService();
													// Registering here sends every result reported by
													// the network service to the callback methods below.
													MapChangesService.this.network.addListener(MapChangesService.this);
													MapChangesService.this.bound = true;
												}
											};

	public class LocalBinder extends Binder {
		public MapChangesService getService() {
			// Return this instance so clients can call public methods
			return MapChangesService.this;
		}
	}

	/**
	 * onNotify receives an error message, and onDone signals a successful response.
	 */
	public static interface Listener {
		void onNotify(String message);

		void onDone();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		final Intent intent = new Intent(this, HttpNetworkService.class);
		// Binding is asynchronous, so network stays null until onServiceConnected runs, and the
		// send methods need that connection first.
		bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The listener is removed only while connected, because network is null otherwise.
		if (this.bound) {
			this.network.removeListener(this);

			this.network = null;
		}
		unbindService(this.connection);
	}

	/**
	 * Realize wysyłanie na serwer zgłoszenia uzytkownika dotyczacego mapy.
	 * 
	 * @param title
	 *            Tytuł zgłoszenia.
	 * @param message
	 *            Zawartość zgłoszenia.
	 * @param email
	 *            Adres email uzytkownika.
	 */
	public void sendPlaceReport(String title, String message, String email) {
		// Appends empty lat and lon parameters and platform=1 to the base address, since this
		// report has no position.
		final String url = String.format("%1$s&lat=&lon=&platform=1", "http://maps.example/mapa-zmiany/app-notify.php?utm_medium=in-app&utm_source=mapapp&utm_campaign=map-in-app");
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(4);

		pairs.add(new BasicNameValuePair("send_user_notify", "app"));
		pairs.add(new BasicNameValuePair("notify_place", title));
		// The text the user typed is followed by a line giving the app version name, Build.MODEL
		// and the SDK level; on API 30 the text ends with "wersja os 30".
		pairs.add(new BasicNameValuePair("notify_description", message + " \nDane dodatkowe: wersja " + BuildInfo.VERSION_NAME + "; system Android; model " + Build.MODEL + "; wersja os " + Build.VERSION.SDK_INT));
		pairs.add(new BasicNameValuePair("user_email", email));

		// The reply arrives through onError, onSuccess or onImageSuccess, not as a return value.
		network.postForm(url, pairs);

	}

	/**
	 * Realizuje wysłanie na serwer zgłoszenia dotyczącego wybranego punktu na
	 * mapie.
	 * 
	 * @param message
	 *            Wiadomość zawierająca zgłoszenie użytkownika.
	 * @param email
	 *            Adres e-mail użytkownika.
	 * @param coordinates
	 *            Współrzędne geograficzne miejsca zgłoszenia.
	 */
	public void sendCoordinatesReport(String message, String email, Coordinates coordinates) {
		// With null coordinates nothing is posted, and the listener gets no callback.
		if (coordinates != null) {
			// The position goes into the query string, not the form, with map_place=1; a latitude
			// of 52.23 is written as "52.23" by String.valueOf.
			final String url = String.format("%1$s&map_place=1&lat=%2$s&lon=%3$s&platform=1", "http://maps.example/mapa-zmiany/app-notify.php?utm_medium=in-app&utm_source=mapapp&utm_campaign=map-in-app", String.valueOf(coordinates.getLatitude()), String.valueOf(coordinates.getLongitude()));
			// Three fields, because this report sends no notify_place title.
			List<NameValuePair> pairs = new ArrayList<NameValuePair>(3);

			pairs.add(new BasicNameValuePair("send_user_notify", "app"));
			pairs.add(new BasicNameValuePair("notify_description", message + " \nDane dodatkowe: wersja " + BuildInfo.VERSION_NAME + "; system Android; model " + Build.MODEL + "; wersja os " + Build.VERSION.SDK_INT));
			pairs.add(new BasicNameValuePair("user_email", email));
			network.postForm(url, pairs);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		this.listener = null;
	}

	/**
	 * A failure message is passed to onNotify; it is dropped when no listener is set.
	 */
	@Override
	public void onError(String message) {
		if (this.listener != null) {
			this.listener.onNotify(message);
		}
	}

	/**
	 * Any success reported to this callback ends in onDone, whatever its url or scope.
	 */
	@Override
	public void onSuccess(String url, String scope, String message, String extras) {
		if (this.listener != null) {
			this.listener.onDone();
		}
	}

	/**
	 * A binary image response is also reported as done.
	 */
	@Override
	public void onImageSuccess(byte[] bytes, String url, String message) {
		if (this.listener != null) {
			this.listener.onDone();
		}
	}

}
