/*
 * Holds typed references to every view a form layout needs, so callers skip repeated id lookups.
 * inflate turns the layout resource into a view tree, attaches it to the parent only when asked,
 * and hands the root to bind. bind looks up each required id and stops at the first one that is
 * absent, reporting it by resource name; otherwise it builds the holder through the private
 * constructor. getRoot returns that same root, which must be a LinearLayout.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AddCoOwnerBinding implements ViewBinding {
  /**
   * Root given to bind, kept private and exposed through getRoot; typed as LinearLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText apartmentNumberEditText;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout containerButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextInputEditText houseNumerEditText;

  @NonNull
  public final RelativeLayout loadingProgressView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputEditText peselEditText;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView progressTitle;

  /**
   * Typed as TextView rather than Button, so the layout may use a TextView or any subclass of it
   * under this id.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final Spinner streetTypeSpinner;

  @NonNull
  public final TextInputEditText surNameEditText;

  @NonNull
  public final TextView title;

  /**
   * An ImageView, not a button class, so its click handling comes from whatever listener callers
   * set on it.
   */
  @NonNull
  public final ImageView trashButton;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final NestedScrollView yuNestedScroll;

  /**
   * Private so instances come only from bind, which passes a non-null value for every field; each
   * final field is assigned exactly once here.
   */
  private AddCoOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText apartmentNumberEditText, @NonNull TextInputEditText cityEditText,
      @NonNull ImageView closeButton, @NonNull RelativeLayout container,
      @NonNull RelativeLayout containerButton, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull TextInputEditText houseNumerEditText,
      @NonNull RelativeLayout loadingProgressView, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputEditText peselEditText, @NonNull TextInputEditText postcodeEditText,
      @NonNull TextView progressDescription, @NonNull TextView progressTitle,
      @NonNull TextView saveButton, @NonNull TextInputEditText streetNameEditText,
      @NonNull Spinner streetTypeSpinner, @NonNull TextInputEditText surNameEditText,
      @NonNull TextView title, @NonNull ImageView trashButton, @NonNull Button tryAgainButton,
      @NonNull NestedScrollView yuNestedScroll) {
    this.rootView = rootView;
    this.apartmentNumberEditText = apartmentNumberEditText;
    this.cityEditText = cityEditText;
    this.closeButton = closeButton;
    this.container = container;
    this.containerButton = containerButton;
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.houseNumerEditText = houseNumerEditText;
    this.loadingProgressView = loadingProgressView;
    this.nameEditText = nameEditText;
    this.peselEditText = peselEditText;
    this.postcodeEditText = postcodeEditText;
    this.progressDescription = progressDescription;
    this.progressTitle = progressTitle;
    this.saveButton = saveButton;
    this.streetNameEditText = streetNameEditText;
    this.streetTypeSpinner = streetTypeSpinner;
    this.surNameEditText = surNameEditText;
    this.title = title;
    this.trashButton = trashButton;
    this.tryAgainButton = tryAgainButton;
    this.yuNestedScroll = yuNestedScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCoOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no parent to build layout
    // params from, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCoOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand below, so the same root is returned
    // either way; when attachToParent is true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_yu_add_co_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup as an externally inflated view, so a layout
    // missing an id fails here too.
    return bind(root);
  }

  @NonNull
  public static AddCoOwnerBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its id.
    int id;
    // A labeled block: each failed lookup breaks out with id still naming that view, and only a
    // complete set of views reaches the return inside the block.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it identifies exactly the
      // view that was not found.
      id = R.id.apartmentNumberEditText;
      // findViewById searches rootView and its whole subtree, so a view nested at any depth counts
      // as present.
      TextInputEditText apartmentNumberEditText = rootView.findViewById(id);
      if (apartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The resource ids use snake_case here and for the progress view and scroll view, while the
      // fields use camelCase.
      id = R.id.container_button;
      RelativeLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.houseNumerEditText;
      TextInputEditText houseNumerEditText = rootView.findViewById(id);
      if (houseNumerEditText == null) {
        break missingId;
      }

      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.peselEditText;
      TextInputEditText peselEditText = rootView.findViewById(id);
      if (peselEditText == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = rootView.findViewById(id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = rootView.findViewById(id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = rootView.findViewById(id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetTypeSpinner;
      Spinner streetTypeSpinner = rootView.findViewById(id);
      if (streetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.surNameEditText;
      TextInputEditText surNameEditText = rootView.findViewById(id);
      if (surNameEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trashButton;
      ImageView trashButton = rootView.findViewById(id);
      if (trashButton == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.yu_nested_scroll;
      NestedScrollView yuNestedScroll = rootView.findViewById(id);
      if (yuNestedScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child view was found.
      return new AddCoOwnerBinding((LinearLayout) rootView, apartmentNumberEditText, cityEditText,
          closeButton, container, containerButton, errorLayout, fragmentContainer,
          houseNumerEditText, loadingProgressView, nameEditText, peselEditText, postcodeEditText,
          progressDescription, progressTitle, saveButton, streetNameEditText, streetTypeSpinner,
          surNameEditText, title, trashButton, tryAgainButton, yuNestedScroll);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry form of the
    // id, which makes the message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout missing any one of these views fails at bind
    // time rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
