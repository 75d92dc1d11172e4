/*
 * Wraps activity_yu_payment_terms, a RelativeLayout-rooted screen whose descendants include close
 * and contact ImageViews, five TextViews, a RecyclerView named paymentTermsRecycler, two
 * separators and a RelativeLayout named topBar. The inflate methods build the hierarchy and pass
 * its root to bind. bind resolves eleven children by id in field order and returns a binding only
 * when every one is found. The first missing id is converted to its resource name and thrown as a
 * NullPointerException, so later lookups are never attempted.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuPaymentTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView monthlyTitle;

  @NonNull
  public final TextView nrText;

  @NonNull
  public final RecyclerView paymentTermsRecycler;

  /**
   * This and separator2 are held as plain Views, so bind applies no cast to them and any widget
   * type under those ids is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView sumPrizeText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  private YuPaymentTermsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView contactButton, @NonNull TextView dataText, @NonNull TextView monthlyTitle,
      @NonNull TextView nrText, @NonNull RecyclerView paymentTermsRecycler,
      @NonNull View separator, @NonNull View separator2, @NonNull TextView sumPrizeText,
      @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.contactButton = contactButton;
    this.dataText = dataText;
    this.monthlyTitle = monthlyTitle;
    this.nrText = nrText;
    this.paymentTermsRecycler = paymentTermsRecycler;
    this.separator = separator;
    this.separator2 = separator2;
    this.sumPrizeText = sumPrizeText;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static YuPaymentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuPaymentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params without attaching;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_yu_payment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuPaymentTermsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    // Example: with closeButton and contactButton found but dataText missing, id equals
    // R.id.dataText when the break fires, and the message names that resource; the eight later
    // lookups are skipped.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      ImageView contactButton = (ImageView) rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.dataText;
      TextView dataText = (TextView) rootView.findViewById(id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.monthlyTitle;
      TextView monthlyTitle = (TextView) rootView.findViewById(id);
      if (monthlyTitle == null) {
        break missingId;
      }

      id = R.id.nrText;
      TextView nrText = (TextView) rootView.findViewById(id);
      if (nrText == null) {
        break missingId;
      }

      // A view under paymentTermsRecycler that is not a RecyclerView throws ClassCastException
      // here rather than being reported as missing.
      id = R.id.paymentTermsRecycler;
      RecyclerView paymentTermsRecycler = (RecyclerView) rootView.findViewById(id);
      if (paymentTermsRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sumPrizeText;
      TextView sumPrizeText = (TextView) rootView.findViewById(id);
      if (sumPrizeText == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = (TextView) rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // after all eleven lookups succeed.
      return new YuPaymentTermsBinding((RelativeLayout) rootView, closeButton, contactButton,
          dataText, monthlyTitle, nrText, paymentTermsRecycler, separator, separator2, sumPrizeText,
          topBar, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
