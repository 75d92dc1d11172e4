/*
 * RecyclerView adapter for current trouble codes, where each row shows a code, a description and a
 * search button. The list is held by reference, and setErrorList replaces it wholesale and redraws
 * every row. A tap on a row's search button looks up that row's code through getTroubleCode and
 * passes it to the StringListener.
 */
package obd.errors.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chart.StringListener;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

public class ObdEngineErrorAdapter extends RecyclerView.Adapter<ObdEngineErrorAdapter.ErrorViewHolder> {

    private List<ObdTroubleCode> errorList;
    private StringListener listener;

    public ObdEngineErrorAdapter(List<ObdTroubleCode> list, StringListener odbErrorAdapterInterface) {
        this.errorList = list;
        this.listener = odbErrorAdapterInterface;
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.odb_engine_error_row, parent, false);
        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder, int position) {
        ObdTroubleCode error = errorList.get(position);
        // The row's date view is not filled here and keeps whatever the layout gives it.
        holder.numberView.setText(error.getCode());
        holder.descriptionView.setText(error.getDescription());
    }

    public ObdTroubleCode getTroubleCode(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return errorList.get(position);
    }

    public void setErrorList(List<ObdTroubleCode> list){
        errorList = list;
        // A full data-set refresh rebinds all rows without item animations.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this call throws.
        return errorList.size();
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView dateView;
        public TextView numberView;
        public TextView descriptionView;
        public Button googleSearchButton;

        public ErrorViewHolder(View itemView)
        {
            super(itemView);

            this.dateView = (TextView)itemView.findViewById(R.id.error_date);
            this.numberView = (TextView)itemView.findViewById(R.id.error_number);
            this.descriptionView = (TextView)itemView.findViewById(R.id.error_description);
            this.googleSearchButton = (Button) itemView.findViewById(R.id.odb_error_google_search_button);
            // The holder is its own click listener, so each row view gets one listener.
            googleSearchButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the code sent always belongs to the row bound
            // at that moment.
            listener.onMessage(getTroubleCode(getAdapterPosition()).getCode());
        }
    }
}
