/*
 * Holds typed references to the thirteen views of the POI email form section: the close button,
 * checkbox, the city, street, postcode, name and email inputs, the name spinner, title,
 * description, send button and progress bar. inflate builds the view tree and hands it to bind.
 * bind resolves each ID in a fixed order and passes the results to the private constructor.
 * Because bind returns only when all lookups succeed, every public field is non-null and final,
 * and getRoot returns the LinearLayout the lookups ran against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for dialog_section_poi_email_common. Fields are named without the ID prefixes:
 * cukContainer is cuk_accept_rules_lorletix_cuk_container, closeButton is
 * dialog_autoclose_closeButton and emailSendButton is gamification_section_email_send. bind looks
 * up the layout IDs, not the field names, so those IDs must stay as written.
 */
public final class PoiEmailCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cukContainer;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A CustomEditText from the app's common UI module. bind assigns it straight from findViewById,
   * so the layout element with this ID must be that class or a subclass; the same holds for the
   * other CustomEditText fields.
   */
  @NonNull
  public final CustomEditText cityEditText;

  @NonNull
  public final CustomEditText emailEditText;

  @NonNull
  public final ProgressBar emailProgress;

  @NonNull
  public final Button emailSendButton;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final CustomEditText nameEditText;

  /**
   * Required just like nameEditText: bind throws if either of their IDs is absent, so both exist
   * in every binding.
   */
  @NonNull
  public final Spinner nameSpinner;

  @NonNull
  public final CustomEditText postcodeEditText;

  @NonNull
  public final TextView rulesDescription;

  @NonNull
  public final CustomEditText streetEditText;

  /**
   * Five parameters are CustomEditText and two are TextView. Swapping arguments of the same type
   * in the call from bind would still compile but would wire fields to the wrong views, so the
   * order there must match this list.
   */
  private PoiEmailCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cukAcceptRulesLorletixCukContainer,
      @NonNull FrameLayout dialogAutocloseCloseButton,
      @NonNull CheckBox gamificationSectionCheckbox,
      @NonNull CustomEditText gamificationSectionCityEditText,
      @NonNull CustomEditText gamificationSectionEmailEditText,
      @NonNull ProgressBar gamificationSectionEmailProgress,
      @NonNull Button gamificationSectionEmailSend,
      @NonNull TextView gamificationSectionEmailTitle,
      @NonNull CustomEditText gamificationSectionNameEditText,
      @NonNull Spinner gamificationSectionNameSpinner,
      @NonNull CustomEditText gamificationSectionPostcodeEditText,
      @NonNull TextView gamificationSectionRulesDescription,
      @NonNull CustomEditText gamificationSectionStreetEditText) {
    this.rootView = rootView;
    this.cukContainer = cukAcceptRulesLorletixCukContainer;
    this.closeButton = dialogAutocloseCloseButton;
    this.checkbox = gamificationSectionCheckbox;
    this.cityEditText = gamificationSectionCityEditText;
    this.emailEditText = gamificationSectionEmailEditText;
    this.emailProgress = gamificationSectionEmailProgress;
    this.emailSendButton = gamificationSectionEmailSend;
    this.emailTitle = gamificationSectionEmailTitle;
    this.nameEditText = gamificationSectionNameEditText;
    this.nameSpinner = gamificationSectionNameSpinner;
    this.postcodeEditText = gamificationSectionPostcodeEditText;
    this.rulesDescription = gamificationSectionRulesDescription;
    this.streetEditText = gamificationSectionStreetEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiEmailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiEmailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.dialog_section_poi_email_common, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiEmailCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id first, so a break reports the ID that failed. For example,
    // if only gamification_section_email_send is missing, the six lookups before it succeed and
    // the message names that ID.
    missingId: {
      id = R.id.cuk_accept_rules_lorletix_cuk_container;
      RelativeLayout cukContainer = rootView.findViewById(id);
      if (cukContainer == null) {
        break missingId;
      }

      id = R.id.dialog_autoclose_closeButton;
      FrameLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gamification_section_checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.gamification_section_city_editText;
      CustomEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.gamification_section_email_editText;
      CustomEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.gamification_section_email_progress;
      ProgressBar emailProgress = rootView.findViewById(id);
      if (emailProgress == null) {
        break missingId;
      }

      id = R.id.gamification_section_email_send;
      Button emailSendButton = rootView.findViewById(id);
      if (emailSendButton == null) {
        break missingId;
      }

      id = R.id.gamification_section_email_title;
      TextView emailTitle = rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.gamification_section_name_editText;
      CustomEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.gamification_section_name_spinner;
      Spinner nameSpinner = rootView.findViewById(id);
      if (nameSpinner == null) {
        break missingId;
      }

      id = R.id.gamification_section_postcode_editText;
      CustomEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.gamification_section_rules_description;
      TextView rulesDescription = rootView.findViewById(id);
      if (rulesDescription == null) {
        break missingId;
      }

      id = R.id.gamification_section_street_editText;
      CustomEditText streetEditText = rootView.findViewById(id);
      if (streetEditText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all thirteen lookups. A root of another type
      // therefore fails with ClassCastException only once every ID has been found.
      return new PoiEmailCommonBinding((LinearLayout) rootView, cukContainer, closeButton, checkbox,
          cityEditText, emailEditText, emailProgress, emailSendButton, emailTitle, nameEditText,
          nameSpinner, postcodeEditText, rulesDescription, streetEditText);
    }
    // Resources are read only on this failure path; a successful bind never calls getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
