/*
 * Binds layout_invalid_code: a RelativeLayout root with a CircleProgressView from the UI
 * components library, a button and a text view. Besides its own inflate(), this class's bind() is
 * also called by YkeyCodeFragmentBinding on the view found under its invalidCodeLayout id. In that
 * case it receives an existing subtree rather than a freshly inflated one. In both paths bind()
 * checks each child in order and throws for the first missing id.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;
import pl.lorletix.libraries.uicomponents.views.CircleProgressView;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class LayoutInvalidCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView2;

  @NonNull
  public final Button generateNewBtn;

  @NonNull
  public final TextView invalidText;

  private LayoutInvalidCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView2, @NonNull Button generateNewBtn,
      @NonNull TextView invalidText) {
    this.rootView = rootView;
    this.circleProgressView2 = circleProgressView2;
    this.generateNewBtn = generateNewBtn;
    this.invalidText = invalidText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvalidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true a non-null parent is required, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_invalid_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvalidCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the first view not found.
    // With a missing generateNewBtn, for example, invalidText is never searched.
    missingId: {
      id = R.id.circleProgressView2;
      CircleProgressView circleProgressView2 = rootView.findViewById(id);
      if (circleProgressView2 == null) {
        break missingId;
      }

      id = R.id.generateNewBtn;
      Button generateNewBtn = rootView.findViewById(id);
      if (generateNewBtn == null) {
        break missingId;
      }

      id = R.id.invalidText;
      TextView invalidText = rootView.findViewById(id);
      if (invalidText == null) {
        break missingId;
      }

      // When reached through YkeyCodeFragmentBinding, the included view itself must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new LayoutInvalidCodeBinding((RelativeLayout) rootView, circleProgressView2,
          generateNewBtn, invalidText);
    }
    // Converts the failing id to its resource name so the exception message identifies which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
