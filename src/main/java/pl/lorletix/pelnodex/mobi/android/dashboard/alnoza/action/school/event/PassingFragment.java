/*
 * Shows a progress layout with three bound text views, of which only date is set here;
 * passesCounter and jacpotCount keep whatever text the layout gives them. The date text comes from
 * the same formatter as in EmptyFragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import app.dashboard.power.CountdownFormatter;

public class PassingFragment extends BaseFragment {

    @BindView(R.id.evlanor_passes_counter)
    TextView passesCounter;
    @BindView(R.id.evlanor_jackpot_count)
    TextView jacpotCount;
    @BindView(R.id.evlanor_school_date)
    TextView date;

    /**
     * Empty bundle, following the other event fragments; nothing is read back from it.
     */
    public static PassingFragment newInstance() {
        final Bundle args = new Bundle();
        PassingFragment fragment = new PassingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_progress_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recomputed each time the view is created, so the text matches the moment the screen is
        // shown.
        date.setText(CountdownFormatter.formatWeekLeft(getContext()));
    }
}
