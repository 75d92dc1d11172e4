/*
 * Binds item_policy_extended, a LinearLayout row with info, policy PDF and report buttons, two
 * separator views, a package-list RecyclerView and a heading text. inflate produces the view tree
 * and passes its root to bind. bind resolves seven ids in a fixed sequence and throws on the first
 * one absent, so a returned binding holds only non-null views. The RecyclerView is exposed as
 * found; nothing here sets its adapter or layout manager.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemPolicyExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are typed as LinearLayout; views under these ids must be LinearLayouts or
   * subclasses, or the lookup's implicit cast throws.
   */
  @NonNull
  public final LinearLayout infoButton;

  @NonNull
  public final RecyclerView packageRecycler;

  @NonNull
  public final LinearLayout policyPDFButton;

  /**
   * Typed as plain View, so any view class under the separator ids is accepted.
   */
  @NonNull
  public final View policySeparator;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final View reportSeparator;

  @NonNull
  public final TextView yoursPackageText;

  private ItemPolicyExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoButton, @NonNull RecyclerView packageRecycler,
      @NonNull LinearLayout policyPDFButton, @NonNull View policySeparator,
      @NonNull LinearLayout reportButton, @NonNull View reportSeparator,
      @NonNull TextView yoursPackageText) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.packageRecycler = packageRecycler;
    this.policyPDFButton = policyPDFButton;
    this.policySeparator = policySeparator;
    this.reportButton = reportButton;
    this.reportSeparator = reportSeparator;
    this.yoursPackageText = yoursPackageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attaching is done by hand below; passing parent
    // still gives the root matching layout params.
    View root = inflater.inflate(R.layout.item_policy_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyExtendedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run infoButton, packageRecycler, policyPDFButton, policySeparator, reportButton,
      // reportSeparator, yoursPackageText; the first missing one in that order is reported.
      id = R.id.infoButton;
      LinearLayout infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.packageRecycler;
      RecyclerView packageRecycler = rootView.findViewById(id);
      if (packageRecycler == null) {
        break missingId;
      }

      id = R.id.policyPDFButton;
      LinearLayout policyPDFButton = rootView.findViewById(id);
      if (policyPDFButton == null) {
        break missingId;
      }

      id = R.id.policySeparator;
      // As a plain View this lookup cannot fail a cast; it fails only when the id is absent.
      View policySeparator = rootView.findViewById(id);
      if (policySeparator == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reportSeparator;
      View reportSeparator = rootView.findViewById(id);
      if (reportSeparator == null) {
        break missingId;
      }

      id = R.id.yoursPackageText;
      TextView yoursPackageText = rootView.findViewById(id);
      if (yoursPackageText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemPolicyExtendedBinding((LinearLayout) rootView, infoButton, packageRecycler,
          policyPDFButton, policySeparator, reportButton, reportSeparator, yoursPackageText);
    }
    // E.g. if only reportSeparator is missing, the five earlier checks pass and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
