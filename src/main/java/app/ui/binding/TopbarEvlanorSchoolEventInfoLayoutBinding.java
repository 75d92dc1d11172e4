/*
 * Binds the topbar_evlanor_school_event_info_layout layout, which exposes only its RelativeLayout
 * root. bind looks up no children, so it cannot fail on a missing id; it only checks the root for
 * null and casts it.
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

public final class TopbarEvlanorSchoolEventInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout root;

  private TopbarEvlanorSchoolEventInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarEvlanorSchoolEventInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarEvlanorSchoolEventInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.topbar_evlanor_school_event_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarEvlanorSchoolEventInfoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with its
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout root = (RelativeLayout) rootView;

    return new TopbarEvlanorSchoolEventInfoLayoutBinding((RelativeLayout) rootView, root);
  }
}
