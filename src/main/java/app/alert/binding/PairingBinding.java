package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.pelnodex.alert.R;
import pl.lorletix.pelnodex.alert.ui.views.find.FIndMeRippleView;

/**
 * Holds the views of fragment_pelnodex_alert_pairing. An instance is built only when bind found all
 * six views, so no field is ever null.
 */
public final class PairingBinding implements b_2 {
  @m0
  private final ConstraintLayout rootView;

  @m0
  public final TextView goToFaq;

  @m0
  public final Guideline guideline;

  @m0
  public final ConstraintLayout imageLayout;

  @m0
  public final ImageView imageView;

  @m0
  public final FIndMeRippleView searchingView;

  @m0
  public final TextView textView;

  private PairingBinding(@m0 ConstraintLayout rootView, @m0 TextView goToFaq,
      @m0 Guideline guideline, @m0 ConstraintLayout imageLayout,
      @m0 ImageView imageView, @m0 FIndMeRippleView searchingView,
      @m0 TextView textView) {
    this.rootView = rootView;
    this.goToFaq = goToFaq;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.searchingView = searchingView;
    this.textView = textView;
  }

  @Override
  @m0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static PairingBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static PairingBinding inflate(@m0 LayoutInflater inflater, @o0 ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so LayoutInflater returns the layout root, not parent, and bind
    // gets that root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static PairingBinding bind(@m0 View rootView) {
    int id;
    // id is overwritten before each lookup, so if a view is missing it still holds that view's id.
    // The message then names the first missing view in this order.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PairingBinding((ConstraintLayout) rootView, goToFaq, guideline, imageLayout,
          imageView, searchingView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
