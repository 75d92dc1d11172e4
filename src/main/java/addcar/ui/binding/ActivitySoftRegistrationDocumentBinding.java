/*
 * Holds direct references to the views of the activity_soft_registration_document layout, so
 * screen code can reach each form field without searching the tree again. inflate builds the
 * layout from a LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind
 * finds each required view by id under that root and passes them all to the private constructor,
 * which stores them in final fields. Because every field is assigned once and any missing view
 * makes bind throw instead of returning, a binding always refers to the single complete view tree
 * it was built from. getRoot returns the CoordinatorLayout at the top of that tree.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

/**
 * Implements ViewBinding only through getRoot; there is no public constructor, so instances come
 * only from bind, either directly or through either inflate overload.
 */
public final class ActivitySoftRegistrationDocumentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, while every child
   * reference below is a public final field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Most inputs come as a pair: a TextInputEditText that holds the typed text, followed by the
   * TextInputLayout that wraps it. Both references come from the same bind call, so they always
   * belong to the same tree.
   */
  @NonNull
  public final TextInputEditText apartmentNumberEditText;

  @NonNull
  public final TextInputLayout apartmentNumberInputLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText brandEditText;

  @NonNull
  public final TextInputLayout brandInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextInputEditText engineCapacityEditText;

  @NonNull
  public final TextInputLayout engineCapacityInputLayout;

  @NonNull
  public final TextInputEditText enginePowerEditText;

  @NonNull
  public final TextInputLayout enginePowerInputLayout;

  /**
   * Not an input, yet bind still requires it, so removing this id from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout fragmentFormContainer;

  /**
   * Declared as AutoCompleteTextView rather than TextInputEditText, so AutoCompleteTextView
   * methods such as setAdapter can be called on it directly. numberOfSeatsEditText and
   * streetPrefixEditText are declared the same way.
   */
  @NonNull
  public final AutoCompleteTextView fuelTypeEditText;

  @NonNull
  public final TextInputLayout fuelTypeInputLayout;

  @NonNull
  public final TextInputEditText houseNumberEditText;

  /**
   * Filled from the resource id houseNumebrInputLayout, so the field name and the layout id differ
   * by two letters; searching the layout for houseNumberInputLayout finds nothing.
   */
  @NonNull
  public final TextInputLayout houseNumberInputLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoMessage;

  /**
   * Does not follow the ...InputLayout naming used by the other layouts, but it is still a
   * TextInputLayout and bind requires it like the rest.
   */
  @NonNull
  public final TextInputLayout inputStreet;

  @NonNull
  public final MaterialCardView insuranceInfo;

  @NonNull
  public final TextInputEditText modelEditText;

  @NonNull
  public final TextInputLayout modelInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final AutoCompleteTextView numberOfSeatsEditText;

  @NonNull
  public final TextInputLayout numberOfSeatsInputLayout;

  @NonNull
  public final TextInputEditText peselEditText;

  @NonNull
  public final TextInputLayout peselInputLayout;

  /**
   * The names differ only in the case of "code": this field is postCodeInputLayout, while the
   * matching text field below is postcodeEditText.
   */
  @NonNull
  public final TextInputLayout postCodeInputLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputEditText productionYearEditText;

  @NonNull
  public final TextInputLayout productionYearInputLayout;

  /**
   * Required by bind like the form fields, so a layout variant without it cannot be bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText registerDateEditText;

  @NonNull
  public final TextInputLayout registerDateInputLayout;

  @NonNull
  public final TextInputEditText registrationNumberEditText;

  @NonNull
  public final TextInputLayout registrationNumberInputLayout;

  /**
   * The only button held by the binding.
   */
  @NonNull
  public final MaterialButton saveVehicleDataButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final AutoCompleteTextView streetPrefixEditText;

  @NonNull
  public final TextInputLayout streetPrefixInputLayout;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText totalWeightEditText;

  @NonNull
  public final TextInputLayout totalWeightInputLayout;

  @NonNull
  public final TextInputEditText vinNumberEditText;

  @NonNull
  public final TextInputLayout vinNumberInputLayout;

  @NonNull
  public final TextInputEditText weightEditText;

  @NonNull
  public final TextInputLayout weightInputLayout;

  /**
   * The parameters appear in the same alphabetical order as the lookups in bind, and each one goes
   * into the field of the same name. The one exception is houseNumebrInputLayout, which is stored
   * in houseNumberInputLayout. Adding a view means adding its field, parameter, assignment and
   * lookup in matching positions.
   */
  private ActivitySoftRegistrationDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText apartmentNumberEditText,
      @NonNull TextInputLayout apartmentNumberInputLayout, @NonNull AppBarLayout appbar,
      @NonNull TextInputEditText brandEditText, @NonNull TextInputLayout brandInputLayout,
      @NonNull TextInputEditText cityEditText, @NonNull TextInputLayout cityInputLayout,
      @NonNull TextInputEditText engineCapacityEditText,
      @NonNull TextInputLayout engineCapacityInputLayout,
      @NonNull TextInputEditText enginePowerEditText,
      @NonNull TextInputLayout enginePowerInputLayout, @NonNull LinearLayout fragmentFormContainer,
      @NonNull AutoCompleteTextView fuelTypeEditText,
      @NonNull TextInputLayout fuelTypeInputLayout, @NonNull TextInputEditText houseNumberEditText,
      @NonNull TextInputLayout houseNumebrInputLayout, @NonNull ImageView infoIcon,
      @NonNull TextView infoMessage, @NonNull TextInputLayout inputStreet,
      @NonNull MaterialCardView insuranceInfo, @NonNull TextInputEditText modelEditText,
      @NonNull TextInputLayout modelInputLayout, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull AutoCompleteTextView numberOfSeatsEditText,
      @NonNull TextInputLayout numberOfSeatsInputLayout, @NonNull TextInputEditText peselEditText,
      @NonNull TextInputLayout peselInputLayout, @NonNull TextInputLayout postCodeInputLayout,
      @NonNull TextInputEditText postcodeEditText,
      @NonNull TextInputEditText productionYearEditText,
      @NonNull TextInputLayout productionYearInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText registerDateEditText,
      @NonNull TextInputLayout registerDateInputLayout,
      @NonNull TextInputEditText registrationNumberEditText,
      @NonNull TextInputLayout registrationNumberInputLayout,
      @NonNull MaterialButton saveVehicleDataButton, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText streetNameEditText,
      @NonNull AutoCompleteTextView streetPrefixEditText,
      @NonNull TextInputLayout streetPrefixInputLayout, @NonNull TextInputEditText surnameEditText,
      @NonNull TextInputLayout surnameInputLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText totalWeightEditText,
      @NonNull TextInputLayout totalWeightInputLayout, @NonNull TextInputEditText vinNumberEditText,
      @NonNull TextInputLayout vinNumberInputLayout, @NonNull TextInputEditText weightEditText,
      @NonNull TextInputLayout weightInputLayout) {
    // Nothing is checked or copied here. The @NonNull promises hold because bind breaks out before
    // this call whenever any lookup returned null.
    this.rootView = rootView;
    this.apartmentNumberEditText = apartmentNumberEditText;
    this.apartmentNumberInputLayout = apartmentNumberInputLayout;
    this.appbar = appbar;
    this.brandEditText = brandEditText;
    this.brandInputLayout = brandInputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.engineCapacityEditText = engineCapacityEditText;
    this.engineCapacityInputLayout = engineCapacityInputLayout;
    this.enginePowerEditText = enginePowerEditText;
    this.enginePowerInputLayout = enginePowerInputLayout;
    this.fragmentFormContainer = fragmentFormContainer;
    this.fuelTypeEditText = fuelTypeEditText;
    this.fuelTypeInputLayout = fuelTypeInputLayout;
    this.houseNumberEditText = houseNumberEditText;
    // The misspelled parameter name is carried over from the resource id and lands in the
    // correctly spelled field.
    this.houseNumberInputLayout = houseNumebrInputLayout;
    this.infoIcon = infoIcon;
    this.infoMessage = infoMessage;
    this.inputStreet = inputStreet;
    this.insuranceInfo = insuranceInfo;
    this.modelEditText = modelEditText;
    this.modelInputLayout = modelInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.numberOfSeatsEditText = numberOfSeatsEditText;
    this.numberOfSeatsInputLayout = numberOfSeatsInputLayout;
    this.peselEditText = peselEditText;
    this.peselInputLayout = peselInputLayout;
    this.postCodeInputLayout = postCodeInputLayout;
    this.postcodeEditText = postcodeEditText;
    this.productionYearEditText = productionYearEditText;
    this.productionYearInputLayout = productionYearInputLayout;
    this.progressBar = progressBar;
    this.registerDateEditText = registerDateEditText;
    this.registerDateInputLayout = registerDateInputLayout;
    this.registrationNumberEditText = registrationNumberEditText;
    this.registrationNumberInputLayout = registrationNumberInputLayout;
    this.saveVehicleDataButton = saveVehicleDataButton;
    this.scrollView = scrollView;
    this.streetNameEditText = streetNameEditText;
    this.streetPrefixEditText = streetPrefixEditText;
    this.streetPrefixInputLayout = streetPrefixInputLayout;
    this.surnameEditText = surnameEditText;
    this.surnameInputLayout = surnameInputLayout;
    this.toolbar = toolbar;
    this.totalWeightEditText = totalWeightEditText;
    this.totalWeightInputLayout = totalWeightInputLayout;
    this.vinNumberEditText = vinNumberEditText;
    this.vinNumberInputLayout = vinNumberInputLayout;
    this.weightEditText = weightEditText;
    this.weightInputLayout = weightInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call, namely the view that was passed to bind and cast to
    // CoordinatorLayout.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and left
   * detached; the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivitySoftRegistrationDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly when
   * the view is added.
   */
  @NonNull
  public static ActivitySoftRegistrationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets LayoutInflater turn the root's layout
    // attributes into LayoutParams suited to parent without adding the view yet. Attaching is then
    // done separately below.
    View root = inflater.inflate(R.layout.activity_soft_registration_document, parent, false);
    if (attachToParent) {
      // addView with no index appends root after the parent's existing children.
      parent.addView(root);
    }
    // bind searches only under root, so attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate. rootView must
   * be a CoordinatorLayout: all lookups run before the cast in the return, so a tree with every id
   * present but a different root type passes every check and then fails with ClassCastException.
   */
  @NonNull
  public static ActivitySoftRegistrationDocumentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A labeled block. Each break missingId jumps past the return to the code after the block, so
    // that code runs only when some lookup returned null.
    missingId: {
      // Lookups run in alphabetical order of field name, and the first miss stops the search.
      // Example: if both toolbar and weightEditText are absent, id still holds R.id.toolbar when
      // the break happens, so the exception names toolbar alone.
      id = R.id.apartmentNumberEditText;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If two views share an id, the one found first is bound and the other is ignored.
      TextInputEditText apartmentNumberEditText = rootView.findViewById(id);
      if (apartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.apartmentNumberInputLayout;
      TextInputLayout apartmentNumberInputLayout = rootView.findViewById(id);
      if (apartmentNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.brandEditText;
      TextInputEditText brandEditText = rootView.findViewById(id);
      if (brandEditText == null) {
        break missingId;
      }

      id = R.id.brandInputLayout;
      TextInputLayout brandInputLayout = rootView.findViewById(id);
      if (brandInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = rootView.findViewById(id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.engineCapacityEditText;
      TextInputEditText engineCapacityEditText = rootView.findViewById(id);
      if (engineCapacityEditText == null) {
        break missingId;
      }

      id = R.id.engineCapacityInputLayout;
      TextInputLayout engineCapacityInputLayout = rootView.findViewById(id);
      if (engineCapacityInputLayout == null) {
        break missingId;
      }

      id = R.id.enginePowerEditText;
      TextInputEditText enginePowerEditText = rootView.findViewById(id);
      if (enginePowerEditText == null) {
        break missingId;
      }

      id = R.id.enginePowerInputLayout;
      TextInputLayout enginePowerInputLayout = rootView.findViewById(id);
      if (enginePowerInputLayout == null) {
        break missingId;
      }

      id = R.id.fragmentFormContainer;
      LinearLayout fragmentFormContainer = rootView.findViewById(id);
      if (fragmentFormContainer == null) {
        break missingId;
      }

      id = R.id.fuelTypeEditText;
      AutoCompleteTextView fuelTypeEditText = rootView.findViewById(id);
      if (fuelTypeEditText == null) {
        break missingId;
      }

      id = R.id.fuelTypeInputLayout;
      TextInputLayout fuelTypeInputLayout = rootView.findViewById(id);
      if (fuelTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      TextInputEditText houseNumberEditText = rootView.findViewById(id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      // The id is spelled houseNumebrInputLayout, while the local variable and the field use
      // houseNumberInputLayout.
      id = R.id.houseNumebrInputLayout;
      TextInputLayout houseNumberInputLayout = rootView.findViewById(id);
      if (houseNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      TextInputLayout inputStreet = rootView.findViewById(id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.insuranceInfo;
      MaterialCardView insuranceInfo = rootView.findViewById(id);
      if (insuranceInfo == null) {
        break missingId;
      }

      id = R.id.modelEditText;
      TextInputEditText modelEditText = rootView.findViewById(id);
      if (modelEditText == null) {
        break missingId;
      }

      id = R.id.modelInputLayout;
      TextInputLayout modelInputLayout = rootView.findViewById(id);
      if (modelInputLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.numberOfSeatsEditText;
      AutoCompleteTextView numberOfSeatsEditText = rootView.findViewById(id);
      if (numberOfSeatsEditText == null) {
        break missingId;
      }

      id = R.id.numberOfSeatsInputLayout;
      TextInputLayout numberOfSeatsInputLayout = rootView.findViewById(id);
      if (numberOfSeatsInputLayout == null) {
        break missingId;
      }

      id = R.id.peselEditText;
      TextInputEditText peselEditText = rootView.findViewById(id);
      if (peselEditText == null) {
        break missingId;
      }

      id = R.id.peselInputLayout;
      TextInputLayout peselInputLayout = rootView.findViewById(id);
      if (peselInputLayout == null) {
        break missingId;
      }

      id = R.id.postCodeInputLayout;
      TextInputLayout postCodeInputLayout = rootView.findViewById(id);
      if (postCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.productionYearEditText;
      TextInputEditText productionYearEditText = rootView.findViewById(id);
      if (productionYearEditText == null) {
        break missingId;
      }

      id = R.id.productionYearInputLayout;
      TextInputLayout productionYearInputLayout = rootView.findViewById(id);
      if (productionYearInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerDateEditText;
      TextInputEditText registerDateEditText = rootView.findViewById(id);
      if (registerDateEditText == null) {
        break missingId;
      }

      id = R.id.registerDateInputLayout;
      TextInputLayout registerDateInputLayout = rootView.findViewById(id);
      if (registerDateInputLayout == null) {
        break missingId;
      }

      id = R.id.registrationNumberEditText;
      TextInputEditText registrationNumberEditText = rootView.findViewById(id);
      if (registrationNumberEditText == null) {
        break missingId;
      }

      id = R.id.registrationNumberInputLayout;
      TextInputLayout registrationNumberInputLayout = rootView.findViewById(id);
      if (registrationNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.saveVehicleDataButton;
      MaterialButton saveVehicleDataButton = rootView.findViewById(id);
      if (saveVehicleDataButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = rootView.findViewById(id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetPrefixEditText;
      AutoCompleteTextView streetPrefixEditText = rootView.findViewById(id);
      if (streetPrefixEditText == null) {
        break missingId;
      }

      id = R.id.streetPrefixInputLayout;
      TextInputLayout streetPrefixInputLayout = rootView.findViewById(id);
      if (streetPrefixInputLayout == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = rootView.findViewById(id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalWeightEditText;
      TextInputEditText totalWeightEditText = rootView.findViewById(id);
      if (totalWeightEditText == null) {
        break missingId;
      }

      id = R.id.totalWeightInputLayout;
      TextInputLayout totalWeightInputLayout = rootView.findViewById(id);
      if (totalWeightInputLayout == null) {
        break missingId;
      }

      id = R.id.vinNumberEditText;
      TextInputEditText vinNumberEditText = rootView.findViewById(id);
      if (vinNumberEditText == null) {
        break missingId;
      }

      id = R.id.vinNumberInputLayout;
      TextInputLayout vinNumberInputLayout = rootView.findViewById(id);
      if (vinNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.weightEditText;
      TextInputEditText weightEditText = rootView.findViewById(id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weightInputLayout;
      TextInputLayout weightInputLayout = rootView.findViewById(id);
      if (weightInputLayout == null) {
        break missingId;
      }

      // Reached only when all 51 lookups returned non-null views. The arguments follow the
      // constructor's parameter order, where a swap between two views of the same type would still
      // compile but bind the wrong views.
      return new ActivitySoftRegistrationDocumentBinding((CoordinatorLayout) rootView,
          apartmentNumberEditText, apartmentNumberInputLayout, appbar, brandEditText,
          brandInputLayout, cityEditText, cityInputLayout, engineCapacityEditText,
          engineCapacityInputLayout, enginePowerEditText, enginePowerInputLayout,
          fragmentFormContainer, fuelTypeEditText, fuelTypeInputLayout, houseNumberEditText,
          houseNumberInputLayout, infoIcon, infoMessage, inputStreet, insuranceInfo,
          modelEditText, modelInputLayout, nameEditText, nameInputLayout, numberOfSeatsEditText,
          numberOfSeatsInputLayout, peselEditText, peselInputLayout, postCodeInputLayout,
          postcodeEditText, productionYearEditText, productionYearInputLayout, progressBar,
          registerDateEditText, registerDateInputLayout, registrationNumberEditText,
          registrationNumberInputLayout, saveVehicleDataButton, scrollView, streetNameEditText,
          streetPrefixEditText, streetPrefixInputLayout, surnameEditText, surnameInputLayout,
          toolbar, totalWeightEditText, totalWeightInputLayout, vinNumberEditText,
          vinNumberInputLayout, weightEditText, weightInputLayout);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full name, in the
    // form package:id/entry, so the message shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field. Both inflate
    // overloads pass this exception to their caller unchanged, after any attachment to the parent
    // has already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
