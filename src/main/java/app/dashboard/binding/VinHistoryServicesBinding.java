/*
 * Binds the vin_history_services tree to a holder whose LinearLayout root is also exposed as
 * vinHistoryServicesContainer. The holder also holds two CardViews found by id. inflate passes the
 * inflated root to bind, which checks the button card and then the container card. If either is
 * missing, bind throws a NullPointerException that names its resource. getRoot() and
 * vinHistoryServicesContainer return the same object, so layout changes through either affect one
 * view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VinHistoryServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vinHistoryServicesContainer;

  @NonNull
  public final CardView vinHistoryVinCheckButton;

  @NonNull
  public final CardView vinHistoryVinCheckContainer;

  private VinHistoryServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vinHistoryServicesContainer,
      @NonNull CardView vinHistoryVinCheckButton,
      @NonNull CardView vinHistoryVinCheckContainer) {
    this.rootView = rootView;
    this.vinHistoryServicesContainer = vinHistoryServicesContainer;
    this.vinHistoryVinCheckButton = vinHistoryVinCheckButton;
    this.vinHistoryVinCheckContainer = vinHistoryVinCheckContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinHistoryServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinHistoryServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the LinearLayout that bind casts. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vin_history_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinHistoryServicesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root becomes vinHistoryServicesContainer without a lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before either card is searched.
      LinearLayout vinHistoryServicesContainer = (LinearLayout) rootView;

      // Only the two CardViews are checked, in this order. If both are missing, the message names
      // vinHistoryVinCheckButton.
      id = R.id.vinHistoryVinCheckButton;
      CardView vinHistoryVinCheckButton = rootView.findViewById(id);
      if (vinHistoryVinCheckButton == null) {
        break missingId;
      }

      id = R.id.vinHistoryVinCheckContainer;
      CardView vinHistoryVinCheckContainer = rootView.findViewById(id);
      if (vinHistoryVinCheckContainer == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() == vinHistoryServicesContainer
      // holds for every holder that bind returns.
      return new VinHistoryServicesBinding((LinearLayout) rootView, vinHistoryServicesContainer,
          vinHistoryVinCheckButton, vinHistoryVinCheckContainer);
    }
    // getResourceName gives the qualified name of the failing id and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
