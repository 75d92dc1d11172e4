/*
 * Binds the background-location fragment layout, whose root is a ConstraintLayout. bind fetches
 * nine required children by id in a fixed order and passes them, with the root, to the private
 * constructor. Several fields are named apart from their ids: firstGuideline from guideline2,
 * secondGuideline from guideline3, firstImage from imageView4, secondImage from imageView6,
 * setLocationButton from set_location_btn, titleText from title and warningText from warning_tv.
 * The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

public final class FragmentBackgroundLocationBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It is held apart from the constraintLayout field, which
   * is looked up by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout rationale;

  @NonNull
  public final Button setLocationButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningText;

  private FragmentBackgroundLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout rationale,
      @NonNull Button setLocationButton, @NonNull TextView titleText,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.rationale = rationale;
    this.setLocationButton = setLocationButton;
    this.titleText = titleText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates a standalone view with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is this layout rather than the parent. addView
    // attaches it only when asked, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_background_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundLocationBinding bind(@NonNull View rootView) {
    // id follows each lookup. For example, if only warning_tv is missing, the eight earlier
    // lookups succeed and the message names warning_tv.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline firstGuideline = rootView.findViewById(id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline secondGuideline = rootView.findViewById(id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rationale;
      ConstraintLayout rationale = rootView.findViewById(id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.set_location_btn;
      Button setLocationButton = rootView.findViewById(id);
      if (setLocationButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new FragmentBackgroundLocationBinding((ConstraintLayout) rootView, constraintLayout,
          firstGuideline, secondGuideline, firstImage, secondImage, rationale, setLocationButton,
          titleText, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
