/*
 * Displays saved trouble code records in a RecyclerView, reusing the same row layout as the live
 * error list. Each row shows the record's code, description and date string, and hides the search
 * control. setHistoryItems replaces the backing list and refreshes every row.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.connect.simulator.TroubleCodeRecord;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

/**
 * No click handling is set up here, so rows in this list do not react to taps.
 */
public class ObdHistoricalErrorRecyclerAdapter extends RecyclerView.Adapter<ObdHistoricalErrorRecyclerAdapter.ErrorViewHolder> {
    private List<TroubleCodeRecord> historyItems;

    public ObdHistoricalErrorRecyclerAdapter(List<TroubleCodeRecord> historyItems) {
        this.historyItems = historyItems;
    }

    /**
     * Keeps the given list by reference, so callers should pass a new list rather than change this
     * one in place.
     */
    public void setHistoryItems(List<TroubleCodeRecord> historyItems) {
        this.historyItems = historyItems;
        notifyDataSetChanged();
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.odb_engine_error_row, viewGroup, false);

        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder errorViewHolder, int i) {
        TroubleCodeRecord entry = historyItems.get(i);
        // Visibility is set on every bind because rows are recycled and the shared layout also
        // serves the live list; setting it each time keeps the search button hidden and the date
        // shown.
        errorViewHolder.tvGoogleSearch.setVisibility(View.GONE);
        errorViewHolder.tvErrorDate.setVisibility(View.VISIBLE);
        errorViewHolder.tvErrorNumber.setText(entry.getCode());
        errorViewHolder.tvErrorDescription.setText(entry.getDescription());
        // The date is shown as stored, in the text form it was saved in.
        errorViewHolder.tvErrorDate.setText(entry.getDate());
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.error_number)
        TextView tvErrorNumber;

        @BindView(R.id.error_date)
        TextView tvErrorDate;

        @BindView(R.id.error_description)
        TextView tvErrorDescription;

        @BindView(R.id.odb_error_google_search_button)
        TextView tvGoogleSearch;

        public ErrorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
