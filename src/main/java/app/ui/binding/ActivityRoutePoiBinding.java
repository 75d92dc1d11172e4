/*
 * Builds a typed handle on the activity_route_poi layout: a RelativeLayout root plus seven
 * required views, namely a back button, a car image, a scroll container, a RecyclerView, a top bar
 * with its title and a SwitchCompat. inflate creates the view tree and hands it to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each id in a fixed order
 * and stops at the first one that is absent, so a binding exists only when all seven views were
 * found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityRoutePoiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView car;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView topBarTitle;

    @NonNull
    public final SwitchCompat trafficSwitch;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityRoutePoiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton, @NonNull ImageView car, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topBar, @NonNull TextView topBarTitle, @NonNull SwitchCompat trafficSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.car = car;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.topBarTitle = topBarTitle;
        this.trafficSwitch = trafficSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRoutePoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityRoutePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the result is the layout root itself; a non-null
        // parent still lends its layout parameters.
        View root = inflater.inflate(R.layout.activity_route_poi, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoutePoiBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order backButton, car, nestedScrollView, recyclerView, topBar,
        // topBarTitle, trafficSwitch, and each nested else continues only after the previous view
        // was found.
        int id = R.id.backButton;
        ImageView backButton = (ImageView) rootView.findViewById(id);
        if (backButton == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.car;
            ImageView car = (ImageView) rootView.findViewById(id2);
            // Only the first absent id is reported: if both car and topBar are missing, the
            // exception names car and topBar is never looked up.
            if (car == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.nestedScrollView;
                NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id3);
                if (nestedScrollView == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    int id4 = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id4);
                    if (recyclerView == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        int id5 = R.id.topBar;
                        ConstraintLayout topBar = (ConstraintLayout) rootView.findViewById(id5);
                        if (topBar == null) {
                            missingId = rootView.getResources().getResourceName(id5);
                        } else {
                            int id6 = R.id.topBarTitle;
                            TextView topBarTitle = (TextView) rootView.findViewById(id6);
                            if (topBarTitle == null) {
                                missingId = rootView.getResources().getResourceName(id6);
                            } else {
                                int id7 = R.id.trafficSwitch;
                                // Each cast assumes the view under that id has the declared type;
                                // a mismatch raises ClassCastException instead of the missing-view
                                // error.
                                SwitchCompat trafficSwitch = (SwitchCompat) rootView.findViewById(id7);
                                if (trafficSwitch == null) {
                                    missingId = rootView.getResources().getResourceName(id7);
                                } else {
                                    // rootView is cast to RelativeLayout here, so bind rejects a
                                    // root of any other type even when every child id resolves.
                                    return new ActivityRoutePoiBinding((RelativeLayout) rootView, backButton, car, nestedScrollView, recyclerView, topBar, topBarTitle, trafficSwitch);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every branch that does not return has set missingId, so it is not null here;
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
