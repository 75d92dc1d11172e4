/*
 * Holds typed references to the views of the activity_sos layout: a LinearLayout root with an app
 * bar, toolbar, call button, distance text, icon layout and image. Both inflate methods end in
 * bind, and bind also accepts a root that was inflated elsewhere. bind looks up each child by id
 * and builds the holder only when all six are found, so a returned instance never has a null view
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivitySosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton callButton;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView sosImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySosBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton callButton, @NonNull TextView distanceText,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView sosImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.callButton = callButton;
    this.distanceText = distanceText;
    this.iconLayout = iconLayout;
    this.sosImage = sosImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens by hand because inflating with attach set to true would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_sos, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.call_button;
      FloatingActionButton callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.sos_image;
      ImageView sosImage = rootView.findViewById(id);
      if (sosImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new ActivitySosBinding((LinearLayout) rootView, appBar, callButton, distanceText,
          iconLayout, sosImage, toolbar);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
