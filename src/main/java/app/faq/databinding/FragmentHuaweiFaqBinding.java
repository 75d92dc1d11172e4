/*
 * Binds its layout resource to final typed fields: a LinearLayout root with one required button
 * and three required text views. Either inflate overload builds the tree and passes it to bind.
 * bind looks the four views up by id in declaration order and throws NullPointerException with the
 * resource name of the first missing one; otherwise it wraps them together with the root.
 */
package app.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.faq.R;

public final class FragmentHuaweiFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button batteryEMUIPermissionButton;

  @NonNull
  public final TextView faqBatteryEMUIText;

  @NonNull
  public final TextView faqBatteryEMUIText2;

  @NonNull
  public final TextView faqBatteryEMUITitle;

  private FragmentHuaweiFaqBinding(@NonNull LinearLayout rootView,
      @NonNull Button batteryEMUIPermissionButton, @NonNull TextView faqBatteryEMUIText,
      @NonNull TextView faqBatteryEMUIText2, @NonNull TextView faqBatteryEMUITitle) {
    this.rootView = rootView;
    this.batteryEMUIPermissionButton = batteryEMUIPermissionButton;
    this.faqBatteryEMUIText = faqBatteryEMUIText;
    this.faqBatteryEMUIText2 = faqBatteryEMUIText2;
    this.faqBatteryEMUITitle = faqBatteryEMUITitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, which must be attached to a parent through getRoot() before it can
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_huawei_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiFaqBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failed lookup. For example, if only the last of the four lookups
    // fails, id is left at that view's id and the message gives its full resource name.
    missingId: {
      id = R.id.batteryEMUIPermissionButton;
      Button batteryEMUIPermissionButton = rootView.findViewById(id);
      if (batteryEMUIPermissionButton == null) {
        break missingId;
      }

      id = R.id.faqBatteryEMUIText;
      TextView faqBatteryEMUIText = rootView.findViewById(id);
      if (faqBatteryEMUIText == null) {
        break missingId;
      }

      id = R.id.faqBatteryEMUIText2;
      TextView faqBatteryEMUIText2 = rootView.findViewById(id);
      if (faqBatteryEMUIText2 == null) {
        break missingId;
      }

      id = R.id.faqBatteryEMUITitle;
      TextView faqBatteryEMUITitle = rootView.findViewById(id);
      if (faqBatteryEMUITitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHuaweiFaqBinding((LinearLayout) rootView, batteryEMUIPermissionButton,
          faqBatteryEMUIText, faqBatteryEMUIText2, faqBatteryEMUITitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
