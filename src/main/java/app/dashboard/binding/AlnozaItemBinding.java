/*
 * Holds typed references to the item_alnoza views: inflate creates the tree, then bind checks the
 * required children one by one and builds the holder only when all are found. The root
 * RelativeLayout is exposed twice, as root and as container, so both fields point to the same
 * object. The first child that cannot be found stops the search and produces an exception naming
 * that child's resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed references to the views of item_alnoza. The image field comes from the appCompatImageView2
 * id and dividerView from the view id.
 */
public final class AlnozaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as root; bind sets it from the root view rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final View dividerView;

  private AlnozaItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout container, @NonNull TextView descriptionText,
      @NonNull ImageView imageTip, @NonNull TextView mainText, @NonNull View view) {
    this.root = rootView;
    this.image = image;
    this.container = container;
    this.description = descriptionText;
    this.imageTip = imageTip;
    this.mainText = mainText;
    this.dividerView = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlnozaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root; addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alnoza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlnozaItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // The checks run in a fixed order: appCompatImageView2, description_text, image_tip,
    // main_text, view. For example, if only image_tip is absent, id equals R.id.image_tip when the
    // block exits, so the message names that resource and main_text is never searched.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast, not by findViewById, so it cannot be absent; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.description_text;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_tip;
      ImageView imageTip = rootView.findViewById(id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AlnozaItemBinding((RelativeLayout) rootView, image, container, description,
          imageTip, mainText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
