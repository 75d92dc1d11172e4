/*
 * Wraps the view_adbanner layout, whose root is a LinearLayout, and keeps direct references to its
 * description text, image and title views. Either inflate overload builds the view tree and hands
 * it to bind. Bind looks up each child by id and throws before construction if one is absent, so a
 * returned binding never holds a null view.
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

public final class AdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDialogDescription;

  @NonNull
  public final ImageView customDialogImage;

  @NonNull
  public final TextView customDialogTitle;

  private AdBannerBinding(@NonNull LinearLayout rootView,
                          @NonNull TextView customDialogDescription,
                          @NonNull ImageView customDialogImage,
                          @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogDescription = customDialogDescription;
    this.customDialogImage = customDialogImage;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from
    // parent without adding the view. The next line does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_adbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break skips the constructor call and falls through to the error path, where id still
    // holds the last view searched for, so the first missing child in lookup order is the one
    // reported.
    missingId: {
      id = R.id.customDialogDescription;
      TextView customDialogDescription = rootView.findViewById(id);
      if (customDialogDescription == null) {
        break missingId;
      }

      id = R.id.customDialogImage;
      ImageView customDialogImage = rootView.findViewById(id);
      if (customDialogImage == null) {
        break missingId;
      }

      id = R.id.customDialogTitle;
      TextView customDialogTitle = rootView.findViewById(id);
      if (customDialogTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new AdBannerBinding((LinearLayout) rootView, customDialogDescription,
          customDialogImage, customDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
