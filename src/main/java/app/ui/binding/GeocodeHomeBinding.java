/*
 * Binds the activity_geocode_home_work layout, whose root is a RelativeLayout, to twenty public
 * view fields of several widget types, including Material components and an AppCompat SearchView.
 * Both inflate overloads funnel into bind, which resolves every field by ID against the root and
 * its descendants before calling the private constructor. The holder never looks anything up again
 * after construction, so each field keeps pointing at the view found at bind time. A single
 * missing ID aborts the whole binding with a NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Every public field is final and annotated NonNull, and bind upholds that by refusing to
 * construct an instance when any lookup fails.
 */
public final class GeocodeHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cityAddPostCodeText;

  @NonNull
  public final TextView desciptionText;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView locationText;

  /**
   * Declared as MaterialButton, so the view with this ID must be a MaterialButton or a subclass.
   * The generic findViewById assignment in bind casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView mapDescription;

  @NonNull
  public final MaterialCardView placeContainer;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final FrameLayout searchResultContainer;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so the view with
   * this ID must be of the AppCompat class for the cast in bind to succeed.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView separator;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  private GeocodeHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView cityAddPostCodeText, @NonNull TextView desciptionText,
      @NonNull LinearLayout descriptionContainer, @NonNull ImageView descriptionImage,
      @NonNull TextView locationText, @NonNull MaterialButton mapButton,
      @NonNull FrameLayout mapContainer, @NonNull TextView mapDescription,
      @NonNull MaterialCardView placeContainer, @NonNull MaterialCardView searchBar,
      @NonNull RelativeLayout searchContainer, @NonNull FrameLayout searchResultContainer,
      @NonNull SearchView searchView, @NonNull TextView separator, @NonNull Button setBtn,
      @NonNull TextView streetText, @NonNull TextView titleTextView,
      @NonNull LinearLayout toolbar, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cityAddPostCodeText = cityAddPostCodeText;
    this.desciptionText = desciptionText;
    this.descriptionContainer = descriptionContainer;
    this.descriptionImage = descriptionImage;
    this.locationText = locationText;
    this.mapButton = mapButton;
    this.mapContainer = mapContainer;
    this.mapDescription = mapDescription;
    this.placeContainer = placeContainer;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.searchResultContainer = searchResultContainer;
    this.searchView = searchView;
    this.separator = separator;
    this.setBtn = setBtn;
    this.streetText = streetText;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeocodeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to produce LayoutParams
    // from, and the result is not attached anywhere. The caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeocodeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from that parent
    // without adding the view, and the explicit addView keeps attaching optional. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_geocode_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeocodeHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The twenty lookups run in a fixed order. For example, if both searchView and setBtn were
    // absent, the break at searchView fires first and the exception names only searchView's
    // resource.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cityAddPostCodeText;
      TextView cityAddPostCodeText = rootView.findViewById(id);
      if (cityAddPostCodeText == null) {
        break missingId;
      }

      id = R.id.desciptionText;
      TextView desciptionText = rootView.findViewById(id);
      if (desciptionText == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionImage;
      ImageView descriptionImage = rootView.findViewById(id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mapButton;
      MaterialButton mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapDescription;
      TextView mapDescription = rootView.findViewById(id);
      if (mapDescription == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      MaterialCardView placeContainer = rootView.findViewById(id);
      if (placeContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialCardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchResultContainer;
      FrameLayout searchResultContainer = rootView.findViewById(id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.setBtn;
      Button setBtn = rootView.findViewById(id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.streetText;
      TextView streetText = rootView.findViewById(id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a root of any other type throws
      // ClassCastException after all twenty lookups have already succeeded.
      return new GeocodeHomeBinding((RelativeLayout) rootView, backButton, cityAddPostCodeText,
          desciptionText, descriptionContainer, descriptionImage, locationText, mapButton,
          mapContainer, mapDescription, placeContainer, searchBar, searchContainer,
          searchResultContainer, searchView, separator, setBtn, streetText, titleTextView, toolbar,
          toolbarContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
