/*
 * Wraps the multi-window top bar layout, whose only bound view is its root RelativeLayout. bind
 * casts the given view and stores it twice: as the private field read by getRoot and as the public
 * root field. Both therefore refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for the multi-window school event info top bar layout.
 */
public final class TopbarSchoolEventInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout root;

  private TopbarSchoolEventInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout root) {
    this.rootLayout = rootLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopbarSchoolEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarSchoolEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_evlanor_school_event_info_multiwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarSchoolEventInfoBinding bind(@NonNull View rootView) {
    // There is no child to look up here, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    return new TopbarSchoolEventInfoBinding((RelativeLayout) rootView, root);
  }
}
