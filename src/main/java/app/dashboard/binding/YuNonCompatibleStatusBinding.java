/*
 * Binds fragment_yu_non_compatible_status, a RelativeLayout whose children include a CardView, an
 * ExpandableTextView with its expand and text views, and an included layout bound through
 * CarAndDriverInfoBinding. inflate creates the tree and calls bind, which resolves nine ids in
 * order. The included layout is turned into its own binding partway through that sequence, and the
 * field stores that binding object, not the raw view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuNonCompatibleStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyCarMainText;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Typed as plain View, so only the presence of expandable_text is checked.
   */
  @NonNull
  public final View expandableText;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View insureAnotherCar;

  /**
   * Holds a nested binding rather than a view: bind wraps the view with id
   * layout_car_and_driver_info through CarAndDriverInfoBinding.bind.
   */
  @NonNull
  public final CarAndDriverInfoBinding layoutCarAndDriverInfo;

  @NonNull
  public final CardView messageContainer;

  @NonNull
  public final AppCompatImageView triangleImage;

  private YuNonCompatibleStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyCarMainText, @NonNull ImageButton expandCollapse,
      @NonNull View expandableText, @NonNull ExpandableTextView expandableTextView,
      @NonNull TextView infoText, @NonNull View insureAnotherCar,
      @NonNull CarAndDriverInfoBinding layoutCarAndDriverInfo,
      @NonNull CardView messageContainer, @NonNull AppCompatImageView triangleImage) {
    this.rootView = rootView;
    this.companyCarMainText = companyCarMainText;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
    this.infoText = infoText;
    this.insureAnotherCar = insureAnotherCar;
    this.layoutCarAndDriverInfo = layoutCarAndDriverInfo;
    this.messageContainer = messageContainer;
    this.triangleImage = triangleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuNonCompatibleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuNonCompatibleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as this layout's own top view. Because the parent is added to by
    // hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yu_non_compatible_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuNonCompatibleStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.company_car_main_text;
      TextView companyCarMainText = rootView.findViewById(id);
      if (companyCarMainText == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      View expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandable_text_view;
      ExpandableTextView expandableTextView = rootView.findViewById(id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.insure_another_car;
      View insureAnotherCar = rootView.findViewById(id);
      if (insureAnotherCar == null) {
        break missingId;
      }

      // The raw view is checked for null here, so a missing include is reported by this class
      // under its own id before the nested bind is tried.
      id = R.id.layout_car_and_driver_info;
      View layoutCarAndDriverInfo = rootView.findViewById(id);
      if (layoutCarAndDriverInfo == null) {
        break missingId;
      }
      // The nested bind runs before messageContainer and triangleImage are looked up, so its
      // checks on the included views come first. Whatever it does when one of them is absent
      // happens ahead of the checks below.
      CarAndDriverInfoBinding binding_layoutCarAndDriverInfo = CarAndDriverInfoBinding.bind(layoutCarAndDriverInfo);

      id = R.id.messageContainer;
      CardView messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.triangle_image;
      AppCompatImageView triangleImage = rootView.findViewById(id);
      if (triangleImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a RelativeLayout. The nested
      // binding is passed in place of the include's view.
      return new YuNonCompatibleStatusBinding((RelativeLayout) rootView, companyCarMainText,
          expandCollapse, expandableText, expandableTextView, infoText, insureAnotherCar,
          binding_layoutCarAndDriverInfo, messageContainer, triangleImage);
    }
    // Names the id held at the break, for example the resource of messageContainer when that card
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
