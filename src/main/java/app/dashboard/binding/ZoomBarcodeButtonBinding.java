/*
 * Wraps the barcode zoom button layout, whose LinearLayout root has no child views to bind. Both
 * inflate overloads finish in bind, which checks the root for null and casts it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ZoomBarcodeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ZoomBarcodeButtonBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZoomBarcodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the button root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomBarcodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the button root itself rather than the parent.
    View root = inflater.inflate(R.layout.zoom_barcode_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomBarcodeButtonBinding bind(@NonNull View rootView) {
    // A null cast would not fail on its own, so this line is what turns a null root into an
    // exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ZoomBarcodeButtonBinding((LinearLayout) rootView);
  }
}
