/*
 * Shows the live state of an OBD link on a dashboard card and turns taps on its tiles into
 * navigation, Bluetooth checks or disconnects. In onAttach it builds three presenters that take
 * this fragment as their view; onStart initializes the data and connection presenters and onStop
 * uninitializes them. Connection state changes go through updateState, which restyles the button,
 * status text, image and statistics section on the UI thread and sets obd_connect. The connect
 * button reads obd_connect to choose between disconnecting and checking Bluetooth. Trouble codes
 * arrive through onNewTroubleCodes, are kept in troubleCodes and are shown as a count.
 */
package pl.lorletix.features.connectui.dashboard.connected;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.error.OdbEngineErrorActivity;
import pl.lorletix.features.connectui.statistics.ObdConnectActivity;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.addcar.AnalyticsEvent;
import app.analytics.screen.FragmentAnalyticsId;
import app.chart.MainView;
import connect.bluetooth.BluetoothContract;
import connect.bluetooth.BluetoothPresenter;
import app.connect.disconnect.ConnectDisconnectDialogFragment;
import app.connect.disconnect.DisconnectView;
import app.callback.ScreenStateListener;
import app.dashboard.profile.VehicleState;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.events.navigation.ConnectionResult2;
import app.log2.AppLogger;
import app.obd.details.ObdChartParam;
import app.obd.model.ObdLiveData;
import app.obd.model.PeriodStatisticsModel;
import app.obd.presenter2.ObdConnectionPresenter;
import app.obd.presenter3.ObdDataPresenter;
import app.obd.presenter3.ObdDataPresenterImpl;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import obd.listeners.ObdLiveListener;

/**
 * One instance serves as the Bluetooth presenter's view, the live OBD listener, the MainView
 * callback target and the analytics id provider, so each presenter built in onAttach can be handed
 * this.
 */
@Keep
public class ConnectStartedFragment extends Fragment implements ObdLiveListener, BluetoothContract.BluetoothIntentView, MainView, FragmentAnalyticsId {
    public static final String TAG = "OBD CONNECT STARTED";
    private static final String ARG_CONNECT_MODEL = "CONNECT_MODEL";
    private static final String AD_CONNECT_URL = "https://shop.example/obd-device?utm_source=app&utm_medium=baner_dasboard&utm_campaign=obd";
    /**
     * Boxed as Integer, so callers compare and pass it through intValue() rather than comparing
     * references.
     */
    private static final Integer REQUEST_ENABLE_BT = 0;
    private ImageView adcConnectImageView;
    private RelativeLayout rpmRelativeLayout;
    private RelativeLayout speedRelativeLayout;
    private RelativeLayout temparatureRelativeLayout;
    private RelativeLayout engineRelativeLayout;
    private RelativeLayout engineErrorsRelativeLayout;
    private VehicleState model;
    private TextView tvConnectStatus;
    private TextView tvErrorCount;
    private MaterialButton connectButton;
    private TextView statisticsTextView;
    private LinearLayout statisticsContainer;
    private Button connectComputerButton;
    private ViewGroup connectComputerLayout;
    private ImageView connectImageView;
    private ConnectionResult2.ConnectionState obdConnectionState;
    private ScreenStateListener synchroCallback;
    private BluetoothContract.BluetoothActions presenter;
    private ObdDataPresenter dataPresenter;
    private ObdConnectionPresenter widgetStatePresenter;
    /**
     * Starts empty so the count and the intent extra never see null; onNewTroubleCodes replaces it
     * whole, and an OK result from the error screen clears it.
     */
    private ArrayList<ObdTroubleCode> troubleCodes = new ArrayList<>();
    /**
     * True after CONNECTED and CONNECTING and false after UNKNOWN and FAIL, so a tap while still
     * connecting already takes the disconnect path.
     */
    private boolean obd_connect = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment;
     * hideMessage is posted and removed on it.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds the connect/disconnect dialog stays open: with 3000 it closes three seconds
     * after onShowAction; 0 would skip scheduling, leaving the dialog open.
     */
    private long timeout = 3000;
    /**
     * Either restored by tag from the child fragment manager in onCreate or created lazily in
     * showConnectDisconnectDialog.
     */
    private DisconnectView connectDisconnectDialog;

    public View.OnClickListener onTemperatureClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToStatistic(ObdChartParam.COOLER_TEMP);
        }
    };
    public View.OnClickListener onRPMClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToStatistic(ObdChartParam.ENGINE_RPM);
        }
    };

    public View.OnClickListener onEngineLoadConnectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToStatistic(ObdChartParam.ENGINE_LOAD);
        }
    };

    /**
     * Hands the current codes to the error screen; request code 5668 must match the branch in
     * onActivityResult that clears them.
     */
    public View.OnClickListener onEngineErrorConnectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), OdbEngineErrorActivity.class);
            intent.putParcelableArrayListExtra("error_code_list", troubleCodes);
            startActivityForResult(intent, 5668);
        }
    };

    public View.OnClickListener onSpeedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToStatistic(ObdChartParam.ENGINE_SPEED);
        }
    };


    /**
     * obd_connect decides the action: while connected or connecting a tap disconnects, otherwise
     * the Bluetooth check starts the connect flow.
     */
    public View.OnClickListener onConnectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (obd_connect) {
                presenter.disconnect();
            } else {
                presenter.checkBluetooth();
            }
        }


    };

    /**
     * Opens the statistics activity with the fragment to show and the chart parameter as extras;
     * getActivity() is used directly, so it must only run while attached, as a click on the view
     * does.
     */
    private void navigateToStatistic(ObdChartParam chartParam) {
        Intent intent = new Intent(getActivity(), ObdConnectActivity.class);
        intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
        intent.putExtra("GO_TO_SUBFRAGMENT", chartParam);
        getActivity().startActivity(intent);

    }

    /**
     * Opens the advert address with ACTION_VIEW, leaving it to whichever installed app handles
     * that link.
     */
    public View.OnClickListener adClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AD_CONNECT_URL));
            startActivity(intent);
        }
    };

    // Closes the connect/disconnect dialog once the timeout has passed
    private Runnable hideMessage = () -> connectDisconnectDialog.close();

    /**
     * The model goes into the arguments as a Serializable so it survives fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static ConnectStartedFragment newInstance(VehicleState model) {
        ConnectStartedFragment fragment = new ConnectStartedFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_CONNECT_MODEL, model);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Removing the pending close before posting restarts the timer: shown at 0 s and again at 2 s,
     * the dialog closes at 5 s instead of 3 s.
     */
    private void onShowAction() {
        showConnectDisconnectDialog();

        if (timeout != 0) {
            handler.removeCallbacks(hideMessage);
            handler.postDelayed(hideMessage, timeout);
        }
    }

    /**
     * Reuses a restored or earlier instance, and the isAdded check keeps a second show call from
     * adding the same dialog twice; the cast assumes the DisconnectView is a
     * ConnectDisconnectDialogFragment.
     */
    private void showConnectDisconnectDialog() {
        if (connectDisconnectDialog == null) {
            connectDisconnectDialog = ConnectDisconnectDialogFragment.Companion.newInstance();
        }
        if (!((ConnectDisconnectDialogFragment) connectDisconnectDialog).isAdded()) {

            ((ConnectDisconnectDialogFragment) connectDisconnectDialog).show(getChildFragmentManager(), "CONNECT_DISCONNECT_DIALOG_VIEW");
        }
    }

    /**
     * Wraps the text update in UiThread.run, as updateState does; count is final so the anonymous
     * Runnable can capture it.
     */
    private void updateEngineView(final int count) {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                tvErrorCount.setText(
                        String.valueOf(count));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused Bluetooth prompt triggers no new check.
        if (requestCode == REQUEST_ENABLE_BT.intValue() && resultCode == Activity.RESULT_OK) {
            presenter.checkBluetooth();
        }

        // An OK result from the error screen means the codes were handled there: listening stops,
        // the list is emptied and the count shows 0.
        if (requestCode == 5668 && resultCode == Activity.RESULT_OK) {
            dataPresenter.stopListening();
            troubleCodes.clear();
            updateEngineView(troubleCodes.size());
        }
    }

    /**
     * The parent is kept only if it implements ScreenStateListener; otherwise synchroCallback
     * stays null and showProgress does nothing. The presenters are rebuilt on every attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ScreenStateListener) {
            synchroCallback = (ScreenStateListener) parentFragment;
        }
        dataPresenter = new ObdDataPresenterImpl(this);
        presenter = new BluetoothPresenter(context, this);
        widgetStatePresenter = new ObdConnectionPresenter(context, this);
    }

    /**
     * Runs after onAttach, which builds widgetStatePresenter; that order keeps onTripData
     * from hitting a null presenter. Without arguments the model stays null and is never passed
     * on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (VehicleState) getArguments().getSerializable(ARG_CONNECT_MODEL);
            widgetStatePresenter.onTripData(model);
            connectDisconnectDialog = (DisconnectView) getChildFragmentManager().findFragmentByTag("CONNECT_DISCONNECT_DIALOG_VIEW");

        }
    }

    /**
     * Only binds views to fields here; listeners and the initial state are set in onViewCreated,
     * once all the fields exist.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_connect_started, container, false);
        tvErrorCount = (TextView) view.findViewById(R.id.error_text);
        tvConnectStatus = (TextView) view.findViewById(R.id.connect_status_description);
        temparatureRelativeLayout = (RelativeLayout) view.findViewById(R.id.temparatureRelativeLayout);
        rpmRelativeLayout = (RelativeLayout) view.findViewById(R.id.rpmRelativeLayout);
        engineRelativeLayout = (RelativeLayout) view.findViewById(R.id.engineRelativeLayout);
        engineErrorsRelativeLayout = (RelativeLayout) view.findViewById(R.id.engineErrorsRelativeLayout);
        speedRelativeLayout = (RelativeLayout) view.findViewById(R.id.speedRelativeLayout);
        connectButton = (MaterialButton) view.findViewById(R.id.connect_button);
        connectImageView = (ImageView) view.findViewById(R.id.connectImageView);
        statisticsTextView = (TextView) view.findViewById(R.id.statisticsTextView);
        statisticsContainer = (LinearLayout) view.findViewById(R.id.statisticsContainer);
        adcConnectImageView = (ImageView) view.findViewById(R.id.adImageView);

        return view;
    }

    /**
     * Only CONNECTED is acted on, by reporting the progress window hidden to the parent; other
     * states are logged and ignored here.
     */
    @Override
    public void onNewConnectionState(ConnectionResult2.ConnectionState state) {
        AppLogger.logDebug("ObdService ObdService handleMessageInternal ConnectStartedFragment.onNewConnectionState " + state);
        if (state == ConnectionResult2.ConnectionState.CONNECTED) {
            showProgress(false, ProgressMode.OBD);
        }
    }

    @Override
    public void onNewObdLiveEvent(List<ObdLiveData> list) {
    }

    /**
     * Copying into a new list keeps later changes to the caller's list from reaching troubleCodes;
     * a null list would make the ArrayList constructor throw.
     */
    @Override
    public void onNewTroubleCodes(List<ObdTroubleCode> list) {
        troubleCodes = new ArrayList<>(list);
        updateEngineView(troubleCodes.size());
    }

    /**
     * Every state change goes through updateState, which ignores null and runs the view work on
     * the UI thread.
     */
    @Override
    public void onObdConnectionStateChange(final ConnectionResult2.ConnectionState state) {
        updateState(state);

    }

    /**
     * Paired with onStop, so presenters are initialized each time the fragment becomes visible and
     * released when it stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        dataPresenter.initialize();
        widgetStatePresenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        dataPresenter.uninitialize();
        widgetStatePresenter.uninitialize();
    }

    /**
     * Drops any pending close so hideMessage does not run against the dialog after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(hideMessage);
        super.onDestroy();
    }

    /**
     * Starting from UNKNOWN shows the disconnected look until the first real state arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        temparatureRelativeLayout.setOnClickListener(onTemperatureClick);
        rpmRelativeLayout.setOnClickListener(onRPMClick);
        engineRelativeLayout.setOnClickListener(onEngineLoadConnectClick);
        engineErrorsRelativeLayout.setOnClickListener(onEngineErrorConnectClick);
        speedRelativeLayout.setOnClickListener(onSpeedClick);
        connectButton.setOnClickListener(onConnectClick);
        adcConnectImageView.setOnClickListener(adClick);

        updateState(ConnectionResult2.ConnectionState.UNKNOWN);


    }

    @Override
    public void showAdvert() {
    }

    @Override
    public void showExtendedWidget() {
    }

    @Override
    public void showPeriodStatistics(List<PeriodStatisticsModel> list) {

    }

    /**
     * uniqueId is not used; visibility alone picks whether the parent is told the window was shown
     * or hidden.
     */
    @Override
    public void showProgress(boolean visible, ProgressMode uniqueId) {
        if (visible) {
            if (synchroCallback != null)
                synchroCallback.onWindowShown();
        } else {
            if (synchroCallback != null)
                synchroCallback.onWindowHidden();
        }
    }

    @Override
    public void onInfoToUser(String state) {

    }

    /**
     * Fixed id under which this screen is reported to analytics.
     */
    @Override
    public int provideAnalyticsId() {
        return 43001;
    }

    @Override
    public void startBluetoothIntent() {
        // The answer comes back in onActivityResult under REQUEST_ENABLE_BT.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT.intValue());
    }


    /**
     * Picks the button text and colours, status line, image, statistics visibility and obd_connect
     * from the state; status texts come from obd_step_connection_bar by index: 0 for CONNECTED, 2
     * for CONNECTING, 3 for UNKNOWN and FAIL.
     */
    public void updateState(final ConnectionResult2.ConnectionState state) {
        if (state != null) {
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case CONNECTED:
                            // Sent on every CONNECTED callback, including repeats.
                            AnalyticsEvent.newBuilder(4307).send();
                            // Skips the view work when the views have not been bound yet by
                            // onCreateView.
                            if (connectButton != null) {


                                tvConnectStatus.setText(
                                        getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[0]);
                                // One-shot dialog: the flag is cleared before showing, so the
                                // dialog appears on the first CONNECTED and not again until the
                                // preference is set true elsewhere.
                                if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.OBD_SHOW_CONNECTED_DIALOG)) {
                                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.OBD_SHOW_CONNECTED_DIALOG, false);
                                    onShowAction();

                                }
                                // Written on every CONNECTED, so the preference reads true after
                                // any successful connection.
                                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.OBD_SHOW_MANGE_BUTTON, true);
                                connectButton.setText(
                                        getContext().getResources().getString(R.string.disconnect));
                                connectButton.setTextColor(getResources().getColor(R.color.button_stroke_color_red));
                                connectButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_disconnect)));
                                connectButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.button_stroke_color_red)));
                                connectButton.setStrokeWidth(3);
                                obd_connect = true;
                                statisticsTextView.setVisibility(View.VISIBLE);
                                statisticsContainer.setVisibility(View.VISIBLE);
                                connectImageView.setImageResource(R.drawable.ic_obd_plugin_connected);
                            }
                            break;
                        // Same look as FAIL, with no null check on the views.
                        case UNKNOWN:
                            tvConnectStatus.setText(
                                    getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[3]);
                            connectButton.setText(
                                    getContext().getResources().getString(R.string.connect));
                            connectButton.setTextColor(getResources().getColor(R.color.button_disconnect));
                            connectButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_stroke_color_red)));
                            statisticsTextView.setVisibility(View.GONE);
                            statisticsContainer.setVisibility(View.GONE);
                            obd_connect = false;
                            connectImageView.setImageResource(R.drawable.ic_obd_separate);
                            break;
                        // Resets to the connect look and clears obd_connect so the next tap checks
                        // Bluetooth again.
                        case FAIL:
                            if (connectButton != null) {
                                tvConnectStatus.setText(
                                        getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[3]);
                                connectButton.setText(
                                        getContext().getResources().getString(R.string.connect));
                                connectButton.setTextColor(getResources().getColor(R.color.button_disconnect));
                                connectButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_stroke_color_red)));
                                statisticsTextView.setVisibility(View.GONE);
                                statisticsContainer.setVisibility(View.GONE);
                                obd_connect = false;
                                connectImageView.setImageResource(R.drawable.ic_obd_separate);
                            }


                            break;

                        // The button offers to stop the attempt and obd_connect is set true so a
                        // tap calls disconnect, while the statistics stay hidden until CONNECTED.
                        case CONNECTING:
                            if (connectButton != null) {
                                tvConnectStatus.setText(
                                        getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[2]);
                                connectButton.setText(
                                        getContext().getResources().getString(R.string.disconnect_obd));
                                connectButton.setTextColor(getResources().getColor(R.color.button_disconnect));
                                connectButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_stroke_color_red)));
                                statisticsTextView.setVisibility(View.GONE);
                                statisticsContainer.setVisibility(View.GONE);
                                obd_connect = true;
                                connectImageView.setImageResource(R.drawable.ic_obd_separate);

                            }
                            break;

                        // Any other state leaves the views and obd_connect unchanged.
                        default:
                            break;

                    }


                }
            });
        }

    }

}
