/*
 * Vertical leaderboard built from ranking view data. Items accumulate in a list, and refresh()
 * rebuilds every row. It finds the first item for the current user and inflates a highlighted
 * layout for that user and a plain layout for everyone else. It dims neighbouring rows in one case
 * and inserts an ellipsis row after bronze items when the user ranks below fifth.
 */
package pl.lorletix.features.gamification.view;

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
import pl.lorletix.libraries.achievement.viewdata.IRankingViewData;

public class RankingView extends LinearLayout {

    private List<IRankingViewData> items;
    private IRankingViewData highlighted;

    public RankingView(final Context context) {
        super(context);
        initView();
    }

    public RankingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RankingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        items = new ArrayList<>();
    }

    public void insertItem(final int location, final IRankingViewData object) {
        items.add(location, object);
        this.refresh();
    }

    /**
     * Appends only; rows are not rebuilt until refresh() runs.
     */
    public boolean addItem(final IRankingViewData object) {
        return items.add(object);
    }

    public boolean addItems(final Collection<IRankingViewData> collection) {
        final boolean result = items.addAll(collection);
        if (result) {
            this.refresh();
        }
        return result;
    }

    /**
     * Empties the list but leaves the current rows on screen until refresh() is called.
     */
    public void clearItems() {
        items.clear();
    }

    public void refresh() {
        this.removeAllViews();
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        highlighted = null;
        // Only the first current-user item is remembered. If there is none, highlighted stays null
        // and indexOf(null) returns -1.
        for (final IRankingViewData item : items) {
            if (item.isCurrentUser()) {
                highlighted = item;
                break;
            }
        }
        final int itemsIndex = items.indexOf(highlighted);
        // True only when the current user sits at list index 4, the fifth row. The rows at index 3
        // and 5 are then drawn at 40% opacity; for example, with the user fifth, the fourth and
        // sixth rows fade.
        final boolean isItemOnBronzeList = itemsIndex == 4 ? true : false;
        for (int i = 0; i < items.size(); i++) {
            final IRankingViewData item = items.get(i);
            final int layoutId = item.isCurrentUser() ? R.layout.view_gamification_ranking_highlighted : R.layout.view_gamification_ranking;
            final View row = layoutInflater.inflate(layoutId, this, false);
            final TextView rowCaption = row.findViewById(R.id.gamification_point_caption);
            final TextView rowNumber = row.findViewById(R.id.gamification_point_number);
            final ImageView rowIcon = row.findViewById(R.id.gamification_point_icon);
            rowCaption.setText(item.getTitle());
            rowNumber.setText(item.getPointsText());
            if (i == 3 && isItemOnBronzeList || i == 5 && isItemOnBronzeList) {
                row.setAlpha(0.4f);
            }
            this.addView(row);
            // After each bronze row, if the current user's rank is above 5, an ellipsis row
            // follows to mark the skipped places. With no current user, no caption row is added.
            if (item.isBronze()) {
                if (highlighted != null && highlighted.getRank() > 5) {
                    addCaptionRow(layoutInflater);
                }
            }
            if (item.getIconResId() > 0) {
                rowIcon.setImageResource(item.getIconResId());
            }
        }
    }

    /**
     * Reuses the plain row layout with "..." as the caption and blank number and extra text, so it
     * reads as a gap. The icon keeps whatever the layout defines.
     */
    private void addCaptionRow(final LayoutInflater layoutInflater) {
        final View row = layoutInflater.inflate(R.layout.view_gamification_ranking, this, false);
        final TextView rowCaption = row.findViewById(R.id.gamification_point_caption);
        final TextView rowNumber = row.findViewById(R.id.gamification_point_number);
        final ImageView rowIcon = row.findViewById(R.id.gamification_point_icon);
        final TextView rowExtra = row.findViewById(R.id.pkt_text);
        rowCaption.setText("...");
        rowNumber.setText("");
        rowExtra.setText("");
        this.addView(row);
    }
}
