/*
 * Binds a dialog layout whose RelativeLayout root holds an image, two text views and a TextView
 * held as understoodButton. inflate inflates R.layout.yu_maintenance_dialog_fragment and hands its
 * root to bind. bind checks the four children in a fixed order, then either returns a binding with
 * all of them set or throws with the first missing id.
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

public final class YuMaintenanceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView breakImage;

  @NonNull
  public final TextView breakText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as TextView: a TextView subclass such as Button at this id still binds, while a view
   * that is not a TextView makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView understoodButton;

  private YuMaintenanceDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView breakImage, @NonNull TextView breakText, @NonNull TextView titleText,
      @NonNull TextView understoodButton) {
    this.rootView = rootView;
    this.breakImage = breakImage;
    this.breakText = breakText;
    this.titleText = titleText;
    this.understoodButton = understoodButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuMaintenanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuMaintenanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from it;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.yu_maintenance_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuMaintenanceDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // The order of these steps decides which id is reported: if breakImage and titleText are
      // both missing, only breakImage's id reaches the message.
      id = R.id.breakImage;
      ImageView breakImage = rootView.findViewById(id);
      if (breakImage == null) {
        break missingId;
      }

      id = R.id.breakText;
      TextView breakText = rootView.findViewById(id);
      if (breakText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.understoodButton;
      TextView understoodButton = rootView.findViewById(id);
      if (understoodButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the RelativeLayout root of this
      // layout.
      return new YuMaintenanceDialogFragmentBinding((RelativeLayout) rootView, breakImage,
          breakText, titleText, understoodButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
