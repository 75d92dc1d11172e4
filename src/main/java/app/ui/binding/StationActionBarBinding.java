/*
 * Binds the station action bar layout: a root RelativeLayout with coffee, droplet and gift
 * containers, plus the gift's image and text. Callers get an instance either by inflating, which
 * always ends in bind, or by calling bind on an existing view. bind resolves five ids in
 * declaration order and builds the instance only when all of them are present. Otherwise it throws
 * a NullPointerException built from the resource name of the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class StationActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sysInfoCoffee;

  @NonNull
  public final RelativeLayout sysInfoDropletContainer;

  @NonNull
  public final RelativeLayout sysInfoGift;

  @NonNull
  public final ImageView sysInfoGiftImage;

  @NonNull
  public final TextView sysInfoGiftText;

  private StationActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sysInfoCoffee, @NonNull RelativeLayout sysInfoDropletContainer,
      @NonNull RelativeLayout sysInfoGift, @NonNull ImageView sysInfoGiftImage,
      @NonNull TextView sysInfoGiftText) {
    this.rootView = rootView;
    this.sysInfoCoffee = sysInfoCoffee;
    this.sysInfoDropletContainer = sysInfoDropletContainer;
    this.sysInfoGift = sysInfoGift;
    this.sysInfoGiftImage = sysInfoGiftImage;
    this.sysInfoGiftText = sysInfoGiftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated with attachToRoot false so that the return value is the bar itself.
    // Attaching is done explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.evlanor_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if sysInfo_coffee and sysInfo_dropletContainer are found but sysInfo_gift is
    // missing, id is R.id.sysInfo_gift when the break fires, and the image and text lookups are
    // skipped.
    missingId: {
      id = R.id.sysInfo_coffee;
      RelativeLayout sysInfoCoffee = rootView.findViewById(id);
      if (sysInfoCoffee == null) {
        break missingId;
      }

      id = R.id.sysInfo_dropletContainer;
      RelativeLayout sysInfoDropletContainer = rootView.findViewById(id);
      if (sysInfoDropletContainer == null) {
        break missingId;
      }

      id = R.id.sysInfo_gift;
      RelativeLayout sysInfoGift = rootView.findViewById(id);
      if (sysInfoGift == null) {
        break missingId;
      }

      id = R.id.sysInfo_giftImage;
      ImageView sysInfoGiftImage = rootView.findViewById(id);
      if (sysInfoGiftImage == null) {
        break missingId;
      }

      id = R.id.sysInfo_giftText;
      TextView sysInfoGiftText = rootView.findViewById(id);
      if (sysInfoGiftText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child has been found.
      return new StationActionBarBinding((RelativeLayout) rootView, sysInfoCoffee,
          sysInfoDropletContainer, sysInfoGift, sysInfoGiftImage, sysInfoGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
