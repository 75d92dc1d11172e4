/*
 * Gives typed access to the views of the calculate-route bottom layout, either by inflating that
 * layout or by binding an already inflated root. Both inflate overloads end in bind, which looks
 * up three views by id without checking them and reuses the root itself as containerError.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class CalculateRouteBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView addressDescriptionText;

  @Nullable
  public final Button calculateButton;

  @Nullable
  public final TextView cityText;

  /**
   * Not a separate child: bind passes the root view for this argument, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final View containerError;

  private CalculateRouteBottomBinding(@NonNull View rootView,
      @Nullable TextView addressDescriptionText, @Nullable Button calculateButton,
      @Nullable TextView cityText, @NonNull View containerError) {
    this.rootView = rootView;
    this.addressDescriptionText = addressDescriptionText;
    this.calculateButton = calculateButton;
    this.cityText = cityText;
    this.containerError = containerError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateRouteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateRouteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here; when attachToParent is true, addView below attaches the
    // root, and the parent must then be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_calculate_route_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CalculateRouteBottomBinding.bind(root);
  }

  @NonNull
  public static CalculateRouteBottomBinding bind(@NonNull View rootView) {
    // These views are optional and stay null when absent.
    TextView addressDescriptionText = rootView.findViewById(R.id.addressDescriptionText);
    Button calculateButton = rootView.findViewById(R.id.calculateButton);
    TextView cityText = rootView.findViewById(R.id.cityText);

    return new CalculateRouteBottomBinding(rootView, addressDescriptionText, calculateButton,
        cityText, rootView);
  }
}
