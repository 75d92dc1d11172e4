/*
 * Binds the style debug screen: a coordinator root with an app bar, a material toolbar, a button,
 * a switch, and a text input layout with its edit field. bind looks up each child by ID in a fixed
 * order and stops at the first one that is missing. The inflate overloads feed their freshly
 * inflated tree into bind. All fields are final and set once in the private constructor, so the
 * binding reflects the tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityStyleDebugBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextInputEditText inputEditError;

  @NonNull
  public final TextInputLayout inputError;

  @NonNull
  public final SwitchMaterial nightSwitch;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityStyleDebugBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull Button dialogButton, @NonNull TextInputEditText inputEditError,
      @NonNull TextInputLayout inputError, @NonNull SwitchMaterial nightSwitch,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.dialogButton = dialogButton;
    this.inputEditError = inputEditError;
    this.inputError = inputError;
    this.nightSwitch = nightSwitch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout params to the
    // root, and attaching happens next only if requested.
    View root = inflater.inflate(R.layout.activity_style_debug, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // coordinator is not searched for: it is the root itself, so coordinator and getRoot return
      // the same object. This cast runs before the remaining lookups, so a root that is not a
      // CoordinatorLayout fails with ClassCastException even if later IDs are also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dialogButton;
      Button dialogButton = (Button) rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      // The edit field and its enclosing layout are looked up separately and both are required.
      id = R.id.inputEditError;
      TextInputEditText inputEditError = (TextInputEditText) rootView.findViewById(id);
      if (inputEditError == null) {
        break missingId;
      }

      id = R.id.inputError;
      TextInputLayout inputError = (TextInputLayout) rootView.findViewById(id);
      if (inputError == null) {
        break missingId;
      }

      // The order of these checks decides which ID the error names. For example, if dialogButton
      // and nightSwitch are both missing, the loop-free chain exits at dialogButton, so only that
      // name is reported.
      id = R.id.nightSwitch;
      SwitchMaterial nightSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = (MaterialToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityStyleDebugBinding((CoordinatorLayout) rootView, appBar, coordinator,
          dialogButton, inputEditError, inputError, nightSwitch, toolBar);
    }
    // id holds the first ID whose lookup returned null, since each break leaves id unchanged after
    // its failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
