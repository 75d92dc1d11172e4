/*
 * Fills the empty-state module. It inflates a fixed layout and, once the view exists, writes the
 * week countdown text into its one bound label. It reads no arguments, so the empty bundle from
 * newInstance only lets the system rebuild it the same way.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import app.dashboard.power.CountdownFormatter;

/**
 * Sub-screen for EMPTY_TYPE. It takes no model and only shows the text from
 * CountdownFormatter.formatWeekLeft.
 */
public class EmptySubFragment extends BaseFragment {
    public static final String TAG = "SchoolEmptyFragment";

    @BindView(2131429105)
    TextView date;

    public static EmptySubFragment newInstance() {
        Bundle args = new Bundle();
        EmptySubFragment fragment = new EmptySubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_empty_module, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date field must already be bound at this point. The text is set again every time the
        // view is created, so nothing about it has to be saved across view recreation.
        date.setText(CountdownFormatter.formatWeekLeft(getContext()));
    }
}
