/*
 * Wraps the pairing-error layout's root and five child views in one object whose fields are all
 * non-null. inflate creates the tree and hands the root to bind. bind checks frameLayout2,
 * go_to_faq, guideline2, textView and try_again_btn in that order, then builds the instance or
 * throws with the first missing id. Nothing changes after construction.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

/**
 * Holds the views of fragment_pelnodex_alert_pairing_error. bind either fills every field or
 * throws, so none is null.
 */
public final class PairingErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is kept apart from the public fields because it is the layout's own
   * root, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView goToFaq;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button tryAgainBtn;

  private PairingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView goToFaq, @NonNull Guideline guideline,
      @NonNull TextView textView, @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.goToFaq = goToFaq;
    this.guideline = guideline;
    this.textView = textView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. Attaching is done only by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_pairing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingErrorBinding bind(@NonNull View rootView) {
    int id;
    // Because of the lookup order, if both frameLayout2 and go_to_faq are missing, the exception
    // names frameLayout2, since the first break stops the search.
    missingId: {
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

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new PairingErrorBinding((ConstraintLayout) rootView, frameLayout, goToFaq, guideline,
          textView, tryAgainBtn);
    }
    // id is the one whose lookup just failed, and it is resolved to a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
