/*
 * Inflates the equipment layout, a ScrollView with comfort, lighting, media, other and security
 * sections, and exposes each section's RelativeLayout, ImageView and TextView as typed final
 * fields. Both inflate overloads end in bind, which can also wrap a view tree inflated elsewhere.
 * bind resolves all fifteen children in a fixed order and stops at the first absent one; only when
 * all are present does it call the private constructor. A binding holds nothing but view
 * references, so it is only as current as the tree it was built from.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroEquipmentBinding implements ViewBinding {
  /**
   * Reached through getRoot, which narrows the ViewBinding return type to ScrollView; it is the
   * same object passed to bind, cast, not a child found by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each section is a RelativeLayout with an image and a details text, and the fields follow
   * bind's lookup order, so comfort lists its image first while the other four list details first.
   */
  @NonNull
  public final RelativeLayout equipmentComfort;

  @NonNull
  public final ImageView equipmentComfortImage;

  /**
   * Filled from the view whose id is named equipmentComfotDetails, so the layout has to declare
   * that exact id name for bind to succeed.
   */
  @NonNull
  public final TextView equipmentComfortDetails;

  @NonNull
  public final RelativeLayout equipmentLighting;

  @NonNull
  public final TextView equipmentLightingDetails;

  @NonNull
  public final ImageView equipmentLightingImage;

  @NonNull
  public final RelativeLayout equipmentMedia;

  @NonNull
  public final TextView equipmentMediaDetails;

  @NonNull
  public final ImageView equipmentMediaImage;

  @NonNull
  public final RelativeLayout equipmentOther;

  @NonNull
  public final TextView equipmentOtherDetails;

  @NonNull
  public final ImageView equipmentOtherImage;

  /**
   * This field and equipmentSecurityDetails are looked up under the id names equipmentSeciurity
   * and equipmentSeciurityDetails, while equipmentSecurityImage uses its own name; the layout must
   * keep all three names as bind writes them.
   */
  @NonNull
  public final RelativeLayout equipmentSecurity;

  @NonNull
  public final TextView equipmentSecurityDetails;

  @NonNull
  public final ImageView equipmentSecurityImage;

  private AllegroEquipmentBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout equipmentComfort, @NonNull ImageView equipmentComfortImage,
      @NonNull TextView equipmentComfortDetails, @NonNull RelativeLayout equipmentLighting,
      @NonNull TextView equipmentLightingDetails, @NonNull ImageView equipmentLightingImage,
      @NonNull RelativeLayout equipmentMedia, @NonNull TextView equipmentMediaDetails,
      @NonNull ImageView equipmentMediaImage, @NonNull RelativeLayout equipmentOther,
      @NonNull TextView equipmentOtherDetails, @NonNull ImageView equipmentOtherImage,
      @NonNull RelativeLayout equipmentSecurity, @NonNull TextView equipmentSecurityDetails,
      @NonNull ImageView equipmentSecurityImage) {
    this.rootView = rootView;
    this.equipmentComfort = equipmentComfort;
    this.equipmentComfortImage = equipmentComfortImage;
    this.equipmentComfortDetails = equipmentComfortDetails;
    this.equipmentLighting = equipmentLighting;
    this.equipmentLightingDetails = equipmentLightingDetails;
    this.equipmentLightingImage = equipmentLightingImage;
    this.equipmentMedia = equipmentMedia;
    this.equipmentMediaDetails = equipmentMediaDetails;
    this.equipmentMediaImage = equipmentMediaImage;
    this.equipmentOther = equipmentOther;
    this.equipmentOtherDetails = equipmentOtherDetails;
    this.equipmentOtherImage = equipmentOtherImage;
    this.equipmentSecurity = equipmentSecurity;
    this.equipmentSecurityDetails = equipmentSecurityDetails;
    this.equipmentSecurityImage = equipmentSecurityImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params for the
    // root. Attaching is done by hand below, which keeps root the inflated ScrollView rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_allegro_equipment, parent, false);
    // Requires a non-null parent when true: with null, inflation still runs and then addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the fifteen ids, because findViewById searches the root and
   * all its descendants. Each hit is cast to its field's widget class, so a view of another class
   * under one of these ids throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static AllegroEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides what is reported: with both equipmentMedia and
      // equipmentOther absent, the break happens while id holds the media id, so only that one is
      // named.
      id = R.id.equipmentComfort;
      RelativeLayout equipmentComfort = (RelativeLayout) rootView.findViewById(id);
      if (equipmentComfort == null) {
        break missingId;
      }

      id = R.id.equipmentComfortImage;
      ImageView equipmentComfortImage = (ImageView) rootView.findViewById(id);
      if (equipmentComfortImage == null) {
        break missingId;
      }

      id = R.id.equipmentComfotDetails;
      TextView equipmentComfortDetails = (TextView) rootView.findViewById(id);
      if (equipmentComfortDetails == null) {
        break missingId;
      }

      id = R.id.equipmentLighting;
      RelativeLayout equipmentLighting = (RelativeLayout) rootView.findViewById(id);
      if (equipmentLighting == null) {
        break missingId;
      }

      id = R.id.equipmentLightingDetails;
      TextView equipmentLightingDetails = (TextView) rootView.findViewById(id);
      if (equipmentLightingDetails == null) {
        break missingId;
      }

      id = R.id.equipmentLightingImage;
      ImageView equipmentLightingImage = (ImageView) rootView.findViewById(id);
      if (equipmentLightingImage == null) {
        break missingId;
      }

      id = R.id.equipmentMedia;
      RelativeLayout equipmentMedia = (RelativeLayout) rootView.findViewById(id);
      if (equipmentMedia == null) {
        break missingId;
      }

      id = R.id.equipmentMediaDetails;
      TextView equipmentMediaDetails = (TextView) rootView.findViewById(id);
      if (equipmentMediaDetails == null) {
        break missingId;
      }

      id = R.id.equipmentMediaImage;
      ImageView equipmentMediaImage = (ImageView) rootView.findViewById(id);
      if (equipmentMediaImage == null) {
        break missingId;
      }

      id = R.id.equipmentOther;
      RelativeLayout equipmentOther = (RelativeLayout) rootView.findViewById(id);
      if (equipmentOther == null) {
        break missingId;
      }

      id = R.id.equipmentOtherDetails;
      TextView equipmentOtherDetails = (TextView) rootView.findViewById(id);
      if (equipmentOtherDetails == null) {
        break missingId;
      }

      id = R.id.equipmentOtherImage;
      ImageView equipmentOtherImage = (ImageView) rootView.findViewById(id);
      if (equipmentOtherImage == null) {
        break missingId;
      }

      id = R.id.equipmentSeciurity;
      RelativeLayout equipmentSecurity = (RelativeLayout) rootView.findViewById(id);
      if (equipmentSecurity == null) {
        break missingId;
      }

      id = R.id.equipmentSeciurityDetails;
      TextView equipmentSecurityDetails = (TextView) rootView.findViewById(id);
      if (equipmentSecurityDetails == null) {
        break missingId;
      }

      id = R.id.equipmentSecurityImage;
      ImageView equipmentSecurityImage = (ImageView) rootView.findViewById(id);
      if (equipmentSecurityImage == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all children are found, so a root of another
      // class passes every lookup and then fails here with ClassCastException.
      return new AllegroEquipmentBinding((ScrollView) rootView, equipmentComfort,
          equipmentComfortImage, equipmentComfortDetails, equipmentLighting,
          equipmentLightingDetails, equipmentLightingImage, equipmentMedia, equipmentMediaDetails,
          equipmentMediaImage, equipmentOther, equipmentOtherDetails, equipmentOtherImage,
          equipmentSecurity, equipmentSecurityDetails, equipmentSecurityImage);
    }
    // Turns the numeric id left by the break into its full resource name of package, type and
    // entry, so a missing media section gives a message ending in id/equipmentMedia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
