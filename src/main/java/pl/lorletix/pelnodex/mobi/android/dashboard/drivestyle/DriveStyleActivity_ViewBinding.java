/*
 * Connects DriveStyleActivity to its layout. It looks up each view by id and stores it in the
 * matching activity field. It also wires the score text and the back button to the activity's
 * click methods. unbind reverses this by nulling the fields and removing both click listeners, and
 * it throws if called a second time.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.drivestyle;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DriveStyleActivity_ViewBinding implements Unbinder {

    private DriveStyleActivity target;

    /**
     * Kept so unbind can remove the listener after the activity's field for the same view has been
     * nulled.
     */
    private View last30DriveStyleTextView;

    /**
     * The back button has no activity field, so this is the only reference through which unbind
     * can reach it.
     */
    private View backButtonView;

    @UiThread
    public DriveStyleActivity_ViewBinding(DriveStyleActivity target) {
        // The decor view root means ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveStyleActivity_ViewBinding(DriveStyleActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.driveStyleCircle = Utils.findRequiredViewAsType(source, R.id.driveStyleCircle, "field 'driveStyleCircle'", DriveStyleCircleView.class);
        target.bar_chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'bar_chart'", CustomBarChart.class);
        target.driveStyleText = Utils.findRequiredViewAsType(source, R.id.driveStyleText, "field 'driveStyleText'", TextView.class);
        target.distanceText = Utils.findRequiredViewAsType(source, R.id.distanceText, "field 'distanceText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
        target.drivestylesRecyceler = Utils.findRequiredViewAsType(source, R.id.drivestylesRecyceler, "field 'drivestylesRecyceler'", RecyclerView.class);
        View view;
        // Found once as a plain View, then cast for the field, and the same object is reused for
        // the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.last30DriveStyleText, "field 'last30DriveStyleText' and method 'onViewClicked'");
        target.last30DriveStyleText = Utils.castView(view, R.id.last30DriveStyleText, "field 'last30DriveStyleText'", TextView.class);
        last30DriveStyleTextView = view;
        // The debouncing listener keeps quick repeated taps from calling onViewClicked several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.last30DriveStyleDistanceText = Utils.findRequiredViewAsType(source, R.id.last30DriveStyleDistanceText, "field 'last30DriveStyleDistanceText'", TextView.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progressContainer, "field 'progressContainer'", RelativeLayout.class);
        target.todayDriveStyleContainer = Utils.findRequiredViewAsType(source, R.id.todayDriveStyleContainer, "field 'todayDriveStyleContainer'", RelativeLayout.class);
        target.scroll_chart = Utils.findRequiredViewAsType(source, R.id.scroll_chart, "field 'scroll_chart'", HorizontalScrollView.class);
        target.chart_layout = Utils.findRequiredViewAsType(source, R.id.chart_layout,"field 'chart_layout'", RelativeLayout.class);
        target.driveStyleHistoryText = Utils.findRequiredViewAsType(source, R.id.driveStyleHistoryAmount, "field 'driveStyleHistoryText'", TextView.class);
        target.distanceHistoryText = Utils.findRequiredViewAsType(source, R.id.distanceHistoryAmount, "field 'distanceHistoryText'", TextView.class);
        // Only a click method is bound here, with no field, so the view is stored solely in
        // backButtonView.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveStyleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a second unbind call throw instead of nulling fields
        // again.
        this.target = null;

        target.driveStyleCircle = null;
        target.bar_chart = null;
        target.driveStyleText = null;
        target.distanceText = null;
        target.dateText = null;
        target.drivestylesRecyceler = null;
        target.last30DriveStyleText = null;
        target.last30DriveStyleDistanceText = null;
        target.progressContainer = null;
        target.todayDriveStyleContainer = null;
        target.scroll_chart = null;
        target.chart_layout = null;
        target.driveStyleHistoryText = null;
        target.distanceHistoryText = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        last30DriveStyleTextView.setOnClickListener(null);
        last30DriveStyleTextView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
