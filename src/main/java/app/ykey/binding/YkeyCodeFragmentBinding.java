/*
 * Binds fragment_ykey_code, whose root is a NestedScrollView. Besides plain child views, it
 * contains two included layouts. Each included view is found by its id and then handed to
 * LayoutInvalidCodeBinding.bind or LayoutValidCodeBinding.bind. The resulting nested bindings are
 * stored in place of the raw views, so callers reach their children through invalidCodeLayout and
 * validCodeLayout. Lookups run in a fixed order, and the first failure, here or inside a nested
 * bind, ends construction with a NullPointerException.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class YkeyCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LayoutInvalidCodeBinding invalidCodeLayout;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final RecyclerView servicesRecycler;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final LayoutValidCodeBinding validCodeLayout;

  private YkeyCodeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout codeLayout, @NonNull TextView descText,
      @NonNull LayoutInvalidCodeBinding invalidCodeLayout, @NonNull LinearLayout keyLayout,
      @NonNull TextView serviceText, @NonNull RecyclerView servicesRecycler,
      @NonNull TextView step1Text, @NonNull LayoutValidCodeBinding validCodeLayout) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.descText = descText;
    this.invalidCodeLayout = invalidCodeLayout;
    this.keyLayout = keyLayout;
    this.serviceText = serviceText;
    this.servicesRecycler = servicesRecycler;
    this.step1Text = step1Text;
    this.validCodeLayout = validCodeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YkeyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YkeyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the explicit addView below. That call throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ykey_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YkeyCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the first missing view in
    // this layout. Failures inside the nested binds do not come back here; they throw directly.
    missingId: {
      id = R.id.codeLayout;
      RelativeLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.invalidCodeLayout;
      // Kept as a plain View because only its existence is checked here; typing and child lookup
      // are left to the nested binding.
      View invalidCodeLayout = rootView.findViewById(id);
      if (invalidCodeLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to RelativeLayout and requires its own children. If one is
      // missing, it throws with that child's id, before keyLayout and the later ids here are
      // checked.
      LayoutInvalidCodeBinding binding_invalidCodeLayout = LayoutInvalidCodeBinding.bind(invalidCodeLayout);

      id = R.id.keyLayout;
      LinearLayout keyLayout = rootView.findViewById(id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.servicesRecycler;
      RecyclerView servicesRecycler = rootView.findViewById(id);
      if (servicesRecycler == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = rootView.findViewById(id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.validCodeLayout;
      // Same pattern as the invalid-code include. LayoutValidCodeBinding.bind needs a
      // RelativeLayout with circleProgressView1, codeText, copyToClipboard and timerLayout inside.
      View validCodeLayout = rootView.findViewById(id);
      if (validCodeLayout == null) {
        break missingId;
      }
      LayoutValidCodeBinding binding_validCodeLayout = LayoutValidCodeBinding.bind(validCodeLayout);

      // Four of these arguments are TextViews, so the order must match the constructor exactly; a
      // swap would compile but bind the wrong views. The root must be a NestedScrollView or the
      // cast throws.
      return new YkeyCodeFragmentBinding((NestedScrollView) rootView, codeLayout, descText,
          binding_invalidCodeLayout, keyLayout, serviceText, servicesRecycler, step1Text,
          binding_validCodeLayout);
    }
    // Reached only from a break above, so id names a missing view in this layout, never one inside
    // an included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
