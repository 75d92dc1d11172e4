/*
 * Binds a ranking point row layout: a root LinearLayout that holds an icon, a points label and a
 * text label. The inflate overloads inflate the row and hand it to bind, which looks up the three
 * children in a fixed order and throws with the resource name of the first one not found. bind can
 * also be called on a view tree that was already inflated.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RankingPointRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewAchievementRowIcon;

  @NonNull
  public final AppCompatTextView viewAchievementRowPoints;

  @NonNull
  public final TextView viewAchievementRowText;

  private RankingPointRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewAchievementRowIcon,
      @NonNull AppCompatTextView viewAchievementRowPoints,
      @NonNull TextView viewAchievementRowText) {
    this.rootView = rootView;
    this.viewAchievementRowIcon = viewAchievementRowIcon;
    this.viewAchievementRowPoints = viewAchievementRowPoints;
    this.viewAchievementRowText = viewAchievementRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingPointRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingPointRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot false means the row is returned
    // detached unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_ranking_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingPointRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_achievement_row_icon;
      ImageView viewAchievementRowIcon = rootView.findViewById(id);
      if (viewAchievementRowIcon == null) {
        break missingId;
      }

      id = R.id.view_achievement_row_points;
      // The points view must be an AppCompatTextView; a plain TextView under this id would throw
      // ClassCastException on assignment instead of a missing-view error.
      AppCompatTextView viewAchievementRowPoints = rootView.findViewById(id);
      if (viewAchievementRowPoints == null) {
        break missingId;
      }

      id = R.id.view_achievement_row_text;
      TextView viewAchievementRowText = rootView.findViewById(id);
      if (viewAchievementRowText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children resolve, so a wrong root type
      // shows up as ClassCastException only when no child is missing.
      return new RankingPointRowBinding((LinearLayout) rootView, viewAchievementRowIcon,
          viewAchievementRowPoints, viewAchievementRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
