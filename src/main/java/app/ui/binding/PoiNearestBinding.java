/*
 * Binds poi_nearest_view, a LinearLayout holding an arrow image, a distance text and a POI image.
 * inflate creates the tree and hands it to bind. bind looks up the three children in order and
 * throws on the first missing id. It then reuses the root itself as rViewLayout, so getRoot() and
 * rViewLayout refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiNearestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final LinearLayout rViewLayout;

  private PoiNearestBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView distanceText, @NonNull ImageView poiImage,
      @NonNull LinearLayout rViewLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.distanceText = distanceText;
    this.poiImage = poiImage;
    this.rViewLayout = rViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiNearestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiNearestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view proper layout params. The view is
    // added only on request, so the inflated root is what gets bound and returned.
    View root = inflater.inflate(R.layout.poi_nearest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiNearestBinding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up. If arrowImage and distanceText exist but
    // poiImage does not, id still holds R.id.poiImage at the break, and the exception names it.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.poiImage;
      ImageView poiImage = rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it can never be missing. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rViewLayout = (LinearLayout) rootView;

      return new PoiNearestBinding((LinearLayout) rootView, arrowImage, distanceText, poiImage,
          rViewLayout);
    }
    // The resource name makes the message show which view was absent instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
