/*
 * Binds the activity_message layout: a CoordinatorLayout root holding a progress bar, an
 * ExWebView, an AppBarLayout and a Toolbar. inflate inflates the layout unattached, optionally
 * adds it to the parent, then calls bind. bind resolves the four children in a fixed order and
 * throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MessageActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ExWebView webView;

    /**
     * appBar holds the AppBarLayout found under the ID named toolbar, while the field toolbar
     * holds the Toolbar child found by the last lookup.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor parameter named toolbar is the AppBarLayout and is stored in appBar. The
     * field toolbar takes the last parameter.
     */
    private MessageActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar messageProgress, @NonNull ExWebView messageWebView,
            @NonNull AppBarLayout toolbar, @NonNull Toolbar pelnodexToolbar) {
        this.rootView = rootView;
        this.progressBar = messageProgress;
        this.webView = messageWebView;
        this.appBar = toolbar;
        this.toolbar = pelnodexToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view equal to the layout's root, which is what bind expects.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is progress bar, web view, app bar, toolbar. If, say, the web view is absent,
     * the break fires with id equal to R.id.message_webView, and the app bar and toolbar are never
     * looked up.
     */
    @NonNull
    public static MessageActivityBinding bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.message_progress;
            ProgressBar messageProgress = rootView.findViewById(id);
            if (messageProgress == null) {
                break missingId;
            }

            id = R.id.message_webView;
            ExWebView messageWebView = rootView.findViewById(id);
            if (messageWebView == null) {
                break missingId;
            }

            // findViewById is generic, so if the view with this ID is not an AppBarLayout, the
            // assignment throws ClassCastException instead of breaking out.
            id = R.id.toolbar;
            AppBarLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pelnodex_toolbar;
            Toolbar pelnodexToolbar = rootView.findViewById(id);
            if (pelnodexToolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root must be a CoordinatorLayout
            // or this cast throws.
            return new MessageActivityBinding((CoordinatorLayout) rootView, messageProgress,
                    messageWebView, toolbar, pelnodexToolbar);
        }
        // id holds the ID from the failing step, and its resource name becomes the end of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
