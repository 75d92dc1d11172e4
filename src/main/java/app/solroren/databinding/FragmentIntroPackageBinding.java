/*
 * Binds twelve child views of the fragment_intro_package layout to public final fields under a
 * RelativeLayout root: two buttons, a container, an image, five linear layouts and three text
 * views. Callers either inflate the layout here or pass an existing root to bind, and both paths
 * end in the same ID checks. bind resolves the IDs one at a time in declaration order and builds
 * the binding only once all twelve are found. So a layout change that drops or renames any of
 * these IDs shows up as an exception at bind time, not later as a null field.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentIntroPackageBinding implements ViewBinding {
  /**
   * Exposed through getRoot and set from the view given to bind after a cast, so a root that is
   * not a RelativeLayout throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnServices;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final ImageView imageViewPoweredBy;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout li2;

  @NonNull
  public final LinearLayout li3;

  @NonNull
  public final LinearLayout li4;

  @NonNull
  public final LinearLayout li5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentIntroPackageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnServices, @NonNull RelativeLayout descriptionContainer,
      @NonNull ImageView imageViewPoweredBy, @NonNull LinearLayout li1, @NonNull LinearLayout li2,
      @NonNull LinearLayout li3, @NonNull LinearLayout li4, @NonNull LinearLayout li5,
      @NonNull TextView text1, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnServices = btnServices;
    this.descriptionContainer = descriptionContainer;
    this.imageViewPoweredBy = imageViewPoweredBy;
    this.li1 = li1;
    this.li2 = li2;
    this.li3 = li3;
    this.li4 = li4;
    this.li5 = li5;
    this.text1 = text1;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only for layout params.
    // Attaching is left to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_intro_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the ID being looked up, and a break leaves it on the first view not found. For
    // example, if li1 to li3 resolve but li4 does not, the message names R.id.li4, and li5, text1,
    // title1 and title2 are never searched.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnServices;
      Button btnServices = rootView.findViewById(id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.description_container;
      RelativeLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPoweredBy;
      ImageView imageViewPoweredBy = rootView.findViewById(id);
      if (imageViewPoweredBy == null) {
        break missingId;
      }

      id = R.id.li1;
      LinearLayout li1 = rootView.findViewById(id);
      if (li1 == null) {
        break missingId;
      }

      id = R.id.li2;
      LinearLayout li2 = rootView.findViewById(id);
      if (li2 == null) {
        break missingId;
      }

      id = R.id.li3;
      LinearLayout li3 = rootView.findViewById(id);
      if (li3 == null) {
        break missingId;
      }

      id = R.id.li4;
      LinearLayout li4 = rootView.findViewById(id);
      if (li4 == null) {
        break missingId;
      }

      id = R.id.li5;
      LinearLayout li5 = rootView.findViewById(id);
      if (li5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      return new FragmentIntroPackageBinding((RelativeLayout) rootView, btnBuy, btnServices,
          descriptionContainer, imageViewPoweredBy, li1, li2, li3, li4, li5, text1, title1, title2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
