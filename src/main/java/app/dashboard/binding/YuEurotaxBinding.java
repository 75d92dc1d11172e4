/*
 * Binds a layout whose only required child is one AnalyticsButton. inflate builds the tree and
 * calls bind; bind finds the button by id or throws with the missing id's resource name, and the
 * private constructor stores the root and the button for direct field access.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuEurotaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.yu_eurotax_change; the field and the constructor parameter each use a
   * different name from that id.
   */
  @NonNull
  public final AnalyticsButton eurotaxChangeButton;

  private YuEurotaxBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsButton yuEurotaxChange) {
    this.rootView = rootView;
    this.eurotaxChangeButton = yuEurotaxChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuEurotaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuEurotaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; when attachToParent is true,
    // parent must be non-null or addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_yu_eurotax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuEurotaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yu_eurotax_change;
      AnalyticsButton eurotaxChangeButton = (AnalyticsButton) rootView.findViewById(id);
      if (eurotaxChangeButton == null) {
        break missingId;
      }

      return new YuEurotaxBinding((RelativeLayout) rootView, eurotaxChangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
