/*
 * Wraps one row of the row_ranking_point_details layout: a LinearLayout root holding two icons, a
 * points TextView, a separator ImageView and a text TextView. inflate creates the row and passes
 * it to bind, which resolves the five ids in turn and either builds the binding or throws naming
 * the first missing id. The public field names drop the view_ prefix of the resource ids, and the
 * second icon is called achievementRowIconSecond.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RowRankingPointDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView achievementRowIcon;

    @NonNull
    public final ImageView achievementRowIconSecond;

    @NonNull
    public final TextView achievementRowPoints;

    /**
     * An ImageView rather than a plain View, so a separator id on another view type makes bind
     * fail with ClassCastException.
     */
    @NonNull
    public final ImageView achievementRowSeparator;

    @NonNull
    public final TextView achievementRowText;

    /**
     * Parameter names follow the resource ids while the fields use shorter names; by position,
     * view_achievement_row_icon_2 lands in achievementRowIconSecond.
     */
    private RowRankingPointDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewAchievementRowIcon, @NonNull ImageView viewAchievementRowIcon2, @NonNull TextView viewAchievementRowPoints, @NonNull ImageView viewAchievementRowSeparator, @NonNull TextView viewAchievementRowText) {
        this.rootView = rootView;
        this.achievementRowIcon = viewAchievementRowIcon;
        this.achievementRowIconSecond = viewAchievementRowIcon2;
        this.achievementRowPoints = viewAchievementRowPoints;
        this.achievementRowSeparator = viewAchievementRowSeparator;
        this.achievementRowText = viewAchievementRowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowRankingPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RowRankingPointDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row root is what comes back; a non-null parent only supplies
        // layout parameters unless attachToParent adds the row below.
        View root = inflater.inflate(R.layout.row_ranking_point_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowRankingPointDetailsBinding bind(@NonNull View rootView) {
        String missingId;
        // Ids are checked in the order icon, icon_2, points, separator, text, each only after the
        // previous one was found.
        int id = R.id.view_achievement_row_icon;
        ImageView viewAchievementRowIcon = (ImageView) rootView.findViewById(id);
        if (viewAchievementRowIcon == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.view_achievement_row_icon_2;
            ImageView viewAchievementRowIcon2 = (ImageView) rootView.findViewById(id2);
            if (viewAchievementRowIcon2 == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.view_achievement_row_points;
                TextView viewAchievementRowPoints = (TextView) rootView.findViewById(id3);
                if (viewAchievementRowPoints == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    int id4 = R.id.view_achievement_row_separator;
                    ImageView viewAchievementRowSeparator = (ImageView) rootView.findViewById(id4);
                    if (viewAchievementRowSeparator == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        int id5 = R.id.view_achievement_row_text;
                        TextView viewAchievementRowText = (TextView) rootView.findViewById(id5);
                        if (viewAchievementRowText == null) {
                            missingId = rootView.getResources().getResourceName(id5);
                        } else {
                            // Requires the row root to be a LinearLayout; any other root type
                            // throws here.
                            return new RowRankingPointDetailsBinding((LinearLayout) rootView, viewAchievementRowIcon, viewAchievementRowIcon2, viewAchievementRowPoints, viewAchievementRowSeparator, viewAchievementRowText);
                        }
                    }
                }
            }
        }
        // For a row missing both points and text, only the points id appears in the message, since
        // the search stops at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
