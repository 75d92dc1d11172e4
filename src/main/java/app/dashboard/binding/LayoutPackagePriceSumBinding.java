/*
 * Binds the layout_package_price_sum layout, which has no root of its own in this binding. inflate
 * adds its views straight into the given parent, and bind then searches that parent for the single
 * fullPrizeText view, so getRoot returns the parent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LayoutPackagePriceSumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fullPrizeText;

  private LayoutPackagePriceSumBinding(@NonNull View rootView, @NonNull TextView fullPrizeText) {
    this.rootView = rootView;
    this.fullPrizeText = fullPrizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackagePriceSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here, with a message naming
    // the parameter, before inflate can use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layout_package_price_sum, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPackagePriceSumBinding bind(@NonNull View rootView) {
    int id = R.id.fullPrizeText;
    TextView fullPrizeText = rootView.findViewById(id);
    if (fullPrizeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutPackagePriceSumBinding(rootView, fullPrizeText);
  }
}
