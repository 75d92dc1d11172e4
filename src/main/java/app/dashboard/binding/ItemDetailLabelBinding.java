/*
 * Wraps the detail label layout: a RelativeLayout root holding one TextView. Inflation goes
 * through bind, which builds the binding only if that TextView is found and throws otherwise.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemDetailLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView label;

  private ItemDetailLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root handed to bind.
    View root = inflater.inflate(R.layout.item_detail_label, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLabelBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read it.
    int id;
    // There is only one lookup, so the exception path always reports R.id.label.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new ItemDetailLabelBinding((RelativeLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
