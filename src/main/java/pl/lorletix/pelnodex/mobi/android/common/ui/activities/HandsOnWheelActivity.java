/*
 * Shows a portrait-only hands-on-wheel reminder with one rotating fact, and closes it on a tap or
 * by itself once the car is moving. Each launch shows the next fact from a string array and saves
 * the following index in preferences. While the activity is started, accurate location fixes are
 * counted. The third fix faster than 15 km/h starts a ticker whose ticks, posted to the main
 * thread, drive a five-second countdown indicator and then finish the activity. Stopping clears
 * the subscription, the ticker, both counters and the indicator.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import app.ticker.HandlerTicker;
import app.ticker.Ticker;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class HandsOnWheelActivity extends AbstractActivity implements Ticker.TickListener {

    /**
     * Concatenated once, when the class is initialized, so it carries the nickname held at that
     * moment. The learn-more button opens it in WebViewActivity.
     */
    public static final String URL = "https://app.example/lapki-na-kierownice/?nick=" + UserSession.nickname;

    private final EventReceiver locationEvents = new EventReceiver(this);

    private TextView dontShowAnymoreLink;
    private TextView factLink;
    private Button learnMoreButton;
    private TextView letsGoLink;
    private TimeoutIndicator closeTimeout;

    private String[] facts;

    private HandlerTicker countdown;

    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity, which
     * is the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Milliseconds the countdown has run. It is changed only inside runnables posted to handler.
     */
    private int elapsedMs = 0;
    /**
     * Fast fixes seen since the countdown last started. Three of them start it.
     */
    private int speedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lockOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hands_on_wheel);
        dontShowAnymoreLink = (TextView) findViewById(R.id.lnk_dont_show_anymore);
        factLink = (TextView) findViewById(R.id.lnk_fact);
        learnMoreButton = (Button) findViewById(R.id.lnk_learn_more);
        letsGoLink = (TextView) findViewById(R.id.lnk_lets_go);
        countdown = new HandlerTicker(1000);
        countdown.setListener(this);
        closeTimeout = (TimeoutIndicator) findViewById(R.id.closeTimeoutIndicator);
        facts = getResources().getStringArray(R.array.lnk_facts);

        // Index of the fact to show now. A stored index past the end of the array wraps to 0: with
        // 3 facts and a stored 3, facts[0] is shown and 1 is saved for the next launch.
        int numeroSequence = AppPreferences.getInt(PreferenceKey2.LAPKI_NA_KIEROWNICY_FACT);
        if (numeroSequence >= facts.length) {
            AppPreferences.putInt(PreferenceKey2.LAPKI_NA_KIEROWNICY_FACT, 0);
            numeroSequence = 0;
        }
        factLink.setText(facts[numeroSequence]);
        // The pre-increment saves the index of the next fact, not the one just shown.
        AppPreferences.putInt(PreferenceKey2.LAPKI_NA_KIEROWNICY_FACT, ++numeroSequence);

        dontShowAnymoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the show preference off before closing.
                AppPreferences.putBoolean(PreferenceKey2.LAPKI_NA_KIEROWNICY_SHOW, false);
                finish();
            }
        });

        learnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HandsOnWheelActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL, URL);
                startActivity(intent);
                // Finishes after starting the web page, so going back from it does not return
                // here.
                finish();
            }
        });

        letsGoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Adds the underline flag to each link's existing paint flags rather than replacing them.
        dontShowAnymoreLink.setPaintFlags(dontShowAnymoreLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        letsGoLink.setPaintFlags(letsGoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribed in onStart and dropped in onStop, so fixes are counted only while the
        // activity is visible.
        locationEvents.subscribeTo(AccurateLocationEvent.class, this::onNewLocation);
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationEvents.unsubscribeAll();
        // Stopping the ticker and zeroing both counters means a restarted activity needs three
        // fresh fast fixes before a full five-second countdown begins again.
        countdown.stop();
        elapsedMs = 0;
        speedCount = 0;
        closeTimeout.setVisibility(View.GONE);
    }

    public void onNewLocation(AccurateLocationEvent event) {
        Location location = event.getLocation().toAndroidLocation();
        if (location != null) {
            // speed in m/s converted to km/h
            if (location.getSpeed() * 3.6 > 15) {
                // Fixes arriving while the countdown runs are ignored. A slower fix does not reset
                // speedCount, so any three fast fixes count: 5 m/s gives 18 km/h and counts, while
                // 4 m/s gives 14.4 km/h and does not.
                if (!countdown.isRunning()) {
                    speedCount++;
                    if (speedCount >= 3) {
                        // Calls init on the ticker and clears the count so the next run starts
                        // from zero. The indicator is shown before any tick arrives.
                        countdown.init();
                        speedCount = 0;
                        closeTimeout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onTick(final int deltaMs) {
        // Ticks are posted to handler, so elapsedMs and the views are touched only on the main
        // thread, whatever thread the ticker calls from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                elapsedMs += deltaMs;
                closeTimeout.setVisibility(View.VISIBLE);
                // Seconds left, rounded up by the +999. With 1000 ms ticks the indicator reads 4, 3,
                // 2, 1 after 1000, 2000, 3000 and 4000 ms.
                closeTimeout.setSecToFinish((5000 - elapsedMs + 999) / 1000);

                // With 1000 ms ticks the fifth tick reaches 5000, so the activity finishes five
                // seconds after the countdown starts. elapsedMs is zeroed and the ticker stopped
                // before finish.
                if (elapsedMs >= 5000) {
                    elapsedMs = 0;
                    countdown.stop();
                    finish();
                }
            }
        });
    }
}
