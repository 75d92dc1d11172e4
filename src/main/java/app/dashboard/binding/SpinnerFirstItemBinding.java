/*
 * Wraps the spinner_first_item layout, whose root is a single TextView; bind exposes that same
 * view as both root and text, with no child search.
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

public final class SpinnerFirstItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Refers to the same TextView as root.
   */
  @NonNull
  public final TextView text;

  private SpinnerFirstItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.spinner_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFirstItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments come from this one cast, so a root of another type throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new SpinnerFirstItemBinding((TextView) rootView, text);
  }
}
