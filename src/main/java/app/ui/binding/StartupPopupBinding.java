/*
 * Binds the startup popup layout: a linear root with a title, a description, an image and a nested
 * linear container. The inflate overloads pass a fresh tree to bind. bind resolves the four
 * children in a fixed order, throws on the first missing one, and only then builds the immutable
 * binding.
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

public final class StartupPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonsContainer is a LinearLayout nested inside the root and is a different object from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private StartupPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView descTextView,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.descTextView = descTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and attaching is handled on the following lines.
    View root = inflater.inflate(R.layout.startup_popup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      // Checks run in the order buttonsContainer, descTextView, imageView, titleTextView. For
      // example, a layout missing imageView and titleTextView reports imageView.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = (TextView) rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new StartupPopupBinding((LinearLayout) rootView, buttonsContainer, descTextView,
          imageView, titleTextView);
    }
    // id still holds the ID of the first lookup that returned null, and getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
