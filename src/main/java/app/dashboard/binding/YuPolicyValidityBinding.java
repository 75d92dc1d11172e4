/*
 * Binds the fragment_yu_policy_validity layout: a RelativeLayout root with a bottom bar, a
 * LinearLayout, next and skip texts, and a DatePicker. inflate builds the view tree and hands it
 * to bind. bind resolves the five children by id in order and creates the binding only if all are
 * found.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuPolicyValidityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nextButton;

  /**
   * Filled from the id skip_text_view, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView skipTextView;

  /**
   * Filled from the id yu_policy_date_picker. The binding only exposes the picker and sets no date
   * or range on it.
   */
  @NonNull
  public final DatePicker yuPolicyDatePicker;

  private YuPolicyValidityBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout linearLayout, @NonNull TextView nextButton,
      @NonNull TextView skipTextView, @NonNull DatePicker yuPolicyDatePicker) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.skipTextView = skipTextView;
    this.yuPolicyDatePicker = yuPolicyDatePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuPolicyValidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuPolicyValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. parent only supplies layout parameters, and addView
    // below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yu_policy_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuPolicyValidityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_text_view;
      TextView skipTextView = rootView.findViewById(id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.yu_policy_date_picker;
      DatePicker yuPolicyDatePicker = rootView.findViewById(id);
      if (yuPolicyDatePicker == null) {
        break missingId;
      }

      // The root is cast unchecked after all five lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new YuPolicyValidityBinding((RelativeLayout) rootView, bottomBar, linearLayout,
          nextButton, skipTextView, yuPolicyDatePicker);
    }
    // If skip_text_view is missing, the message ends with package:id/skip_text_view, which is the
    // resource name rather than the field name skipTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
