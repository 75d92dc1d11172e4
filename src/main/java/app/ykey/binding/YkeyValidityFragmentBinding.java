/*
 * Binds fragment_ykey_validity: a RelativeLayout root with eleven required children. These are
 * four buttons, three linear layouts, three text views and one CircleProgressView from the UI
 * components library. inflate() creates the tree and passes it to bind(). bind() looks the
 * children up one by one in the order of the fields and throws at the first one missing. A
 * returned binding therefore always has every field set.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
public final class YkeyValidityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final Button closeAppBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Button generateNewBtn;

  @NonNull
  public final LinearLayout invalidTimeLayout;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView progressDescText;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final LinearLayout validTimeLayout;

  private YkeyValidityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull CircleProgressView circleProgressView,
      @NonNull Button closeAppBtn, @NonNull Button confirmBtn, @NonNull TextView descText,
      @NonNull Button generateNewBtn, @NonNull LinearLayout invalidTimeLayout,
      @NonNull LinearLayout keyLayout, @NonNull TextView progressDescText,
      @NonNull TextView step1Text, @NonNull LinearLayout validTimeLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.circleProgressView = circleProgressView;
    this.closeAppBtn = closeAppBtn;
    this.confirmBtn = confirmBtn;
    this.descText = descText;
    this.generateNewBtn = generateNewBtn;
    this.invalidTimeLayout = invalidTimeLayout;
    this.keyLayout = keyLayout;
    this.progressDescText = progressDescText;
    this.step1Text = step1Text;
    this.validTimeLayout = validTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YkeyValidityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YkeyValidityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ykey_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YkeyValidityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break carries the id of the first absent view to the
    // error path. For example, if confirmBtn is missing, id is R.id.confirmBtn, and descText and
    // the seven lookups after it are skipped.
    missingId: {
      id = R.id.cancelBtn;
      // cancelBtn, closeAppBtn, confirmBtn and generateNewBtn are all plain Buttons. The compiler
      // cannot tell them apart, so each must be read from its own id.
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.closeAppBtn;
      Button closeAppBtn = rootView.findViewById(id);
      if (closeAppBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.generateNewBtn;
      Button generateNewBtn = rootView.findViewById(id);
      if (generateNewBtn == null) {
        break missingId;
      }

      id = R.id.invalidTimeLayout;
      // invalidTimeLayout, keyLayout and validTimeLayout share the LinearLayout type; the same
      // care applies when editing these lookups.
      LinearLayout invalidTimeLayout = rootView.findViewById(id);
      if (invalidTimeLayout == null) {
        break missingId;
      }

      id = R.id.keyLayout;
      LinearLayout keyLayout = rootView.findViewById(id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.progressDescText;
      TextView progressDescText = rootView.findViewById(id);
      if (progressDescText == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = rootView.findViewById(id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.validTimeLayout;
      LinearLayout validTimeLayout = rootView.findViewById(id);
      if (validTimeLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Swapping any two Buttons,
      // LinearLayouts or TextViews would compile yet attach the wrong views. The root cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      return new YkeyValidityFragmentBinding((RelativeLayout) rootView, cancelBtn,
          circleProgressView, closeAppBtn, confirmBtn, descText, generateNewBtn, invalidTimeLayout,
          keyLayout, progressDescText, step1Text, validTimeLayout);
    }
    // Only reachable through a break above, so id names the first lookup that returned null; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
