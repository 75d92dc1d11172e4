/*
 * Binds the topbar_inform_section layout, whose CardView root contains an arrow, distance value
 * and unit texts, a message, a point-of-interest image, a speed-limit view and the RelativeLayouts
 * that group them. inflate builds the tree and hands it to bind. bind resolves eleven ids one by
 * one and either returns a binding or throws for the first missing one. The container field is not
 * looked up: it is the root itself, so it and getRoot return the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformSectionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Resolved from the id distanceTextRelativeLayout, which lacks the topbar_inform_ prefix of
     * the other ids.
     */
    @NonNull
    public final RelativeLayout distanceTextLayout;

    /**
     * Typed as the app's Arrow view; the id must refer to an Arrow or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final Arrow arrowView;

    @NonNull
    public final RelativeLayout arrowViewLayout;

    /**
     * Same object as rootView, taken in bind from the cast root rather than from a lookup, so it
     * can never be reported missing.
     */
    @NonNull
    public final CardView container;

    @NonNull
    public final RelativeLayout distanceLayout;

    @NonNull
    public final RelativeLayout distanceTimeLayout;

    /**
     * Backed by topbar_inform_distance_tv; the unit is held separately in distanceUnitText.
     */
    @NonNull
    public final TextView distanceValueText;

    @NonNull
    public final TextView distanceUnitText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView poiImage;

    /**
     * Backed by the id topbar_inform_relative_layout_high.
     */
    @NonNull
    public final RelativeLayout highRelativeLayout;

    /**
     * Backed by topbar_inform_speedLimit and cast to the library's SpeedLimitView, so a view of
     * another class under that id throws ClassCastException.
     */
    @NonNull
    public final SpeedLimitView speedLimitView;

    /**
     * Takes the root and container separately even though bind passes the same CardView for both.
     */
    private TopbarInformSectionBinding(@NonNull CardView rootView, @NonNull RelativeLayout distanceTextLayout, @NonNull Arrow arrowView, @NonNull RelativeLayout arrowViewLayout, @NonNull CardView container, @NonNull RelativeLayout distanceLayout, @NonNull RelativeLayout distanceTimeLayout, @NonNull TextView distanceValueText, @NonNull TextView distanceUnitText, @NonNull TextView messageText, @NonNull ImageView poiImage, @NonNull RelativeLayout highRelativeLayout, @NonNull SpeedLimitView speedLimitView) {
        this.rootView = rootView;
        this.distanceTextLayout = distanceTextLayout;
        this.arrowView = arrowView;
        this.arrowViewLayout = arrowViewLayout;
        this.container = container;
        this.distanceLayout = distanceLayout;
        this.distanceTimeLayout = distanceTimeLayout;
        this.distanceValueText = distanceValueText;
        this.distanceUnitText = distanceUnitText;
        this.messageText = messageText;
        this.poiImage = poiImage;
        this.highRelativeLayout = highRelativeLayout;
        this.speedLimitView = speedLimitView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopbarInformSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TopbarInformSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the CardView root is returned; parent, if non-null,
        // gives layout parameters before the optional addView.
        View root = inflater.inflate(R.layout.topbar_inform_section, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopbarInformSectionBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order: distanceTextRelativeLayout, arrow view, arrow view layout, distance
        // layout, distance time layout, distance value, distance unit, message, poi image, high
        // layout, speed limit; each step runs only after the previous view was found.
        int id = R.id.distanceTextRelativeLayout;
        RelativeLayout distanceTextLayout = (RelativeLayout) rootView.findViewById(id);
        if (distanceTextLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            int id2 = R.id.topbar_inform_arrow_view;
            Arrow arrowView = (Arrow) rootView.findViewById(id2);
            if (arrowView == null) {
                missingId = rootView.getResources().getResourceName(id2);
            } else {
                int id3 = R.id.topbar_inform_arrow_view_layout;
                RelativeLayout arrowViewLayout = (RelativeLayout) rootView.findViewById(id3);
                if (arrowViewLayout == null) {
                    missingId = rootView.getResources().getResourceName(id3);
                } else {
                    // The root cast happens here, after three lookups: a root that is not a
                    // CardView throws ClassCastException at this point, but only if those three
                    // ids were found; otherwise the missing-view error comes first.
                    CardView container = (CardView) rootView;
                    // Ids continue at id4 with none spent on container, because container needs no
                    // lookup.
                    int id4 = R.id.topbar_inform_distance_layout;
                    RelativeLayout distanceLayout = (RelativeLayout) rootView.findViewById(id4);
                    if (distanceLayout == null) {
                        missingId = rootView.getResources().getResourceName(id4);
                    } else {
                        int id5 = R.id.topbar_inform_distance_time_layout;
                        RelativeLayout distanceTimeLayout = (RelativeLayout) rootView.findViewById(id5);
                        if (distanceTimeLayout == null) {
                            missingId = rootView.getResources().getResourceName(id5);
                        } else {
                            int id6 = R.id.topbar_inform_distance_tv;
                            TextView distanceValueText = (TextView) rootView.findViewById(id6);
                            if (distanceValueText == null) {
                                missingId = rootView.getResources().getResourceName(id6);
                            } else {
                                int id7 = R.id.topbar_inform_distance_unit_tv;
                                TextView distanceUnitText = (TextView) rootView.findViewById(id7);
                                if (distanceUnitText == null) {
                                    missingId = rootView.getResources().getResourceName(id7);
                                } else {
                                    int id8 = R.id.topbar_inform_message;
                                    TextView messageText = (TextView) rootView.findViewById(id8);
                                    if (messageText == null) {
                                        missingId = rootView.getResources().getResourceName(id8);
                                    } else {
                                        int id9 = R.id.topbar_inform_poi_image;
                                        ImageView poiImage = (ImageView) rootView.findViewById(id9);
                                        // If the poi image and the speed limit view are both
                                        // absent, the search stops here on
                                        // topbar_inform_poi_image, and
                                        // topbar_inform_relative_layout_high and
                                        // topbar_inform_speedLimit are never queried.
                                        if (poiImage == null) {
                                            missingId = rootView.getResources().getResourceName(id9);
                                        } else {
                                            int id10 = R.id.topbar_inform_relative_layout_high;
                                            RelativeLayout highRelativeLayout = (RelativeLayout) rootView.findViewById(id10);
                                            if (highRelativeLayout == null) {
                                                missingId = rootView.getResources().getResourceName(id10);
                                            } else {
                                                int id11 = R.id.topbar_inform_speedLimit;
                                                SpeedLimitView speedLimitView = (SpeedLimitView) rootView.findViewById(id11);
                                                if (speedLimitView == null) {
                                                    missingId = rootView.getResources().getResourceName(id11);
                                                } else {
                                                    // rootView is cast again for the root field; it is
                                                    // the same object already held as container.
                                                    return new TopbarInformSectionBinding((CardView) rootView, distanceTextLayout, arrowView, arrowViewLayout, container, distanceLayout, distanceTimeLayout, distanceValueText, distanceUnitText, messageText, poiImage, highRelativeLayout, speedLimitView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set on every path that reaches here, so the message names one concrete id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
