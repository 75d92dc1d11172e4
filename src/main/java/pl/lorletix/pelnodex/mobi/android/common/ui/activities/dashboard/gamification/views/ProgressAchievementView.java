/*
 * A LinearLayout that inflates the gamification level layout into itself and holds references to
 * two level icons, a progress bar and two info texts. Each of the three constructors ends in
 * initViews, so the fields are set whether the view is built from code or from XML. These fields
 * are assigned only in initViews.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public class ProgressAchievementView extends LinearLayout {

    private ImageView levelIcon;

    private ImageView nextLevelIcon;

    private ProgressBar progressBar;

    private TextView progressInfo;

    private TextView nextLevelInfo;

    public ProgressAchievementView(Context context) {
        super(context);
        initViews();
    }

    /**
     * This is the constructor Android uses when the view is inflated from an XML layout.
     */
    public ProgressAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProgressAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.view_widget_gamification_level, this);

        this.nextLevelIcon = (ImageView) findViewById(R.id.gamification_next_level_icon);
        this.levelIcon = (ImageView) findViewById(R.id.gamification_level_icon);
        this.progressBar = (ProgressBar) findViewById(R.id.gamification_progress);
        this.progressInfo = (TextView) findViewById(R.id.gamification_progress_info);
        this.nextLevelInfo = (TextView) findViewById(R.id.gamification_next_level_info);
    }
}
