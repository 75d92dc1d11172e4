/*
 * Shows a price layout with one bound date view, set to fixed text when the view is created. The
 * fragment carries no arguments and handles no events.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PriceFragment extends BaseFragment {

    @BindView(R.id.evlanor_school_date)
    TextView date;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("pl"));

    /**
     * Empty bundle, matching the other event fragments.
     */
    public static PriceFragment newInstance() {
        final Bundle args = new Bundle();
        PriceFragment fragment = new PriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_price_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is a literal, unlike the other event fragments, so it is the same on every view
        // creation whatever the current date.
        date.setText("3.12.2017");
    }
}
