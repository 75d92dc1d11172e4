/*
 * Wraps a layout whose root view is itself a Chip. bind checks the view for null and casts it, and
 * the same Chip is stored both as the root and as item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NearbyMapFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip item;

  private NearbyMapFilterBinding(@NonNull Chip rootView, @NonNull Chip item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nearby_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyMapFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the chip. A root of any other class fails here
    // with ClassCastException.
    Chip item = (Chip) rootView;

    return new NearbyMapFilterBinding((Chip) rootView, item);
  }
}
