/*
 * Shows the prize module. It takes no model and, after the view is created, puts a fixed date
 * string into its single label.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PrizeSubFragment extends BaseFragment {
    public static final String TAG = "SchoolPriceFragment";

    @BindView(2131429105)
    TextView date;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("pl"));

    /**
     * Supplies an empty argument bundle; nothing in this class reads it.
     */
    public static PrizeSubFragment newInstance() {
        Bundle args = new Bundle();
        PrizeSubFragment fragment = new PrizeSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_price_module, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label text depends on no argument and not on the current time, so every instance
        // shows the same value.
        date.setText("31.12.2018");
    }
}
