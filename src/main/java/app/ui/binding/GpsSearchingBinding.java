/*
 * Wraps the view tree of the fragment_gps_searching layout and exposes its close button. Callers
 * either inflate the layout or pass an existing root to bind, and both paths end in bind, which
 * looks up the button once and keeps the reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GpsSearchingBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Null when the bound tree has no view with the closeButton id; bind does not check for this, so
   * callers must.
   */
  @Nullable
  public final ImageView closeButton;

  private GpsSearchingBinding(@NonNull View rootView, @Nullable ImageView closeButton) {
    this.root = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GpsSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gps_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSearchingBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.closeButton;
    ImageView closeButton = rootView.findViewById(id);

    return new GpsSearchingBinding(rootView, closeButton);
  }
}
