/*
 * Collects one new point of interest from a bound client and uploads it with the device location.
 * A client binds through LocalBinder, sets a NewPoiListener and calls setPoiDetails, while the
 * service keeps the latest location from AccurateLocationEvent or updateLocation. Without a
 * location the send is deferred, and the next accurate location event triggers it. The upload runs
 * on a new thread as a URL-encoded form POST, and the listener hears progress, completion or an
 * error, the upload's callbacks coming on that background thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newpoi;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class NewPoiService extends Service {
	private String email = "";
	private String poiName = "";
	private NewPoiListener listener;
	private String description = "";
	private int rating = 0;
	/**
	 * Set when a send found no location; onNewLocation resends while it is true.
	 */
	private boolean locationMissing;
	private Location location;
	private String photo = "";
	private final IBinder binder = new LocalBinder();
	/**
	 * Subscribed in onCreate and cleared in onDestroy, tying location events to the service's
	 * lifetime.
	 */
	private final EventReceiver locationEvents = new EventReceiver(this);

	public class LocalBinder extends Binder {
		public NewPoiService getService() {
			return NewPoiService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		locationEvents.subscribeTo(AccurateLocationEvent.class, this::onNewLocation);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		locationEvents.unsubscribeAll();
	}

	/**
	 * Null coordinates are ignored and the previous location is kept.
	 */
	public void updateLocation(Coordinates c) {

		if (c != null) {
			location = new Location("coordinates");
			location.setLatitude(c.getLatitude());
			location.setLongitude(c.getLongitude());
		}
	}

	/**
	 * Details are stored before sending so a deferred send triggered by a location event uploads
	 * the same values.
	 */
	public void setPoiDetails(String poiName, String description, String email, int rating, String photo) {
		this.poiName = poiName;
		this.description = description;
		this.email = email;
		this.rating = rating;
		this.photo = photo;
		sendPoi();
	}

	private void sendPoi() {
		if (location == null) {
			locationMissing = true;
			if (listener != null) {
				listener.setStatus(true, getString(R.string.new_poi_no_gps));
			}
		} else {
			locationMissing = false;

			if (listener != null) {
				listener.setStatus(true, getString(R.string.new_poi_sending));
			}

			uploadPoi();
		}
	}

	private void uploadPoi() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// A fresh client for each upload; its connection manager is shut down in finally
				// on every outcome.
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost("https://map.example/pois/RESTAURANT/other/import/");
				String base64image = ImageEncoder.encode(photo);

				try {
					// The capacity 2 is only a hint; the list grows to hold all eight fields.
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
					nameValuePairs.add(new BasicNameValuePair("img", base64image));
					// The location field is read when the thread runs, so a location that arrived
					// after sendPoi is the one uploaded.
					nameValuePairs.add(new BasicNameValuePair("lat", String.valueOf(location.getLatitude())));
					nameValuePairs.add(new BasicNameValuePair("lon", String.valueOf(location.getLongitude())));
					nameValuePairs.add(new BasicNameValuePair("name", poiName));
					nameValuePairs.add(new BasicNameValuePair("description", description));
					nameValuePairs.add(new BasicNameValuePair("email", email));
					nameValuePairs.add(new BasicNameValuePair("rating", String.valueOf(rating)));
					nameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(UserSession.uid)));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

					HttpResponse response = httpclient.execute(httppost);
					// The body is consumed to release the connection; its content is not used.
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						entity.consumeContent();
					}
					int statusCode = response.getStatusLine().getStatusCode();

					// Only 2xx counts as success: 201 completes, while 302 or 500 reports the
					// sending error.
					if (statusCode < 200 || statusCode >= 300) {
						showError(getString(R.string.new_poi_sending_error));
					} else if (listener != null) {
						listener.onPoiCompleted();
					}

				} catch (ClientProtocolException e) {
					AppLog.log(e);
					showError(getString(R.string.new_poi_sending_error));
				} catch (IOException e) {
					AppLog.log(e);
					showError(getString(R.string.new_poi_sending_error));
				} catch (Exception e) {
					AppLog.log(e);
					showError(getString(R.string.new_poi_sending_error));
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
			}
		}).start();

	}

	/**
	 * Clears the status set while sending, then shows the message; does nothing without a
	 * listener.
	 */
	private void showError(String err) {
		if (listener != null) {
			listener.setStatus(false, "");
			listener.showToast(err);
		}
	}

	public void setListener(NewPoiListener listener) {
		this.listener = listener;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public void onNewLocation(AccurateLocationEvent event) {
		final Location locationT = event.getLocation().toAndroidLocation();
		// A null location is ignored, leaving the stored location and any deferred send unchanged.
		if (locationT != null) {
			location = locationT;
			if (listener != null) {
				listener.showLocation(locationT);
			}
			if (locationMissing) {
				sendPoi();
			}
		}
	}
}
