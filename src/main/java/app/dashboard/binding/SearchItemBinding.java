/*
 * Binds a row layout whose root is a LinearLayout to an image, a nested LinearLayout and five
 * numbered TextViews, and exposes each as a public non-null field. inflate builds the hierarchy
 * and hands its root to bind. bind finds the seven children by id in declaration order and throws
 * a NullPointerException naming the first id that is absent. The class writes no content into the
 * views; callers fill them through the fields.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the id geocode_description, as snake_case ids map to the camelCase field names used
   * throughout.
   */
  @NonNull
  public final LinearLayout geocodeDescription;

  @NonNull
  public final ImageView geocodeImage;

  /**
   * The five text fields are distinct views that share one type, so swapping two of them in the
   * constructor call in bind would compile and bind the wrong views.
   */
  @NonNull
  public final TextView geocodeText1;

  @NonNull
  public final TextView geocodeText2;

  @NonNull
  public final TextView geocodeText3;

  @NonNull
  public final TextView geocodeText4;

  @NonNull
  public final TextView geocodeText5;

  private SearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout geocodeDescription, @NonNull ImageView geocodeImage,
      @NonNull TextView geocodeText1, @NonNull TextView geocodeText2,
      @NonNull TextView geocodeText3, @NonNull TextView geocodeText4,
      @NonNull TextView geocodeText5) {
    this.rootView = rootView;
    this.geocodeDescription = geocodeDescription;
    this.geocodeImage = geocodeImage;
    this.geocodeText1 = geocodeText1;
    this.geocodeText2 = geocodeText2;
    this.geocodeText3 = geocodeText3;
    this.geocodeText4 = geocodeText4;
    this.geocodeText5 = geocodeText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so bind receives
    // the row root and not the parent.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: geocode_description is
      // checked first and geocode_text5 last.
      id = R.id.geocode_description;
      LinearLayout geocodeDescription = (LinearLayout) rootView.findViewById(id);
      if (geocodeDescription == null) {
        break missingId;
      }

      id = R.id.geocode_image;
      ImageView geocodeImage = (ImageView) rootView.findViewById(id);
      if (geocodeImage == null) {
        break missingId;
      }

      id = R.id.geocode_text1;
      TextView geocodeText1 = (TextView) rootView.findViewById(id);
      if (geocodeText1 == null) {
        break missingId;
      }

      id = R.id.geocode_text2;
      TextView geocodeText2 = (TextView) rootView.findViewById(id);
      if (geocodeText2 == null) {
        break missingId;
      }

      id = R.id.geocode_text3;
      TextView geocodeText3 = (TextView) rootView.findViewById(id);
      if (geocodeText3 == null) {
        break missingId;
      }

      id = R.id.geocode_text4;
      TextView geocodeText4 = (TextView) rootView.findViewById(id);
      if (geocodeText4 == null) {
        break missingId;
      }

      id = R.id.geocode_text5;
      TextView geocodeText5 = (TextView) rootView.findViewById(id);
      if (geocodeText5 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new SearchItemBinding((LinearLayout) rootView, geocodeDescription, geocodeImage,
          geocodeText1, geocodeText2, geocodeText3, geocodeText4, geocodeText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
