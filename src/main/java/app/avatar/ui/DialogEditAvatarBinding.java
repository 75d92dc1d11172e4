/*
 * Binds the edit-avatar dialog: inflate builds dialog_edit_avatar and bind resolves the delete,
 * gallery and photo buttons, a content LinearLayout and a loading ProgressBar, then stores them
 * with the ConstraintLayout root. The content layout and the progress bar are exposed as separate
 * fields. The first view that cannot be found ends bind with a NullPointerException that names its
 * resource.
 */
package app.avatar.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.avatar.R;

public final class DialogEditAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout galleryButton;

  /**
   * Looked up by R.id.linearLayout, not by an id that matches this field's name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout photoButton;

  private DialogEditAvatarBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout deleteButton, @NonNull LinearLayout galleryButton,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout photoButton) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.galleryButton = galleryButton;
    this.contentLayout = contentLayout;
    this.loadingProgress = loadingProgress;
    this.photoButton = photoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, fail with its resource name.
    int id;
    // Lookups run in the order delete, gallery, linearLayout, loadingProgress, photo, and id
    // always holds the one just tried. For example, if loadingProgress is missing, the three
    // earlier views are found and the message names loadingProgress.
    missingId: {
      id = R.id.deleteButton;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      LinearLayout galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      // A missing view at this step is reported under the linearLayout resource name, so search
      // the layout for that id, not for contentLayout.
      id = R.id.linearLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.photoButton;
      LinearLayout photoButton = rootView.findViewById(id);
      if (photoButton == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new DialogEditAvatarBinding((ConstraintLayout) rootView, deleteButton, galleryButton,
          contentLayout, loadingProgress, photoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
