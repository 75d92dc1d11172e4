/*
 * Binds the dashboard screen, whose root is a DrawerLayout. It pairs plain views, namely the entry
 * button, the features container, the entry icon, the notify text and the swipe-refresh layout,
 * with three nested bindings for the messages, navigation and spotlight sub-layouts. bind looks up
 * each ID in turn. For the three sub-layouts it finds the included root view and passes it at once
 * to that binding's own bind, so an exception from a nested bind propagates out of this one. The
 * finished binding exposes everything as final fields, and drawerLayout is the same object as
 * root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code activity_dashboardpack.xml}.
 */
public final class DashboardPackBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RelativeLayout entryButton;
    @NonNull
    public final LinearLayout featuresContainer;
    /**
     * Looked up under R.id.gEntryIcon, so the field name and the layout ID differ, and renaming
     * one does not rename the other.
     */
    @NonNull
    public final ImageView entryIcon;
    /**
     * Built by DashboardMessagesBinding.bind, so its root is the same view that the messages ID
     * resolves to in this layout.
     */
    @NonNull
    public final DashboardMessagesBinding messages;
    @NonNull
    public final NavigationBinding navigation;
    @NonNull
    public final TextView notifyText;
    @NonNull
    public final SpotlightBinding spotlight;
    /**
     * Looked up under R.id.swiperefresh, all lowercase, unlike the field name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private; bind passes the same DrawerLayout as both rootView and drawerLayout, and the
     * parameter names gEntryIcon and swiperefresh map to the fields entryIcon and swipeRefresh.
     */
    private DashboardPackBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull RelativeLayout entryButton, @NonNull LinearLayout featuresContainer,
            @NonNull ImageView gEntryIcon, @NonNull DashboardMessagesBinding messages,
            @NonNull NavigationBinding navigation, @NonNull TextView notifyText,
            @NonNull SpotlightBinding spotlight, @NonNull SwipeRefreshLayout swiperefresh) {
        this.root = rootView;
        this.drawerLayout = drawerLayout;
        this.entryButton = entryButton;
        this.featuresContainer = featuresContainer;
        this.entryIcon = gEntryIcon;
        this.messages = messages;
        this.navigation = navigation;
        this.notifyText = notifyText;
        this.spotlight = spotlight;
        this.swipeRefresh = swiperefresh;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is added below only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_dashboardpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardPackBinding bind(@NonNull View rootView) {
        // The DrawerLayout cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException first. id then holds the ID of the lookup in progress, so a null
        // result names that view. For example, a missing notifyText leaves id as R.id.notifyText,
        // and spotlight and swiperefresh are never looked up.
        int id;
        // The root view itself is the drawer layout.
        DrawerLayout rootDrawer = (DrawerLayout) rootView;
        id = R.id.entryButton;
        RelativeLayout entryButton = rootView.findViewById(id);
        if (entryButton != null) {
            id = R.id.featuresContainer;
            LinearLayout featuresContainer = rootView.findViewById(id);
            if (featuresContainer != null) {
                id = R.id.gEntryIcon;
                ImageView gEntryIcon = rootView.findViewById(id);
                if (gEntryIcon != null) {
                    id = R.id.messages;
                    // Looked up as a plain View because the ID names the root of a sub-layout;
                    // DashboardMessagesBinding.bind then casts it to LinearLayout.
                    View messages = rootView.findViewById(id);
                    if (messages != null) {
                        // The nested bind runs before navigation is even looked up, so a missing
                        // slot view inside messages throws from DashboardMessagesBinding with its
                        // own message, and id here is never reported.
                        DashboardMessagesBinding messagesBinding = DashboardMessagesBinding.bind(messages);
                        id = R.id.navigation;
                        View navigation = rootView.findViewById(id);
                        if (navigation != null) {
                            // Bound at once, like messages, so any exception from
                            // NavigationBinding.bind ends this bind before notifyText is looked
                            // up.
                            NavigationBinding navigationBinding = NavigationBinding.bind(navigation);
                            id = R.id.notifyText;
                            TextView notifyText = rootView.findViewById(id);
                            if (notifyText != null) {
                                id = R.id.spotlight;
                                View spotlight = rootView.findViewById(id);
                                if (spotlight != null) {
                                    // Bound immediately, so a failure in SpotlightBinding.bind
                                    // stops this bind before swiperefresh is looked up.
                                    SpotlightBinding spotlightBinding = SpotlightBinding.bind(spotlight);
                                    id = R.id.swiperefresh;
                                    SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
                                    if (swipeRefresh != null) {
                                        // rootDrawer fills both rootView and drawerLayout; the
                                        // remaining arguments follow the constructor's parameter
                                        // order, not the order of the lookups.
                                        return new DashboardPackBinding(rootDrawer, rootDrawer, entryButton,
                                                featuresContainer, gEntryIcon, messagesBinding, navigationBinding,
                                                notifyText, spotlightBinding, swipeRefresh);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only lookups made in this method reach here; failures inside the nested binds have
        // already thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
