/*
 * Connects the views of the fragment_travel_summary layout to typed fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through inflate or
 * inflateWithParent, or passes an already inflated root to bind. Both paths end in bind. It looks
 * up every view id in a fixed order, checks that each required view exists, and passes all results
 * to the private constructor. The finished object holds only final references, so the set of views
 * is fixed once bind returns. A required view that cannot be found stops binding with a
 * NullPointerException naming its resource id. Views marked @Nullable are stored as found, which
 * may be null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PrireNorBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts it to
     * RelativeLayout, so a layout whose root has another type cannot be bound.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each non-null field from here on is filled from a lookup that would have aborted bind if it
     * failed. A reference held by a binding therefore never points at a missing view, though the
     * view may still be hidden or detached later by other code.
     */
    @NonNull
    public final TextView activityAmount;

    @NonNull
    public final ImageView activityImageView;

    @NonNull
    public final RelativeLayout activityStatisticsLayout;

    @NonNull
    public final TextView activityText;

    @NonNull
    public final TextView averageSpeedAmount;

    @NonNull
    public final ImageView averageSpeedImageView;

    @NonNull
    public final RelativeLayout averageSpeedStatisticsLayout;

    @NonNull
    public final TextView averageSpeedText;

    @NonNull
    public final CardView btnContinueTravel;

    @NonNull
    public final CardView btnEndTravel;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final CardView coffeeContainer;

    /**
     * Optional view: bind looks it up without a null check, so this field is null whenever the
     * bound hierarchy has no view with the coffee_icon id.
     */
    @Nullable
    public final ImageView coffeeIcon;

    /**
     * Optional like coffeeIcon. bind reads it without checking, so callers must test for null
     * before touching it.
     */
    @Nullable
    public final RelativeLayout coffeeMainContainer;

    @NonNull
    public final TextView continueTravelButtonTextView;

    @NonNull
    public final RelativeLayout destinationContainer;

    @NonNull
    public final TextView endTravelButtonTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final TextView maxSpeedAmount;

    @NonNull
    public final ImageView maxSpeedImageView;

    @NonNull
    public final RelativeLayout maxSpeedStatisticsLayout;

    @NonNull
    public final TextView maxSpeedText;

    @NonNull
    public final TextView notifyAmount;

    @NonNull
    public final LinearLayout notifyContainer;

    @NonNull
    public final RelativeLayout notifyStatisticsLayout;

    @NonNull
    public final TextView notifyText;

    @NonNull
    public final ImageView redCircleImgV;

    @NonNull
    public final RelativeLayout shareContainer;

    @NonNull
    public final ImageView sharePrireNor;

    @NonNull
    public final LinearLayout speedContainer;

    @NonNull
    public final CardView swipePanel;

    /**
     * The th-prefixed views are all optional and are looked up without checks. Any subset of them
     * can be null independently of the others.
     */
    @Nullable
    public final ImageView thCoffeeIcon;

    @Nullable
    public final RelativeLayout thTravelStatisticCoffeeContainer;

    @Nullable
    public final RelativeLayout thTravelStatisticCoffeeContainer1;

    @Nullable
    public final RelativeLayout thTravelStatisticCoffeeContainer2;

    /**
     * The th label set has fields for labels 1, 3 and 4 only. Code that walks label numbers across
     * both sets must not expect a th counterpart for label 2.
     */
    @Nullable
    public final TextView thPrireNorLikeLabel1;

    @Nullable
    public final TextView thPrireNorLikeLabel3;

    @Nullable
    public final TextView thPrireNorLikeLabel4;

    @NonNull
    public final TextView thanksAmount;

    @NonNull
    public final ImageView thanksImageView;

    @NonNull
    public final RelativeLayout thanksStatisticsLayout;

    @NonNull
    public final TextView thanksText;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final TextView travelDestinationName;

    @NonNull
    public final TextView travelDistance;

    @NonNull
    public final TextView travelDriveStyleScore;

    /**
     * These three containers, prireNorDivider7 and the four like labels are optional as well.
     * Code that touches them must handle null even when the th-prefixed views of the same role are
     * present.
     */
    @Nullable
    public final RelativeLayout travelStatisticCoffeeContainer;

    @Nullable
    public final RelativeLayout travelStatisticCoffeeContainer1;

    @Nullable
    public final RelativeLayout travelStatisticCoffeeContainer2;

    @NonNull
    public final TextView prireNorDestinationLabel;

    @NonNull
    public final View prireNorDivider2;

    @NonNull
    public final View prireNorDivider3;

    @NonNull
    public final View prireNorDivider4;

    @NonNull
    public final View prireNorDivider5;

    @Nullable
    public final View prireNorDivider7;

    @Nullable
    public final TextView prireNorLikeLabel1;

    @Nullable
    public final TextView prireNorLikeLabel2;

    @Nullable
    public final TextView prireNorLikeLabel3;

    @Nullable
    public final TextView prireNorLikeLabel4;

    /**
     * Required TextView; the field name keeps the capitalisation of the id it is read from,
     * R.id.prireNorTimeDIstanceSeparator.
     */
    @NonNull
    public final TextView prireNorTimeDIstanceSeparator;

    @NonNull
    public final ImageView prireNorYanLogo;

    @NonNull
    public final TextView travelTime;

    @NonNull
    public final RelativeLayout travelTimeDistanceContainer;

    /**
     * Stores the references exactly as given, with no checks of its own. Every non-null guarantee
     * comes from bind having tested the values first. Many neighbouring parameters share a type
     * (long runs of TextView, ImageView and RelativeLayout). Reordering parameters here or
     * arguments in bind would still compile but would bind fields to the wrong views, so the two
     * lists must be changed together.
     */
    private PrireNorBinding(@NonNull RelativeLayout rootView, @NonNull TextView activityAmount,
                                 @NonNull ImageView activityImageView, @NonNull RelativeLayout activityStatisticsLayout,
                                 @NonNull TextView activityText, @NonNull TextView averageSpeedAmount,
                                 @NonNull ImageView averageSpeedImageView,
                                 @NonNull RelativeLayout averageSpeedStatisticsLayout,
                                 @NonNull TextView averageSpeedText, @NonNull CardView btnContinueTravel,
                                 @NonNull CardView btnEndTravel, @NonNull LinearLayout buttonsContainer,
                                 @NonNull CardView coffeeContainer, @Nullable ImageView coffeeIcon,
                                 @Nullable RelativeLayout coffeeMainContainer,
                                 @NonNull TextView continueTravelButtonTextView,
                                 @NonNull RelativeLayout destinationContainer,
                                 @NonNull TextView endTravelButtonTextView, @NonNull ImageView logoImageView,
                                 @NonNull RelativeLayout mainContainer, @NonNull TextView maxSpeedAmount,
                                 @NonNull ImageView maxSpeedImageView,
                                 @NonNull RelativeLayout maxSpeedStatisticsLayout,
                                 @NonNull TextView maxSpeedText, @NonNull TextView notifyAmount,
                                 @NonNull LinearLayout notifyContainer,
                                 @NonNull RelativeLayout notifyStatisticsLayout, @NonNull TextView notifyText,
                                 @NonNull ImageView redCircleImgV, @NonNull RelativeLayout shareContainer,
                                 @NonNull ImageView sharePrireNor, @NonNull LinearLayout speedContainer,
                                 @NonNull CardView swipePanel, @Nullable ImageView thCoffeeIcon,
                                 @Nullable RelativeLayout thTravelStatisticCoffeeContainer,
                                 @Nullable RelativeLayout thTravelStatisticCoffeeContainer1,
                                 @Nullable RelativeLayout thTravelStatisticCoffeeContainer2,
                                 @Nullable TextView thPrireNorLikeLabel1,
                                 @Nullable TextView thPrireNorLikeLabel3,
                                 @Nullable TextView thPrireNorLikeLabel4, @NonNull TextView thanksAmount,
                                 @NonNull ImageView thanksImageView,
                                 @NonNull RelativeLayout thanksStatisticsLayout, @NonNull TextView thanksText,
                                 @NonNull RelativeLayout topContainer, @NonNull TextView travelDestinationName,
                                 @NonNull TextView travelDistance, @NonNull TextView travelDriveStyleScore,
                                 @Nullable RelativeLayout travelStatisticCoffeeContainer,
                                 @Nullable RelativeLayout travelStatisticCoffeeContainer1,
                                 @Nullable RelativeLayout travelStatisticCoffeeContainer2,
                                 @NonNull TextView prireNorDestinationLabel,
                                 @NonNull View prireNorDivider2, @NonNull View prireNorDivider3,
                                 @NonNull View prireNorDivider4, @NonNull View prireNorDivider5,
                                 @Nullable View prireNorDivider7,
                                 @Nullable TextView prireNorLikeLabel1,
                                 @Nullable TextView prireNorLikeLabel2,
                                 @Nullable TextView prireNorLikeLabel3,
                                 @Nullable TextView prireNorLikeLabel4,
                                 @NonNull TextView prireNorTimeDIstanceSeparator,
                                 @NonNull ImageView prireNorYanLogo, @NonNull TextView travelTime,
                                 @NonNull RelativeLayout travelTimeDistanceContainer) {
        // Plain one-to-one assignments; each parameter lands in the field of the same name.
        this.rootView = rootView;
        this.activityAmount = activityAmount;
        this.activityImageView = activityImageView;
        this.activityStatisticsLayout = activityStatisticsLayout;
        this.activityText = activityText;
        this.averageSpeedAmount = averageSpeedAmount;
        this.averageSpeedImageView = averageSpeedImageView;
        this.averageSpeedStatisticsLayout = averageSpeedStatisticsLayout;
        this.averageSpeedText = averageSpeedText;
        this.btnContinueTravel = btnContinueTravel;
        this.btnEndTravel = btnEndTravel;
        this.buttonsContainer = buttonsContainer;
        this.coffeeContainer = coffeeContainer;
        this.coffeeIcon = coffeeIcon;
        this.coffeeMainContainer = coffeeMainContainer;
        this.continueTravelButtonTextView = continueTravelButtonTextView;
        this.destinationContainer = destinationContainer;
        this.endTravelButtonTextView = endTravelButtonTextView;
        this.logoImageView = logoImageView;
        this.mainContainer = mainContainer;
        this.maxSpeedAmount = maxSpeedAmount;
        this.maxSpeedImageView = maxSpeedImageView;
        this.maxSpeedStatisticsLayout = maxSpeedStatisticsLayout;
        this.maxSpeedText = maxSpeedText;
        this.notifyAmount = notifyAmount;
        this.notifyContainer = notifyContainer;
        this.notifyStatisticsLayout = notifyStatisticsLayout;
        this.notifyText = notifyText;
        this.redCircleImgV = redCircleImgV;
        this.shareContainer = shareContainer;
        this.sharePrireNor = sharePrireNor;
        this.speedContainer = speedContainer;
        this.swipePanel = swipePanel;
        this.thCoffeeIcon = thCoffeeIcon;
        this.thTravelStatisticCoffeeContainer = thTravelStatisticCoffeeContainer;
        this.thTravelStatisticCoffeeContainer1 = thTravelStatisticCoffeeContainer1;
        this.thTravelStatisticCoffeeContainer2 = thTravelStatisticCoffeeContainer2;
        this.thPrireNorLikeLabel1 = thPrireNorLikeLabel1;
        this.thPrireNorLikeLabel3 = thPrireNorLikeLabel3;
        this.thPrireNorLikeLabel4 = thPrireNorLikeLabel4;
        this.thanksAmount = thanksAmount;
        this.thanksImageView = thanksImageView;
        this.thanksStatisticsLayout = thanksStatisticsLayout;
        this.thanksText = thanksText;
        this.topContainer = topContainer;
        this.travelDestinationName = travelDestinationName;
        this.travelDistance = travelDistance;
        this.travelDriveStyleScore = travelDriveStyleScore;
        this.travelStatisticCoffeeContainer = travelStatisticCoffeeContainer;
        this.travelStatisticCoffeeContainer1 = travelStatisticCoffeeContainer1;
        this.travelStatisticCoffeeContainer2 = travelStatisticCoffeeContainer2;
        this.prireNorDestinationLabel = prireNorDestinationLabel;
        this.prireNorDivider2 = prireNorDivider2;
        this.prireNorDivider3 = prireNorDivider3;
        this.prireNorDivider4 = prireNorDivider4;
        this.prireNorDivider5 = prireNorDivider5;
        this.prireNorDivider7 = prireNorDivider7;
        this.prireNorLikeLabel1 = prireNorLikeLabel1;
        this.prireNorLikeLabel2 = prireNorLikeLabel2;
        this.prireNorLikeLabel3 = prireNorLikeLabel3;
        this.prireNorLikeLabel4 = prireNorLikeLabel4;
        this.prireNorTimeDIstanceSeparator = prireNorTimeDIstanceSeparator;
        this.prireNorYanLogo = prireNorYanLogo;
        this.travelTime = travelTime;
        this.travelTimeDistanceContainer = travelTimeDistanceContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that was passed to bind, unchanged. For a binding made by inflate or
        // inflateWithParent, that is the freshly inflated layout root.
        return rootView;
    }

    @NonNull
    public static PrireNorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The returned root has no parent, and any
        // layout parameters written on the root element in XML are not resolved against a
        // container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PrireNorBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot fixed to false even when the caller asked to attach. A
        // non-null parent still supplies layout parameters for the root, while attachment is done
        // by hand below. Because of this, the method returns a binding for the inflated layout
        // itself rather than for the parent.
        View root = inflater.inflate(R.layout.fragment_travel_summary, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent here fails in
        // addView with a NullPointerException before bind runs. With attachToParent false, parent
        // may be null and is only used for layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing required view throws only after the
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static PrireNorBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id; optional views may stay null.
        int id;
        // The labeled block checks required views in the fixed order below and leaves at the first
        // one that is missing. Only that first missing id is reported, and views after it are
        // never looked up. For example, if everything up to travelTime exists but travelTime does
        // not, the block breaks with id set to R.id.travelTime, and travelTimeDistanceContainer is
        // never searched for.
        missingId: {
            // Each required lookup first stores its id in id, so a break always carries the id of
            // the view that was just found missing. Reordering these assignments and the break
            // would make the error name the wrong view.
            id = R.id.activityAmount;
            // findViewById searches the root and its descendants, so a required view counts as
            // present wherever it sits in the hierarchy under rootView.
            TextView activityAmount = rootView.findViewById(id);
            if (activityAmount == null) {
                break missingId;
            }

            id = R.id.activityImageView;
            ImageView activityImageView = rootView.findViewById(id);
            if (activityImageView == null) {
                break missingId;
            }

            id = R.id.activityStatisticsLayout;
            RelativeLayout activityStatisticsLayout = rootView.findViewById(id);
            if (activityStatisticsLayout == null) {
                break missingId;
            }

            id = R.id.activityText;
            TextView activityText = rootView.findViewById(id);
            if (activityText == null) {
                break missingId;
            }

            id = R.id.averageSpeedAmount;
            TextView averageSpeedAmount = rootView.findViewById(id);
            if (averageSpeedAmount == null) {
                break missingId;
            }

            id = R.id.averageSpeedImageView;
            ImageView averageSpeedImageView = rootView.findViewById(id);
            if (averageSpeedImageView == null) {
                break missingId;
            }

            id = R.id.averageSpeedStatisticsLayout;
            RelativeLayout averageSpeedStatisticsLayout = rootView.findViewById(id);
            if (averageSpeedStatisticsLayout == null) {
                break missingId;
            }

            id = R.id.averageSpeedText;
            TextView averageSpeedText = rootView.findViewById(id);
            if (averageSpeedText == null) {
                break missingId;
            }

            // The id names here are snake_case (btn_continueTravel), while the fields are
            // camelCase. The mapping between id and field is only this explicit pairing in bind.
            id = R.id.btn_continueTravel;
            CardView btnContinueTravel = rootView.findViewById(id);
            if (btnContinueTravel == null) {
                break missingId;
            }

            id = R.id.btn_endTravel;
            CardView btnEndTravel = rootView.findViewById(id);
            if (btnEndTravel == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = rootView.findViewById(id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.coffeeContainer;
            CardView coffeeContainer = rootView.findViewById(id);
            if (coffeeContainer == null) {
                break missingId;
            }

            // These two optional lookups pass their ids directly and leave id unchanged, still
            // holding R.id.coffeeContainer. That has no effect on error reporting, because neither
            // lookup can break the block, and the next required lookup overwrites id.
            ImageView coffeeIcon = rootView.findViewById(R.id.coffee_icon);
            RelativeLayout coffeeMainContainer = rootView.findViewById(R.id.coffeeMainContainer);

            id = R.id.continueTravelButtonTextView;
            TextView continueTravelButtonTextView = rootView.findViewById(id);
            if (continueTravelButtonTextView == null) {
                break missingId;
            }

            id = R.id.destinationContainer;
            RelativeLayout destinationContainer = rootView.findViewById(id);
            if (destinationContainer == null) {
                break missingId;
            }

            id = R.id.endTravelButtonTextView;
            TextView endTravelButtonTextView = rootView.findViewById(id);
            if (endTravelButtonTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            RelativeLayout mainContainer = rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.maxSpeedAmount;
            TextView maxSpeedAmount = rootView.findViewById(id);
            if (maxSpeedAmount == null) {
                break missingId;
            }

            id = R.id.maxSpeedImageView;
            ImageView maxSpeedImageView = rootView.findViewById(id);
            if (maxSpeedImageView == null) {
                break missingId;
            }

            id = R.id.maxSpeedStatisticsLayout;
            RelativeLayout maxSpeedStatisticsLayout = rootView.findViewById(id);
            if (maxSpeedStatisticsLayout == null) {
                break missingId;
            }

            id = R.id.maxSpeedText;
            TextView maxSpeedText = rootView.findViewById(id);
            if (maxSpeedText == null) {
                break missingId;
            }

            id = R.id.notifyAmount;
            TextView notifyAmount = rootView.findViewById(id);
            if (notifyAmount == null) {
                break missingId;
            }

            id = R.id.notifyContainer;
            LinearLayout notifyContainer = rootView.findViewById(id);
            if (notifyContainer == null) {
                break missingId;
            }

            id = R.id.notifyStatisticsLayout;
            RelativeLayout notifyStatisticsLayout = rootView.findViewById(id);
            if (notifyStatisticsLayout == null) {
                break missingId;
            }

            id = R.id.notifyText;
            TextView notifyText = rootView.findViewById(id);
            if (notifyText == null) {
                break missingId;
            }

            id = R.id.red_circle_ImgV;
            ImageView redCircleImgV = rootView.findViewById(id);
            if (redCircleImgV == null) {
                break missingId;
            }

            id = R.id.shareContainer;
            RelativeLayout shareContainer = rootView.findViewById(id);
            if (shareContainer == null) {
                break missingId;
            }

            id = R.id.sharePrireNor;
            ImageView sharePrireNor = rootView.findViewById(id);
            if (sharePrireNor == null) {
                break missingId;
            }

            id = R.id.speedContainer;
            LinearLayout speedContainer = rootView.findViewById(id);
            if (speedContainer == null) {
                break missingId;
            }

            id = R.id.swipePanel;
            CardView swipePanel = rootView.findViewById(id);
            if (swipePanel == null) {
                break missingId;
            }

            // The optional th views update id but never break on null. Whatever they leave in id
            // is overwritten by the thanksAmount assignment before the next possible break, so
            // they can never be named in the error message.
            id = R.id.th_coffee_icon;
            ImageView thCoffeeIcon = rootView.findViewById(id);

            id = R.id.th_travelStatisticCoffeeContainer;
            RelativeLayout thTravelStatisticCoffeeContainer = rootView.findViewById(id);

            id = R.id.th_travelStatisticCoffeeContainer1;
            RelativeLayout thTravelStatisticCoffeeContainer1 = rootView.findViewById(id);

            id = R.id.th_travelStatisticCoffeeContainer2;
            RelativeLayout thTravelStatisticCoffeeContainer2 = rootView.findViewById(id);

            id = R.id.th_prireNorLikeLabel1;
            TextView thPrireNorLikeLabel1 = rootView.findViewById(id);

            id = R.id.th_prireNorLikeLabel3;
            TextView thPrireNorLikeLabel3 = rootView.findViewById(id);

            id = R.id.th_prireNorLikeLabel4;
            TextView thPrireNorLikeLabel4 = rootView.findViewById(id);

            // Required checks resume here, so a layout that lacks the thanks views fails even when
            // every th view is present.
            id = R.id.thanksAmount;
            TextView thanksAmount = rootView.findViewById(id);
            if (thanksAmount == null) {
                break missingId;
            }

            id = R.id.thanksImageView;
            ImageView thanksImageView = rootView.findViewById(id);
            if (thanksImageView == null) {
                break missingId;
            }

            id = R.id.thanksStatisticsLayout;
            RelativeLayout thanksStatisticsLayout = rootView.findViewById(id);
            if (thanksStatisticsLayout == null) {
                break missingId;
            }

            id = R.id.thanksText;
            TextView thanksText = rootView.findViewById(id);
            if (thanksText == null) {
                break missingId;
            }

            id = R.id.topContainer;
            RelativeLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.travelDestinationName;
            TextView travelDestinationName = rootView.findViewById(id);
            if (travelDestinationName == null) {
                break missingId;
            }

            id = R.id.travelDistance;
            TextView travelDistance = rootView.findViewById(id);
            if (travelDistance == null) {
                break missingId;
            }

            id = R.id.travelDriveStyleScore;
            TextView travelDriveStyleScore = rootView.findViewById(id);
            if (travelDriveStyleScore == null) {
                break missingId;
            }

            // Optional again, with no null checks. Any of the three containers may reach the
            // constructor as null without stopping the bind.
            id = R.id.travelStatisticCoffeeContainer;
            RelativeLayout travelStatisticCoffeeContainer = rootView.findViewById(id);

            id = R.id.travelStatisticCoffeeContainer1;
            RelativeLayout travelStatisticCoffeeContainer1 = rootView.findViewById(id);

            id = R.id.travelStatisticCoffeeContainer2;
            RelativeLayout travelStatisticCoffeeContainer2 = rootView.findViewById(id);

            // A required view follows the optional containers. The id assignment here is what
            // ensures a break reports prireNorDestinationLabel and not the last optional id.
            id = R.id.prireNorDestinationLabel;
            TextView prireNorDestinationLabel = rootView.findViewById(id);
            if (prireNorDestinationLabel == null) {
                break missingId;
            }

            id = R.id.prireNorDivider2;
            View prireNorDivider2 = rootView.findViewById(id);
            if (prireNorDivider2 == null) {
                break missingId;
            }

            id = R.id.prireNorDivider3;
            View prireNorDivider3 = rootView.findViewById(id);
            if (prireNorDivider3 == null) {
                break missingId;
            }

            id = R.id.prireNorDivider4;
            View prireNorDivider4 = rootView.findViewById(id);
            if (prireNorDivider4 == null) {
                break missingId;
            }

            id = R.id.prireNorDivider5;
            View prireNorDivider5 = rootView.findViewById(id);
            if (prireNorDivider5 == null) {
                break missingId;
            }

            // The divider numbering skips 6, and divider 7 is the only optional one; dividers 2 to
            // 5 abort the bind when absent.
            id = R.id.prireNorDivider7;
            View prireNorDivider7 = rootView.findViewById(id);

            // All four like labels are optional. Any combination of them may be null independently
            // of the th labels.
            id = R.id.prireNorLikeLabel1;
            TextView prireNorLikeLabel1 = rootView.findViewById(id);

            id = R.id.prireNorLikeLabel2;
            TextView prireNorLikeLabel2 = rootView.findViewById(id);

            id = R.id.prireNorLikeLabel3;
            TextView prireNorLikeLabel3 = rootView.findViewById(id);

            id = R.id.prireNorLikeLabel4;
            TextView prireNorLikeLabel4 = rootView.findViewById(id);

            // Required again; checks continue to the end, so the last views in the layout are
            // still verified even after a run of optional lookups.
            id = R.id.prireNorTimeDIstanceSeparator;
            TextView prireNorTimeDIstanceSeparator = rootView.findViewById(id);
            if (prireNorTimeDIstanceSeparator == null) {
                break missingId;
            }

            id = R.id.prireNorYanLogo;
            ImageView prireNorYanLogo = rootView.findViewById(id);
            if (prireNorYanLogo == null) {
                break missingId;
            }

            id = R.id.travelTime;
            TextView travelTime = rootView.findViewById(id);
            if (travelTime == null) {
                break missingId;
            }

            id = R.id.travelTimeDistanceContainer;
            RelativeLayout travelTimeDistanceContainer = rootView.findViewById(id);
            if (travelTimeDistanceContainer == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded. The cast to RelativeLayout throws
            // ClassCastException if the root is another view type, and that check happens only
            // after all required views were found. The argument order must match the constructor
            // parameter list position for position.
            return new PrireNorBinding((RelativeLayout) rootView, activityAmount, activityImageView,
                    activityStatisticsLayout, activityText, averageSpeedAmount, averageSpeedImageView,
                    averageSpeedStatisticsLayout, averageSpeedText, btnContinueTravel, btnEndTravel,
                    buttonsContainer, coffeeContainer, coffeeIcon, coffeeMainContainer,
                    continueTravelButtonTextView, destinationContainer, endTravelButtonTextView,
                    logoImageView, mainContainer, maxSpeedAmount, maxSpeedImageView,
                    maxSpeedStatisticsLayout, maxSpeedText, notifyAmount, notifyContainer,
                    notifyStatisticsLayout, notifyText, redCircleImgV, shareContainer, sharePrireNor,
                    speedContainer, swipePanel, thCoffeeIcon, thTravelStatisticCoffeeContainer,
                    thTravelStatisticCoffeeContainer1, thTravelStatisticCoffeeContainer2,
                    thPrireNorLikeLabel1, thPrireNorLikeLabel3, thPrireNorLikeLabel4,
                    thanksAmount, thanksImageView, thanksStatisticsLayout, thanksText, topContainer,
                    travelDestinationName, travelDistance, travelDriveStyleScore,
                    travelStatisticCoffeeContainer, travelStatisticCoffeeContainer1,
                    travelStatisticCoffeeContainer2, prireNorDestinationLabel, prireNorDivider2,
                    prireNorDivider3, prireNorDivider4, prireNorDivider5,
                    prireNorDivider7, prireNorLikeLabel1, prireNorLikeLabel2,
                    prireNorLikeLabel3, prireNorLikeLabel4, prireNorTimeDIstanceSeparator,
                    prireNorYanLogo, travelTime, travelTimeDistanceContainer);
        }
        // getResourceName returns the fully qualified resource name. A missing btn_endTravel, for
        // instance, gives a message ending in "id/btn_endTravel". That lets the message name the
        // view directly instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means callers never receive a partly bound
        // object. The exception is unchecked, so callers of inflate, inflateWithParent and bind
        // are not forced to handle it and it propagates out of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
