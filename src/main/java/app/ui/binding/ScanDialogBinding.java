/*
 * Binds the four views of the scan dialog layout: a header, a message, an image and a confirm text
 * under a RelativeLayout root. inflate builds the tree, and bind looks up each child by id in
 * order. bind throws a NullPointerException naming the first id missing, so only a complete set
 * reaches the private constructor. The binding holds no state beyond these final references.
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
    // Inflated without attaching, then added through addView only when asked; attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.scan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The order is confirm, header, image, message, so when several views are missing the message
    // names the earliest of them.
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

      // The root cast comes after every child check, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ScanDialogBinding((RelativeLayout) rootView, scanDialogConfirm, scanDialogHeader,
          scanDialogImage, scanDialogMessage);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
