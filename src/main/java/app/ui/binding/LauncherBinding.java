/*
 * Binds the launcher layout's three required children (an image, a text view and a progress bar)
 * under a LinearLayout root. inflate builds the tree, adds it to parent when asked, and passes it
 * to bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * missing, so a returned binding always has all three fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final TextView advertInfoText;

  @NonNull
  public final ProgressBar progressLoading;

  private LauncherBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertImage,
      @NonNull TextView advertInfoText, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.advertImage = advertImage;
    this.advertInfoText = advertInfoText;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view the parent's layout params. Adding
    // it afterwards means the return value is always the inflated root, whatever attachToParent
    // is.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if advertImage is found but advertInfoText is not, the exception names advertInfoText, and
    // progressLoading is never looked up.
    int id;
    missingId: {
      id = R.id.advertImage;
      ImageView advertImage = rootView.findViewById(id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.advertInfoText;
      TextView advertInfoText = rootView.findViewById(id);
      if (advertInfoText == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LauncherBinding((LinearLayout) rootView, advertImage, advertInfoText,
          progressLoading);
    }
    // getResourceName turns the int id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
