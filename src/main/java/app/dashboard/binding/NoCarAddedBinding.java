/*
 * Binds fragment_info_car_no_added, whose root must be a LinearLayout, to an image, the root
 * layout itself and an AnalyticsButton. inflate passes the inflated root to bind, which finds the
 * two children by ID or throws naming the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NoCarAddedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the view with ID add_car_iv.
     */
    @NonNull
    public final ImageView addCarIcon;

    /**
     * The root view itself, not a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout addCarLayout;

    @NonNull
    public final AnalyticsButton noCarAddCar;

    private NoCarAddedBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCarIv,
            @NonNull LinearLayout addCarLayout, @NonNull AnalyticsButton noCarAddCar) {
      this.root = rootView;
      this.addCarIcon = addCarIv;
      this.addCarLayout = addCarLayout;
      this.noCarAddCar = noCarAddCar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    @NonNull
    public static NoCarAddedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NoCarAddedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_info_car_no_added, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NoCarAddedBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.add_car_iv;
        ImageView addCarIv = (ImageView) rootView.findViewById(id);
        if (addCarIv == null) {
          break missingId;
        }

        // Taken from the root with a cast and no lookup, so it cannot be missing. A root that is
        // not a LinearLayout throws ClassCastException here, before no_car_add_car is checked.
        LinearLayout addCarLayout = (LinearLayout) rootView;

        id = R.id.no_car_add_car;
        AnalyticsButton noCarAddCar = (AnalyticsButton) rootView.findViewById(id);
        if (noCarAddCar == null) {
          break missingId;
        }

        return new NoCarAddedBinding((LinearLayout) rootView, addCarIv, addCarLayout, noCarAddCar);
      }
      // Example: with no_car_add_car absent, id holds R.id.no_car_add_car and the message ends
      // with its resource name, of the form package:id/no_car_add_car.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
