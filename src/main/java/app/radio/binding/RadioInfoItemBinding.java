/*
 * Wraps the radio info item layout so its icon and title can be read as typed fields. Both inflate
 * methods end in bind, which resolves each required view and throws if one is absent, so an
 * instance never holds a null view.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.libraries.radio.R;

public final class RadioInfoItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radioInfoIcon;

  @NonNull
  public final ConstraintLayout radioInfoItemLayout;

  @NonNull
  public final TextView radioInfoTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private RadioInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView radioInfoIcon,
      @NonNull ConstraintLayout radioInfoItemLayout, @NonNull TextView radioInfoTitle) {
    this.rootView = rootView;
    this.radioInfoIcon = radioInfoIcon;
    this.radioInfoItemLayout = radioInfoItemLayout;
    this.radioInfoTitle = radioInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout parameters from
    // parent; the view is added on the next line only when asked.
    View root = inflater.inflate(R.layout.radio_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radioInfoIcon;
      ImageView radioInfoIcon = rootView.findViewById(id);
      if (radioInfoIcon == null) {
        break missingId;
      }

      // The root itself fills this field, so it is the same object getRoot returns; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout radioInfoItemLayout = (ConstraintLayout) rootView;

      id = R.id.radioInfoTitle;
      TextView radioInfoTitle = rootView.findViewById(id);
      if (radioInfoTitle == null) {
        break missingId;
      }

      return new RadioInfoItemBinding((ConstraintLayout) rootView, radioInfoIcon,
          radioInfoItemLayout, radioInfoTitle);
    }
    // Reached only by a break, with id still holding the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
