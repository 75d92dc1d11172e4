/*
 * Binds a layout with a FrameLayout root and one required ImageView child. The inflate methods
 * create the view, optionally add it to a parent, and pass it to bind. bind fails with an
 * exception naming the missing ID when the child is not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.mydevices.R;

public final class AlertLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeAlertImage;

  private AlertLauncherBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeAlertImage) {
    this.rootView = rootView;
    this.closeAlertImage = closeAlertImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled manually below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pelnodex_dashboardpack_alert_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLauncherBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block, skipping the return. The id variable then
    // still holds the ID that failed.
    missingId: {
      id = R.id.close_alert;
      ImageView closeAlertImage = rootView.findViewById(id);
      if (closeAlertImage == null) {
        break missingId;
      }

      return new AlertLauncherBinding((FrameLayout) rootView, closeAlertImage);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
