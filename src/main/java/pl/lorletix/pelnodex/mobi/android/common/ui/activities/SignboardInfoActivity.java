/*
 * Shows one or more highway signboard messages passed in the launching intent, and cycles through
 * them every five seconds when there are several. onCreate fills the image, header and up to three
 * text rows from the first HWMessageParcel. When there are more, a single-thread scheduler
 * advances a shared index and hands each redraw to the main thread. The screen closes on its
 * button or on a local broadcast with action "signboards_cl", and onDestroy stops the scheduler
 * and unregisters that receiver. When launched with the came-from-background flag, pausing the
 * screen starts the last used app, or the home screen if none is returned.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.device.UsageStatsUtils;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards.SignboardMessageType;
import pl.lorletix.libraries.network.model.HWMessageParcel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

/**
 * Activity showing highway signboard messages; when there are several, they
 * are shown in turn.
 */
public class SignboardInfoActivity extends BaseSettingsActivity {

	/**
	 * Created in the constructor so that the same instance is registered in onCreate and
	 * unregistered in onDestroy; any local broadcast matching its filter just finishes the
	 * activity.
	 */
	private BroadcastReceiver	closeReceiver;
	/**
	 * Advanced on the scheduler thread inside the list's lock; volatile so that the reset done in
	 * onCreate is seen by that thread.
	 */
	private volatile int		currentIndex	= 0;
	/**
	 * Set from an intent extra; when true, onPause sends the user out of this screen.
	 */
	private boolean				cameFromBackground;
	/**
	 * Created only when at least one signboard is present, so onDestroy checks it for null before
	 * shutting it down.
	 */
	private ScheduledExecutorService	messageScheduler;

	public SignboardInfoActivity() {
		cameFromBackground = false;

		closeReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signboard_info);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		setTitle(R.string.signboard_title);

		registerLocalReceiver(closeReceiver, "signboards_cl");

		// Without extras nothing is filled in and only the close button is wired up.
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			final ArrayList<HWMessageParcel> signboards = extras.getParcelableArrayList("signboards");

			LinearLayout root = (LinearLayout) findViewById(R.id.rootLayout);
			final ImageView image = (ImageView) findViewById(R.id.signboard_image);
			final TextView header = (TextView) findViewById(R.id.signboard_header);
			final TextView message = (TextView) findViewById(R.id.signboard_message);
			final TextView messageNext = (TextView) findViewById(R.id.signboard_message_next);
			final TextView timeTitle = (TextView) findViewById(R.id.signboard_time_title);
			final TextView timeValue = (TextView) findViewById(R.id.signboard_time_value);

			// The switcher gets slide-in-left and slide-out-right animations and is inserted as
			// the second child of the root layout.
			final TextSwitcher messageSwitcher = new TextSwitcher(this);
			Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
			Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
			messageSwitcher.setInAnimation(in);
			messageSwitcher.setOutAnimation(out);

			root.addView(messageSwitcher, 1);

			if (signboards.size() > 0) {
				messageScheduler = Executors.newSingleThreadScheduledExecutor();

				currentIndex = 0;
				final HWMessageParcel signboardFirst = signboards.get(currentIndex);

				// Every optional row is hidden first and shown again only if the signboard carries
				// the matching text, so rows this signboard lacks stay hidden.
				message.setVisibility(View.GONE);
				messageNext.setVisibility(View.GONE);
				timeTitle.setVisibility(View.GONE);
				timeValue.setVisibility(View.GONE);

				// The parcel's count picks the image, the header title and the time title through
				// SignboardMessageType.
				image.setImageResource(SignboardMessageType.getImage(signboardFirst.getCount()));
				header.setText(Html.fromHtml(getString(SignboardMessageType.getImageTitle(signboardFirst.getCount()))));
				// Tertiary text goes to the main message row and primary text to the row below it;
				// a null or empty string leaves that row hidden.
				if (signboardFirst.getTertiaryText() != null && signboardFirst.getTertiaryText().length() > 0) {
					message.setVisibility(View.VISIBLE);
					message.setText(Html.fromHtml(signboardFirst.getTertiaryText()));
				}
				if (signboardFirst.getPrimaryText() != null && signboardFirst.getPrimaryText().length() > 0) {
					messageNext.setVisibility(View.VISIBLE);
					messageNext.setText(Html.fromHtml(signboardFirst.getPrimaryText()));
				}
				// The time rows appear for any non-null secondary text except the exact string
				// "0".
				if (signboardFirst.getSecondaryText() != null && !signboardFirst.getSecondaryText().equals("0")) {
					timeTitle.setVisibility(View.VISIBLE);
					timeValue.setVisibility(View.VISIBLE);
					timeTitle.setText(Html.fromHtml(getString(SignboardMessageType.getTimeTitle(signboardFirst.getCount()))));
					timeValue.setText(Html.fromHtml(signboardFirst.getSecondaryText()));
				}

				// Rotation runs only for two or more signboards; the first change comes after 5000
				// ms, then one every 5000 ms.
				if (signboards.size() > 1) {
					messageScheduler.scheduleAtFixedRate(new Runnable() {
						@Override
						public void run() {
							try {
								synchronized (signboards) {
									// Wraps to the start: with three signboards the index goes 0,
									// 1, 2, 0 and so on.
									currentIndex++;
									if (currentIndex >= signboards.size()) {
										currentIndex = 0;
									}
									final HWMessageParcel signboard = signboards.get(currentIndex);
									// Views may only be changed on the main thread, so the redraw
									// is handed over. It repeats the same hide-then-show steps
									// used for the first signboard, so any change to those rules
									// has to be made in both places.
									UiThread.runOnMainThread(new Runnable() {

										@Override
										public void run() {
											message.setVisibility(View.GONE);
											messageNext.setVisibility(View.GONE);
											timeTitle.setVisibility(View.GONE);
											timeValue.setVisibility(View.GONE);

											image.setImageResource(SignboardMessageType.getImage(signboard.getCount()));
											header.setText(Html.fromHtml(getString(SignboardMessageType.getImageTitle(signboard
													.getCount()))));
											if (signboard.getTertiaryText() != null && signboard.getTertiaryText().length() > 0) {
												message.setVisibility(View.VISIBLE);
												message.setText(Html.fromHtml(signboard.getTertiaryText()));
											}
											if (signboard.getPrimaryText() != null && signboard.getPrimaryText().length() > 0) {
												messageNext.setVisibility(View.VISIBLE);
												messageNext.setText(Html.fromHtml(signboard.getPrimaryText()));
											}
											if (signboard.getSecondaryText() != null && !signboard.getSecondaryText().equals("0")) {
												timeTitle.setVisibility(View.VISIBLE);
												timeValue.setVisibility(View.VISIBLE);
												timeTitle.setText(Html.fromHtml(getString(SignboardMessageType.getTimeTitle(signboard
														.getCount()))));
												timeValue.setText(Html.fromHtml(signboard.getSecondaryText()));
											}
										}
									});
								}
							} catch (Exception ex) {
								// Catching here keeps one failed tick from ending the rotation,
								// since a scheduled task that throws is not run again.
								AppLog.error("scheduled change message task fails", ex);
							}
						}
					}, 5000, 5000, TimeUnit.MILLISECONDS);
				}
			}
			// Read inside the extras check, so it stays false when the intent has no extras.
			cameFromBackground = extras.getBoolean(".common.ui.activities.SignboardInfoActivity.CAME_FROM_BACKGROUND");
		}

		Button closeButton = (Button) findViewById(R.id.signboard_button_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void registerLocalReceiver(final BroadcastReceiver receiver, final String action) {
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
	}

	private void unregisterLocalReceiver(BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}

	@Override
	protected void onPause() {
		// Leaving this screen returns the user to the app UsageStatsUtils reports as last used; if
		// that is null, the activity goes back and the home screen is started.
		if (cameFromBackground) {
			if (UsageStatsUtils.getLastUsedAppIntent(this.getApplicationContext()) != null) {
				startActivity(UsageStatsUtils.getLastUsedAppIntent(this.getApplicationContext()));
			} else {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				onBackPressed();
				startActivity(startMain);
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (messageScheduler != null) {
			// Stops further rotation ticks once the activity is being destroyed.
			messageScheduler.shutdownNow();
			messageScheduler = null;
		}
		unregisterLocalReceiver(closeReceiver);
		super.onDestroy();
	}
}
