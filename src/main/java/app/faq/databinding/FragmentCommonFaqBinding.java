/*
 * Binds the fragment_common_faq layout to public final fields: a LinearLayout root with seventeen
 * required views (containers, buttons and text views). inflate builds the tree from the layout
 * resource and forwards it to bind, and bind may also be called directly on a tree the caller
 * already inflated. bind checks every id before building the object, so an instance either has all
 * its fields non-null or is never created.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot(). The fields are
 * assigned once in the private constructor, which only bind calls.
 */
public final class FragmentCommonFaqBinding implements ViewBinding {
  /**
   * rootView is the same object bind received, kept private and exposed only through getRoot()
   * with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBackgroundContainer;

  @NonNull
  public final LinearLayout appBatteryContainer;

  @NonNull
  public final Button appUpdateButton;

  @NonNull
  public final LinearLayout appUpdateContainer;

  @NonNull
  public final TextView appUpdateSubtitleText;

  @NonNull
  public final TextView appUpdateTitleText;

  @NonNull
  public final Button backgroundPermissionButton;

  @NonNull
  public final Button batteryButton;

  @NonNull
  public final TextView faqBackgroundEntryText;

  @NonNull
  public final TextView faqBackgroundText;

  @NonNull
  public final TextView faqBackgroundTitle;

  @NonNull
  public final TextView faqBatteryEntryText;

  @NonNull
  public final TextView faqBatteryText;

  @NonNull
  public final TextView faqBatteryTitle;

  @NonNull
  public final TextView faqConfigurateTitleText;

  @NonNull
  public final TextView faqSubText;

  @NonNull
  public final TextView faqTitleText;

  /**
   * Arguments follow the order of the fields, which is alphabetical by id. bind must pass them in
   * exactly this order, because many share the TextView type and a swap would still compile.
   */
  private FragmentCommonFaqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBackgroundContainer, @NonNull LinearLayout appBatteryContainer,
      @NonNull Button appUpdateButton, @NonNull LinearLayout appUpdateContainer,
      @NonNull TextView appUpdateSubtitleText, @NonNull TextView appUpdateTitleText,
      @NonNull Button backgroundPermissionButton, @NonNull Button batteryButton,
      @NonNull TextView faqBackgroundEntryText, @NonNull TextView faqBackgroundText,
      @NonNull TextView faqBackgroundTitle, @NonNull TextView faqBatteryEntryText,
      @NonNull TextView faqBatteryText, @NonNull TextView faqBatteryTitle,
      @NonNull TextView faqConfigurateTitleText, @NonNull TextView faqSubText,
      @NonNull TextView faqTitleText) {
    this.rootView = rootView;
    this.appBackgroundContainer = appBackgroundContainer;
    this.appBatteryContainer = appBatteryContainer;
    this.appUpdateButton = appUpdateButton;
    this.appUpdateContainer = appUpdateContainer;
    this.appUpdateSubtitleText = appUpdateSubtitleText;
    this.appUpdateTitleText = appUpdateTitleText;
    this.backgroundPermissionButton = backgroundPermissionButton;
    this.batteryButton = batteryButton;
    this.faqBackgroundEntryText = faqBackgroundEntryText;
    this.faqBackgroundText = faqBackgroundText;
    this.faqBackgroundTitle = faqBackgroundTitle;
    this.faqBatteryEntryText = faqBatteryEntryText;
    this.faqBatteryText = faqBatteryText;
    this.faqBatteryTitle = faqBatteryTitle;
    this.faqConfigurateTitleText = faqConfigurateTitleText;
    this.faqSubText = faqSubText;
    this.faqTitleText = faqTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with only the layout params the XML gives
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself rather than the
    // parent, and that root is what bind needs. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_common_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFaqBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks out to the throw below with
    // id naming that view, and only a full pass reaches the return.
    missingId: {
      // findViewById searches rootView and all its descendants, so each required view may sit at
      // any depth in the tree.
      id = R.id.appBackgroundContainer;
      LinearLayout appBackgroundContainer = rootView.findViewById(id);
      if (appBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.appBatteryContainer;
      LinearLayout appBatteryContainer = rootView.findViewById(id);
      if (appBatteryContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateButton;
      Button appUpdateButton = rootView.findViewById(id);
      if (appUpdateButton == null) {
        break missingId;
      }

      id = R.id.appUpdateContainer;
      LinearLayout appUpdateContainer = rootView.findViewById(id);
      if (appUpdateContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateSubtitleText;
      TextView appUpdateSubtitleText = rootView.findViewById(id);
      if (appUpdateSubtitleText == null) {
        break missingId;
      }

      id = R.id.appUpdateTitleText;
      TextView appUpdateTitleText = rootView.findViewById(id);
      if (appUpdateTitleText == null) {
        break missingId;
      }

      id = R.id.backgroundPermissionButton;
      Button backgroundPermissionButton = rootView.findViewById(id);
      if (backgroundPermissionButton == null) {
        break missingId;
      }

      id = R.id.batteryButton;
      Button batteryButton = rootView.findViewById(id);
      if (batteryButton == null) {
        break missingId;
      }

      id = R.id.faqBackgroundEntryText;
      TextView faqBackgroundEntryText = rootView.findViewById(id);
      if (faqBackgroundEntryText == null) {
        break missingId;
      }

      id = R.id.faqBackgroundText;
      TextView faqBackgroundText = rootView.findViewById(id);
      if (faqBackgroundText == null) {
        break missingId;
      }

      id = R.id.faqBackgroundTitle;
      TextView faqBackgroundTitle = rootView.findViewById(id);
      if (faqBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.faqBatteryEntryText;
      TextView faqBatteryEntryText = rootView.findViewById(id);
      if (faqBatteryEntryText == null) {
        break missingId;
      }

      id = R.id.faqBatteryText;
      TextView faqBatteryText = rootView.findViewById(id);
      if (faqBatteryText == null) {
        break missingId;
      }

      id = R.id.faqBatteryTitle;
      TextView faqBatteryTitle = rootView.findViewById(id);
      if (faqBatteryTitle == null) {
        break missingId;
      }

      id = R.id.faqConfigurateTitleText;
      TextView faqConfigurateTitleText = rootView.findViewById(id);
      if (faqConfigurateTitleText == null) {
        break missingId;
      }

      id = R.id.faqSubText;
      TextView faqSubText = rootView.findViewById(id);
      if (faqSubText == null) {
        break missingId;
      }

      id = R.id.faqTitleText;
      TextView faqTitleText = rootView.findViewById(id);
      if (faqTitleText == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCommonFaqBinding((LinearLayout) rootView, appBackgroundContainer,
          appBatteryContainer, appUpdateButton, appUpdateContainer, appUpdateSubtitleText,
          appUpdateTitleText, backgroundPermissionButton, batteryButton, faqBackgroundEntryText,
          faqBackgroundText, faqBackgroundTitle, faqBatteryEntryText, faqBatteryText,
          faqBatteryTitle, faqConfigurateTitleText, faqSubText, faqTitleText);
    }
    // For example, if every view up to faqBatteryTitle exists but faqConfigurateTitleText does
    // not, id equals R.id.faqConfigurateTitleText and the message ends in
    // :id/faqConfigurateTitleText. getResourceName itself throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
