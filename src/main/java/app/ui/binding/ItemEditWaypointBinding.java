/*
 * Binds a list item layout with a RelativeLayout root and seven children: a MaterialCardView, two
 * ImageViews, two TextViews and two LinearLayouts. The inflate overloads inflate without letting
 * the inflater attach, can call addView on the parent, and pass the result to bind. bind finds
 * every child by id before creating the binding, so all seven fields are non-null once an instance
 * exists.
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

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for {@code item_edit_waypoint.xml}.
 */
public final class ItemEditWaypointBinding implements ViewBinding {

    /**
     * Full constructor.
     */
    private ItemEditWaypointBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomDots,
            @NonNull ImageView clearButton,
            @NonNull ImageView dragImage,
            @NonNull LinearLayout topDots,
            @NonNull TextView wayPointText,
            @NonNull MaterialCardView waypointLayout,
            @NonNull TextView waypointNumberText) {
        // Fields keep the same names as their ids here. bind is the only caller, and it passes
        // views it has already checked for null.
        this.root = rootView;                                            // item_edit_waypoint.xml
        this.bottomDots = bottomDots;                                    // bottomDots
        this.clearButton = clearButton;                                  // clearButton
        this.dragImage = dragImage;                                      // dragImage
        this.topDots = topDots;                                          // topDots
        this.wayPointText = wayPointText;                                // wayPointText
        this.waypointLayout = waypointLayout;                            // waypointLayout
        this.waypointNumberText = waypointNumberText;                    // waypointNumberText
    }

    /**
     * Searches rootView's tree for each of the seven ids in declaration order, and the first null
     * result ends the search. For example, with bottomDots and clearButton present but dragImage
     * absent, topDots and the later ids are never looked up and the message names R.id.dragImage.
     */
    @NonNull
    public static ItemEditWaypointBinding bind(
            @NonNull View rootView) {

        // bottomDots
        int id = R.id.bottomDots;
        LinearLayout bottomDots = rootView.findViewById(id);
        if (bottomDots != null) {

            // clearButton
            id = R.id.clearButton;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton != null) {

                // dragImage
                id = R.id.dragImage;
                ImageView dragImage = rootView.findViewById(id);
                if (dragImage != null) {

                    // topDots
                    id = R.id.topDots;
                    LinearLayout topDots = rootView.findViewById(id);
                    if (topDots != null) {

                        // wayPointText
                        id = R.id.wayPointText;
                        TextView wayPointText = rootView.findViewById(id);
                        if (wayPointText != null) {

                            // waypointLayout
                            id = R.id.waypointLayout;
                            // waypointLayout is declared as MaterialCardView, so a view of another
                            // class under this id causes a ClassCastException here instead of the
                            // missing-view exception.
                            MaterialCardView waypointLayout = rootView.findViewById(id);
                            if (waypointLayout != null) {

                                // waypointNumberText
                                id = R.id.waypointNumberText;
                                TextView waypointNumberText = rootView.findViewById(id);
                                if (waypointNumberText != null) {

                                    // The root must itself be a RelativeLayout, otherwise this
                                    // cast throws even though all children were found.
                                    return new ItemEditWaypointBinding((RelativeLayout) rootView, bottomDots, clearButton, dragImage,
                                            topDots, wayPointText, waypointLayout, waypointNumberText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception carries the full resource name of the first missing id, which the id
        // variable still holds at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates {@code item_edit_waypoint.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     */
    @NonNull
    public static ItemEditWaypointBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned root has not
        // been added to any view group.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@code item_edit_waypoint.xml}.
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent Optional parent to attach the inflated view to.
     * @param attachToParent Whether to immediately add the inflated view to the parent.
     */
    @NonNull
    public static ItemEditWaypointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToParent is not forwarded to the inflater. A non-null parent only supplies layout
        // parameters here, and attaching happens through addView, which needs a non-null parent
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.item_edit_waypoint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Lookups run after the optional addView, so a failed bind can leave the new view attached
        // to parent.
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Root view: R.layout.item_edit_waypoint
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * R.id.bottomDots
     */
    @NonNull
    public final LinearLayout bottomDots;

    /**
     * R.id.clearButton
     */
    @NonNull
    public final ImageView clearButton;

    /**
     * R.id.dragImage
     */
    @NonNull
    public final ImageView dragImage;

    /**
     * R.id.topDots
     */
    @NonNull
    public final LinearLayout topDots;

    /**
     * R.id.wayPointText
     */
    @NonNull
    public final TextView wayPointText;

    /**
     * R.id.waypointLayout
     */
    @NonNull
    public final MaterialCardView waypointLayout;

    /**
     * R.id.waypointNumberText
     */
    @NonNull
    public final TextView waypointNumberText;
}
