/*
 * Binds fragment_oc_ac, a ConstraintLayout root with a Material TabLayout and a ViewPager, so
 * callers can reach both without searching the tree. inflate creates the view detached and
 * attaches it only on request. bind then looks up the tab layout and then the pager, and throws if
 * either is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/** ViewBinding for res/layout/fragment_oc_ac.xml */
public final class OcAcBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final TabLayout ocAcTabLayout;

  @NonNull public final ViewPager viewPager;

  private OcAcBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout ocAcTabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.ocAcTabLayout = ocAcTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OcAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind gets the fragment_oc_ac root even when attaching. The parent then
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oc_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcAcBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.ocAcTabLayout;
      TabLayout ocAcTabLayout = rootView.findViewById(id);
      if (ocAcTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OcAcBinding((ConstraintLayout) rootView, ocAcTabLayout, viewPager);
    }
    // For example, if the tab layout is present but the pager is absent, id is R.id.viewPager
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
