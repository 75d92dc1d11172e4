/*
 * Exposes the pairing screen's six child views as typed fields so callers need no repeated
 * lookups. inflate builds the view tree from the layout and passes its root to bind. bind finds
 * each child by id in a fixed order, then either returns a complete PairingBinding or throws with
 * the name of the first id it could not find. The view references set in the constructor are the
 * only state.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;
import pl.lorletix.pelnodex.alert.ui.views.find.FIndMeRippleView;

/**
 * Holds the views of fragment_pelnodex_alert_pairing. An instance is built only when bind found all
 * six views, so no field is ever null.
 */
public final class PairingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goToFaq;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FIndMeRippleView searchingView;

  @NonNull
  public final TextView textView;

  private PairingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goToFaq,
      @NonNull Guideline guideline, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView imageView, @NonNull FIndMeRippleView searchingView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.goToFaq = goToFaq;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.searchingView = searchingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent lets the inflater build layout params for the root, and false keeps the root
    // detached so that the check below decides attachment. attachToParent set to true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Any break skips the constructor and lands on the throw
    // with id naming the missing view, so the first missing view in lookup order is the one
    // reported.
    missingId: {
      id = R.id.go_to_faq;
      TextView goToFaq = rootView.findViewById(id);
      if (goToFaq == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.searching_view;
      FIndMeRippleView searchingView = rootView.findViewById(id);
      if (searchingView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PairingBinding((ConstraintLayout) rootView, goToFaq, guideline, imageLayout,
          imageView, searchingView, textView);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing guideline2
    // produces a message ending in id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
