/*
 * Inflates the layout dialog_insurance_discount, or wraps a view already inflated from it, and
 * holds typed references to its six children: three text views, two AnalyticsTextView controls and
 * a RelativeLayout. The inflate overloads delegate to bind, which finds each child beneath the
 * root in a fixed order. It builds the holder only after all six are found, so every public field
 * is non-null for as long as the instance lives. A missing child stops bind with a
 * NullPointerException naming the first absent id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceDiscountDialogBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final AnalyticsTextView discountButtonCancel;

  @NonNull
  public final AnalyticsTextView discountButtonConfirm;

  @NonNull
  public final TextView discountMessage;

  @NonNull
  public final RelativeLayout discountOcacImage;

  @NonNull
  public final TextView discountTitle;

  /**
   * Reached only from bind, which has already turned away any null argument.
   */
  private InsuranceDiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountAmount, @NonNull AnalyticsTextView discountButtonCancel,
      @NonNull AnalyticsTextView discountButtonConfirm, @NonNull TextView discountMessage,
      @NonNull RelativeLayout discountOcacImage, @NonNull TextView discountTitle) {
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.discountButtonCancel = discountButtonCancel;
    this.discountButtonConfirm = discountButtonConfirm;
    this.discountMessage = discountMessage;
    this.discountOcacImage = discountOcacImage;
    this.discountTitle = discountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. False keeps root as the inflated layout
    // itself, so bind sees that root and not the container.
    View root = inflater.inflate(R.layout.dialog_insurance_discount, parent, false);
    // Attaching is done here by addView rather than by the inflater, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDiscountDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.discount_amount;
      TextView discountAmount = rootView.findViewById(id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_button_cancel;
      // findViewById is generic, so assigning its result to an AnalyticsTextView inserts a cast.
      // The view under discount_button_cancel must be that type or a subclass, or a
      // ClassCastException follows.
      AnalyticsTextView discountButtonCancel = rootView.findViewById(id);
      if (discountButtonCancel == null) {
        break missingId;
      }

      id = R.id.discount_button_confirm;
      AnalyticsTextView discountButtonConfirm = rootView.findViewById(id);
      if (discountButtonConfirm == null) {
        break missingId;
      }

      id = R.id.discount_message;
      TextView discountMessage = rootView.findViewById(id);
      if (discountMessage == null) {
        break missingId;
      }

      id = R.id.discount_ocac_image;
      RelativeLayout discountOcacImage = rootView.findViewById(id);
      if (discountOcacImage == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = rootView.findViewById(id);
      if (discountTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given that layout's root rather than one
      // of its children or a wrapper.
      return new InsuranceDiscountDialogBinding((LinearLayout) rootView, discountAmount,
          discountButtonCancel, discountButtonConfirm, discountMessage, discountOcacImage,
          discountTitle);
    }
    // id still holds the failing lookup, for example R.id.discount_message when the first three
    // views were found. getResourceName turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
