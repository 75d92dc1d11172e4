/*
 * Gives typed access to eleven views of the fragment_navi_left layout and its RelativeLayout root.
 * The inflate overloads build the tree, and bind checks each required id in turn, throwing on the
 * first miss. The private constructor then stores the references in final fields. leftContainer is
 * not searched for but is the root itself, so it always equals getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentNaviLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView avoidText;

    @NonNull
    public final Button buttonGo;

    @NonNull
    public final LinearLayout containerError;

    @NonNull
    public final ImageView ferryImage;

    /**
     * Same object as root, assigned from the cast rootView in bind.
     */
    @NonNull
    public final RelativeLayout leftContainer;

    @NonNull
    public final LinearLayout optionsContainer;

    /**
     * Declared as plain View, so a view of any type with this id satisfies bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final TextView textToDestination;

    @NonNull
    public final ImageView tollImage;

    /**
     * An androidx RecyclerView, so the view with this id must be that class or a subclass of it.
     */
    @NonNull
    public final RecyclerView wayPointsRecycler;

    /**
     * Private; bind is the only caller and supplies only non-null references.
     */
    private FragmentNaviLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView avoidText,
                                    @NonNull Button buttonGo, @NonNull LinearLayout containerError,
                                    @NonNull ImageView ferryImage, @NonNull RelativeLayout leftContainer,
                                    @NonNull LinearLayout optionsContainer, @NonNull View separator,
                                    @NonNull ImageView settingsImage, @NonNull TextView textToDestination,
                                    @NonNull ImageView tollImage, @NonNull RecyclerView wayPointsRecycler) {
        this.root = rootView;
        this.avoidText = avoidText;
        this.buttonGo = buttonGo;
        this.containerError = containerError;
        this.ferryImage = ferryImage;
        this.leftContainer = leftContainer;
        this.optionsContainer = optionsContainer;
        this.separator = separator;
        this.settingsImage = settingsImage;
        this.textToDestination = textToDestination;
        this.tollImage = tollImage;
        this.wayPointsRecycler = wayPointsRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNaviLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNaviLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout's root rather than the
        // parent. Any attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_navi_left, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNaviLeftBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // id records the id being tried, so a break leaves the first missing one. For example,
        // with both ferryImage and tollImage absent, the fourth lookup breaks and only ferryImage
        // is named.
        missingId: {
            id = R.id.avoidText;
            // findViewById searches rootView and its descendants. A found view of the wrong type
            // throws ClassCastException when assigned.
            TextView avoidText = rootView.findViewById(id);
            if (avoidText == null) {
                break missingId;
            }

            id = R.id.buttonGo;
            Button buttonGo = rootView.findViewById(id);
            if (buttonGo == null) {
                break missingId;
            }

            id = R.id.containerError;
            LinearLayout containerError = rootView.findViewById(id);
            if (containerError == null) {
                break missingId;
            }

            id = R.id.ferryImage;
            ImageView ferryImage = rootView.findViewById(id);
            if (ferryImage == null) {
                break missingId;
            }

            // This cast runs between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before optionsContainer and the later ids are checked.
            RelativeLayout leftContainer = (RelativeLayout) rootView;

            id = R.id.optionsContainer;
            LinearLayout optionsContainer = rootView.findViewById(id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.settingsImage;
            ImageView settingsImage = rootView.findViewById(id);
            if (settingsImage == null) {
                break missingId;
            }

            id = R.id.textToDestination;
            TextView textToDestination = rootView.findViewById(id);
            if (textToDestination == null) {
                break missingId;
            }

            id = R.id.tollImage;
            ImageView tollImage = rootView.findViewById(id);
            if (tollImage == null) {
                break missingId;
            }

            id = R.id.wayPointsRecycler;
            RecyclerView wayPointsRecycler = rootView.findViewById(id);
            if (wayPointsRecycler == null) {
                break missingId;
            }

            // All ten lookups have passed here; the root is cast again for the root field and was
            // already cast once for leftContainer.
            return new FragmentNaviLeftBinding((RelativeLayout) rootView, avoidText, buttonGo,
                    containerError, ferryImage, leftContainer, optionsContainer, separator,
                    settingsImage, textToDestination, tollImage, wayPointsRecycler);
        }
        // Only reached by a break; the message carries the resource name of id, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
