/*
 * Wraps fragment_pelnodex_alert_launcher and exposes its FrameLayout root plus the ImageView under
 * close_alert. inflate creates the views, optionally attaches them to a parent, then calls bind.
 * bind can also be used directly on a hierarchy that is already inflated. If close_alert cannot be
 * found, bind throws a NullPointerException naming that resource.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for fragment_pelnodex_alert_launcher. The root is a FrameLayout and its only required
 * child is close_alert.
 */
public final class PelnodexAlertLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeAlert;

  private PelnodexAlertLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeAlert) {
    this.root = rootView;
    this.closeAlert = closeAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PelnodexAlertLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelnodexAlertLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params from it; attachToParent true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelnodexAlertLauncherBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      id = R.id.close_alert;
      // findViewById searches rootView and all its descendants, so close_alert may sit at any
      // depth; a view of another type under that id throws ClassCastException.
      ImageView closeAlert = (ImageView) rootView.findViewById(id);
      if (closeAlert == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of any other type throws ClassCastException.
      return new PelnodexAlertLauncherBinding((FrameLayout) rootView, closeAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
