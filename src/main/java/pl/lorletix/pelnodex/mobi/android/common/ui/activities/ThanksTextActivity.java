/*
 * Shows a thanks message made of text, an optional icon and a header image, then closes itself
 * after fourteen seconds or when tapped. The message is laid out only after HttpNetworkService is
 * bound, because populateFromIntent may ask that service to download the header image. A
 * downloaded image is written to a cache folder under the intent's image id, so a later launch
 * with the same id loads it from disk instead. The close button, a tap on the root, the back key
 * and the timer all go through closeActivity, which cancels the timer and calls
 * ActivityNavigator.onClosed.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.StorageUtils;

/**
 * Activity presenting thanks text message. Message includes image, text, and
 * link to webpage.
 */
public class ThanksTextActivity extends AbstractActivity {
	/**
	 * Shared by every instance and by the static cache helpers; each cached image is stored inside
	 * it as the id followed by .png.
	 */
	private static final String		cacheDirectory	= StorageUtils.getStoragePath() + "cache.img/";
	private ImageView				iconImage, headerImage;
	private RelativeLayout			rootLayout;
	private CountDownTimer			closeTimer;
	private TextMessage				message;

	private HttpNetworkService		networkService;
	/**
	 * Holds the result of bindService so that onDestroy only unbinds a connection that was
	 * actually made.
	 */
	private boolean					serviceBound;

	private ServiceConnection		serviceConnection	= new ServiceConnection() {
															public void onServiceDisconnected(ComponentName name) {

															}

															// The listener is added before populateFromIntent
															// runs, so a download started there reports back to
															// this activity.
															public void onServiceConnected(ComponentName name, IBinder service) {
																networkService = ((HttpNetworkService.HttpNetworkBinder) service).getService();
																networkService.addListener(networkCallback);

																populateFromIntent();
															}
														};

	private HttpNetworkCallback		networkCallback	= new HttpNetworkCallback() {

														@Override
														public void onError(final String imagePath) {
															AppLog.debug("TextMessageActivity::onError(" + imagePath + ")");
															showMessageOnUiThread();
														}

														@Override
														public void onImageSuccess(byte[] blob, final String parameter, String imagePath) {
															// network call was
															// made to download
															// some blob
															AppLog.debug("TextMessageActivity::onCompletedBinary(" + blob + ", "
																	+ parameter
																	+ ", " + imagePath + ")");
															BufferedOutputStream stream = null;
															try {
																File directory = new File(cacheDirectory);
																if (!directory.exists()) {
																	directory.mkdirs();
																}

																stream = new BufferedOutputStream(new FileOutputStream(new File(
																		directory,
																		imageFileName(imageId))));
																stream.write(blob, 0, blob.length);
																stream.flush();
															} catch (IOException e) {
																AppLog.error(e);
															} finally {
																if (stream != null) {
																	try {
																		stream.close();
																	} catch (IOException e) {
																		// we don't care
																	}
																}
															}

															// decodeByteArray returns null for bytes that are
															// not an image. The header is updated only when
															// decoding succeeds; the message is shown either way.
															Bitmap b = BitmapFactory.decodeByteArray(blob, 0, blob.length);
															if (b != null) {
																final Drawable drawable = new BitmapDrawable(getResources(), b);
																// post queues the change on the main thread, and the
																// message is shown only after the new header is set.
																headerImage.post(new Runnable() {

																	@Override
																	public void run() {
																		headerImage.setImageDrawable(drawable);
																		showMessageOnUiThread();
																	}
																});
															} else {
																showMessageOnUiThread();
															}
														}

														@Override
														public void onSuccess(String simCardId, String stringId, String eventText,
																String parameter) {
															AppLog.debug("TextMessageActivity::onComplted");
														}
													};

	/**
	 * Set in populateFromIntent from the "img-id" extra; it names the cache file both for the
	 * lookup and for saving a download.
	 */
	private int						imageId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_thanks_message);

		iconImage = (ImageView) findViewById(R.id.textmessage_icon);
		headerImage = (ImageView) findViewById(R.id.textmessage_header);
		rootLayout = (RelativeLayout) findViewById(R.id.activity_thanks_root);

		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});

		// Closes at once, before binding, when both text and url are missing; with no extras at
		// all it still binds, and populateFromIntent then closes the screen.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			String text = b.getString("text");
			String imageUrl = b.getString("url");
			if (text == null && imageUrl == null) {
				closeActivity();
				return;
			}

			message = new TextMessage(text, imageUrl);
		}

		serviceBound = bindService(new Intent(this, HttpNetworkService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelCloseTimer();

		// Unbinds only when bindService succeeded; the listener is removed only if the connection
		// delivered a service.
		if (serviceBound) {
			if (networkService != null) {
				networkService.removeListener(networkCallback);
			}
			unbindService(serviceConnection);
		}
	}

	public static boolean isImageCached(int imageId) {
		return new File(cacheDirectory, imageFileName(imageId)).exists();
	}

	private static String imageFileName(int imageId) {
		// Produces names such as 42.png for id 42.
		return String.format(Locale.getDefault(), "%d.png", imageId, ".png");
	}

	public static File imageFile(int id) {
		return new File(cacheDirectory, imageFileName(id));
	}

	/**
	 * Runs from onServiceConnected, so networkService is already set when a download is requested.
	 */
	private void populateFromIntent() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			String text = b.getString("text");
			String imageUrl = b.getString("url");
			String headerUrl = b.getString("img-url");
			int iconId = b.getInt("icon");
			imageId = b.getInt("img-id");

			if (text == null && imageUrl == null) {
				closeActivity();
				return;
			}
			// Missing header and image urls become empty strings; an empty header url means no
			// download is made.
			if (headerUrl == null) {
				headerUrl = "";
			}
			if (imageUrl == null) {
				imageUrl = "";
			}

			this.message = new TextMessage(text, imageUrl);

			iconImage = (ImageView) findViewById(R.id.textmessage_icon);
			// Fixes the icon at 48 dp, converted to pixels for the current screen density.
			iconImage.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
					.getDisplayMetrics());
			iconImage.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
					.getDisplayMetrics());
			// An icon id of 0 means no icon; INVISIBLE keeps its space in the layout.
			if (iconId == 0) {
				iconImage.setVisibility(View.INVISIBLE);
			} else {
				iconImage.setAdjustViewBounds(true);
				iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
				iconImage.setImageResource(iconId);
			}

			// Default header shown until a cached or downloaded image replaces it.
			headerImage.setImageResource(R.drawable.pelnodex_mono);
			AppLog.trace("TextMessageActivity::Before eq");
			if (!"".equals(headerUrl)) {
				AppLog.trace("TextMessageActivity::imageUrl non null => " + headerUrl);
				// On a cache miss the message waits for networkCallback; on a hit the file is
				// loaded and the message shown right away.
				if (!isImageCached(imageId)) {
					AppLog.trace("TextMessageActivity::Image not cached");
					networkService.get(headerUrl);
				} else {
					AppLog.trace("TextMessageActivity::Image in cache :showMessage");
					BitmapDrawable d = new BitmapDrawable(getResources(), imageFile(imageId).getPath());
					headerImage.setImageDrawable(d);
					showMessageOnUiThread();
				}
			} else {
				AppLog.trace("TextMessageActivity::imageUrl is null => '" + headerUrl + "' :showMessage");
				showMessageOnUiThread();
			}
			AppLog.trace("TextMessageActivity::After eq");
		} else {
			closeActivity();
		}
	}

	private void showMessageOnUiThread() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showMessage();
			}
		});
	}

	private void showMessage() {
		displayText();
		startCloseTimer();
	}

	public void onCloseClick(View view) {
		closeActivity();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		closeActivity();
	}

	private void displayText() {
		((TextView) findViewById(R.id.textmessage_text)).setText(message.getText());
	}

	private void startCloseTimer() {
		// Cancelling first means repeated calls leave only one live timer.
		cancelCloseTimer();

		// Fourteen seconds in total; the one-second ticks do nothing.
		closeTimer = new CountDownTimer(14000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				closeActivity();
			}
		};
		closeTimer.start();
	}

	private void cancelCloseTimer() {
		if (closeTimer != null) {
			closeTimer.cancel();
			closeTimer = null;
		}
	}

	private void closeActivity() {
		// The timer is cancelled first so that onFinish cannot close the screen a second time.
		cancelCloseTimer();
		finish();

		ActivityNavigator.onClosed(this);
	}
}
