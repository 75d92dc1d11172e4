/*
 * Shows a toll-highway notice chosen by the intent extras: entering, leaving, or a traffic jam at
 * a given milepost. The name extra picks the highway data and logos, and the type extra picks
 * which texts and images are shown. Entry and exit notices close themselves after seven seconds. A
 * jam notice plays a warning sound and closes once an accurate location fix reports more than 11
 * m/s. The activity binds to NetworkService to send a survey answer; closing an exit notice, its
 * timer firing, or a survey answer recreates the highway database table, and onDestroy undoes the
 * subscription, timer, listener and binding.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import app.highway.model.Highway;
import app.highway.model.HighwayDatabase;
import app.highway.model.HighwayType;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService;
import app.roadservice.model.ProtocolVersion;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SurveyMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SurveyResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class HighwayInfoActivity extends AbstractActivity {
    /**
     * Fixes come from the app's location service (app/location/service) through the EventBus.
     */
    private final EventReceiver locationEvents = new EventReceiver(this);
    /**
     * Set once in onCreate. recreateTable and getAllMopCoordinates are called on it.
     */
    private HighwayDatabase highwayDatabase;
    /**
     * Null until the service connection reports in, and set back to null in onDestroy.
     */
    private NetworkService networkService;
    private String highwayName = "";
    /**
     * Holds the type extra, which the speed check, the timer and the close button all compare
     * against. The empty default makes those checks false until onCreate reads the extra.
     */
    private String highwayType = "";
    /**
     * Created only for non-jam notices, so it stays null for a jam.
     */
    private Timer autoCloseTimer;
    /**
     * Milepost from the pikietaz extra, formatted into the jam header. It is 0 when the extra is
     * absent.
     */
    private int milepost = 0;
    private long inTimestamp = 0;
    private long outTimestamp = 0;

    /**
     * Only onGpsLocationChanged acts. A fix faster than 11 m/s (about 39.6 km/h) closes a jam
     * notice, while 10 m/s (36 km/h) leaves it open. Other notice types ignore speed.
     */
    LocationListener gpsListener = new LocationListener() {
        @Override
        public void onGpsLocationChanged(Location location) {
            if (location != null) {
                AppLog.log("HighwayInfoActivity - speed: " + location.getSpeed());
                if (location.getSpeed() >11 && highwayType.equals("highway_jam")){
                    finish();
                }
            }
        }

        @Override
        public void onCoarseLocationChanged(Location location) {

        }

        @Override
        public void onGpsStatusChanged(GpsStatus gpsStatus) {

        }
    };

    /**
     * On connect, keeps the bound service and registers networkListener so survey replies are
     * logged. onDestroy removes the listener again.
     */
    private ServiceConnection networkConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            networkService = ((NetworkService.LocalBinder) iBinder).getService();
            networkService.addListener(networkListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Only logs the status of a SurveyResponse. Failures and cached messages are ignored.
     */
    NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onRequestFailed(NetworkMessage originalMessage) {
        }

        @Override
        public void onMessageReceived(InboundMessage inboundMessage, NetworkMessage originalMessage) {
            if (inboundMessage instanceof SurveyResponse) {
                SurveyResponse surveyResponse = (SurveyResponse) inboundMessage;
                AppLog.log("SURVEY status:" + surveyResponse.getStatus());
            }
        }

        @Override
        public void onMessageCache(InboundMessage inboundMessage) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_highway_info);

        // Speed checks start with the next fix; the last fix before the notice is not replayed.
        locationEvents.subscribeTo(AccurateLocationEvent.class,
                event -> gpsListener.onGpsLocationChanged(event.getLocation().toAndroidLocation()), true);

        highwayDatabase = HighwayDatabase.getInstance(AppContext.getContext());

        final Intent networkServiceIntent = new Intent(AppContext.getContext(),
                NetworkService.class);
        // Binding is asynchronous, so networkService stays null until onServiceConnected runs.
        bindService(networkServiceIntent, networkConnection, Context.BIND_AUTO_CREATE);

        TextView textView = (TextView) findViewById(R.id.highway_info);
        // Phone numbers in the info text become tappable links.
        textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);

        // Any exception in this block is logged by the catch below and skips every step after it,
        // including wiring the close button.
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                String name = extras.getString("name");

                highwayType = extras.getString("type");
                milepost = extras.getInt("pikietaz");

                AppLog.log("Highway NAME: " + name);

                // Falls back to the A1 highway data when the name matches none of the four known
                // names. In that case no logo image is set here.
                Highway highway = HighwayType.A1_AMBERONE.getHighway();

                if (name.equals("A1AmberOne")) {
                    highway = HighwayType.A1_AMBERONE.getHighway();
                    ((ImageView) findViewById(R.id.highway_logo)).setImageResource(R.drawable.highway_amberone);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setImageResource(R.drawable.highway_amberone);
                }
                if (name.equals("A2Wlkp")) {
                    highway = HighwayType.A2_WLKP.getHighway();
                    ((ImageView) findViewById(R.id.highway_logo)).setImageResource(R.drawable.highway_awsa);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setImageResource(R.drawable.highway_aesa);
                }
                if (name.equals("A4Stalexport")) {
                    highway = HighwayType.A4_STALEXPORT.getHighway();
                    ((ImageView) findViewById(R.id.highway_logo)).setImageResource(R.drawable.highway_sam);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setImageResource(R.drawable.highway_sam);
                }
                if (name.equals("Hth")) {
                    highway = HighwayType.HTH.getHighway();
                    ((ImageView) findViewById(R.id.highway_logo)).setImageResource(R.drawable.highway_amberone);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setImageResource(R.drawable.highway_amberone);
                }

                // The type picks the header and info text. Entry and exit show the highway logo; a
                // jam hides it, shows the sign and emergency logo, and formats the milepost into
                // the jam header. An unrecognized type sets no text.
                if (highwayType.equals("highway_in")) {
                    ((ImageView) findViewById(R.id.highway_logo)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.highway_sign)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.highway_header)).setText(Html.fromHtml(highway.getMessageIn()));
                    ((TextView) findViewById(R.id.highway_info)).setText(Html.fromHtml(highway.getInfoIn()));
                } else if (highwayType.equals("highway_out")) {
                    ((ImageView) findViewById(R.id.highway_logo)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.highway_sign)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.highway_header)).setText(Html.fromHtml(highway.getMessageOut()));
                    ((TextView) findViewById(R.id.highway_info)).setText(Html.fromHtml(highway.getInfoOut()));
                } else if (highwayType.equals("highway_jam")) {
                    ((ImageView) findViewById(R.id.highway_logo)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.highway_sign)).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.highway_emergency_logo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.highway_header)).setText(Html.fromHtml(String.format(highway.getMessageJam(), milepost)));
                    ((TextView) findViewById(R.id.highway_info)).setText(Html.fromHtml(highway.getInfoJam()));
                    // Plays the emergency-lights prompt once, when the jam notice is created.
                    SoundPlayer.play(new int[]{R.raw.turn_emergency_lights_on});
                }

                // Every type other than a jam, including unrecognized ones, gets a seven-second
                // auto-close. A jam notice has no timer and relies on the speed check or the user.
                if (!highwayType.equals("highway_jam")) {
                    autoCloseTimer = new Timer();
                    autoCloseTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // This runs on the Timer's own thread. For an exit notice it recreates
                            // the table before finishing, as the close button does.
                            if (highwayType.equals("highway_out")) {
                                AppLog.log("SURVEY highwayDatabaseHandler.removeAll() timer");
                                highwayDatabase.recreateTable();
                            }

                            finish();
                        }
                    }, 7000);
                }
            }

            // Wired even when the intent has no extras, since it sits outside the extras check.
            Button button = (Button) findViewById(R.id.highway_button_close);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first keeps the timer from firing a second finish and table
                    // recreation after this tap.
                    cancelAutoCloseTimer();

                    if (highwayType.equals("highway_out")) {
                        AppLog.log("SURVEY highwayDatabaseHandler.removeAll() closeButton;");
                        highwayDatabase.recreateTable();
                    }

                    finish();
                }
            });
        } catch (Exception e) {
            AppLog.log(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases in reverse order of setup: the location subscription, the auto-close timer, the
        // network listener, then the binding.
        locationEvents.unsubscribeAll();
        cancelAutoCloseTimer();
        if (this.networkService != null) {
            networkService.removeListener(networkListener);
            networkService = null;
        }
        // unbindService throws IllegalArgumentException when the connection is not registered.
        // That is logged instead of breaking teardown.
        try {
            unbindService(networkConnection);
        } catch (IllegalArgumentException ex) {
            AppLog.log(ex);
        }
    }

    /**
     * Maps the tapped view to a survey number from 1 to 4, with any other view counting as 1. It
     * then sends one survey message with the collected report points, recreates the table and
     * closes.
     */
    public void onSurveyClick(View view) {
        // Report points are read at the start, before recreateTable is called at the end of this
        // method.
        List reportPoints = highwayDatabase.getAllMopCoordinates();
        int numerAnkiety = 1;
        if (view.getId() == R.id.highway_survey_1) {
            AppLog.log("SURVEY highway_survey_1 ");
        } else if (view.getId() == R.id.highway_survey_2) {
            AppLog.log("SURVEY highway_survey_2 ");
            numerAnkiety = 2;
        } else if (view.getId() == R.id.highway_survey_3) {
            AppLog.log("SURVEY highway_survey_3 ");
            numerAnkiety = 3;
        } else if (view.getId() == R.id.highway_survey_4) {
            AppLog.log("SURVEY highway_survey_4 ");
            numerAnkiety = 4;
        }
        AppLog.log("SURVEY  inTimestamp: " + inTimestamp);
        AppLog.log("SURVEY  outTimestamp: " + outTimestamp);

        SurveyMessage surveyMessage = new SurveyMessage();
        surveyMessage.setInTimestamp(inTimestamp);
        surveyMessage.setOutTimestamp(outTimestamp);
        surveyMessage.setSurveyNumber(numerAnkiety);
        surveyMessage.setVersion(ProtocolVersion.VERSION_2);
        // A null list leaves the message's mops unset and only logs a size of 0.
        if (reportPoints != null) {
            AppLog.log("SURVEY mops.size: " + reportPoints.size());
            surveyMessage.setMops(reportPoints);
        } else {
            AppLog.log("SURVEY mops.size: 0");
        }

        // Uses networkService directly, so the service must already be connected when a survey
        // button is tapped.
        networkService.sendNow(surveyMessage, 2, 0, 5000);

        AppLog.log("SURVEY highwayDatabaseHandler.removeAll() surveyClick");
        // Each survey answer resets the table, as closing an exit notice does.
        highwayDatabase.recreateTable();

        cancelAutoCloseTimer();

        finish();
    }

    /**
     * Cancels and clears the timer. A second call, or a call for a jam notice that never had a
     * timer, does nothing.
     */
    private void cancelAutoCloseTimer() {
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            autoCloseTimer = null;
        }
    }
}
