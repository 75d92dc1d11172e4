/*
 * Gives typed access to the four views of the scan_dialog layout, a confirm text, header text,
 * image and message text, held in public final fields beside a RelativeLayout root. inflate builds
 * the layout and passes its root to bind, which finds each view by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.qrscan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.qrscan.R;

public final class ScanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scanDialogConfirm;

  @NonNull
  public final TextView scanDialogHeader;

  @NonNull
  public final ImageView scanDialogImage;

  @NonNull
  public final TextView scanDialogMessage;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ScanDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView scanDialogConfirm,
      @NonNull TextView scanDialogHeader, @NonNull ImageView scanDialogImage,
      @NonNull TextView scanDialogMessage) {
    this.rootView = rootView;
    this.scanDialogConfirm = scanDialogConfirm;
    this.scanDialogHeader = scanDialogHeader;
    this.scanDialogImage = scanDialogImage;
    this.scanDialogMessage = scanDialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params; attaching is done below, so the
    // bound root is the same either way.
    View root = inflater.inflate(R.layout.scan_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Left by break on the first null lookup, with id still holding that lookup's id; if
    // scan_dialog_image is missing, the header and confirm lookups have succeeded and the message
    // names scan_dialog_image.
    missingId: {
      id = R.id.scan_dialog_confirm;
      TextView scanDialogConfirm = rootView.findViewById(id);
      if (scanDialogConfirm == null) {
        break missingId;
      }

      id = R.id.scan_dialog_header;
      TextView scanDialogHeader = rootView.findViewById(id);
      if (scanDialogHeader == null) {
        break missingId;
      }

      id = R.id.scan_dialog_image;
      ImageView scanDialogImage = rootView.findViewById(id);
      if (scanDialogImage == null) {
        break missingId;
      }

      id = R.id.scan_dialog_message;
      TextView scanDialogMessage = rootView.findViewById(id);
      if (scanDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ScanDialogBinding((RelativeLayout) rootView, scanDialogConfirm, scanDialogHeader,
          scanDialogImage, scanDialogMessage);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
