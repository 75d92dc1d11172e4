/*
 * Collects typed references to sixteen views of the bottom_sheet_advert_poi layout plus its
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind resolves every
 * view by id in a fixed order and throws on the first one not found; the private constructor only
 * stores the results. Every public field here, mainContainer included, comes from an id search.
 * The object keeps no other state and does not look views up again after bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * All fields are final and set once, so they keep pointing at the views found during bind. If
 * views under the root are replaced later, the change does not show here.
 */
public final class BottomSheetAdvertPoiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final FrameLayout daysHoursContainer;

    @NonNull
    public final FrameLayout gasPricesContainer;

    @NonNull
    public final ImageView logoImageView;

    /**
     * Found by id search rather than taken from the root, so it is a different object from
     * getRoot() unless the root itself carries this id.
     */
    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final Button moreButton;

    @NonNull
    public final Button naviToButton;

    @NonNull
    public final LinearLayout openCloseContainer;

    @NonNull
    public final TextView openCloseDescriptionText;

    @NonNull
    public final TextView openCloseSeparator;

    @NonNull
    public final TextView openCloseText;

    @NonNull
    public final RelativeLayout progressContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout socketsContainer;

    @NonNull
    public final RelativeLayout summaryContainer;

    @NonNull
    public final TextView titleGasStationTextView;

    /**
     * Private, so instances come only through bind, which passes a non-null value for every
     * argument.
     */
    private BottomSheetAdvertPoiBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout buttonsContainer, @NonNull FrameLayout daysHoursContainer,
                                        @NonNull FrameLayout gasPricesContainer, @NonNull ImageView logoImageView,
                                        @NonNull LinearLayout mainContainer, @NonNull Button moreButton,
                                        @NonNull Button naviToButton, @NonNull LinearLayout openCloseContainer,
                                        @NonNull TextView openCloseDescriptionText,
                                        @NonNull TextView openCloseSeparator, @NonNull TextView openCloseText,
                                        @NonNull RelativeLayout progressContainer,
                                        @NonNull NestedScrollView scrollView,
                                        @NonNull FrameLayout socketsContainer,
                                        @NonNull RelativeLayout summaryContainer,
                                        @NonNull TextView titleGasStationTextView) {
        this.root = rootView;
        this.buttonsContainer = buttonsContainer;
        this.daysHoursContainer = daysHoursContainer;
        this.gasPricesContainer = gasPricesContainer;
        this.logoImageView = logoImageView;
        this.mainContainer = mainContainer;
        this.moreButton = moreButton;
        this.naviToButton = naviToButton;
        this.openCloseContainer = openCloseContainer;
        this.openCloseDescriptionText = openCloseDescriptionText;
        this.openCloseSeparator = openCloseSeparator;
        this.openCloseText = openCloseText;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.socketsContainer = socketsContainer;
        this.summaryContainer = summaryContainer;
        this.titleGasStationTextView = titleGasStationTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetAdvertPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAdvertPoiBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root, not the parent, is returned and
        // bound. The parent, when present, only supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_advert_poi, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAdvertPoiBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves the id of the first
        // missing view. For example, if logoImageView and scrollView are both absent, only
        // logoImageView is reported, because checking stops at the fourth lookup.
        missingId: {
            id = R.id.buttonsContainer;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id. Assigning the result to a typed local throws ClassCastException if the found
            // view is of another type.
            LinearLayout buttonsContainer = rootView.findViewById(id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.daysHoursContainer;
            FrameLayout daysHoursContainer = rootView.findViewById(id);
            if (daysHoursContainer == null) {
                break missingId;
            }

            id = R.id.gasPricesContainer;
            FrameLayout gasPricesContainer = rootView.findViewById(id);
            if (gasPricesContainer == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            LinearLayout mainContainer = rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.moreButton;
            Button moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.naviToButton;
            Button naviToButton = rootView.findViewById(id);
            if (naviToButton == null) {
                break missingId;
            }

            id = R.id.openCloseContainer;
            LinearLayout openCloseContainer = rootView.findViewById(id);
            if (openCloseContainer == null) {
                break missingId;
            }

            id = R.id.openCloseDescriptionText;
            TextView openCloseDescriptionText = rootView.findViewById(id);
            if (openCloseDescriptionText == null) {
                break missingId;
            }

            id = R.id.openCloseSeparator;
            TextView openCloseSeparator = rootView.findViewById(id);
            if (openCloseSeparator == null) {
                break missingId;
            }

            id = R.id.openCloseText;
            TextView openCloseText = rootView.findViewById(id);
            if (openCloseText == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            RelativeLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // NestedScrollView comes from androidx.core, so the view with this id must be that
            // class or a subclass of it.
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.socketsContainer;
            FrameLayout socketsContainer = rootView.findViewById(id);
            if (socketsContainer == null) {
                break missingId;
            }

            id = R.id.summaryContainer;
            RelativeLayout summaryContainer = rootView.findViewById(id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.titleGasStationTextView;
            TextView titleGasStationTextView = rootView.findViewById(id);
            if (titleGasStationTextView == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups succeed, so a missing view is
            // reported before a root of the wrong type.
            return new BottomSheetAdvertPoiBinding((RelativeLayout) rootView, buttonsContainer,
                    daysHoursContainer, gasPricesContainer, logoImageView, mainContainer, moreButton,
                    naviToButton, openCloseContainer, openCloseDescriptionText, openCloseSeparator,
                    openCloseText, progressContainer, scrollView, socketsContainer, summaryContainer,
                    titleGasStationTextView);
        }
        // Reached only through a break; id then holds the failing id, and getResourceName turns it
        // into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
