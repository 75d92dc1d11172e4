/*
 * Gives typed access to the package variant dialog layout: a RelativeLayout root with a close
 * ImageView, compare, select and title TextViews, and a RecyclerView. Each inflate overload passes
 * the layout root to bind, which finds all five children in a fixed order and fails on the first
 * one absent. Instances come only from the private constructor, which bind calls once every lookup
 * has returned a view, so no field is null.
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

public final class PackageVariantDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView compare;

  @NonNull
  public final RecyclerView packageVariantRecycler;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  private PackageVariantDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView compare, @NonNull RecyclerView packageVariantRecycler,
      @NonNull TextView select, @NonNull TextView title) {
    this.root = rootView;
    this.close = close;
    this.compare = compare;
    this.packageVariantRecycler = packageVariantRecycler;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PackageVariantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageVariantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the dialog root, rather than the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_dialog_package_variant, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageVariantDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The order is close, compare, recycler, select, title. A missing select, for example, leaves
    // id as R.id.select and title is never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.compare;
      TextView compare = rootView.findViewById(id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.packageVariantRecycler;
      RecyclerView packageVariantRecycler = rootView.findViewById(id);
      if (packageVariantRecycler == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a RelativeLayout.
      return new PackageVariantDialogBinding((RelativeLayout) rootView, close, compare,
          packageVariantRecycler, select, title);
    }
    // id still holds the view that broke out of the block, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
