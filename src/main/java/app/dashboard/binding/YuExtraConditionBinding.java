/*
 * Binds a layout that consists of a single TextView. The root itself serves as conditionsListText,
 * so bind performs no ID lookups, and both fields refer to the same view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuExtraConditionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView conditionsListText;

  private YuExtraConditionBinding(@NonNull TextView rootView,
      @NonNull TextView conditionsListText) {
    this.rootView = rootView;
    this.conditionsListText = conditionsListText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YuExtraConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuExtraConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the TextView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_yu_extra_condition, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuExtraConditionBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no lookup that would fail first; a null root gives a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here; there is no missing-ID path in
    // this class.
    TextView conditionsListText = (TextView) rootView;

    return new YuExtraConditionBinding((TextView) rootView, conditionsListText);
  }
}
