/*
 * Holds typed references to the views of the fragment_whats_new layout so callers can reach them
 * without repeated lookups. inflate and inflateAttached turn the layout resource into a view tree
 * and hand its root to bind. bind finds each required child by id and builds one immutable
 * instance through the private constructor. A lookup that finds nothing stops bind with an
 * exception naming the missing id, so any binding that is returned has every field set.
 */
package app.whatsnew.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.features.whatsnew.R;

/** View binding for the fragment_whats_new layout. */
public final class FragmentWhatsNewBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed out by getRoot; bind stores here the very view it was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final View centerShim;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Not found by id: bind fills it with the root view itself, so container and getRoot() refer
     * to one object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout containerButtons;

    @NonNull
    public final ImageView imageViewFrameYT;

    @NonNull
    public final ImageView imageViewYT;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton previousTopButton;

    @NonNull
    public final RelativeLayout relativeLayoutContainer;

    @NonNull
    public final ViewPager viewPagerWhatsNew;

    @NonNull
    public final MaterialCardView whatsNewContainer;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
     * as null.
     */
    private FragmentWhatsNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomContainer, @NonNull TextView buttonText,
            @NonNull View centerShim, @NonNull ImageButton closeButton,
            @NonNull RelativeLayout container, @NonNull RelativeLayout containerButtons,
            @NonNull ImageView imageViewFrameYT, @NonNull ImageView imageViewYT,
            @NonNull ImageButton nextButton, @NonNull TextView pageIndicator,
            @NonNull ImageButton previousButton, @NonNull ImageButton previousTopButton,
            @NonNull RelativeLayout relativeLayoutContainer,
            @NonNull ViewPager viewPagerWhatsNew,
            @NonNull MaterialCardView whatsNewContainer) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.buttonText = buttonText;
        this.centerShim = centerShim;
        this.closeButton = closeButton;
        this.container = container;
        this.containerButtons = containerButtons;
        this.imageViewFrameYT = imageViewFrameYT;
        this.imageViewYT = imageViewYT;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.previousButton = previousButton;
        this.previousTopButton = previousTopButton;
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.viewPagerWhatsNew = viewPagerWhatsNew;
        this.whatsNewContainer = whatsNewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // missing, which the exception message reports.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below and skips the remaining
        // lookups and the constructor, so when several views are absent only the first one in this
        // order is reported.
        missingId: {
            id = R.id.bottomContainer;
            RelativeLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.buttonText;
            TextView buttonText = rootView.findViewById(id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.centerShim;
            View centerShim = rootView.findViewById(id);
            if (centerShim == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // The root itself serves as container, with no search; if the root is not a
            // RelativeLayout this cast throws ClassCastException, and that can happen only after
            // the four lookups above have succeeded.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.containerButtons;
            RelativeLayout containerButtons = rootView.findViewById(id);
            if (containerButtons == null) {
                break missingId;
            }

            id = R.id.imageViewFrameYT;
            ImageView imageViewFrameYT = rootView.findViewById(id);
            if (imageViewFrameYT == null) {
                break missingId;
            }

            id = R.id.imageViewYT;
            ImageView imageViewYT = rootView.findViewById(id);
            if (imageViewYT == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            TextView pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.previousButton;
            ImageButton previousButton = rootView.findViewById(id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.previousTopButton;
            ImageButton previousTopButton = rootView.findViewById(id);
            if (previousTopButton == null) {
                break missingId;
            }

            id = R.id.relativeLayoutContainer;
            RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
            if (relativeLayoutContainer == null) {
                break missingId;
            }

            id = R.id.viewPagerWhatsNew;
            ViewPager viewPagerWhatsNew = rootView.findViewById(id);
            if (viewPagerWhatsNew == null) {
                break missingId;
            }

            id = R.id.whatsNewContainer;
            MaterialCardView whatsNewContainer = rootView.findViewById(id);
            if (whatsNewContainer == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view; the root is cast again for
            // the rootView field.
            return new FragmentWhatsNewBinding((RelativeLayout) rootView, bottomContainer, buttonText,
                    centerShim, closeButton, container, containerButtons, imageViewFrameYT, imageViewYT,
                    nextButton, pageIndicator, previousButton, previousTopButton,
                    relativeLayoutContainer, viewPagerWhatsNew, whatsNewContainer);
        }
        // For example, if viewPagerWhatsNew is absent, id holds R.id.viewPagerWhatsNew, and
        // getResourceName turns it into a package:id/viewPagerWhatsNew style name that is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // so the inflater ignores them.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsNewBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater builds LayoutParams for the root.
        // Attachment is left false and done by hand below, so bind always receives the layout root
        // and not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binds the inflated root whether or not it was attached.
        return bind(root);
    }
}
