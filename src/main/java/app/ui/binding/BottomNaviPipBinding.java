/*
 * Gives typed access to a layout whose root is a RelativeLayout holding two text views and an
 * image view. Both inflate overloads build the view tree and hand it to bind, which resolves each
 * child by id once so callers can reuse the fields. A missing child stops binding with an
 * exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class BottomNaviPipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView distanceLeftText;

  @NonNull
  public final ImageView mainGuideImage;

  @NonNull
  public final TextView timeLeftText;

  private BottomNaviPipBinding(@NonNull RelativeLayout root, @NonNull TextView distanceLeftText,
      @NonNull ImageView mainGuideImage, @NonNull TextView timeLeftText) {
    this.root = root;
    this.distanceLeftText = distanceLeftText;
    this.mainGuideImage = mainGuideImage;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomNaviPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNaviPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // while adding the view stays under attachToParent. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_navi_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNaviPipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the code
    // after it reports exactly the first missing view.
    missingId: {
      id = R.id.distanceLeftText;
      TextView distanceLeftText = rootView.findViewById(id);
      if (distanceLeftText == null) {
        break missingId;
      }

      id = R.id.mainGuideImage;
      ImageView mainGuideImage = rootView.findViewById(id);
      if (mainGuideImage == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      TextView timeLeftText = rootView.findViewById(id);
      if (timeLeftText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BottomNaviPipBinding((RelativeLayout) rootView, distanceLeftText, mainGuideImage,
          timeLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
