/*
 * Shows Track items as rows in a RecyclerView and keeps one selected row index, which gets a
 * framed background. onBindViewHolder fills each row from its Track, shows a placeholder string
 * for an empty place, and chooses the frame or a white background by comparing the row index with
 * the stored index. That index is shared by setSelection and the row click handler. A click
 * updates the index and reports the track to the listener but does not rebind, so the frame moves
 * only when rows are bound again.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.libraries.network.model.Track;
import app.device.TimeUtils;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class ObdTrackListAdapter extends RecyclerView.Adapter<ObdTrackListAdapter.TrackViewHolder> {

    private List<Track> tracks;
    private OnTrackSelectedListener listener;
    /**
     * Index of the framed row. An int field starts at 0, so the first row is framed until the
     * index changes.
     */
    private int position;

    /**
     * The list is kept as passed, so the adapter draws whatever that list holds whenever rows are
     * bound.
     */
    public ObdTrackListAdapter(List<Track> tracks, OnTrackSelectedListener listener) {
        this.tracks = tracks;
        this.listener = listener;
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_obd_track, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, final int position) {
        // The position parameter hides the selection field, which is read below as this.position.
        Track item = tracks.get(position);
        // A start place that is null or the empty string shows the obd_no_track_text placeholder
        // instead.
        if (item.getStartPlace() != null && !item.getStartPlace().equals("")) {
            holder.startPlace.setText(item.getStartPlace());
        } else {
            holder.startPlace.setText(AppContext.getContext().getResources().getString(R.string.obd_no_track_text));
        }
        if (item.getEndPlace() != null && !item.getEndPlace().equals("")) {
            holder.endPlace.setText(item.getEndPlace());
        } else {
            holder.endPlace.setText(AppContext.getContext().getResources().getString(R.string.obd_no_track_text));
        }
        // track dates are in seconds, the formatter takes milliseconds
        holder.startHour.setText(TimeUtils.formatTime(item.getStartDate() * 1000L));
        // The 1000L literal makes the product a long, so an int seconds value such as 3,000,000
        // becomes 3,000,000,000 ms without overflowing.
        holder.endHour.setText(TimeUtils.formatTime(item.getEndDate() * 1000L));
        // Holders are reused, so the else branch has to reset the white background. Without it, a
        // recycled row could keep the frame from an earlier selection.
        if (this.position == position) {
            holder.content.setBackgroundResource(R.drawable.obd_statistics_selected_track_frame);
        } else {
            holder.content.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Replaces the index and rebinds every row, which clears the old frame and draws the new one.
     * pos is not checked, so a value outside the list frames no row.
     */
    public void setSelection(int pos) {
        position = pos;
        notifyDataSetChanged();
    }

    /**
     * The holder is a non-static inner class so its click handler can read and write the adapter's
     * position, tracks and listener.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.begin_route_time)
        TextView startHour;
        @BindView(R.id.end_route_time)
        TextView endHour;
        @BindView(R.id.begin_route)
        TextView startPlace;
        @BindView(R.id.end_route)
        TextView endPlace;
        @BindView(R.id.row_track_content)
        RelativeLayout content;

        public TrackViewHolder(View view) {
            super(view);
            // Views must be bound before the listener is set, because content is null until this
            // call.
            ButterKnife.bind(this, view);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // the data is waiting for layout, so such clicks are ignored.
                    int clicked = getAdapterPosition();
                    if (clicked == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Updates the selection without calling notify. The old and new rows keep
                    // their backgrounds until something rebinds them.
                    position = clicked;
                    listener.onTrackSelected(tracks.get(position), position);
                }
            });
        }
    }

    /**
     * Receives the clicked Track together with its index in the adapter's list.
     */
    public interface OnTrackSelectedListener {
        void onTrackSelected(Track track, int position);
    }
}
