/*
 * Shows four selectable cards, one per chart parameter, and a frame that hosts a child details
 * fragment for the chosen parameter. The parameter comes from the arguments on first creation or
 * from saved state after recreation. onCreate finds the existing child by tag or builds a new one,
 * and onViewCreated wires the card clicks, marks the current card, sets the action bar title and
 * places the child in the frame. Each click clears all cards, selects one, and pushes the
 * parameter to the child, the title and the listener given to setListener.
 */
package app.obd.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import pl.lorletix.features.connectui.R;

public class ObdStatisticFragment extends Fragment {

    public static final String TAG = "OBD_STATISTIC_FRAGMENT";
    /**
     * Receives every parameter chosen by a card click; it is dereferenced without a check, so
     * setListener has to run before the first click.
     */
    private ObdParamSelectionListener listener;
    /**
     * The same key is used in the arguments bundle and in the saved-state bundle, so onCreate
     * reads it the same way in both branches.
     */
    private static final String ARG_PARAM = "param";

    /**
     * Null when the fragment was built without arguments and nothing was saved; in that case no
     * card gets selected.
     */
    private ObdChartParam selectedParam;

    public FrameLayout frameLayout;

    /**
     * The cards are looked up in onCreateView, so the click handlers and selectCard only work once
     * the view exists.
     */
    public CardView engineLoadCard;
    public CardView coolerTempCard;
    public CardView engineRpmCard;
    public CardView engineSpeedCard;

    /**
     * After recreation this is looked up by tag rather than rebuilt, so the frame does not end up
     * with a second details instance.
     */
    private ObdStatisticDetailsFragment detailsFragment;

    /**
     * All four handlers follow one pattern: clear every card, select the clicked one, remember the
     * parameter, then notify.
     */
    private View.OnClickListener engineLoadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearCardSelection();
            engineLoadCard.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_LOAD;
            onParamSelected(selectedParam);
        }
    };

    private View.OnClickListener engineRpmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearCardSelection();
            engineRpmCard.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_RPM;
            onParamSelected(selectedParam);
        }
    };

    private View.OnClickListener coolerTempClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearCardSelection();
            coolerTempCard.setSelected(true);
            selectedParam = ObdChartParam.COOLER_TEMP;
            onParamSelected(selectedParam);
        }
    };

    private View.OnClickListener engineSpeedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearCardSelection();
            engineSpeedCard.setSelected(true);
            selectedParam = ObdChartParam.ENGINE_SPEED;
            onParamSelected(selectedParam);
        }
    };

    /**
     * Resetting all four cards keeps exactly one selected after a click, because each handler
     * selects its own card right after this.
     */
    private void clearCardSelection() {
        coolerTempCard.setSelected(false);
        engineLoadCard.setSelected(false);
        engineRpmCard.setSelected(false);
        engineSpeedCard.setSelected(false);
    }

    /**
     * The parameter travels in the arguments bundle, so it survives the system recreating the
     * fragment without this factory.
     */
    public static ObdStatisticFragment newInstance(ObdChartParam param) {
        ObdStatisticFragment fragment = new ObdStatisticFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the host is an AppCompatActivity; getValue supplies the string resource id used as
     * the title.
     */
    public void updateActionBarTitle(final ObdChartParam selectedParam) {
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar); // Object is not null in this place thanks to previous if statement.
            actionBar.setTitle(Objects.requireNonNull(getContext()).getResources().getString(selectedParam.getValue()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so a card picked by a click survives a
        // rotation instead of reverting to the initial parameter.
        if (savedInstanceState != null) {
            selectedParam = (ObdChartParam) savedInstanceState.getSerializable(ARG_PARAM);
            // This tag must match the one passed to replace in onViewCreated, or the restored
            // child is not found.
            detailsFragment = (ObdStatisticDetailsFragment) getChildFragmentManager().findFragmentByTag("ObdStatisticDetailsFragment");
        } else {
            if (getArguments() != null) {
                selectedParam = (ObdChartParam) getArguments().getSerializable(ARG_PARAM);
            }
        }

        // Covers a first creation and a recreation where no child was registered under the tag.
        if (detailsFragment == null) {
            detailsFragment = ObdStatisticDetailsFragment.newInstance(selectedParam);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.obd_statistic_fragment, container, false);
        // statistics details frame
        frameLayout = view.findViewById(R.id.obd_statistic_frame);

        // card for engine load statistic
        engineLoadCard = view.findViewById(R.id.engine_load);

        // card for cooler temperature statistic
        coolerTempCard = view.findViewById(R.id.cooler_temp);

        // card for engine rpm statistic
        engineRpmCard = view.findViewById(R.id.engine_rpm);

        // card for engine speed statistic
        engineSpeedCard = view.findViewById(R.id.engine_speed);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the last clicked parameter for onCreate to restore.
        outState.putSerializable(ARG_PARAM, selectedParam);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        engineLoadCard.setOnClickListener(engineLoadClickListener);
        engineRpmCard.setOnClickListener(engineRpmClickListener);
        coolerTempCard.setOnClickListener(coolerTempClickListener);
        engineSpeedCard.setOnClickListener(engineSpeedClickListener);
        // Only marks the card; unlike a click, it does not notify the child or the listener.
        selectCard(selectedParam);

        updateActionBarTitle(selectedParam);

        // Replacing under the fixed tag keeps a single child in the frame; commitAllowingStateLoss
        // lets the commit run even after state is saved, at the cost that this transaction may not
        // be restored.
        getChildFragmentManager().beginTransaction().replace(R.id.obd_statistic_frame, detailsFragment, "ObdStatisticDetailsFragment").commitAllowingStateLoss();
    }

    public void setListener(ObdParamSelectionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Only sets the matching card and leaves the others as they are; a null parameter selects
     * none.
     */
    public void selectCard(ObdChartParam param) {
        if (param == ObdChartParam.COOLER_TEMP) {
            coolerTempCard.setSelected(true);
        }
        if (param == ObdChartParam.ENGINE_LOAD) {
            engineLoadCard.setSelected(true);
        }
        if (param == ObdChartParam.ENGINE_RPM) {
            engineRpmCard.setSelected(true);
        }
        if (param == ObdChartParam.ENGINE_SPEED) {
            engineSpeedCard.setSelected(true);
        }
    }

    /**
     * The child is updated first, then the title, then the listener, which must be non-null here.
     */
    public void onParamSelected(ObdChartParam param) {
        detailsFragment.setObdParamTag(param);
        updateActionBarTitle(param);
        listener.onParamSelected(param);
    }
}
