/*
 * Gives typed access to the two text views in the row_ranking_point_sum layout, whose root is a
 * LinearLayout. The inflate overloads create the tree, attach it only on request, and pass the
 * root to bind. bind looks up each required child and either builds the holder or throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RankingPointSumRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView viewAchievementRowPoints;

  @NonNull
  public final TextView viewAchievementRowText;

  private RankingPointSumRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView viewAchievementRowPoints,
      @NonNull TextView viewAchievementRowText) {
    this.rootView = rootView;
    this.viewAchievementRowPoints = viewAchievementRowPoints;
    this.viewAchievementRowText = viewAchievementRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingPointSumRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingPointSumRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens only
    // through the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_ranking_point_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingPointSumRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The points view is checked before the text view. If both are missing, the error names
    // view_achievement_row_points.
    missingId: {
      id = R.id.view_achievement_row_points;
      AppCompatTextView viewAchievementRowPoints = rootView.findViewById(id);
      if (viewAchievementRowPoints == null) {
        break missingId;
      }

      id = R.id.view_achievement_row_text;
      TextView viewAchievementRowText = rootView.findViewById(id);
      if (viewAchievementRowText == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after both lookups succeed.
      return new RankingPointSumRowBinding((LinearLayout) rootView, viewAchievementRowPoints,
          viewAchievementRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
