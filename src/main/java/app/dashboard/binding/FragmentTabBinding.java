/*
 * Gives typed access to the tab layout: a RelativeLayout root holding a ViewPager and a
 * FrameLayout progress area. Both inflate overloads finish in bind, which checks that both
 * children exist before building the instance. The fields are final and set only by the private
 * constructor, which bind calls once both lookups have succeeded.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ViewPager fragmentViewpager;

  @NonNull
  public final FrameLayout progressLayout;

  private FragmentTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager fragmentViewpager, @NonNull FrameLayout progressLayout) {
    this.root = rootView;
    this.fragmentViewpager = fragmentViewpager;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is named with underscores while the field is camelCase; the error message reports
      // the id's resource name.
      id = R.id.fragment_viewpager;
      ViewPager fragmentViewpager = rootView.findViewById(id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentTabBinding((RelativeLayout) rootView, fragmentViewpager, progressLayout);
    }
    // Only reachable through a break; if just the progress area is missing, the name reported ends
    // in id/progressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
