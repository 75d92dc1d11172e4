/*
 * Binds the offers screen: a LinearLayout root with vehicle details, a documents section, an extra
 * information container and four RecyclerViews. inflate builds the hierarchy and passes it to
 * bind, which looks up all eleven children by id in a fixed order before constructing the
 * instance. If any child is missing, binding stops at the first one and throws a
 * NullPointerException with its resource name, so no partly filled instance is ever returned. The
 * recyclers are stored as found; adapters and layout managers are left to the caller, and each of
 * the four must be set up separately because they are different views.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only LinearLayout child held by a field; it is a different view from the private root even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final RecyclerView agreementTypesRecycler;

  /**
   * Kept apart from documentsRecycler and documentsText, which are looked up from the root rather
   * than inside this container, so the two searches are independent.
   */
  @NonNull
  public final RelativeLayout documentsContainer;

  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final TextView documentsText;

  @NonNull
  public final RecyclerView featuredRecycler;

  @NonNull
  public final RecyclerView offerTypesRecycler;

  @NonNull
  public final TextView vehicleChange;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView vehicleRegNumber;

  private InsuranceOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInfoContainer,
      @NonNull RecyclerView agreementTypesRecycler, @NonNull RelativeLayout documentsContainer,
      @NonNull RecyclerView documentsRecycler, @NonNull TextView documentsText,
      @NonNull RecyclerView featuredRecycler, @NonNull RecyclerView offerTypesRecycler,
      @NonNull TextView vehicleChange, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleName, @NonNull TextView vehicleRegNumber) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.agreementTypesRecycler = agreementTypesRecycler;
    this.documentsContainer = documentsContainer;
    this.documentsRecycler = documentsRecycler;
    this.documentsText = documentsText;
    this.featuredRecycler = featuredRecycler;
    this.offerTypesRecycler = offerTypesRecycler;
    this.vehicleChange = vehicleChange;
    this.vehicleImage = vehicleImage;
    this.vehicleName = vehicleName;
    this.vehicleRegNumber = vehicleRegNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false;
    // attaching is done below so bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_insurance_offers2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceOffersBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from additionalInfoContainer down to vehicleRegNumber; if, say,
      // featuredRecycler and vehicleName are both missing, the block breaks at featuredRecycler,
      // the sixth check, and only that name is reported.
      id = R.id.additionalInfoContainer;
      LinearLayout additionalInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.agreementTypesRecycler;
      RecyclerView agreementTypesRecycler = (RecyclerView) rootView.findViewById(id);
      if (agreementTypesRecycler == null) {
        break missingId;
      }

      id = R.id.documentsContainer;
      RelativeLayout documentsContainer = (RelativeLayout) rootView.findViewById(id);
      if (documentsContainer == null) {
        break missingId;
      }

      id = R.id.documentsRecycler;
      RecyclerView documentsRecycler = (RecyclerView) rootView.findViewById(id);
      if (documentsRecycler == null) {
        break missingId;
      }

      id = R.id.documentsText;
      TextView documentsText = (TextView) rootView.findViewById(id);
      if (documentsText == null) {
        break missingId;
      }

      id = R.id.featuredRecycler;
      RecyclerView featuredRecycler = (RecyclerView) rootView.findViewById(id);
      if (featuredRecycler == null) {
        break missingId;
      }

      id = R.id.offerTypesRecycler;
      RecyclerView offerTypesRecycler = (RecyclerView) rootView.findViewById(id);
      if (offerTypesRecycler == null) {
        break missingId;
      }

      id = R.id.vehicleChange;
      TextView vehicleChange = (TextView) rootView.findViewById(id);
      if (vehicleChange == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = (ImageView) rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = (TextView) rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicleRegNumber;
      TextView vehicleRegNumber = (TextView) rootView.findViewById(id);
      if (vehicleRegNumber == null) {
        break missingId;
      }

      // All eleven locals are non-null here; a root of a type other than LinearLayout fails on
      // this cast with ClassCastException rather than the NullPointerException below.
      return new InsuranceOffersBinding((LinearLayout) rootView, additionalInfoContainer,
          agreementTypesRecycler, documentsContainer, documentsRecycler, documentsText,
          featuredRecycler, offerTypesRecycler, vehicleChange, vehicleImage, vehicleName,
          vehicleRegNumber);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name, so the
    // message points to the layout entry at fault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
