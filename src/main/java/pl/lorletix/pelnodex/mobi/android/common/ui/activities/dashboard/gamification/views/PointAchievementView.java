/*
 * A vertical LinearLayout that keeps its own list of IRankingGroupViewData rows and rebuilds every
 * child view from that list in renderRows. Each list-changing method except add re-renders after
 * the change; add only appends, so refresh or another rendering call is needed before the new row
 * shows. Each displayable row is inflated from the layout the row itself names and filled with its
 * title, points and icons. A row that offers details and is not yet achieved forwards its clicks
 * to the OnAchievementClickListener given to setOnClickListener.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views;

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

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * View for points achievement
 */
public class PointAchievementView extends LinearLayout {

    private Activity activity;

    /*
        Item list with implemented IRankingGroupViewData
     */
    private List<IRankingGroupViewData> list = new ArrayList<>();
    /**
     * Receives detail clicks from rows; while it is null, clicks on clickable rows are ignored.
     */
    private OnAchievementClickListener clickListener;
    private LayoutInflater inflater;

    public PointAchievementView(Context context) {
        super(context);
        init();
    }

    public PointAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PointAchievementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Method for clearing the list and removing elements in views
     */
    public void clear() {
        list.clear();
        renderRows();
    }

    /**
     * Method to render all the elements
     */
    private void renderRows() {
        // Drops every existing child first, so each call rebuilds the whole view from list and no
        // row appears twice.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < list.size(); i++) {

            IRankingGroupViewData rowData = list.get(i);

            // Rows whose canDisplay returns false are skipped entirely: no view is inflated or
            // added for them.
            if (rowData.canDisplay()) {
                View v = inflater.inflate(rowData.getLayoutIdRes(), this, false);

                TextView text = (TextView) v.findViewById(R.id.view_achievement_row_text);//TextView
                TextView points = (TextView) v.findViewById(R.id.view_achievement_row_points);//TextView
                ImageView icon = (ImageView) v.findViewById(R.id.view_achievement_row_icon);
                ImageView icon2 = (ImageView) v.findViewById(R.id.view_achievement_row_icon_2);
                View separator = v.findViewById(R.id.view_achievement_row_separator);

                // A positive value is used as a drawable id; zero or below hides the left icon
                // instead, when the layout has one.
                if (rowData.getImageRes() > 0) {
                    icon.setImageResource(rowData.getImageRes());
                } else {
                    if (icon != null)
                        icon.setVisibility(GONE);
                }

                text.setText(rowData.getTitleCaption());
                points.setText(rowData.getPointCaption());

                // The right icon shows the checked drawable only when displayButton and isAchieved
                // are both true; every other combination shows the dark arrow, e.g. displayButton
                // false with isAchieved true still gives the arrow.
                if (icon2 != null) {
                    if (rowData.displayButton()) {
                        if (rowData.isAchieved()) {
                            icon2.setImageResource(R.drawable.ic_gamification_checked);
                        } else {
                            icon2.setImageResource(R.drawable.ic_arrow_right_dark);
                        }
                    } else {
                        icon2.setImageResource(R.drawable.ic_arrow_right_dark);
                    }
                }

                /*
                 * Click on the viewholder
                 */
                if (rowData.displayDetails() && !rowData.isAchieved()) {
                    // Only rows that offer details and are not achieved get a click handler;
                    // clickListener is read at click time, so a listener set after rendering is
                    // still used.
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onDetailsClicked(rowData);
                            }
                        }
                    });
                }

                // Hide last element separator
                if (separator != null) {
                    // The separator is hidden when i is the last list index, e.g. with three items
                    // only the view for i == 2 loses it.
                    if (i == list.size() - 1) {
                        separator.setVisibility(GONE);
                    }
                }

                this.addView(v);
            }
        }
    }

    /**
     * Insert an element as a group element awaiting for display
     *
     * @param i    Index for element at
     * @param item The item - an object added to the list
     */
    public void insert(int i, IRankingGroupViewData item) {
        // List.add throws IndexOutOfBoundsException when i is below zero or above the current
        // size, before anything is rendered.
        this.list.add(i, item);
        renderRows();
    }

    /**
     * Append multiple elements to be displayed
     *
     * @param collection The list of elements to append
     * @return The true if success, otherwise false
     */
    public boolean addAll(Collection<? extends IRankingGroupViewData> collection) {
        // Renders only when the list changed; an empty collection returns false and leaves the
        // views untouched.
        boolean retval = list.addAll(collection);
        if (retval) {
            renderRows();
        }
        return retval;
    }

    /**
     * Append a single element to be displayed
     *
     * @param item The item to append
     * @return The true if success, otherwise false
     */
    public boolean add(IRankingGroupViewData item) {
        return list.add(item);
    }

    public void refresh() {
        renderRows();
    }

    /**
     * Same as addAll above but inserts at index, which must lie between zero and the current size.
     */
    public boolean addAll(int index, Collection<? extends IRankingGroupViewData> collection) {
        boolean retval = list.addAll(index, collection);
        if (retval) {
            renderRows();
        }
        return retval;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener: it only stores the listener used by
     * row clicks and sets no click on this layout.
     */
    public void setOnClickListener(OnAchievementClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Called with the data of the clicked row, and only for rows that display details and are not
     * achieved.
     */
    public interface OnAchievementClickListener {
        void onDetailsClicked(IRankingGroupViewData rowData);
    }
}
