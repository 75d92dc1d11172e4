/*
 * Inflates a single insurance detail item: a RelativeLayout root holding a container
 * RelativeLayout, an image, a title and a value text, plus two plain border Views. The
 * three-argument inflate lets a parent supply layout params without attaching. Both paths finish
 * in bind, which checks the six children before building the binding.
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

public final class InsuranceDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView unless the root itself
   * carries the container id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  /**
   * leftBorder and rightBorder are typed as View and taken without casts, so any widget class
   * under those ids passes bind.
   */
  @NonNull
  public final View leftBorder;

  @NonNull
  public final View rightBorder;

  private InsuranceDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView itemImage,
      @NonNull TextView itemTitle, @NonNull TextView itemValue, @NonNull View leftBorder,
      @NonNull View rightBorder) {
    this.rootView = rootView;
    this.container = container;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item is not added during inflation; with attachToParent true the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_insurance_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order container, itemImage, itemTitle, itemValue, leftBorder, rightBorder;
    // the first absent id in that order is the one named in the exception.
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = (TextView) rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      View leftBorder = rootView.findViewById(id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      View rightBorder = rootView.findViewById(id);
      if (rightBorder == null) {
        break missingId;
      }

      return new InsuranceDetailItemBinding((RelativeLayout) rootView, container, itemImage,
          itemTitle, itemValue, leftBorder, rightBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
