/*
 * Binds the navigation cloud layout, which is inflated straight into a parent the caller supplies
 * rather than into a separate root. The parent itself becomes the binding root. bind looks up the
 * cloud image and the text below it and throws with the missing resource name if either lookup
 * fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class BottomCloudBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cloudImage;

  @NonNull
  public final TextView cloudText;

  private BottomCloudBinding(@NonNull View rootView, @NonNull ImageView bottomCloudImage,
      @NonNull TextView bottomCloudText) {
    this.rootView = rootView;
    this.cloudImage = bottomCloudImage;
    this.cloudText = bottomCloudText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCloudBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always inflated into it; a null parent fails at
    // once with a NullPointerException labelled parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navi_cloud, parent);
    // Binds the parent, not a separate inflated root, so the image and text must be among the
    // parent's descendants after inflation.
    return bind(parent);
  }

  @NonNull
  public static BottomCloudBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomCloudImage;
      ImageView cloudImage = rootView.findViewById(id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.bottomCloudText;
      TextView cloudText = rootView.findViewById(id);
      if (cloudText == null) {
        break missingId;
      }

      return new BottomCloudBinding(rootView, cloudImage, cloudText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
