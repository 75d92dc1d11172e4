/*
 * Binds an inflated layout: inflate builds the tree, and bind looks up six required children by
 * id, returning a binding that holds them or throwing on the first one absent. The root must be a
 * RelativeLayout. Three fields drop a suffix from their ids: albumImage, cameraImage and titleText
 * come from albumImageView, cameraImageView and titleTextView. When editing the layout, search by
 * id, not by field name.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DialogAllegroPictureChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final RelativeLayout pickFromCameraContainer;

  @NonNull
  public final RelativeLayout pickFromGalleryContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  private DialogAllegroPictureChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumImageView, @NonNull ImageView cameraImageView,
      @NonNull RelativeLayout pickFromCameraContainer,
      @NonNull RelativeLayout pickFromGalleryContainer, @NonNull View separator,
      @NonNull TextView titleTextView) {
    this.root = rootView;
    this.albumImage = albumImageView;
    this.cameraImage = cameraImageView;
    this.pickFromCameraContainer = pickFromCameraContainer;
    this.pickFromGalleryContainer = pickFromGalleryContainer;
    this.separator = separator;
    this.titleText = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAllegroPictureChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the XML root's layout_* attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllegroPictureChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot makes inflate return this layout's root instead of parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_allegro_picture_chooser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllegroPictureChooserBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a failed lookup it names the missing view.
    int id;
    // The first null ends the block: with cameraImageView and titleTextView both missing, only
    // cameraImageView is named in the exception.
    missingId: {
      id = R.id.albumImageView;
      ImageView albumImage = rootView.findViewById(id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.pickFromCameraContainer;
      RelativeLayout pickFromCameraContainer = rootView.findViewById(id);
      if (pickFromCameraContainer == null) {
        break missingId;
      }

      id = R.id.pickFromGalleryContainer;
      RelativeLayout pickFromGalleryContainer = rootView.findViewById(id);
      if (pickFromGalleryContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new DialogAllegroPictureChooserBinding((RelativeLayout) rootView, albumImage,
          cameraImage, pickFromCameraContainer, pickFromGalleryContainer, separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
