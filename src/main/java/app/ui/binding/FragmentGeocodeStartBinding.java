/*
 * Gives typed access to the views of the geocode start screen: a home entry and a work entry, each
 * with a container, header, icon, description text and more button, plus a map search banner with
 * its image, a RecyclerView, a TabLayout and a GeoViewPager. inflate builds the layout and passes
 * it to bind, which resolves all fifteen children by id in a fixed order and throws on the first
 * absent one, so every public field of a built instance is non-null. The instance only holds
 * references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.lastfav.GeoViewPager;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Use the static factory methods to create instances of this class,
 * either from a LayoutInflater or from an instantiated View.
 */
public final class FragmentGeocodeStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout homeContainer;

  /**
   * Bound to the view with id homeDescriptionText; the field name drops the Text suffix.
   */
  @NonNull
  public final TextView homeDescription;

  @NonNull
  public final LinearLayout homeHeader;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageButton homeMoreButton;

  @NonNull
  public final MaterialCardView mapSearchBanner;

  /**
   * Bound to the view with id mapSearchBannerImg.
   */
  @NonNull
  public final ImageView mapSearchBannerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * bind relies on the view with id viewPager being a GeoViewPager.
   */
  @NonNull
  public final GeoViewPager viewPager;

  @NonNull
  public final RelativeLayout workContainer;

  /**
   * Bound to the view with id workDescriptionText.
   */
  @NonNull
  public final TextView workDescription;

  @NonNull
  public final LinearLayout workHeader;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final ImageButton workMoreButton;

  /**
   * Only bind calls this, after checking every view, so none of the arguments is null here.
   */
  private FragmentGeocodeStartBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeContainer, @NonNull TextView homeDescription,
      @NonNull LinearLayout homeHeader, @NonNull ImageView homeIcon,
      @NonNull ImageButton homeMoreButton, @NonNull MaterialCardView mapSearchBanner,
      @NonNull ImageView mapSearchBannerImage, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull GeoViewPager viewPager,
      @NonNull RelativeLayout workContainer, @NonNull TextView workDescription,
      @NonNull LinearLayout workHeader, @NonNull ImageView workIcon,
      @NonNull ImageButton workMoreButton) {
    this.root = rootView;
    this.homeContainer = homeContainer;
    this.homeDescription = homeDescription;
    this.homeHeader = homeHeader;
    this.homeIcon = homeIcon;
    this.homeMoreButton = homeMoreButton;
    this.mapSearchBanner = mapSearchBanner;
    this.mapSearchBannerImage = mapSearchBannerImage;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.workContainer = workContainer;
    this.workDescription = workDescription;
    this.workHeader = workHeader;
    this.workIcon = workIcon;
    this.workMoreButton = workMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGeocodeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeocodeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent while
    // leaving attachment to the branch below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_geocode_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeocodeStartBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in the order below and each first stores its id; a break therefore leaves id on
    // the first view that is missing, e.g. if homeIcon is absent, id is R.id.homeIcon, the first
    // three views were found and no later lookup runs.
    missingId: {
      id = R.id.homeContainer;
      RelativeLayout homeContainer = rootView.findViewById(id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.homeDescriptionText;
      TextView homeDescription = rootView.findViewById(id);
      if (homeDescription == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      LinearLayout homeHeader = rootView.findViewById(id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeMoreButton;
      ImageButton homeMoreButton = rootView.findViewById(id);
      if (homeMoreButton == null) {
        break missingId;
      }

      id = R.id.mapSearchBanner;
      MaterialCardView mapSearchBanner = rootView.findViewById(id);
      if (mapSearchBanner == null) {
        break missingId;
      }

      id = R.id.mapSearchBannerImg;
      ImageView mapSearchBannerImage = rootView.findViewById(id);
      if (mapSearchBannerImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is cast to GeoViewPager on assignment, so a view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      GeoViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workContainer;
      RelativeLayout workContainer = rootView.findViewById(id);
      if (workContainer == null) {
        break missingId;
      }

      id = R.id.workDescriptionText;
      TextView workDescription = rootView.findViewById(id);
      if (workDescription == null) {
        break missingId;
      }

      id = R.id.workHeader;
      LinearLayout workHeader = rootView.findViewById(id);
      if (workHeader == null) {
        break missingId;
      }

      id = R.id.workIcon;
      ImageView workIcon = rootView.findViewById(id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.workMoreButton;
      ImageButton workMoreButton = rootView.findViewById(id);
      if (workMoreButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root itself must be a LinearLayout or
      // the cast throws.
      return new FragmentGeocodeStartBinding((LinearLayout) rootView, homeContainer, homeDescription,
          homeHeader, homeIcon, homeMoreButton, mapSearchBanner, mapSearchBannerImage, recyclerView,
          tabLayout, viewPager, workContainer, workDescription, workHeader, workIcon, workMoreButton
         );
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
