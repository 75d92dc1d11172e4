/*
 * Binds a list of Track objects to RecyclerView rows showing start and end place and time. One
 * selected position gets a framed background. A click records the new selection and reports the
 * track to the TrackSelectListener. The listener is expected to call highlightPosition, which
 * redraws every row.
 */
package app.obd.tracklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.network.model.Track;

import app.device.TimeUtils;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {

    private Context context;

    private List<Track> tracks;

    private TrackSelectListener listener;

    /**
     * Defaults to 0, so the first row is framed until another position is set.
     */
    private int selectedPosition;

    public interface TrackSelectListener {

        void onTrackSelected(Track track, int position);
    }

    public TrackListAdapter(Context context, List<Track> tracks, TrackSelectListener listener) {

        super();
        this.context = context;
        this.tracks = tracks;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TrackViewHolder viewHolder, int position) {

        final Track track = tracks.get(position);
        // A null or empty place shows the obd_no_track_text string instead.
        if (track.getStartPlace() != null && !track.getStartPlace().equals(""))
            viewHolder.beginRouteView.setText(track.getStartPlace());
        else
            viewHolder.beginRouteView.setText(context.getResources().getString(R.string.obd_no_track_text));
        if (track.getEndPlace() != null && !track.getEndPlace().equals(""))
            viewHolder.endRouteView.setText(track.getEndPlace());
        else
            viewHolder.endRouteView.setText(context.getResources().getString(R.string.obd_no_track_text));
        viewHolder.beginTimeView.setText(TimeUtils.formatTime(track.getStartDate()));
        viewHolder.endTimeView.setText(TimeUtils.formatTime(track.getEndDate()));
        // Both branches set a background because recycled rows may still carry the frame from an
        // earlier bind.
        if (selectedPosition == position)
            viewHolder.contentLayout.setBackgroundResource(R.drawable.obd_statistics_selected_track_frame);
        else
            viewHolder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_obd_track, viewGroup, false);

        return new TrackViewHolder(view);
    }

    public void highlightPosition(int position) {

        selectedPosition = position;
        // Rebinding every row removes the frame from the previous selection as well as drawing the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return tracks.size();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;

        public TextView beginTimeView, endTimeView, beginRouteView, endRouteView;

        public TrackViewHolder(View itemView) {

            super(itemView);
            beginTimeView = itemView.findViewById(R.id.begin_route_time);
            endTimeView = itemView.findViewById(R.id.end_route_time);
            beginRouteView = itemView.findViewById(R.id.begin_route);
            endRouteView = itemView.findViewById(R.id.end_route);
            contentLayout = itemView.findViewById(R.id.row_track_content);
            contentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Only the index changes here; no redraw happens until highlightPosition runs.
                    getOuterAdapter().selectedPosition = position;
                    // The track is read from the adapter's list at the clicked index.
                    listener.onTrackSelected(tracks.get(selectedPosition), selectedPosition);
                }
            });
        }

        /**
         * Gives the click handler the enclosing adapter so it can write selectedPosition.
         */
        final TrackListAdapter getOuterAdapter() {

            return TrackListAdapter.this;
        }
    }
}
