package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.pelnodex.alert.R;

/**
 * Holds the views of fragment_pelnodex_alert_pairing_error. bind either fills every field or
 * throws, so none is null.
 */
public final class PairingErrorBinding implements b_2 {
  @m0
  private final ConstraintLayout rootView;

  @m0
  public final FrameLayout frameLayout;

  @m0
  public final TextView goToFaq;

  @m0
  public final Guideline guideline;

  @m0
  public final TextView textView;

  @m0
  public final Button tryAgainBtn;

  private PairingErrorBinding(@m0 ConstraintLayout rootView,
      @m0 FrameLayout frameLayout, @m0 TextView goToFaq, @m0 Guideline guideline,
      @m0 TextView textView, @m0 Button tryAgainBtn) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.goToFaq = goToFaq;
    this.guideline = guideline;
    this.textView = textView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @m0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static PairingErrorBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static PairingErrorBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView is done below, so bind always gets the inflated root. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_pairing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static PairingErrorBinding bind(@m0 View rootView) {
    int id;
    // Lookups run in this order. The first absent view ends the block with id still set to that
    // view's id.
    missingId: {
      // The field frameLayout is bound from id frameLayout2, and guideline from guideline2.
      id = R.id.frameLayout2;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      Button tryAgainBtn = rootView.findViewById(id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new PairingErrorBinding((ConstraintLayout) rootView, frameLayout, goToFaq, guideline,
          textView, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
