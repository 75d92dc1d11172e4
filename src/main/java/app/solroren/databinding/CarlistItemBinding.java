/*
 * Turns an inflated carlist_item tree into an object with fields for its container, name text and
 * two radio images, under a FrameLayout root. bind checks the four children in order and throws on
 * the first one it cannot find, so the constructor only ever receives non-null views.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class CarlistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView radioChecked;

  @NonNull
  public final ImageView radioUnchecked;

  private CarlistItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView name, @NonNull ImageView radioChecked, @NonNull ImageView radioUnchecked) {
    this.rootView = rootView;
    this.container = container;
    this.name = name;
    this.radioChecked = radioChecked;
    this.radioUnchecked = radioUnchecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with a non-null parent it
    // still gets that parent's layout params.
    View root = inflater.inflate(R.layout.carlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the root, the container is a ConstraintLayout looked up by id, so the layout must
      // give a view this id.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioChecked;
      ImageView radioChecked = rootView.findViewById(id);
      if (radioChecked == null) {
        break missingId;
      }

      id = R.id.radioUnchecked;
      ImageView radioUnchecked = rootView.findViewById(id);
      if (radioUnchecked == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a FrameLayout.
      return new CarlistItemBinding((FrameLayout) rootView, container, name, radioChecked,
          radioUnchecked);
    }
    // id still holds the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
