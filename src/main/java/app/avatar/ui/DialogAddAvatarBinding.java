/*
 * Holds the add-avatar dialog layout: inflate builds it from dialog_add_avatar and bind finds the
 * gallery and photo buttons, both LinearLayouts. Callers use those buttons through public fields,
 * and getRoot gives the outer LinearLayout.
 */
package app.avatar.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.avatar.R;

public final class DialogAddAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout galleryButton;

  @NonNull
  public final LinearLayout photoButton;

  private DialogAddAvatarBinding(@NonNull LinearLayout root, @NonNull LinearLayout galleryButton,
      @NonNull LinearLayout photoButton) {
    this.root = root;
    this.galleryButton = galleryButton;
    this.photoButton = photoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the root take layout params from parent without joining it. It is added
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_add_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, fail with its resource name.
    int id;
    // Checks run gallery first, then photo. If both are missing, the error names galleryButton,
    // because id still holds that value at the first break.
    missingId: {
      id = R.id.galleryButton;
      LinearLayout galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.photoButton;
      LinearLayout photoButton = rootView.findViewById(id);
      if (photoButton == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed.
      return new DialogAddAvatarBinding((LinearLayout) rootView, galleryButton, photoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
