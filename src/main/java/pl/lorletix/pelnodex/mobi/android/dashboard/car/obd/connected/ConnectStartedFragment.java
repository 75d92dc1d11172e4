/*
 * Shows an OBD session screen once connecting has begun. Four metric cards open the statistics
 * activity with a chart parameter, the error card opens the trouble-code activity, and one button
 * disconnects or reconnects depending on the last connection state applied. Presenters are built
 * in onAttach, given the serialized model in onCreate, started in onStart and stopped in onStop.
 * Their trouble-code and connection-state callbacks reach the views through UiThread.run. Results
 * from the Bluetooth-enable and trouble-code screens return through onActivityResult, which either
 * reconnects or clears the stored codes and the badge. Card expand and collapse events go to the
 * parent fragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.connected;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IObdViewModel;
import app.obd.presenter3.ObdDataPresenterImpl;
import app.obd.presenter3.ObdDataPresenter;
import app.obd.presenter2.ObdConnectionPresenter;
import obd.listeners.ObdLiveListener;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CardToggleListener;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error.OdbEngineErrorActivity;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.ObdConnectActivity;
import app.obd.details.ObdChartParam;
import app.events.navigation.ConnectionResult2.ConnectionState;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import app.obd.model.ObdLiveData;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.model.DashboardCard;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.ObdDashboardListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class ConnectStartedFragment extends BaseFragment implements ObdLiveListener, CardToggleListener, ConnectionContract.View {

    public static final String TAG = "PELNODEX CONNECT STARTED";
    private static final String ARG_CONNECT_MODEL = "CONNECT_MODEL";
    /**
     * Request code for the system Bluetooth-enable dialog. onActivityResult tests it next to
     * OdbEngineErrorActivity.REQUEST_CODE, so the two codes must differ or both branches would run
     * for one result.
     */
    private static final Integer REQUEST_ENABLE_BLUETOOTH = 0;
    @BindView(R.id.engine_error)
    CardView cvEngineError;
    @BindView(R.id.engine_load)
    CardView cvEngineLoad;
    @BindView(R.id.engine_rpm)
    CardView cvEngineRpm;
    @BindView(R.id.cooler_temp)
    CardView cvCoolerTemp;
    @BindView(R.id.engine_speed)
    CardView cvEngineSpeed;
    @BindView(R.id.engine_error_image)
    ImageView imgEngineError;
    @BindView(R.id.engine_error_count)
    RelativeLayout rlEngine_error_count;
    @BindView(R.id.engine_error_count_text)
    TextView tvErrorCount;
    @BindView(R.id.engine_error_title)
    TextView tvEngineErrorTitle;
    @BindView(R.id.reconnect_button)
    Button btnReconnect;
    /** Indicates current connection status*/
    @BindView(R.id.connect_status_description)
    TextView tvConnectStatus;
    @BindView(R.id.connect_computer_layout)
    ViewGroup connectComputerLayout;
    @BindView(R.id.connect_computer_button)
    Button connectComputerButton;

    private IObdViewModel model;
    private ObdDataPresenter obdController;
    private ConnectionContract.Controller connectionController;
    private ObdConnectionPresenter modelPresenter;

    /**
     * Holds the last list of codes received and starts empty rather than null. Each onTroubleCodes
     * call replaces it with a new copy, and it is passed whole to the error screen as a parcelable
     * extra.
     */
    private ArrayList<ObdTroubleCode> troubleCodes = new ArrayList<>();
    private ObdDashboardListener parentListener;

    private ConnectionState connectionState;
    /**
     * Chooses what the reconnect button does. It becomes true after CONNECTED or CONNECTING and
     * false after UNKNOWN or FAIL, but it changes only while the views are bound.
     */
    private boolean connected = false;

    View.OnClickListener coolerTempClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openStatistics(ObdChartParam.COOLER_TEMP);
        }
    };

    View.OnClickListener engineLoadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openStatistics(ObdChartParam.ENGINE_LOAD);
        }
    };

    View.OnClickListener engineRpmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openStatistics(ObdChartParam.ENGINE_RPM);
        }
    };

    View.OnClickListener engineSpeedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openStatistics(ObdChartParam.ENGINE_SPEED);
        }
    };

    /**
     * Sends the current codes to the error screen and waits for its result. A RESULT_OK answer
     * makes onActivityResult clear them.
     */
    View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), OdbEngineErrorActivity.class);
            intent.putParcelableArrayListExtra(OdbEngineErrorActivity.EXTRA_ERROR_CODES, troubleCodes);
            startActivityForResult(intent, OdbEngineErrorActivity.REQUEST_CODE);
        }
    };

    /**
     * CONNECTING also sets connected, so a press while a connection is still forming asks for a
     * disconnect, not another reconnect.
     */
    View.OnClickListener reconnectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (connected) {
                connectionController.disconnect();
            } else {
                connectionController.reconnect();
            }
        }
    };

    /**
     * The model is stored as a Serializable argument so it survives re-creation of the fragment.
     * onCreate reads it back and passes it to the connection presenter.
     */
    public static ConnectStartedFragment newInstance(IObdViewModel model) {
        ConnectStartedFragment fragment = new ConnectStartedFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONNECT_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the parent fragment is checked, not the host activity. With any other parent,
        // parentListener stays null and onToggle does nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof ObdDashboardListener) {
            this.parentListener = (ObdDashboardListener)parent;
        }

        // The presenters are created here, before onCreate, because onCreate already calls
        // modelPresenter.onTripData.
        this.obdController = new ObdDataPresenterImpl(this);
        this.connectionController = new ConnectionController(this);
        this.modelPresenter = new ObdConnectionPresenter(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, model stays null and the connection presenter receives no trip data.
        if (getArguments() != null) {
            this.model = (IObdViewModel)getArguments().getSerializable(ARG_CONNECT_MODEL);
            modelPresenter.onTripData(this.model);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_started, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Sent on each view creation, so a re-created view sends it again.
        AnalyticsEvent.create(4301).param("connect_connected", 1).send();

        cvCoolerTemp.setOnClickListener(coolerTempClickListener);
        cvEngineLoad.setOnClickListener(engineLoadClickListener);
        cvEngineRpm.setOnClickListener(engineRpmClickListener);
        cvEngineError.setOnClickListener(errorClickListener);
        cvEngineSpeed.setOnClickListener(engineSpeedClickListener);
        btnReconnect.setOnClickListener(reconnectClickListener);

        // Gives the views the disconnected look (status entry 3, resume label, computer layout
        // hidden) until a presenter reports a real state.
        updateConnectionState(ConnectionState.UNKNOWN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the uninitialize calls in onStop, so both presenters run only between start
        // and stop.
        obdController.initialize();
        modelPresenter.initialize();
    }

    private void openStatistics(ObdChartParam param) {
        Intent intent = new Intent(getActivity(), ObdConnectActivity.class);
        // The two extras name the fragment to open in ObdConnectActivity and the chart it should
        // show.
        intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
        intent.putExtra("GO_TO_SUBFRAGMENT", param);
        getActivity().startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        obdController.uninitialize();
        modelPresenter.uninitialize();
    }

    /**
     * Left empty: this screen shows no gauge list or dynamic cards, only the fixed cards bound
     * above.
     */
    @Override
    public void onGauges(List<ObdLiveData> gauges) {
    }

    @Override
    public void onCards(List<DashboardCard> cards) {
    }

    @Override
    public void onTroubleCodes(List<ObdTroubleCode> codes) {
        // The copy keeps the caller's list and this field independent, so the clear in
        // onActivityResult cannot change the caller's list.
        this.troubleCodes = new ArrayList<>(codes);
        updateErrorCount(this.troubleCodes.size());
    }

    @Override
    public void onConnectionState(ConnectionState state) {
        updateConnectionState(state);
    }

    @Override
    public void onStateChanged(ConnectionState state) {
    }

    @Override
    public void onObdReady() {
    }

    @Override
    public void onObdLost() {
    }

    @Override
    public void onStatusText(String statusText) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reconnects only when the user agreed to turn Bluetooth on. A cancel leaves the
        // connection state as it was.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            this.connectionController.reconnect();
        }

        // Clears the codes both in the data presenter and locally, then resets the badge to 0,
        // which also brings back the white card style.
        if (requestCode == OdbEngineErrorActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            obdController.clearTroubleCodes();
            this.troubleCodes.clear();
            this.updateErrorCount(this.troubleCodes.size());
        }
    }

    private void updateErrorCount(final int errorCount) {
        // The count is final so the runnable can capture it. For example, 3 codes give the text
        // "3", a brick background, a visible badge and a white title and icon. 0 gives a white
        // card, a hidden badge and the dark title and icon.
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                tvErrorCount.setText(String.valueOf(errorCount));
                if (errorCount > 0) {
                    cvEngineError.setCardBackgroundColor(getResources().getColor(R.color.brick));
                    rlEngine_error_count.setVisibility(View.VISIBLE);
                    tvEngineErrorTitle.setTextColor(getResources().getColor(R.color.white));
                    imgEngineError.setImageResource(R.drawable.engine_white);
                } else {
                    cvEngineError.setCardBackgroundColor(getResources().getColor(R.color.white));
                    rlEngine_error_count.setVisibility(View.GONE);
                    tvEngineErrorTitle.setTextColor(getResources().getColor(R.color.black_three));
                    imgEngineError.setImageResource(R.drawable.engine);
                }
            }
        });
    }

    @Override
    public void requestBluetoothEnable() {
        // Called by the connection controller through ConnectionContract.View. The answer comes
        // back to onActivityResult under REQUEST_ENABLE_BLUETOOTH.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
    }

    public void updateConnectionState(final ConnectionState state) {
        // A null state is ignored and leaves the views and the connected flag unchanged.
        if (state != null) {
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        // UNKNOWN and FAIL share entry 3 of obd_step_connection_bar; CONNECTED
                        // uses entry 0 and CONNECTING uses entry 2.
                        case UNKNOWN:
                        case FAIL:
                            // The btnReconnect check skips the update once the views are unbound.
                            // The connected flag then keeps its old value as well.
                            if (btnReconnect != null) {
                                tvConnectStatus.setText(getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[3]);
                                btnReconnect.setText(getContext().getResources().getString(R.string.resume));
                                connected = false;
                                connectComputerLayout.setVisibility(View.GONE);
                            }
                            break;
                        case CONNECTED:
                            // Sent on every CONNECTED state, even when the views are not bound.
                            AnalyticsEvent.create(4307).send();
                            if (btnReconnect != null) {
                                tvConnectStatus.setText(getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[0]);
                                btnReconnect.setText(getContext().getResources().getString(R.string.disconnect_obd));
                                connected = true;
                                connectComputerLayout.setVisibility(View.VISIBLE);
                                // The shortcut layout is visible only in CONNECTED, and its click
                                // listener is set again on each CONNECTED state.
                                connectComputerButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The intent is built with AppContext.CONTEXT rather than
                                        // the activity. animateTransition is then called with the
                                        // current activity right after startActivity.
                                        final Intent intent = new Intent(AppContext.CONTEXT, ObdConnectActivity.class);
                                        startActivity(intent);
                                        ActivityNavigator.animateTransition(getActivity());
                                    }
                                });
                            }
                            break;
                        case CONNECTING:
                            if (btnReconnect != null) {
                                tvConnectStatus.setText(getContext().getResources().getStringArray(R.array.obd_step_connection_bar)[2]);
                                btnReconnect.setText(getContext().getResources().getString(R.string.disconnect_obd));
                                // Counted as connected so that the button offers disconnect while
                                // the connection is forming.
                                connected = true;
                                connectComputerLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onToggle(boolean expanding, ToggleState state) {
        // ToggleState is not read. Only the direction decides whether the parent hears
        // onCardExpanded or onCardCollapsed.
        if (expanding) {
            if (this.parentListener != null) {
                this.parentListener.onCardExpanded();
            }
        } else {
            if (this.parentListener != null) {
                this.parentListener.onCardCollapsed();
            }
        }
    }
}
