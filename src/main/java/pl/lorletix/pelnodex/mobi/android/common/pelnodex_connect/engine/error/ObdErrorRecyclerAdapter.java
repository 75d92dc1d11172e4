/*
 * Displays a list of current trouble codes in a RecyclerView, one inflated row per code showing
 * its code and description. Each row's search view reports a click back to the StringListener
 * passed in, sending the code of the clicked row. The list is held by reference, and
 * setTroubleCodes swaps it and redraws every row.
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

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.chart.StringListener;

public class ObdErrorRecyclerAdapter extends RecyclerView.Adapter<ObdErrorRecyclerAdapter.ErrorViewHolder> {
    private List<ObdTroubleCode> troubleCodes;
    private StringListener listener;

    /**
     * The listener must not be null, because onClick calls it without a check.
     */
    public ObdErrorRecyclerAdapter(List<ObdTroubleCode> troubleCodes, StringListener listener) {
        this.troubleCodes = troubleCodes;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, since no diff is computed between the old and new
     * lists.
     */
    public void setTroubleCodes(List<ObdTroubleCode> troubleCodes) {
        this.troubleCodes = troubleCodes;
        notifyDataSetChanged();
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.odb_engine_error_row, parent, false);

        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within getItemCount, which reads the same
        // list.
        ObdTroubleCode troubleCode = troubleCodes.get(position);
        holder.tvErrorNumber.setText(troubleCode.getCode());
        holder.tvErrorDescription.setText(troubleCode.getDescription());
    }

    @Override
    public int getItemCount() {
        return troubleCodes.size();
    }

    public ObdTroubleCode getTroubleCode(int position) {
        return troubleCodes.get(position);
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
            // The holder itself handles clicks so it can look up its current adapter position when
            // a click happens.
            tvGoogleSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row may have been removed or not yet laid out; in that case NO_POSITION is
            // returned and the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Sends only the code string of the clicked entry, read again from the current list
            // through getTroubleCode.
            listener.onMessage(getTroubleCode(position).getCode());
        }
    }
}
