/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes fourteen of its child views
 * as final public fields. Both inflate overloads inflate the layout without letting the inflater
 * attach it, can add it to a parent, and then pass the view to bind. bind looks up every child by
 * id and calls the private constructor only after all of them are found. A binding therefore
 * exists only when all fourteen views were found, so callers can use the fields without null
 * checks, and getRoot returns the same root view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for {@code fragment_hud_navi_progress.xml}.
 */
public final class HudNaviProgressBinding implements ViewBinding {

    /**
     * Full constructor.
     */
    private HudNaviProgressBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivFinishFlag,
            @NonNull ImageView ivNoGpsImage,
            @NonNull ImageView ivReloadImage,
            @NonNull RelativeLayout noGpsSignalContainer,
            @NonNull RelativeLayout progressContainer,
            @NonNull RelativeLayout reloadNewRouteContainer,
            @NonNull RelativeLayout rlHudFinishContainer,
            @NonNull SeekBar sbProgress,
            @NonNull TextView tvDot,
            @NonNull TextView tvKilometersLeft,
            @NonNull TextView tvNoGpsSignal,
            @NonNull TextView tvReloadRoute,
            @NonNull TextView tvTimeLeft,
            @NonNull TextView tvTimeOfArrival) {
        // Only bind calls this constructor, after it has found every view, so all fields are
        // non-null. Several field names differ from their ids, for example rl_hud_finish_container
        // is stored in finishContainer and sb_progress in progressBar.
        this.root = rootView;                                            // fragment_hud_navi_progress.xml
        this.finishFlagImage = ivFinishFlag;                             // iv_finish_flag
        this.noGpsImage = ivNoGpsImage;                                  // iv_no_gps_image
        this.reloadImage = ivReloadImage;                                // iv_reload_image
        this.noGpsSignalContainer = noGpsSignalContainer;                // no_gps_signal_container
        this.progressContainer = progressContainer;                      // progress_container
        this.reloadNewRouteContainer = reloadNewRouteContainer;          // reload_new_route_container
        this.finishContainer = rlHudFinishContainer;                     // rl_hud_finish_container
        this.progressBar = sbProgress;                                   // sb_progress
        this.dotText = tvDot;                                            // tv_dot
        this.kilometersLeftText = tvKilometersLeft;                      // tv_kilometers_left
        this.noGpsSignalText = tvNoGpsSignal;                            // tv_no_gps_signal
        this.reloadRouteText = tvReloadRoute;                            // tv_reload_route
        this.timeLeftText = tvTimeLeft;                                  // tv_time_left
        this.timeOfArrivalText = tvTimeOfArrival;                        // tv_time_of_arrival
    }

    /**
     * Looks up the fourteen children in a fixed order and stops at the first one that is missing.
     * The shared id variable is updated before each lookup, so when the nested checks fall through
     * it still holds the id that failed. If iv_reload_image were absent, id would be
     * R.id.iv_reload_image and the views after it would never be searched. findViewById also
     * matches rootView itself and any nested descendant, so an id only has to exist somewhere in
     * the tree.
     */
    @NonNull
    public static HudNaviProgressBinding bind(
            @NonNull View rootView) {

        // iv_finish_flag
        int id = R.id.iv_finish_flag;
        // Lookups are not cached: each call to bind searches the tree again, so binding the same
        // root twice yields two objects holding the same views.
        ImageView finishFlagImage = rootView.findViewById(id);
        if (finishFlagImage != null) {

            // iv_no_gps_image
            id = R.id.iv_no_gps_image;
            ImageView noGpsImage = rootView.findViewById(id);
            if (noGpsImage != null) {

                // iv_reload_image
                id = R.id.iv_reload_image;
                ImageView reloadImage = rootView.findViewById(id);
                if (reloadImage != null) {

                    // no_gps_signal_container
                    id = R.id.no_gps_signal_container;
                    RelativeLayout noGpsSignalContainer = rootView.findViewById(id);
                    if (noGpsSignalContainer != null) {

                        // progress_container
                        id = R.id.progress_container;
                        RelativeLayout progressContainer = rootView.findViewById(id);
                        if (progressContainer != null) {

                            // reload_new_route_container
                            id = R.id.reload_new_route_container;
                            RelativeLayout reloadNewRouteContainer = rootView.findViewById(id);
                            if (reloadNewRouteContainer != null) {

                                // rl_hud_finish_container
                                id = R.id.rl_hud_finish_container;
                                RelativeLayout rlHudFinishContainer = rootView.findViewById(id);
                                if (rlHudFinishContainer != null) {

                                    // sb_progress
                                    id = R.id.sb_progress;
                                    // findViewById returns a generic type that is cast to the
                                    // declared SeekBar. A widget of another type under this id
                                    // therefore fails with ClassCastException rather than with the
                                    // missing-view exception below.
                                    SeekBar sbProgress = rootView.findViewById(id);
                                    if (sbProgress != null) {

                                        // tv_dot
                                        id = R.id.tv_dot;
                                        TextView tvDot = rootView.findViewById(id);
                                        if (tvDot != null) {

                                            // tv_kilometers_left
                                            id = R.id.tv_kilometers_left;
                                            TextView tvKilometersLeft = rootView.findViewById(id);
                                            if (tvKilometersLeft != null) {

                                                // tv_no_gps_signal
                                                id = R.id.tv_no_gps_signal;
                                                TextView tvNoGpsSignal = rootView.findViewById(id);
                                                if (tvNoGpsSignal != null) {

                                                    // tv_reload_route
                                                    id = R.id.tv_reload_route;
                                                    TextView tvReloadRoute = rootView.findViewById(id);
                                                    if (tvReloadRoute != null) {

                                                        // tv_time_left
                                                        id = R.id.tv_time_left;
                                                        TextView tvTimeLeft = rootView.findViewById(id);
                                                        if (tvTimeLeft != null) {

                                                            // tv_time_of_arrival
                                                            id = R.id.tv_time_of_arrival;
                                                            TextView tvTimeOfArrival = rootView.findViewById(id);
                                                            if (tvTimeOfArrival != null) {

                                                                // Reached only when all lookups succeeded. The cast
                                                                // requires the root to be a RelativeLayout and
                                                                // throws ClassCastException otherwise, even though
                                                                // every child was found.
                                                                return new HudNaviProgressBinding((RelativeLayout) rootView, finishFlagImage, noGpsImage,
                                                                        reloadImage, noGpsSignalContainer, progressContainer, reloadNewRouteContainer,
                                                                        rlHudFinishContainer, sbProgress, tvDot, tvKilometersLeft, tvNoGpsSignal,
                                                                        tvReloadRoute, tvTimeLeft, tvTimeOfArrival);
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
                }
            }
        }
        // A missing view is reported by throwing rather than by returning null. getResourceName
        // turns the failing id into its full resource name for the message, and throws
        // Resources.NotFoundException itself if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates {@code fragment_hud_navi_progress.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     */
    @NonNull
    public static HudNaviProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // XML root's layout parameters are not created here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code fragment_hud_navi_progress.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent Optional parent to attach the inflated view to.
     * @param attachToParent Whether to immediately add the inflated view to the parent.
     */
    @NonNull
    public static HudNaviProgressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // The inflater is never asked to attach. parent is passed only so it can generate layout
        // parameters for the root, and attaching is done separately below.
        View view = inflater.inflate(R.layout.fragment_hud_navi_progress, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception is
        // thrown with the inflated view already added to parent.
        return bind(view);
    }

    /**
     * Returns the root stored by the constructor, typed as RelativeLayout rather than View, so
     * callers get layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Root view: R.layout.fragment_hud_navi_progress
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * R.id.iv_finish_flag
     */
    @NonNull
    public final ImageView finishFlagImage;

    /**
     * R.id.iv_no_gps_image
     */
    @NonNull
    public final ImageView noGpsImage;

    /**
     * R.id.iv_reload_image
     */
    @NonNull
    public final ImageView reloadImage;

    /**
     * R.id.no_gps_signal_container
     */
    @NonNull
    public final RelativeLayout noGpsSignalContainer;

    /**
     * R.id.progress_container
     */
    @NonNull
    public final RelativeLayout progressContainer;

    /**
     * R.id.reload_new_route_container
     */
    @NonNull
    public final RelativeLayout reloadNewRouteContainer;

    /**
     * R.id.rl_hud_finish_container
     */
    @NonNull
    public final RelativeLayout finishContainer;

    /**
     * R.id.sb_progress
     */
    @NonNull
    public final SeekBar progressBar;

    /**
     * R.id.tv_dot
     */
    @NonNull
    public final TextView dotText;

    /**
     * R.id.tv_kilometers_left
     */
    @NonNull
    public final TextView kilometersLeftText;

    /**
     * R.id.tv_no_gps_signal
     */
    @NonNull
    public final TextView noGpsSignalText;

    /**
     * R.id.tv_reload_route
     */
    @NonNull
    public final TextView reloadRouteText;

    /**
     * R.id.tv_time_left
     */
    @NonNull
    public final TextView timeLeftText;

    /**
     * R.id.tv_time_of_arrival
     */
    @NonNull
    public final TextView timeOfArrivalText;
}
