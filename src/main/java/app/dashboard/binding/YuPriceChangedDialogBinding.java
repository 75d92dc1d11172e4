/*
 * Binds a dialog layout whose RelativeLayout root holds a title text, an understandButton
 * TextView, a description text and an image. Both inflate overloads pass the new root to bind.
 * bind resolves the four views in a fixed order and throws a NullPointerException naming the first
 * missing ID.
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

public final class YuPriceChangedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as titleText but found under the resource ID textView6, so if either name changes, the
   * lookup in bind must still use the layout's ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Typed as a TextView, not a Button, so Button-specific APIs are not available through this
   * field.
   */
  @NonNull
  public final TextView understandButton;

  @NonNull
  public final TextView yuPopupDesc;

  @NonNull
  public final ImageView yuPopupImage;

  /**
   * The textView6 parameter is stored as titleText; the other arguments map to fields of the same
   * name.
   */
  private YuPriceChangedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView6, @NonNull TextView understandButton,
      @NonNull TextView yuPopupDesc, @NonNull ImageView yuPopupImage) {
    this.rootView = rootView;
    this.titleText = textView6;
    this.understandButton = understandButton;
    this.yuPopupDesc = yuPopupDesc;
    this.yuPopupImage = yuPopupImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuPriceChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuPriceChangedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the dialog's own root and not the parent.
    View root = inflater.inflate(R.layout.yu_price_changed_dialog, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuPriceChangedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The title is looked up first, so if several views are missing the error reports textView6.
      id = R.id.textView6;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.understandButton;
      TextView understandButton = rootView.findViewById(id);
      if (understandButton == null) {
        break missingId;
      }

      id = R.id.yu_popup_desc;
      TextView yuPopupDesc = rootView.findViewById(id);
      if (yuPopupDesc == null) {
        break missingId;
      }

      id = R.id.yu_popup_image;
      ImageView yuPopupImage = rootView.findViewById(id);
      if (yuPopupImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here after all four views
      // were found.
      return new YuPriceChangedDialogBinding((RelativeLayout) rootView, titleText, understandButton,
          yuPopupDesc, yuPopupImage);
    }
    // id holds the ID assigned just before the failed lookup, e.g. R.id.yu_popup_image when only
    // the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
