/*
 * Vertical list of achievement rows built from ranking group view data. Items are kept in an
 * internal list, and most mutators change that list and then rebuild every child view through
 * refreshRows. refreshRows inflates each item's own layout, fills in text and icons, and wires a
 * click to the registered RankingClickListener. addItem only appends, so callers must call
 * refresh() to show the new item. Items without details take a list slot but produce no row.
 */
package pl.lorletix.features.gamification.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.lorletix.features.gamification.R;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

public class PointAchievementView extends LinearLayout {

    public interface RankingClickListener {
        void onItemClick(IRankingGroupViewData item);
    }

    private RankingClickListener clickListener;
    /**
     * Source for the rows; child views are discarded and recreated from this list on each rebuild,
     * so list positions and view positions differ when some items lack details.
     */
    private List<IRankingGroupViewData> rankingItems = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;

    public PointAchievementView(final Context context) {
        super(context);
        initView();
    }

    public PointAchievementView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PointAchievementView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PointAchievementView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds from scratch; removeAllViews comes first so repeated calls don't duplicate rows.
     */
    private void refreshRows() {
        removeAllViews();
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < rankingItems.size(); i++) {
            final IRankingGroupViewData item = rankingItems.get(i);
            // Items reporting no details are skipped entirely, yet they still count toward the
            // index i used in the last-row test below.
            if (item.hasDetails()) {
                final View row = layoutInflater.inflate(item.getLayoutId(), this, false);
                final TextView rowText = row.findViewById(R.id.view_achievement_row_text);
                final TextView rowPoints = row.findViewById(R.id.view_achievement_row_points);
                final ImageView rowIcon = row.findViewById(R.id.view_achievement_row_icon);
                final ImageView rowIcon2 = row.findViewById(R.id.view_achievement_row_icon_2);
                final View rowSeparator = row.findViewById(R.id.view_achievement_row_separator);
                // A non-positive icon id means no icon, so the icon view is set to GONE and takes
                // no space.
                if (item.getIconResId() > 0) {
                    rowIcon.setImageResource(item.getIconResId());
                } else if (rowIcon != null) {
                    rowIcon.setVisibility(GONE);
                }
                rowText.setText(item.getTitle());
                rowPoints.setText(item.getPoints());
                // The second icon shows a check only for a one-time item that is completed. Open
                // one-time items and repeatable items both get the right arrow. Layouts without
                // this view skip this step.
                if (rowIcon2 != null) {
                    if (item.isOneTime()) {
                        if (item.isCompleted()) {
                            rowIcon2.setImageResource(R.drawable.ic_gamification_checked);
                        } else {
                            rowIcon2.setImageResource(R.drawable.ic_arrow_right_dark);
                        }
                    } else {
                        rowIcon2.setImageResource(R.drawable.ic_arrow_right_dark);
                    }
                }
                // Only visible, uncompleted items are clickable. The listener field is read at
                // click time, so a listener set later still receives clicks, and a null listener
                // makes the click do nothing.
                if (item.isVisible() && !item.isCompleted()) {
                    row.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (PointAchievementView.this.clickListener != null) {
                                PointAchievementView.this.clickListener.onItemClick(item);
                            }
                        }
                    });
                }

                // The separator is hidden only for the final list entry. For example, with three
                // items where the third has no details, the second row is the last one shown and
                // keeps its separator.
                if (rowSeparator != null && i == rankingItems.size() - 1) {
                    rowSeparator.setVisibility(GONE);
                }

                addView(row);
            }
        }
    }

    public void insertItem(final int location, final IRankingGroupViewData object) {
        rankingItems.add(location, object);
        refreshRows();
    }

    /**
     * Appends without rebuilding rows; the new item stays off screen until refresh() or another
     * mutator runs.
     */
    public boolean addItem(final IRankingGroupViewData object) {
        return rankingItems.add(object);
    }

    /**
     * An empty collection makes addAll return false, so nothing is rebuilt; an out-of-range
     * location throws from the list.
     */
    public boolean insertItems(final int location, final Collection<? extends IRankingGroupViewData> collection) {
        final boolean result = rankingItems.addAll(location, collection);
        if (result) refreshRows();
        return result;
    }

    public boolean addItems(final Collection<? extends IRankingGroupViewData> collection) {
        final boolean result = rankingItems.addAll(collection);
        if (result) refreshRows();
        return result;
    }

    public void clearItems() {
        rankingItems.clear();
        refreshRows();
    }

    public void refresh() {
        refreshRows();
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public static RankingClickListener getClickListener(PointAchievementView pointAchievementView) {
        return pointAchievementView.clickListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickListener(RankingClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
