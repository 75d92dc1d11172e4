/*
 * Inflates a car ranking layout directly into a caller-supplied parent, then finds its progress
 * bar, subtitle and value text inside that parent and holds them as fields. bind throws on the
 * first of these it cannot find, so a returned binding holds no null view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CarRankingViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. Through inflate this is the parent itself, not a separate
   * layout root, which is why it is kept as a plain View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView valueText;

  private CarRankingViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the views are searched for inside it. A null parent
    // fails at once with the message "parent" instead of later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent, so bind searches
    // the parent's whole subtree.
    inflater.inflate(R.layout.car_ranking_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CarRankingViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new CarRankingViewBinding(rootView, progressBar, subtitle, valueText);
    }
    // id still holds the failed lookup. For example, a null subtitle leaves R.id.subtitle here,
    // and valueText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
