/*
 * Binds layout_statistics, a RelativeLayout with kilometre and thanks counts and their labels, a
 * stat container, and a nested circle view. bind checks six ids in order. For the progress id it
 * wraps the found view in its own YuCircleBinding, so callers reach the circle's children through
 * that nested binding rather than a raw view. inflate delegates to bind, and a missing id ends in
 * a NullPointerException that names it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LayoutStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two counts use AnalyticsTextView, so the views under km_count and thanks_count must be of
   * that class for the implicit casts to succeed.
   */
  @NonNull
  public final AnalyticsTextView kmCount;

  @NonNull
  public final TextView kmCountLabel;

  /**
   * Nested binding for the view with id progress; its own children are reached through this
   * object.
   */
  @NonNull
  public final YuCircleBinding progress;

  /**
   * Kept as a plain View, so any view class under stat_container is accepted.
   */
  @NonNull
  public final View statContainer;

  @NonNull
  public final AnalyticsTextView thanksCount;

  @NonNull
  public final TextView thanksCountLabel;

  private LayoutStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsTextView kmCount, @NonNull TextView kmCountLabel,
      @NonNull YuCircleBinding progress, @NonNull View statContainer,
      @NonNull AnalyticsTextView thanksCount, @NonNull TextView thanksCountLabel) {
    this.rootView = rootView;
    this.kmCount = kmCount;
    this.kmCountLabel = kmCountLabel;
    this.progress = progress;
    this.statContainer = statContainer;
    this.thanksCount = thanksCount;
    this.thanksCountLabel = thanksCountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the inflater returns the root, which bind needs.
    View root = inflater.inflate(R.layout.layout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.km_count;
      AnalyticsTextView kmCount = rootView.findViewById(id);
      if (kmCount == null) {
        break missingId;
      }

      id = R.id.km_count_label;
      TextView kmCountLabel = rootView.findViewById(id);
      if (kmCountLabel == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to YuCircleBinding.bind.
      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs before stat_container and the later ids are checked, so it happens
      // even if a later lookup then fails.
      YuCircleBinding binding_progress = YuCircleBinding.bind(progress);

      id = R.id.stat_container;
      View statContainer = rootView.findViewById(id);
      if (statContainer == null) {
        break missingId;
      }

      id = R.id.thanks_count;
      AnalyticsTextView thanksCount = rootView.findViewById(id);
      if (thanksCount == null) {
        break missingId;
      }

      id = R.id.thanks_count_label;
      TextView thanksCountLabel = rootView.findViewById(id);
      if (thanksCountLabel == null) {
        break missingId;
      }

      // Stores binding_progress, the nested binding, in place of the raw progress view.
      return new LayoutStatisticsBinding((RelativeLayout) rootView, kmCount, kmCountLabel,
          binding_progress, statContainer, thanksCount, thanksCountLabel);
    }
    // id is set only by this method's own lookups; e.g. a missing km_count_label yields its name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
