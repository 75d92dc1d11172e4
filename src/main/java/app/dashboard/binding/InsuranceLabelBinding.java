/*
 * Binds the item_insurance_label layout, which is a single TextView exposed both through getRoot
 * and as the field label.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceLabelBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Refers to the same TextView as root, so text set on it shows on the root view itself.
   */
  @NonNull
  public final TextView label;

  private InsuranceLabelBinding(@NonNull TextView root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static InsuranceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insurance_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceLabelBinding bind(@NonNull View rootView) {
    // Checked by hand because no findViewById call dereferences rootView and both casts below
    // accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView label = (TextView) rootView;

    return new InsuranceLabelBinding((TextView) rootView, label);
  }
}
