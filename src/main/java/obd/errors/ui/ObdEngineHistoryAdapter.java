/*
 * RecyclerView adapter for past trouble-code records that reuses the error row layout. Each bind
 * hides the row's search button and shows the date, so recycled rows always look like history
 * rows. The code, description and date come from the record. setHistoryItems swaps in a whole new
 * list and redraws it.
 */
package obd.errors.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.connect.simulator.TroubleCodeRecord;

import pl.lorletix.features.connectui.R;

public class ObdEngineHistoryAdapter extends RecyclerView.Adapter<ObdEngineHistoryAdapter.HistoryViewHolder> {

    private List<TroubleCodeRecord> historyItems;


    public ObdEngineHistoryAdapter(List<TroubleCodeRecord> list) {
        this.historyItems = list;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.odb_engine_error_row, parent, false);
        return new HistoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        TroubleCodeRecord record = historyItems.get(position);
        // Set on every bind because the shared row layout carries a search button that history
        // rows do not use.
        holder.searchButton.setVisibility(View.GONE);
        holder.dateView.setVisibility(View.VISIBLE);
        holder.numberView.setText(record.getCode());
        holder.descriptionView.setText(record.getDescription());
        holder.dateView.setText(record.getDate());

    }

    public void setHistoryItems(List<TroubleCodeRecord> list){
        historyItems = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this call throws.
        return historyItems.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView numberView;
        public TextView descriptionView;
        public TextView searchButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            this.dateView = (TextView)itemView.findViewById(R.id.error_date);
            this.numberView = (TextView)itemView.findViewById(R.id.error_number);
            this.descriptionView = (TextView)itemView.findViewById(R.id.error_description);
            // Held as TextView; a Button is a TextView subclass, so the cast works for the row's
            // button.
            this.searchButton = (TextView) itemView.findViewById(R.id.odb_error_google_search_button);
        }

    }
}
