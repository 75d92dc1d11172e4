/*
 * Binds the GPS no-permission fragment layout: a linear root holding a text view and an image
 * view. The inflate overloads create the tree and pass it to bind. bind checks
 * checkGpsEnabledButton and then noGpsButton, and it builds the binding only when both exist.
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

public final class FragmentGpsNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkGpsEnabledButton;

  @NonNull
  public final ImageView noGpsButton;

  private FragmentGpsNoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkGpsEnabledButton, @NonNull ImageView noGpsButton) {
    this.rootView = rootView;
    this.checkGpsEnabledButton = checkGpsEnabledButton;
    this.noGpsButton = noGpsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent size the root without adding it.
    View root = inflater.inflate(R.layout.fragment_gps_no_permission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsNoPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      id = R.id.checkGpsEnabledButton;
      // checkGpsEnabledButton is typed and cast as a TextView, not a Button, so a layout view of
      // any TextView subclass satisfies the cast.
      TextView checkGpsEnabledButton = (TextView) rootView.findViewById(id);
      if (checkGpsEnabledButton == null) {
        break missingId;
      }

      id = R.id.noGpsButton;
      ImageView noGpsButton = (ImageView) rootView.findViewById(id);
      if (noGpsButton == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type is.
      return new FragmentGpsNoPermissionBinding((LinearLayout) rootView, checkGpsEnabledButton,
          noGpsButton);
    }
    // When both views are missing, the message names checkGpsEnabledButton, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
