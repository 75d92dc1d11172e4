/*
 * Shows the progress module. The model given to newInstance is stored as a serializable argument
 * and read back in onCreate. When the view is created, its coupon count and passed count go into
 * two labels, next to the same week countdown the empty module shows.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.ISchoolActionProtobufModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import app.dashboard.power.CountdownFormatter;

public class PassingSubFragment extends BaseFragment {
    public static final String TAG = "SchoolPassingFragment";
    public static final String MODEL_ARG_KEY = "SchoolPassingFragment";

    @BindView(2131429061)
    TextView jackpotCount;

    @BindView(2131429072)
    TextView passesCounter;

    @BindView(2131429105)
    TextView date;

    /**
     * Restored from the arguments in onCreate rather than kept only in memory, so it is set again
     * when the system recreates the fragment.
     */
    ISchoolActionProtobufModel model;

    public static PassingSubFragment newInstance(ISchoolActionProtobufModel model) {
        Bundle args = new Bundle();
        args.putSerializable(MODEL_ARG_KEY, model);
        PassingSubFragment fragment = new PassingSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key the field keeps its earlier value, which is null on a fresh instance.
        if (getArguments() != null && getArguments().containsKey(MODEL_ARG_KEY))
            model = (ISchoolActionProtobufModel) getArguments().getSerializable(MODEL_ARG_KEY);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_progress_module, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // model must be non-null here because its getters are called directly. Numbers are shown
        // with String.valueOf, so a count of 7 appears as "7".
        jackpotCount.setText(String.valueOf(model.getCountOfCoupons()));
        passesCounter.setText(String.valueOf(model.getPassed()));
        date.setText(CountdownFormatter.formatWeekLeft(getContext()));
    }
}
