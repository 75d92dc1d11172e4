/*
 * Shows tracks in a RecyclerView, one row per TrackModel, with score, date, distance and, for
 * tracks with a non-empty uuid, duration and start time. The score picks both a one-decimal text
 * and a coloured circle background for the row. Rows with a non-empty uuid forward clicks on their
 * style container to the OnTravelClickListener together with several of the row's views. The view
 * holder finds the row views once, and the adapter reads them through its static getters.
 */
package app.travel.drivestyle.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DateFormats;
import app.device.DistanceFormatter;
import app.device.TimeUtils;
import app.road.dao.TrackModel;
import app.travel.util.RoadLogger;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.List;

import pl.lorletix.features.prirenor.R;

public class DriveStyleRecyclerAdapter extends RecyclerView.Adapter<DriveStyleRecyclerAdapter.DriveStyleViewHolder> {

    /**
     * Tag written with each bind log line.
     */
    private final String logTag = "DriveStyleRecyclerAdapter";
    private Context context;
    /**
     * Stored as passed, not copied, so the caller's later changes to this list show once the
     * adapter is notified.
     */
    private List<TrackModel> items;

    /**
     * Holds the row views found once when the row is created, so binding does not search the
     * layout again.
     */
    static public class DriveStyleViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView distanceText;
        private TextView durationText;
        private TextView timeText;
        private TextView driveStyleText;
        private RelativeLayout drivestyleContainer;

        private RelativeLayout mainContainer;
        private RelativeLayout transitionContainer;
        private ImageView driveStyleCircle;

        public DriveStyleViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.dateText);
            distanceText = (TextView) itemView.findViewById(R.id.distanceText);
            durationText = (TextView) itemView.findViewById(R.id.durationText);
            timeText = (TextView) itemView.findViewById(R.id.timeText);
            driveStyleText = (TextView) itemView.findViewById(R.id.driveStyleText);
            drivestyleContainer = (RelativeLayout) itemView.findViewById(R.id.drivestyleContainer);
            mainContainer = (RelativeLayout) itemView.findViewById(R.id.mainContainer);
            transitionContainer = (RelativeLayout) itemView.findViewById(R.id.transitionContainer);

            driveStyleCircle = (ImageView) itemView.findViewById(R.id.driveStyleCircle);
        }

        /**
         * The getters are static and take the holder, which is how the adapter reaches the private
         * view fields.
         */
        public static TextView getDriveStyleText(DriveStyleViewHolder h) {
            return h.driveStyleText;
        }

        public static TextView getDateText(DriveStyleViewHolder h) {
            return h.dateText;
        }

        public static TextView getDistanceText(DriveStyleViewHolder h) {
            return h.distanceText;
        }

        public static TextView getDurationText(DriveStyleViewHolder h) {
            return h.durationText;
        }

        public static TextView getTimeText(DriveStyleViewHolder h) {
            return h.timeText;
        }

        public static RelativeLayout getDriveStyleContainer(DriveStyleViewHolder h) {
            return h.drivestyleContainer;
        }

        public static RelativeLayout getTransitionContainer(DriveStyleViewHolder h) {
            return h.transitionContainer;
        }
    }

    private OnTravelClickListener listener;

    /**
     * Receives the clicked track together with its row's transition container, style container,
     * style text and date views.
     */
    public interface OnTravelClickListener {
        void onTravelClicked(TrackModel item, View transitionContainer, View styleContainer, View styleText, View date);
    }

    public DriveStyleRecyclerAdapter(Context context, List<TrackModel> items, final OnTravelClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DriveStyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drivestyle_new, viewGroup, false);
        return new DriveStyleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DriveStyleViewHolder driveStyleViewHolder, final int position) {

        TrackModel track = items.get(position);
        // The cast drops the fraction: a score of 72.9 becomes 72, which shows as 7.2 and picks
        // the green circle.
        int dsInt = (int) (track.getDrivingStyle());
        DriveStyleViewHolder.getDriveStyleText(driveStyleViewHolder).setText(formatScore(dsInt));

        DateFormats dateFormats = DateFormats.INSTANCE;
        // startDate is passed to Date(long), so it is read as milliseconds since the epoch.
        final String dateString = dateFormats.getDayLongMonthFormat().format(new Date(track.getStartDate()));
        DriveStyleViewHolder.getDateText(driveStyleViewHolder).setText(dateString);

        DriveStyleViewHolder.getDistanceText(driveStyleViewHolder)
            .setText(DistanceFormatter.INSTANCE.formatDistanceWithSpace(context, track.getDistanceTraveled()));
        // Requires a non-null uuid; an empty one marks a track that shows no duration or start
        // time.
        if (!(track.getUuid().equals(""))) {
            DriveStyleViewHolder.getDurationText(driveStyleViewHolder)
                    .setText(" - " + TimeUtils.formatDurationWithSeparator(Long.valueOf((track.getTimeTravel())), " "));

            String dayString = dateFormats.getTimeFormat().format(new Date(track.getStartDate()));
            DriveStyleViewHolder.getTimeText(driveStyleViewHolder).setText(" - " + dayString);
        } else {
            // Clearing both texts matters because rows are recycled and would otherwise keep a
            // previous track's values.
            DriveStyleViewHolder.getDurationText(driveStyleViewHolder).setText("");
            DriveStyleViewHolder.getTimeText(driveStyleViewHolder).setText("");
        }

        // circle by score: grey for 0, then red, yellow and green
        int backgroundTintColorResId;
        // Ranges: 0 gives grey, below 33 gives red (negative scores too), 33 to 65 gives yellow,
        // and 66 or more gives green; for example 45 gives yellow.
        if (dsInt == 0)
            backgroundTintColorResId = R.drawable.circle_grey;
        else if (dsInt < 33)
            backgroundTintColorResId = R.drawable.circle_red;
        else if (dsInt < 66)
            backgroundTintColorResId = R.drawable.circle_yellow;
        else
            backgroundTintColorResId = R.drawable.circle_green;

        DriveStyleViewHolder.getDriveStyleText(driveStyleViewHolder).setBackground(ContextCompat.getDrawable(context, backgroundTintColorResId));

        // A recycled row may still carry the previous track's listener, so rows with an empty uuid
        // clear it to null.
        if (!(track.getUuid().equals("")))
            DriveStyleViewHolder.getDriveStyleContainer(driveStyleViewHolder).setOnClickListener(v -> notifyTravelClicked(position, driveStyleViewHolder, v));
        else
            DriveStyleViewHolder.getDriveStyleContainer(driveStyleViewHolder).setOnClickListener(null);

        // Runs on every bind, so scrolling logs this line again for each row shown.
        RoadLogger.INSTANCE.log(logTag, RoadLogger.RoadType.APP, "DriveStyleRecycler is created and filled");
    }

    // the score divided by ten with one decimal, or "?" for a score of 0
    private String formatScore(int score) {
        // String.format uses the default locale, so a score of 45 shows as 4.5 or 4,5 depending on
        // that locale.
        if (score == 0)
            return "?";
        else
            return String.format("%.1f", (score / 10F));
    }

    /**
     * Fetches the item at the position captured when the row was bound, then passes it with four
     * of the row's views.
     */
    private void notifyTravelClicked(int position, DriveStyleViewHolder h, View v) {
        listener.onTravelClicked(
                items.get(position),
                DriveStyleViewHolder.getTransitionContainer(h),
                DriveStyleViewHolder.getDriveStyleContainer(h),
                DriveStyleViewHolder.getDriveStyleText(h),
                DriveStyleViewHolder.getDateText(h));
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return items.size();
    }
}
