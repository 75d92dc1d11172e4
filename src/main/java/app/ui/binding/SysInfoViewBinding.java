/*
 * Gives typed access to the child views of the view_sys_info layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both routes end in bind, which looks up each required child by
 * id and hands them all to the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled binding, so every public field of a returned instance refers to a
 * found view. Instances hold only final view references and keep no other state.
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
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SysInfoViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout sysInfoButtons;
    @NonNull
    public final LinearLayout sysInfoDistanceLayout;
    @NonNull
    public final TextView sysInfoNoConnectionTextView;
    @NonNull
    public final LinearLayout sysInfoNoConnectionView;
    @NonNull
    public final ImageView sysInfoPoiArrow;
    @NonNull
    public final TextView sysInfoPoiDistanceText;
    @NonNull
    public final TextView sysInfoPoiDistanceUnit;
    @NonNull
    public final ImageView sysInfoPoiImage;
    @NonNull
    public final TextView sysInfoPoiSpeedUnit;
    @NonNull
    public final View sysInfoPoiView;
    @NonNull
    public final SpeedTextView sysInfoSpeed;
    @NonNull
    public final ImageView userQuantityImageView;
    @NonNull
    public final TextView userQuantityUnit;
    /**
     * Holds the root passed to bind; it is private and reached through getRoot rather than as a
     * public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    private SysInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout sysInfoButtons, @NonNull LinearLayout sysInfoDistanceLayout, @NonNull TextView sysInfoNoConnectionTextView, @NonNull LinearLayout sysInfoNoConnectionView, @NonNull ImageView sysInfoPoiArrow, @NonNull TextView sysInfoPoiDistanceText, @NonNull TextView sysInfoPoiDistanceUnit, @NonNull ImageView sysInfoPoiImage, @NonNull TextView sysInfoPoiSpeedUnit, @NonNull View sysInfoPoiView, @NonNull SpeedTextView sysInfoSpeed, @NonNull ImageView userQuantityImageView, @NonNull TextView userQuantityUnit) {
        this.rootView = rootView;
        this.sysInfoButtons = sysInfoButtons;
        this.sysInfoDistanceLayout = sysInfoDistanceLayout;
        this.sysInfoNoConnectionTextView = sysInfoNoConnectionTextView;
        this.sysInfoNoConnectionView = sysInfoNoConnectionView;
        this.sysInfoPoiArrow = sysInfoPoiArrow;
        this.sysInfoPoiDistanceText = sysInfoPoiDistanceText;
        this.sysInfoPoiDistanceUnit = sysInfoPoiDistanceUnit;
        this.sysInfoPoiImage = sysInfoPoiImage;
        this.sysInfoPoiSpeedUnit = sysInfoPoiSpeedUnit;
        this.sysInfoPoiView = sysInfoPoiView;
        this.sysInfoSpeed = sysInfoSpeed;
        this.userQuantityImageView = userQuantityImageView;
        this.userQuantityUnit = userQuantityUnit;
    }

    /**
     * Looks up the thirteen children in a fixed order, going one nesting level deeper for each
     * view found. The single return sits at the deepest level, so reaching it means all thirteen
     * lookups succeeded. findViewById searches the given view and its descendants, so the view
     * passed in must contain every one of these ids.
     */
    @NonNull
    public static SysInfoViewBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so when a check fails and control falls out of
        // the nesting it still holds the id that was not found. For example, if sysInfo_poiArrow
        // is absent, the checks stop there and the message names that id, not any later one.
        int id = R.id.sysInfoButtons;
        LinearLayout sysInfoButtons = (LinearLayout) view.findViewById(id);
        if (sysInfoButtons != null) {
            id = R.id.sysInfo_distanceLayout;
            LinearLayout sysInfoDistanceLayout = (LinearLayout) view.findViewById(id);
            if (sysInfoDistanceLayout != null) {
                id = R.id.sysInfo_noConnectionTextView;
                TextView sysInfoNoConnectionTextView = (TextView) view.findViewById(id);
                if (sysInfoNoConnectionTextView != null) {
                    id = R.id.sysInfo_noConnectionView;
                    LinearLayout sysInfoNoConnectionView = (LinearLayout) view.findViewById(id);
                    if (sysInfoNoConnectionView != null) {
                        id = R.id.sysInfo_poiArrow;
                        ImageView sysInfoPoiArrow = (ImageView) view.findViewById(id);
                        if (sysInfoPoiArrow != null) {
                            id = R.id.sysInfo_poiDistanceText;
                            TextView sysInfoPoiDistanceText = (TextView) view.findViewById(id);
                            if (sysInfoPoiDistanceText != null) {
                                id = R.id.sysInfo_poiDistanceUnit;
                                TextView sysInfoPoiDistanceUnit = (TextView) view.findViewById(id);
                                if (sysInfoPoiDistanceUnit != null) {
                                    id = R.id.sysInfo_poiImage;
                                    ImageView sysInfoPoiImage = (ImageView) view.findViewById(id);
                                    if (sysInfoPoiImage != null) {
                                        id = R.id.sysInfo_poiSpeedUnit;
                                        TextView sysInfoPoiSpeedUnit = (TextView) view.findViewById(id);
                                        if (sysInfoPoiSpeedUnit != null) {
                                            id = R.id.sysInfo_poiView;
                                            // Kept as a plain View, so any view type with this id
                                            // is accepted; the other lookups cast and throw
                                            // ClassCastException if the found view has another
                                            // type.
                                            View sysInfoPoiView = view.findViewById(id);
                                            if (sysInfoPoiView != null) {
                                                id = R.id.sysInfo_speed;
                                                // Cast to the custom SpeedTextView, so the layout
                                                // must declare exactly that class (or a subclass)
                                                // under this id.
                                                SpeedTextView sysInfoSpeed = (SpeedTextView) view.findViewById(id);
                                                if (sysInfoSpeed != null) {
                                                    id = R.id.userQuantityImageView;
                                                    ImageView userQuantityImageView = (ImageView) view.findViewById(id);
                                                    if (userQuantityImageView != null) {
                                                        id = R.id.userQuantityUnit;
                                                        TextView userQuantityUnit = (TextView) view.findViewById(id);
                                                        if (userQuantityUnit != null) {
                                                            // The root itself is cast, so a tree whose root is
                                                            // not a RelativeLayout fails here with
                                                            // ClassCastException even though all children were
                                                            // found.
                                                            return new SysInfoViewBinding((RelativeLayout) view, sysInfoButtons, sysInfoDistanceLayout, sysInfoNoConnectionTextView, sysInfoNoConnectionView, sysInfoPoiArrow, sysInfoPoiDistanceText, sysInfoPoiDistanceUnit, sysInfoPoiImage, sysInfoPoiSpeedUnit, sysInfoPoiView, sysInfoSpeed, userQuantityImageView, userQuantityUnit);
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
        // Reached only when some lookup returned null; the resource name of the remembered id is
        // appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static SysInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // parameters for that parent, yet still return the layout root rather than the parent,
        // which is the view bind needs.
        View root = layoutInflater.inflate(R.layout.view_sys_info, viewGroup, false);
        // The parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
