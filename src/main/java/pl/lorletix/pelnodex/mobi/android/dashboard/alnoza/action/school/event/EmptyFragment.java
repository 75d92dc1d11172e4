/*
 * Renders a layout with one bound text view and nothing to interact with. The text is computed
 * again each time the view is created, and EmptyFragment_ViewBinding must have filled the date
 * field by then.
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

/**
 * Shows only a date line, whose text comes from CountdownFormatter.formatWeekLeft.
 */
public class EmptyFragment extends BaseFragment {

    @BindView(R.id.evlanor_school_date)
    TextView date;

    /**
     * Attaches an empty bundle so getArguments is never null, the same construction pattern as the
     * other event fragments.
     */
    public static EmptyFragment newInstance() {
        final Bundle args = new Bundle();
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_empty_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back to this screen recomputes the text; an
        // unbound date field here throws NullPointerException.
        date.setText(CountdownFormatter.formatWeekLeft(getContext()));
    }
}
