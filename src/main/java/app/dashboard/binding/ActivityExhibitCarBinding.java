/*
 * Wraps one inflated activity_exhibit_car view tree and exposes ten of its child views as final
 * fields, so callers reach them without repeated lookups. inflate delegates to inflateWithParent,
 * which inflates the layout and hands the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks the children up one by one and either builds the binding through
 * the private constructor or throws, naming the first id it could not find. A built binding only
 * holds references and never changes after construction.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.features.jalmevio.NonSwipeViewPager;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View binding for the activity_exhibit_car layout.
 */
public final class ActivityExhibitCarBinding implements ViewBinding {
    /**
     * First view bind looks up. Like every public field here, it is set once in the constructor
     * and is never null in a built binding.
     */
    @NonNull
    public final ImageView allegroImage;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView currentStepDescription;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final RelativeLayout stepDescriptionContainer;
    @NonNull
    public final RelativeLayout tabLayoutContainer;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The view found under R.id.viewPager must be a NonSwipeViewPager or a subclass, otherwise the
     * assignment in bind fails with a ClassCastException; the same type rule holds for every
     * field.
     */
    @NonNull
    public final NonSwipeViewPager viewPager;
    /**
     * The layout root itself, kept private and exposed through getRoot. bind casts the view it was
     * given to RelativeLayout, so the root must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private ActivityExhibitCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allegroImage,
                                      @NonNull AppBarLayout appBarLayout, @NonNull TextView backButton,
                                      @NonNull TextView currentStepDescription, @NonNull FrameLayout errorContainer,
                                      @NonNull TextView nextButton, @NonNull RelativeLayout stepDescriptionContainer,
                                      @NonNull RelativeLayout tabLayoutContainer, @NonNull Toolbar toolbar,
                                      @NonNull NonSwipeViewPager viewPager) {
        this.rootView = rootView;
        this.allegroImage = allegroImage;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.currentStepDescription = currentStepDescription;
        this.errorContainer = errorContainer;
        this.nextButton = nextButton;
        this.stepDescriptionContainer = stepDescriptionContainer;
        this.tabLayoutContainer = tabLayoutContainer;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use the
     * root's layout API without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to build layout
     * params from; use inflateWithParent when the view goes into a ViewGroup.
     */
    @NonNull
    public static ActivityExhibitCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityExhibitCarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach, so inflate returns the layout root rather than the
        // parent; a given parent only supplies layout params for the root.
        final View view = inflater.inflate(R.layout.activity_exhibit_car, parent, false);
        // Attaching by hand keeps the returned view the layout root. addView is called on parent
        // directly, so a true flag needs a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks the children in a fixed order and stops at the first missing one, so a single failed
     * lookup decides the error message. For example, if backButton is absent, id holds
     * R.id.backButton when the chain falls through.
     */
    @NonNull
    public static ActivityExhibitCarBinding bind(@NonNull View view) {
        // Holds the id of the last looked-up view, so the error names the missing one.
        int id = R.id.allegroImage;
        ImageView allegroImage = view.findViewById(id);
        if (allegroImage != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = view.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.backButton;
                TextView backButton = view.findViewById(id);
                if (backButton != null) {
                    id = R.id.currentStepDescription;
                    TextView currentStepDescription = view.findViewById(id);
                    if (currentStepDescription != null) {
                        id = R.id.errorContainer;
                        FrameLayout errorContainer = view.findViewById(id);
                        if (errorContainer != null) {
                            id = R.id.nextButton;
                            TextView nextButton = view.findViewById(id);
                            if (nextButton != null) {
                                id = R.id.stepDescriptionContainer;
                                RelativeLayout stepDescriptionContainer = view.findViewById(id);
                                if (stepDescriptionContainer != null) {
                                    id = R.id.tabLayoutContainer;
                                    RelativeLayout tabLayoutContainer = view.findViewById(id);
                                    if (tabLayoutContainer != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = view.findViewById(id);
                                        if (toolbar != null) {
                                            id = R.id.viewPager;
                                            NonSwipeViewPager viewPager = view.findViewById(id);
                                            if (viewPager != null) {
                                                // The cast runs only after all ten lookups succeed.
                                                // A root of another type throws ClassCastException
                                                // instead of the missing-view error.
                                                return new ActivityExhibitCarBinding((RelativeLayout) view, allegroImage,
                                                        appBarLayout, backButton, currentStepDescription, errorContainer,
                                                        nextButton, stepDescriptionContainer, tabLayoutContainer, toolbar,
                                                        viewPager);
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
        String missingId;
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        missingId = view.getResources().getResourceName(id);
        // A layout lacking any required id fails here at binding time instead of at a later field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
