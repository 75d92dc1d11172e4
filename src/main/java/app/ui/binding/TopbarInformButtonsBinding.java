/*
 * Binds the top bar inform buttons layout, exposing its cancel, close and confirm ImageViews under
 * a LinearLayout root. inflate loads R.layout.topbar_inform_buttons and delegates to bind. bind
 * checks the three ids in that order and throws a NullPointerException naming the first one
 * absent, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private TopbarInformButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topbarInformCancelButton, @NonNull ImageView topbarInformCloseButton,
      @NonNull ImageView topbarInformConfirmButton) {
    this.root = rootView;
    this.cancelButton = topbarInformCancelButton;
    this.closeButton = topbarInformCloseButton;
    this.confirmButton = topbarInformConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopbarInformButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step that calls addView on
    // the parent and so needs it non-null.
    View root = inflater.inflate(R.layout.topbar_inform_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up. If for example both the close and confirm buttons are
    // missing, the error names R.id.topbarInformCloseButton, because it is checked earlier.
    missingId: {
      id = R.id.topbarInformCancelButton;
      ImageView topbarInformCancelButton = rootView.findViewById(id);
      if (topbarInformCancelButton == null) {
        break missingId;
      }

      id = R.id.topbarInformCloseButton;
      ImageView topbarInformCloseButton = rootView.findViewById(id);
      if (topbarInformCloseButton == null) {
        break missingId;
      }

      id = R.id.topbarInformConfirmButton;
      ImageView topbarInformConfirmButton = rootView.findViewById(id);
      if (topbarInformConfirmButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new TopbarInformButtonsBinding((LinearLayout) rootView, topbarInformCancelButton,
          topbarInformCloseButton, topbarInformConfirmButton);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
