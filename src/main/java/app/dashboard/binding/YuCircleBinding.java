/*
 * Binds a small layout made of a RelativeLayout root, an AnalyticsImageView and two text views,
 * giving callers typed fields for them. inflate creates and optionally attaches the tree. bind
 * then finds the three children by ID and returns a binding only when all of them exist, otherwise
 * it throws naming the first one absent.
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

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as AnalyticsImageView, so the yu_progress ID must point to a view of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AnalyticsImageView progress;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView styleTextCaption;

  private YuCircleBinding(@NonNull RelativeLayout rootView, @NonNull AnalyticsImageView progress,
      @NonNull TextView styleText, @NonNull TextView styleTextCaption) {
    this.root = rootView;
    this.progress = progress;
    this.styleText = styleText;
    this.styleTextCaption = styleTextCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false sets up layout params for it without adding the view. The
    // add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yu_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuCircleBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id set to that view's ID. For
    // example, if yu_styleText is absent, the error names it and yu_styleTextCaption is never
    // searched.
    missingId: {
      id = R.id.yu_progress;
      AnalyticsImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.yu_styleText;
      TextView styleText = rootView.findViewById(id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.yu_styleTextCaption;
      TextView styleTextCaption = rootView.findViewById(id);
      if (styleTextCaption == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new YuCircleBinding((RelativeLayout) rootView, progress, styleText, styleTextCaption);
    }
    // The message carries the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
