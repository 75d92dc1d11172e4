/*
 * Binds the item_fentador_package layout, a RelativeLayout holding a checkbox, name and price
 * texts, a variant button, an info image, two inner RelativeLayouts and a TagContainerLayout.
 * inflate creates the view tree and passes it to bind. bind resolves the children in a fixed
 * order, and the binding exposes them as final public fields next to the private root returned by
 * getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for item_fentador_package. It is only built after all eight lookups succeed, so a layout
 * missing any of these views throws instead of returning a partial binding.
 */
public final class FentadorPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button chooseVariant;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceButtonContainer;

  @NonNull
  public final RelativeLayout summary;

  /**
   * A widget from the androidtagview library. bind resolves it like the platform widgets, so the
   * layout element must be this class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagContainerLayout tagContainer;

  private FentadorPackageBinding(@NonNull RelativeLayout root, @NonNull CheckBox checkbox,
      @NonNull Button chooseVariant, @NonNull ImageView moreInfo, @NonNull TextView name,
      @NonNull TextView price, @NonNull RelativeLayout priceButtonContainer,
      @NonNull RelativeLayout summary, @NonNull TagContainerLayout tagContainer) {
    this.root = root;
    this.checkbox = checkbox;
    this.chooseVariant = chooseVariant;
    this.moreInfo = moreInfo;
    this.name = name;
    this.price = price;
    this.priceButtonContainer = priceButtonContainer;
    this.summary = summary;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FentadorPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the view unattached and without layout parameters
    // resolved against a container. Passing the real container through the three-argument form
    // keeps those parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentadorPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater. parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fentador_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentadorPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Lookups run in the order of the fields, and the first null skips the rest, so no later
      // view is searched once one is missing.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chooseVariant;
      Button chooseVariant = rootView.findViewById(id);
      if (chooseVariant == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      ImageView moreInfo = rootView.findViewById(id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceButtonContainer;
      RelativeLayout priceButtonContainer = rootView.findViewById(id);
      if (priceButtonContainer == null) {
        break missingId;
      }

      id = R.id.summary;
      RelativeLayout summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root is cast unchecked only after all eight children are found, so a root of another
      // type throws ClassCastException here.
      return new FentadorPackageBinding((RelativeLayout) rootView, checkbox, chooseVariant, moreInfo,
          name, price, priceButtonContainer, summary, tagContainer);
    }
    // If priceButtonContainer is absent, id holds R.id.priceButtonContainer at the break, and the
    // message ends with package:id/priceButtonContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
