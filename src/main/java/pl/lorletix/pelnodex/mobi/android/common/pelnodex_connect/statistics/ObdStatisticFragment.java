/*
 * Shows four selectable cards for engine load, cooler temperature, engine speed and engine RPM
 * above a child ObdStatisticDetailsFragment in obd_statistic_frame. selectedParam comes from the
 * arguments on first creation or from saved state on recreation. It decides which card is
 * highlighted and what the action bar title says. Tapping a card clears the other highlights,
 * stores the new parameter and calls selectParam, which updates the child fragment, the title and
 * the ConnectView passed to setDetailsCallback. A host must set that callback before any card is
 * tapped, because selectParam uses it without a check.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.obd.details.ObdChartParam;
import app.chart.ConnectView;
import app.obd.details.ObdStatisticDetailsFragment;

public class ObdStatisticFragment extends BaseFragment {

    public static final String TAG = "OBD_STATISTIC_FRAGMENT";

    @BindView(R.id.engine_load)
    CardView cvEngineLoad;

    @BindView(R.id.cooler_temp)
    CardView cvCoolerTemp;

    @BindView(R.id.engine_speed)
    CardView cvEngineSpeed;

    @BindView(R.id.engine_rpm)
    CardView cvEngineRpm;

    @BindView(R.id.obd_statistic_frame)
    FrameLayout frameLayout;
    private ObdStatisticDetailsFragment detailsFragment;
    private ObdChartParam selectedParam;
    private ConnectView detailsCallback;
    /**
     * Used both for the creation arguments and for the saved instance state.
     */
    private static final String PARAM_KEY = "param";

    /**
     * param may be null, which starts the screen with no card selected.
     */
    public static ObdStatisticFragment newInstance(ObdChartParam param) {
        ObdStatisticFragment statisticFragment = new ObdStatisticFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_KEY, param);
        statisticFragment.setArguments(args);
        return statisticFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectedParam = (ObdChartParam) savedInstanceState.getSerializable(PARAM_KEY);
            // The child fragment is looked up by the tag used in onViewCreated, so a recreated
            // screen reuses the restored child rather than adding a second one.
            detailsFragment = (ObdStatisticDetailsFragment) getChildFragmentManager().findFragmentByTag("ObdStatisticDetailsFragment");

        } else if (getArguments() != null) {
            selectedParam = (ObdChartParam) getArguments().getSerializable(PARAM_KEY);
        }

        // Reached on first creation, and also on recreation when no child was found under the tag.
        if (detailsFragment == null) {
            detailsFragment = ObdStatisticDetailsFragment.newInstance(selectedParam);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current choice, not the argument, so a card picked by tapping stays selected
        // after recreation.
        outState.putSerializable(PARAM_KEY, selectedParam);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.obd_statistic_fragment, container, false);
    }

    /**
     * Each card listener follows the same order: clear all highlights, mark its own card, store
     * its parameter, then call selectParam.
     */
    private View.OnClickListener engineLoadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearSelection();
            cvEngineLoad.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_LOAD;
            selectParam(selectedParam);
        }
    };

    private View.OnClickListener engineRpmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearSelection();
            cvEngineRpm.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_RPM;
            selectParam(selectedParam);
        }
    };

    private View.OnClickListener coolerTempClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearSelection();
            cvCoolerTemp.setSelected(true);
            selectedParam = ObdChartParam.COOLER_TEMP;
            selectParam(selectedParam);
        }
    };

    private View.OnClickListener engineSpeedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearSelection();
            cvEngineSpeed.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_SPEED;
            selectParam(selectedParam);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cvEngineLoad.setOnClickListener(engineLoadClickListener);
        cvEngineRpm.setOnClickListener(engineRpmClickListener);
        cvCoolerTemp.setOnClickListener(coolerTempClickListener);
        cvEngineSpeed.setOnClickListener(engineSpeedClickListener);

        // highlightSelected only turns highlights on, so a null parameter leaves every card
        // unselected.
        highlightSelected(selectedParam);
        updateTitle(selectedParam);

        // The tag must match the lookup in onCreate for the restored child to be found.
        getChildFragmentManager().beginTransaction().replace(R.id.obd_statistic_frame, detailsFragment, "ObdStatisticDetailsFragment").commit();
    }

    public void updateTitle(final ObdChartParam param) {
        // The host must be an AppCompatActivity; the title is the parameter's toString, and null
        // or a missing action bar leaves it unchanged.
        if (param != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(param.toString());
        }
    }

    private void clearSelection() {
        cvCoolerTemp.setSelected(false);
        cvEngineLoad.setSelected(false);
        cvEngineRpm.setSelected(false);
        cvEngineSpeed.setSelected(false);
    }

    public void selectParam(ObdChartParam obdParam) {
        // The child fragment is changed first, then the title, then the callback is told about the
        // new parameter.
        detailsFragment.changeParam(obdParam);
        updateTitle(obdParam);
        detailsCallback.onObdParamChanged(obdParam);
    }

    public void highlightSelected(final ObdChartParam obdParam) {
        // The constants are distinct, so at most one card is marked for any value.
        if (obdParam == ObdChartParam.COOLER_TEMP) {
            cvCoolerTemp.setSelected(true);
        }
        if (obdParam == ObdChartParam.ENGINE_LOAD) {
            cvEngineLoad.setSelected(true);
        }
        if (obdParam == ObdChartParam.ENGINE_RPM) {
            cvEngineRpm.setSelected(true);
        }
        if (obdParam == ObdChartParam.ENGINE_SPEED) {
            cvEngineSpeed.setSelected(true);
        }
    }

    public void setDetailsCallback(ConnectView callback) {
        detailsCallback = callback;
    }

    /**
     * After this call, tapping a card fails at the callback until setDetailsCallback is called
     * again.
     */
    public void clearDetailsCallback() {
        detailsCallback = null;
    }
}
