/*
 * Binds the eight children of the dcrl_fragment_main layout to final fields under a RelativeLayout
 * root: text views, a text container, a divider image, a tab container, a ViewPager2 and a
 * notification container. Both inflate overloads inflate that layout and pass it to bind. bind can
 * also wrap a tree that is already inflated. bind resolves every child by ID in a fixed order. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first ID it could not find. All fields are final and set once in the private
 * constructor.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.lorletix.features.dashboard_trafficinfo.R;

/**
 * A view binding for the dcrl_fragment_main layout file.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * The root view of the layout; getRoot returns it, and it is the same object bind received.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView favText;

    @NonNull
    public final TextView trafficPoisText;

    @NonNull
    public final LinearLayout trafficPoisTextContainer;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final ConstraintLayout trafficInfoTabsContainer;

    /**
     * Filled from the view with ID trafficInfoViewpager2, not from an ID spelled like this field.
     */
    @NonNull
    public final ViewPager2 trafficInfoViewPager;

    @NonNull
    public final RelativeLayout trafficNotificationContainer;

    /**
     * Private; bind is the only caller, and it has checked each argument for null.
     */
    private FragmentMainBinding(@NonNull RelativeLayout root, @NonNull TextView favText,
                                @NonNull TextView trafficPoisText, @NonNull LinearLayout trafficPoisTextContainer,
                                @NonNull TextView badgeText, @NonNull ImageView divider,
                                @NonNull ConstraintLayout trafficInfoTabsContainer, @NonNull ViewPager2 trafficInfoViewPager,
                                @NonNull RelativeLayout trafficNotificationContainer) {
        this.root = root;
        this.favText = favText;
        this.trafficPoisText = trafficPoisText;
        this.trafficPoisTextContainer = trafficPoisTextContainer;
        this.badgeText = badgeText;
        this.divider = divider;
        this.trafficInfoTabsContainer = trafficInfoTabsContainer;
        this.trafficInfoViewPager = trafficInfoViewPager;
        this.trafficNotificationContainer = trafficNotificationContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build the root's layout params. The view is added below just
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dcrl_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out and report its ID.
        int id;
        missingId:
        {
            // Several IDs in this layout start with a capital letter (FavText, TrafficPoisText,
            // TrafficPoisTextContainer), so lookups must use that exact spelling.
            id = R.id.FavText;
            TextView favText = rootView.findViewById(id);
            if (favText == null) {
                break missingId;
            }

            id = R.id.TrafficPoisText;
            TextView trafficPoisText = rootView.findViewById(id);
            if (trafficPoisText == null) {
                break missingId;
            }

            id = R.id.TrafficPoisTextContainer;
            LinearLayout trafficPoisTextContainer = rootView.findViewById(id);
            if (trafficPoisTextContainer == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.divider;
            ImageView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.trafficInfoTabsContainer;
            ConstraintLayout trafficInfoTabsContainer = rootView.findViewById(id);
            if (trafficInfoTabsContainer == null) {
                break missingId;
            }

            // The ID name differs from the field name, so renaming either one must keep this
            // lookup in step.
            id = R.id.trafficInfoViewpager2;
            // findViewById is generic, so a view with this ID that is not a ViewPager2 fails with
            // ClassCastException on assignment rather than returning null.
            ViewPager2 trafficInfoViewPager = rootView.findViewById(id);
            if (trafficInfoViewPager == null) {
                break missingId;
            }

            id = R.id.trafficNotificationContainer;
            RelativeLayout trafficNotificationContainer = rootView.findViewById(id);
            if (trafficNotificationContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new FragmentMainBinding((RelativeLayout) rootView, favText, trafficPoisText,
                    trafficPoisTextContainer, badgeText, divider, trafficInfoTabsContainer,
                    trafficInfoViewPager, trafficNotificationContainer);
        }
        // id holds the ID that failed. With the first five views present and
        // trafficInfoTabsContainer absent, id is R.id.trafficInfoTabsContainer, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
