/*
 * Screen listing stored historical trouble codes. onCreateView loads the records from
 * ObdSampleDatabase and, if any exist, shows them through ObdEngineHistoryAdapter in a vertical
 * list; otherwise it shows the empty-state text. The context saved in onAttach feeds the layout
 * manager.
 */
package obd.errors.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.connect.simulator.ObdSampleDatabase;
import app.connect.simulator.TroubleCodeRecord;

import pl.lorletix.features.connectui.R;

/**
 * This fragment represents the list of the errors
 */
public class ObdEngineHistoryListFragment extends Fragment {

    public static String TAG = "ObdEngineHistoryListFragment";

    private RecyclerView historyList;
    private View contentView;
    private TextView emptyStateText;
    private ObdEngineHistoryAdapter adapter;
    private Context context;
    /**
     * This empty list is replaced by the database result in onCreateView.
     */
    private ArrayList<TroubleCodeRecord> historyItems = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        contentView = inflater.inflate(R.layout.obd_engine_history_list_fragment, container, false);
        emptyStateText = (TextView) contentView.findViewById(R.id.history_empty_state);
        historyList = (RecyclerView) contentView.findViewById(R.id.historical_errors);
        // Queried on every view creation, so coming back from the back stack reloads the history.
        historyItems = ObdSampleDatabase.getInstance(getContext()).getHistoricalErrors();

        // A null or empty result shows only the empty-state text and never creates an adapter.
        if (historyItems!=null && historyItems.size()>0) {
            adapter = new ObdEngineHistoryAdapter(historyItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            historyList.setLayoutManager(layoutManager);
            historyList.setHasFixedSize(true);
            historyList.setNestedScrollingEnabled(false);
            historyList.setAdapter(adapter);
        }else{
            emptyStateText.setVisibility((View.VISIBLE));
        }

        return contentView;
    }
}
