/*
 * Binds the nearby-devices connect fragment, whose layout root is a NestedScrollView. bind
 * requires a description TextView and a next Button and stores them with the root. If either is
 * absent it throws a NullPointerException naming the first missing id.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

public final class FragmentNearbyDevicesConnectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button nextButton;

  private FragmentNearbyDevicesConnectBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descriptionText, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentNearbyDevicesConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyDevicesConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout itself. addView attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_nearby_devices_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyDevicesConnectBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if only nextButton is missing, the message names nextButton.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException.
      return new FragmentNearbyDevicesConnectBinding((NestedScrollView) rootView, descriptionText,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
