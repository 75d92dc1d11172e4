/*
 * Holds typed references to eight views of the fragment_intro_main layout, whose root is a
 * RelativeLayout. inflate creates the view tree from the layout resource and passes it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind queries the root for each ID in
 * turn and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Only when all eight resolve is the constructor called, so every public field of a binding is
 * non-null.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentIntroMainBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so binding a tree whose root is not a RelativeLayout throws
   * a ClassCastException, even after all eight lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final TextView descriptionSub;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewPoweredBy;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView textView;

  private FragmentIntroMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull TextView description, @NonNull RelativeLayout descriptionContainer,
      @NonNull TextView descriptionSub, @NonNull ImageView imageView,
      @NonNull ImageView imageViewPoweredBy, @NonNull ImageView point,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.descriptionSub = descriptionSub;
    this.imageView = imageView;
    this.imageViewPoweredBy = imageViewPoweredBy;
    this.point = point;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so parent only supplies layout params. The
    // addView call below attaches the root, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_intro_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its ID into id first, so the failure path reports the view that was
    // missing. With btnNext found and description absent, the message names R.id.description and
    // the remaining six views are not searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      RelativeLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_sub;
      TextView descriptionSub = rootView.findViewById(id);
      if (descriptionSub == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewPoweredBy;
      ImageView imageViewPoweredBy = rootView.findViewById(id);
      if (imageViewPoweredBy == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentIntroMainBinding((RelativeLayout) rootView, btnNext, description,
          descriptionContainer, descriptionSub, imageView, imageViewPoweredBy, point, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
